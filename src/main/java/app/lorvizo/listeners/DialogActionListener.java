/*
 * Handles a button press in one of two dialogs, choosing the action by the mode given at
 * construction. For mode 0 the target is a SelectionActivity, and the press opens the system
 * location settings. For any other mode the target is a HistoryFragment. The press deletes each
 * selected history file from storage and from the fragment's list, hides the delete bar, and
 * clears the selection state that HistoryActivity keeps in static fields.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.lorvizo.activities.SelectionActivity;

import app.history.HistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.FragmentFilesBinding;

import java.io.File;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and also decides which type target is cast to, so the two
     * values must be given as a pair.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            default: {
                // A target that does not match the mode fails here with a ClassCastException.
                HistoryFragment historyFragment = (HistoryFragment)this.target;
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                Intrinsics.checkNotNullParameter((Object)historyFragment, "this$0");
                // Cleared before the loop, so the pending flag is already off even if a deletion
                // below throws.
                historyFragment.deletePending = false;
                // Deletes every selected file and drops it from the list.
                for (int index = 0; index < historyFragment.dataArr.size(); ++index) {
                    if (!historyFragment.dataArr.get(index).selected) continue;
                    Log.e("checkDelete", "" + index);
                    // The file path is the download_path string resource joined with the item's
                    // name.
                    String string = historyFragment.requireContext().getString(R.string.download_path);
                    String string2 = String.valueOf(historyFragment.dataArr.get(index).name);
                    File file = new File(string, string2);
                    // The content URI uses the authority formed from the package name plus
                    // ".provider". The entry is removed through the content resolver first, and
                    // then the File itself is deleted.
                    Uri uri = FileProvider.getUriForFile((Context)historyFragment.requireContext(), (String)(historyFragment.requireContext().getApplicationContext().getPackageName() + ".provider"), file);
                    Intrinsics.checkNotNullExpressionValue((Object)uri, (String)"getUriForFile(\n         \u2026                        )");
                    historyFragment.requireContext().getContentResolver().delete(uri, null, null);
                    file.delete();
                    try {
                        historyFragment.dataArr.remove(index);
                        // Passes the removed position and the new list size, so the fragment can
                        // update its display.
                        historyFragment.updateDelete(index, historyFragment.dataArr.size());
                    }
                    catch (RuntimeException runtimeException) {
                        runtimeException.printStackTrace();
                        Log.e(historyFragment.tag, "Array Exception  " + runtimeException.getMessage());
                    }
                    // Steps back so that the next pass looks at the item that slid into this slot.
                    // For example, if items 2 and 3 are selected, removing 2 moves the old 3 to
                    // position 2, and index returns to 2.
                    --index;
                }
                FragmentFilesBinding binding = historyFragment.binding;
                // Throws if the view binding is gone, for example after the fragment's view was
                // destroyed.
                Intrinsics.checkNotNull((Object)binding);
                binding.deleteFrame.setVisibility(View.GONE);
                HistoryActivity.Companion companion2 = HistoryActivity.Companion;
                // Resets the shared selection state so HistoryActivity leaves selection mode with
                // nothing counted.
                HistoryActivity.selectedCount = 0;
                HistoryActivity.selectionMode = false;
                break;
            }
            case 0: {
                SelectionActivity selectionActivity = (SelectionActivity)this.target;
                which = SelectionActivity.NONE;
                Intrinsics.checkNotNullParameter((Object)selectionActivity, "this$0");
                // Launches the system location-source settings screen by its action string.
                selectionActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }
    }

    public DialogActionListener(Object object, int mode) {
        this.mode = mode;
        this.target = object;
    }
}
