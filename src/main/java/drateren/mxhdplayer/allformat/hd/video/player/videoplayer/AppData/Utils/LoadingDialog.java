/*
 * Builds a dialog with no title bar and a transparent window background whose content is the
 * loading layout, stretched to full screen width and wrapped to its content height. The base class
 * creates the dialog, which is kept in a field and returned.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

public class LoadingDialog extends DialogFragment {
    Dialog dialog;

    public LoadingDialog() { // empty constructor required for DialogFragment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.loading);
        // The layout is applied after the content view so the width and height are set on the
        // window that now holds the loading layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
