/*
 * Inflates the scanner screen's layout and, in the private constructor, finds its back and help
 * buttons and the SurfaceView preview by id; inflate is the only way to create one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.smartswitchmobile.transfermydata.R;

/* The views of activity_scanner that ScannerActivity uses. */
public final class ActivityScannerBinding {
    public final LinearLayout rootView;
    public final ImageView backBtn;
    public final ImageView helpBtn;
    public final SurfaceView preview;

    private ActivityScannerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backBtn = rootView.findViewById(R.id.backBtn);
        this.helpBtn = rootView.findViewById(R.id.helpBtn);
        this.preview = rootView.findViewById(R.id.preview);
    }

    public static ActivityScannerBinding inflate(LayoutInflater inflater) {
        // Detached inflation, with a null parent and not attached; the layout's root must be a
        // LinearLayout or the cast fails.
        return new ActivityScannerBinding((LinearLayout) inflater.inflate(R.layout.activity_scanner, null, false));
    }
}
