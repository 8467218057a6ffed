// Stand-in for the app's promo server, which can't be had here: serves the promoted apps of
// stubs/promo/apps.json on loopback, at the path and query that the app asks for, and a
// placeholder icon for each of them. Run it alone with: java stubs/promo/PromoServer.java [port]
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromoServer {
    public static final String PATH = "/api/promo_apps";
    public static final String QUERY = "platform=android";
    private static final Path DATA = Paths.get("stubs", "promo");

    /** Starts the server on the given port (0 for any free one); its address is base(server). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, base(server)));
        server.start();
        return server;
    }

    public static String base(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals(PATH) && QUERY.equals(exchange.getRequestURI().getRawQuery())) {
            // Icon addresses in the data file name this server as ${server}.
            String apps = new String(Files.readAllBytes(DATA.resolve("apps.json")), StandardCharsets.UTF_8);
            body = apps.replace("${server}", base).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (path.startsWith("/icons/")) {
            body = Files.readAllBytes(DATA.resolve("icon.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Promo server at " + base(server) + PATH + "?" + QUERY);
    }
}
