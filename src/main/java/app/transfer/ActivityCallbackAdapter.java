/*
 * One adapter class that serves as an activity-result callback, a completer attacher and a
 * cursor-row listener, reading `target` as a different type in each role. On an OK activity result
 * it makes sure the download directory exists. As a completer attacher, `kind` picks the holder
 * type, and the work is queued on that holder's executor. As a row listener, it fills the target
 * map with sets of row entries keyed by id. The caller must pass a target whose type matches the
 * role in use, or the cast throws ClassCastException.
 */
package app.transfer;

import android.app.Activity;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.SelectionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import callbacks.CompleterSupport;
import capture.CaptureRequestHolder;
import loader.CursorRowLoader;
import logging.LogTag;

public final class ActivityCallbackAdapter implements CompleterSupport.CompleterAttacher, ActivityResultCallback, CursorRowLoader.Listener {
    public final Object target;
    public final int kind;

    @Override
    public final void onActivityResult(Object o) {
        SelectionActivity activity = (SelectionActivity) this.target;
        ActivityResult it = (ActivityResult) o;
        int i = SelectionActivity.NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other result code, such as a cancel, leaves the file system untouched.
        if (it.getResultCode() == Activity.RESULT_OK) {
            // The path comes from a string resource, and mkdirs also creates any missing parent
            // directories.
            File file = new File(activity.getResources().getString(R.string.download_path));
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    @Override
    public final Object attachCompleter(CompleterSupport.Completer completer) {
        // kind tells which holder the target is
        switch (this.kind) {
            // Only kind 0 selects the session-config holder; every other value falls through to
            // the capture-request holder.
            case 0 -> {
                SessionConfigHolder holder = (SessionConfigHolder) this.target;
                // The task receives the completer and runs later on the holder's executor, so this
                // method returns at once with a descriptive label.
                holder.executor.execute(new ExecutorTask(holder, completer, 0));
                return "updateSessionConfigAsync";
            }
            default -> {
                CaptureRequestHolder holder = (CaptureRequestHolder) this.target;
                holder.executor.execute(new ExecutorTask(holder, completer, 1));
                return "addCaptureRequestOptions";
            }
        }
    }

    public ActivityCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object collectRows(Object o) {
        Map rows = (Map) this.target;
        Cursor cursor = (Cursor) o;
        LogTag tag = CursorRowLoader.logTag;
        // groups the entries of columns 1 and 2 by the id in column 0
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The long id is boxed to a Long key, so lookups match the keys put below.
            Set map = (Set) rows.get(id);
            if (map == null) {
                map = new HashSet();
                rows.put(id, map);
            }

            map.add(new CursorRowLoader.RowEntry(cursor.getString(1), cursor.getString(2)));
        }
        // The result is left in the caller-owned target map, so nothing is returned.
        return null;
    }
}
