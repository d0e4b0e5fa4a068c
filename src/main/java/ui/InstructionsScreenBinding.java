/*
 * Holds the instruction screen's views exactly as passed in: a ConstraintLayout root, the back
 * button, three MaterialButtons, and six text views, five of them numbered points and one the
 * title.
 */
package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/* The views of activity_instructions_screen that InstructionsScreenActivity uses. */
public final class InstructionsScreenBinding {
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final MaterialButton doneBtn;
    public final MaterialButton dontShowBtn;
    /**
     * Five separate fields, not an array, so the constructor's parameter order fixes which view is
     * which point; two swapped arguments at the call site swap the texts without any error.
     */
    public final TextView point1;
    public final TextView point2;
    public final TextView point3;
    public final TextView point4;
    public final TextView point5;
    public final MaterialButton shareBtn;
    public final TextView title;

    public InstructionsScreenBinding(ConstraintLayout rootView, ImageView backBtn, MaterialButton doneBtn,
                                     MaterialButton dontShowBtn, TextView point1, TextView point2, TextView point3,
                                     TextView point4, TextView point5, MaterialButton shareBtn, TextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.doneBtn = doneBtn;
        this.dontShowBtn = dontShowBtn;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.point5 = point5;
        this.shareBtn = shareBtn;
        this.title = title;
    }
}
