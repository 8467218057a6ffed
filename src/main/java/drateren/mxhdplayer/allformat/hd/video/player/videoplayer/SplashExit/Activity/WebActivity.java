/*
 * Screen that builds a WebView in code, makes it the whole content view and loads the address held
 * in string resource privacy_policy_url.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** Shows the privacy policy. */
public class WebActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No WebSettings are changed, so the view keeps its defaults, among them JavaScript turned
        // off.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
