/*
 * Drives the file chooser end to end under Robolectric. Each test puts a photo, a song and a PDF
 * in place through Phone and MediaFiles, taps the home screen's Send card and starts the
 * FileChoosingActivity that the click asked for. The page helper switches tabs and forces a layout
 * so rows exist. The count helper reads the selected-count button. Assertions follow the chosen
 * files into the static Controller state and into the Intent for SelectionActivity, and also cover
 * the dialog after Next and the interstitial on Back.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ads.AdManager;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.smartswitchmobile.transfermydata.R;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Choosing the files to send, from the home screen's Send card to the route screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFilesTest {
    /**
     * Set by openFromHome, so a test can compare the absolute paths of the chosen files with the
     * keys of Controller.fileInfos.
     */
    private File photo;
    private File song;
    private File notes;

    /** Puts a photo, a song and a PDF on the phone, starts the app and taps Send. */
    private FileChoosingActivity openFromHome() throws Exception {
        File root = Phone.storage(true);
        MediaFiles.install();
        // The third argument matters here: notes at 2048 is what the document test later expects
        // to see rendered as "2KB".
        photo = MediaFiles.add(new File(root, "DCIM"), "photo.jpg", 3000);
        song = MediaFiles.add(new File(root, "Music"), "song.mp3", 5000);
        notes = MediaFiles.add(new File(root, "Documents"), "notes.pdf", 2048);
        // The last activity in the list returned by launch is taken as the home screen, which
        // holds cardSend.
        List<Activity> front = Phone.launch(10, false);
        // Waiting for the listing before the tap is what lets page() find a row at position 0 on
        // each tab.
        MediaFiles.awaitListed();
        front.get(front.size() - 1).findViewById(R.id.cardSend).performClick();
        // The click only records an Intent on the application, and Phone.start turns that Intent
        // into a running chooser.
        return (FileChoosingActivity) Phone.start(shadowOf(Phone.app()).getNextStartedActivity());
    }

    /** Taps tab n (0-4) and returns its page's list, laid out. */
    private static RecyclerView page(FileChoosingActivity chooser, int n) {
        View[] tabs = {chooser.binding.tabBar.imagesLayout, chooser.binding.tabBar.videoLayout,
                chooser.binding.tabBar.musicLayout, chooser.binding.tabBar.documentsLayout,
                chooser.binding.tabBar.apkLayout};
        tabs[n].performClick();
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<index>", so index n
        // finds tab n's fragment. requireView throws if that page has no view yet.
        RecyclerView list = chooser.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + n)
                .requireView().findViewById(R.id.fileList);
        // Without an explicit measure and layout, the RecyclerView binds no holders in the test. A
        // 1080x1600 pass makes the first rows exist for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws NullPointerException rather than returning an empty result.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(FileChoosingActivity chooser) {
        return chooser.binding.btnSelected.getText().toString();
    }

    @Test
    public void chosenFilesGoToTheRouteScreenAsSender() throws Exception {
        FileChoosingActivity chooser = openFromHome();
        assertEquals("0", count(chooser));
        row(page(chooser, 0), 0).performClick();
        assertEquals("1", count(chooser));
        // The images tab's own counter rises to 1 with the photo, separately from the overall
        // count.
        assertEquals("1", chooser.binding.tabBar.imagesSizeText.getText().toString());
        RecyclerView songs = page(chooser, 2);
        // Moving to the music tab shows the audio divider and hides the images divider, so only
        // the current tab is marked.
        assertEquals(View.VISIBLE, chooser.binding.tabBar.audioDivider.getVisibility());
        assertEquals(View.GONE, chooser.binding.tabBar.imagesDivider.getVisibility());
        row(songs, 0).performClick();
        assertEquals("2", count(chooser));

        chooser.binding.btnNext.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With files chosen, Next opens a dialog. Ticking installed and then okay leads on to
        // SelectionActivity.
        dialog.findViewById(R.id.installed).performClick();
        dialog.findViewById(R.id.okay).performClick();
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        // checkFlow "0" marks the sender route. Controller.isSending is set, and fileInfos holds
        // exactly the two chosen files keyed by absolute path.
        assertEquals("0", next.getStringExtra("checkFlow"));
        assertTrue(Controller.isSending);
        assertEquals(new HashSet<>(Arrays.asList(photo.getAbsolutePath(), song.getAbsolutePath())),
                Controller.fileInfos.keySet());
    }

    @Test
    public void withNothingChosenNextOnlyWarnsAndASecondTapUnchoosesTheFile() throws Exception {
        FileChoosingActivity chooser = openFromHome();
        chooser.binding.btnNext.performClick();
        assertEquals("Select Files First!", ShadowToast.getTextOfLatestToast());
        // A null here means the warning toast was the only effect of Next and no activity was
        // started.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());

        RecyclerView photos = page(chooser, 0);
        row(photos, 0).performClick();
        // A second tap on the same row toggles it off, returning the count to 0 and emptying
        // Controller.fileInfos.
        row(photos, 0).performClick();
        assertEquals("0", count(chooser));
        assertTrue(Controller.fileInfos.isEmpty());
    }

    @Test
    public void documentRowsShowNameAndSizeAndDontShowAgainSkipsTheDialog() throws Exception {
        FileChoosingActivity chooser = openFromHome();
        View doc = row(page(chooser, 3), 0);
        assertEquals("notes.pdf", ((TextView) doc.findViewById(R.id.fileName)).getText().toString());
        assertEquals("2KB", ((TextView) doc.findViewById(R.id.fileSize)).getText().toString());
        doc.performClick();
        assertEquals("1", count(chooser));

        chooser.binding.btnNext.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // do_not_show closes the dialog without starting anything.
        dialog.findViewById(R.id.do_not_show).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());

        // On the next tap, getLatestDialog is still the old dialog, so no new dialog was shown and
        // SelectionActivity starts straight away.
        chooser.binding.btnNext.performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("checkFlow"));
    }

    @Test
    public void backShowsTheInterstitialOnlyWhenOpenedForMoreFiles() {
        Phone.storage(true);
        Intent intent = new Intent(Phone.app(), FileChoosingActivity.class);
        // The same Intent object is reused, and the later putExtra overwrites CurrentItem. With 0,
        // back finishes at once and leaves AdManager.interstitialAd set.
        FileChoosingActivity plain = (FileChoosingActivity) Phone.start(intent.putExtra("CurrentItem", 0));
        ShadowLooper.idleMainLooper();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertTrue(AdManager.interstitialAd != null);

        // With CurrentItem 15, back does not finish immediately. Only after the looper runs does
        // the activity finish, and by then the static interstitial has been cleared to null.
        FileChoosingActivity more = (FileChoosingActivity) Phone.start(intent.putExtra("CurrentItem", 15));
        more.onBackPressed();
        assertFalse(more.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(more.isFinishing());
        assertNull(AdManager.interstitialAd);
    }
}
