/*
 * Checks that MainActivity's TextView is bound to the text field of an ItemViewModel. Each test
 * starts the activity, takes the first child of the content root as the shown view, and reads the
 * TextViewDataBinding kept in the root's R.id.dataBinding tag. The tests then change the item and
 * idle the main looper before reading the text, because data binding posts its updates instead of
 * applying them on the spot.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import com.app.lorvizo.activities.MainActivity;
import com.app.smartswitchmobile.transfermydata.R;
import model.ItemViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import ui.TextViewDataBinding;

/** The data-binding screen: MainActivity's text view follows its item's text. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingScreenTest {
    private Activity activity;
    private TextView shown;
    private TextViewDataBinding binding;

    private void startMainActivity() {
        activity = Phone.start(new Intent(Phone.app(), MainActivity.class));
        // Relies on view order: the layout's root is the content frame's first child, and the
        // bound TextView is that root's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        shown = (TextView) root.getChildAt(0);
        binding = (TextViewDataBinding) root.getTag(R.id.dataBinding);
    }

    @Test
    public void showsTheItemTextAndFollowsItsChanges() {
        startMainActivity();
        // The text the activity set during creation is what shows right after start.
        assertEquals("changed in on Create", shown.getText().toString());

        binding.item.text.set("changed later");
        ShadowLooper.idleMainLooper();
        assertEquals("changed later", shown.getText().toString());
    }

    @Test
    public void aNewItemIsShownAndTheOldOneNoLongerChangesTheView() {
        startMainActivity();
        ObservableField<String> oldText = binding.item.text;

        // Replacing the item must also detach the binding from the old field. Setting oldText
        // afterwards therefore leaves "new item" on screen.
        binding.setItem(new ItemViewModel(new ObservableField<>("new item")));
        ShadowLooper.idleMainLooper();
        assertEquals("new item", shown.getText().toString());

        oldText.set("old item changed");
        ShadowLooper.idleMainLooper();
        assertEquals("new item", shown.getText().toString());
    }
}
