/*
 * Checks the clone flow from the home screen. Four files, one per media category, are written and
 * indexed, the app is launched, and the hub and category screens are then built one at a time from
 * the intents each tap queues. Selections are read back from the static Controller.fileInfos map.
 * The tests also check the static Controller flags cloneMode and isSending.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;
import com.app.smartswitchmobile.transfermydata.R;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Phone clone, from the home screen's Clone card to the route screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCloneTest {
    /**
     * Absolute paths of the indexed files, compared with the keys of Controller.fileInfos.
     */
    private String photo;
    private String clip;
    private String notes;
    private String song;
    private SmartSwitchActivity hub;

    /** Puts one file of each category on the phone, starts the app, taps Clone on the home screen. */
    private void openHub() throws Exception {
        File root = Phone.storage(true);
        MediaFiles.install();
        // Each file gets its own size and sits under a directory named for its category.
        photo = MediaFiles.add(new File(root, "DCIM"), "photo.jpg", 3000).getAbsolutePath();
        clip = MediaFiles.add(new File(root, "Movies"), "clip.mp4", 4000).getAbsolutePath();
        notes = MediaFiles.add(new File(root, "Documents"), "notes.pdf", 2048).getAbsolutePath();
        song = MediaFiles.add(new File(root, "Music"), "song.mp3", 5000).getAbsolutePath();
        List<Activity> front = Phone.launch(10, false);
        // Waiting here makes sure the home screen has listed the documents before Clone is tapped.
        MediaFiles.awaitListed();
        // The home screen is the last activity that launch brought to the front.
        front.get(front.size() - 1).findViewById(R.id.cardClone).performClick();
        // The hub is started by hand from the intent the tap queued, since launch has already
        // returned.
        hub = (SmartSwitchActivity) Phone.start(shadowOf(Phone.app()).getNextStartedActivity());
    }

    private CloneSelectionActivity openSelection() throws Exception {
        openHub();
        hub.binding.btnClone.performClick();
        assertTrue(Controller.cloneMode);
        return (CloneSelectionActivity) Phone.start(shadowOf(Phone.app()).getNextStartedActivity());
    }

    private static Set<String> tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // Returns a copy, so later taps cannot change a set that was already compared.
        return new HashSet<>(Controller.fileInfos.keySet());
    }

    @Test
    public void chosenCategoriesGoToTheRouteScreenAsSender() throws Exception {
        CloneSelectionActivity clone = openSelection();
        tap(clone.binding.frameImages);
        // Images then documents select exactly the photo and the notes file. The total label
        // counts those two files, and the image tile's label reads 1 for the one photo.
        assertEquals(new HashSet<>(Arrays.asList(photo, notes)), tap(clone.binding.frameDoc));
        assertEquals("Total File 2", clone.binding.totalFileText.getText().toString());
        assertEquals("1", clone.binding.tvImagesSize.getText().toString());

        clone.binding.btnNext.performClick();
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        // The clone flow opens the route screen with checkFlow "1", in both sending and receiving
        // directions.
        assertEquals("1", next.getStringExtra("checkFlow"));
        assertTrue(Controller.isSending);
    }

    @Test
    public void receiveOpensTheRouteScreenAsReceiverInTheCloneFlow() throws Exception {
        openHub();
        hub.binding.btnReceive.performClick();
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("checkFlow"));
        assertFalse(Controller.isSending);
    }

    @Test
    public void eachTileTogglesOnlyItsOwnCategory() throws Exception {
        CloneSelectionActivity clone = openSelection();
        View[] tiles = {clone.binding.frameImages, clone.binding.frameVideo, clone.binding.frameDoc,
                clone.binding.frameMusic};
        String[] files = {photo, clip, notes, song};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile starts unselected because the previous tile was toggled back off. So a
            // first tap gives just that tile's file, and a second tap empties the selection.
            assertEquals(Collections.singleton(files[i]), tap(tiles[i]));
            assertEquals(Collections.emptySet(), tap(tiles[i]));
        }
    }

    @Test
    public void selectAllTakesEveryCategoryUnlessAllAreTakenThenGivesThemBack() throws Exception {
        CloneSelectionActivity clone = openSelection();
        Set<String> all = new HashSet<>(Arrays.asList(photo, clip, notes, song));
        // With nothing chosen, Select all takes all four. After images are dropped it takes all
        // four again, and only a tap with everything already chosen clears the selection.
        assertEquals(all, tap(clone.binding.selectAll));
        assertEquals("Total File 4", clone.binding.totalFileText.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList(clip, notes, song)), tap(clone.binding.frameImages));
        assertEquals(all, tap(clone.binding.selectAll));
        assertEquals("Total File 4", clone.binding.totalFileText.getText().toString());
        assertEquals(Collections.emptySet(), tap(clone.binding.selectAll));
    }
}
