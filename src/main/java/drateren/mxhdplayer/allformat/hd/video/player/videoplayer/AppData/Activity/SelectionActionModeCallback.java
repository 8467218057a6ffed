/*
 * Runs VideosGridViewActivity's contextual action mode. On creation it inflates selection_menu and
 * sets activityMenu, actionMode and selectionMode on the activity; the tile click listeners read
 * selectionMode. Delete is handed to deleteSelectedVideos. However the mode ends,
 * onDestroyActionMode turns selection mode off, empties selectedItems, drops the mode reference
 * and redraws the grid.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** The action mode of selected videos, with its Delete item. */
class SelectionActionModeCallback implements ActionMode.Callback {
    private final VideosGridViewActivity activity;

    SelectionActionModeCallback(VideosGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.selection_menu, menu);
        // VideoLongClickListener starts a new mode only while selectionMode is false, and
        // DeleteVideosRunnable finishes the mode through actionMode.
        activity.activityMenu = menu;
        activity.actionMode = mode;
        activity.selectionMode = true;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false tells the framework the menu was not changed, so nothing needs refreshing.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            activity.deleteSelectedVideos();
            return true;
        }
        // Any item other than Delete is reported as not handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.selectionMode = false;
        activity.selectedItems.clear();
        activity.actionMode = null;
        // A full refresh, so every tile rebinds against the emptied selection.
        activity.adapter.notifyDataSetChanged();
    }
}
