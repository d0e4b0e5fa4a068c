/*
 * Builds the folder path from the download_path string resource of the stored context and creates
 * it with mkdirs, so missing parent folders are made too. Any other result code, or a folder that
 * already exists, leaves the file system unchanged.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.smartswitchmobile.transfermydata.R;

import java.io.File;

/* The result of the all-files access settings screen: on RESULT_OK the download folder is made. */
public final class AllFilesAccessCallback implements ActivityResultCallback<ActivityResult> {
    public final Context context;

    public AllFilesAccessCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The resource string is used directly as a full path, not joined to any app
            // directory.
            File directory = new File(context.getResources().getString(R.string.download_path));
            if (!directory.exists()) {
                directory.mkdirs();
            }
        }
    }
}
