package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** One promoted app: its name, the address of its icon and its store link. */
public class AdItem {
    private final String name;
    private final String icon;
    private final String link;

    public AdItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    /**
     * Reads the promo server's answer, a JSON array of objects with "name", "icon" and "link". An
     * answer that is not such an array gives no items.
     */
    public static ArrayList<AdItem> parseList(String response) {
        ArrayList<AdItem> items = new ArrayList<>();
        try {
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                items.add(new AdItem(app.getString("name"), app.getString("icon"), app.getString("link")));
            }
        } catch (JSONException e) {
            Log.e("AdItem", "Unreadable promo list", e);
            items.clear();
        }
        return items;
    }
}
