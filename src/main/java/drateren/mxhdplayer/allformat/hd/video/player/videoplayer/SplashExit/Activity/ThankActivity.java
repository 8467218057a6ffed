/*
 * Thank-you screen that ignores back presses and leaves by its close button alone, whose click is
 * handled by a separate listener object given this activity.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

public class ThankActivity extends AppCompatActivity {
    private ImageView closeButton;

    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);

        // The close button is looked up under the moreAppButton id within the thank-you layout.
        closeButton = (ImageView) findViewById(R.id.moreAppButton);
        closeButton.setOnClickListener(new ThankCloseClickListener(this));
    }
}
