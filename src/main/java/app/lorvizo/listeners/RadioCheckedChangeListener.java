/*
 * Reacts to any change in the receiver-app dialog's radio group by first showing the "don't show
 * again" text, then either revealing the share row or unlocking OK. The not-installed button
 * reaches this listener through a Ref.ObjectRef filled by the code that builds the dialog, so both
 * refer to the same RadioButton.
 */
package app.lorvizo.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.smartswitchmobile.transfermydata.R;

import kotlin.jvm.internal.Ref;

/**
 * The receiver-app dialog's choice. "Not installed" asks for the app link to be shared first
 * (OptionClickListener waits for adShown); "installed" lets OK go on at once. Either choice shows
 * "don't show again".
 */
public final class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup radioGroup;
    public final TextView doNotShow;
    public final LinearLayout okay;
    public final FileChoosingActivity activity;
    /**
     * Holds the not-installed RadioButton. The cast in onCheckedChanged expects that type in
     * element, so anything else stored there throws ClassCastException.
     */
    public final Ref.ObjectRef notInstalled;
    public final LinearLayout share;

    public RadioCheckedChangeListener(RadioGroup radioGroup, TextView doNotShow, LinearLayout okay,
                                      FileChoosingActivity activity, Ref.ObjectRef notInstalled, LinearLayout share) {
        this.radioGroup = radioGroup;
        this.doNotShow = doNotShow;
        this.okay = okay;
        this.activity = activity;
        this.notInstalled = notInstalled;
        this.share = share;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        doNotShow.setVisibility(View.VISIBLE);
        // Reads the button's current state rather than checkedId, so the result is the same
        // whichever button fired the change.
        if (((RadioButton) notInstalled.element).isChecked()) {
            share.setVisibility(View.VISIBLE);
        } else {
            // Only this branch writes adShown, and it only writes true, so the flag stays set if
            // the user later switches back to not installed.
            activity.adShown = true;
            share.setVisibility(View.GONE);
            okay.setBackground(activity.getResources().getDrawable(R.drawable.ic_rating_btn));
        }
    }
}
