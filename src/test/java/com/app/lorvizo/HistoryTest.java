/*
 * Exercises HistoryActivity against real files on disk. openHistory writes each named file into
 * the app's download path, makes that folder the external storage directory, and maps mp3 and pdf
 * to MIME types. It then opens History from the home screen's card. page() taps a tab and polls
 * until the tab's HistoryFragment shows rows or its empty text, because the lists fill in
 * asynchronously. row() forces a layout so holders exist. Every created file is recorded in made
 * in creation order and deleted after each test, and that order lets a test check which file a
 * delete removed.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.history.HistoryFragment;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.smartswitchmobile.transfermydata.R;
import fileinfo.FileInfo;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The History screen lists the files received into the download folder. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Kept in creation order. In the first test, index 2 is song.mp3 and index 5 is tune.mp3.
     */
    private final List<File> made = new ArrayList<>();

    @After
    public void removeFiles() {
        for (File f : made) {
            // The result of delete is ignored, so a file the test already deleted causes no
            // failure here.
            f.delete();
        }
    }

    /** Puts the files in the download folder, then opens History from the home screen's card. */
    private HistoryActivity openHistory(String... names) throws IOException {
        Phone.storage(true);
        // The download_path string resource is used directly as the folder's path.
        File folder = new File(Phone.app().getString(R.string.download_path));
        folder.mkdirs();
        // Pointing the external storage directory at the same folder means anything reading that
        // directory sees the files written here.
        ShadowEnvironment.setExternalStorageDirectory(folder.toPath());
        for (String name : names) {
            File f = new File(folder, name);
            if (name.endsWith(".apk")) {
                // The app's own resource package (an APK without code) stands for a received app.
                Properties config = new Properties();
                config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
                // Files.copy throws if the target already exists. Clearing made after each test
                // keeps a repeated app.apk from failing.
                Files.copy(Paths.get(config.getProperty("android_resource_apk")), f.toPath());
            } else if (name.endsWith(".png")) {
                // A real 16x16 PNG, so the images row has something it can decode into a
                // thumbnail.
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", f);
            } else {
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // Every other name gets 2048 zero bytes, giving the file a nonzero size.
                    out.write(new byte[2048]);
                }
            }
            made.add(f);
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The audio assertions later expect an opened mp3 to carry "audio/mpeg", which comes from
        // this mapping.
        shadowOf(mime).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        shadowOf(mime).addExtensionMimeTypeMapping("pdf", "application/pdf");
        List<Activity> front = Phone.launch(10, false);
        front.get(front.size() - 1).findViewById(R.id.cardHistory).performClick();
        return (HistoryActivity) Phone.start(shadowOf(Phone.app()).getNextStartedActivity());
    }

    /** Taps tab n (0-4) and waits for its page's list. */
    private static HistoryFragment page(HistoryActivity activity, int n) {
        View[] tabs = {activity.binding.controller.firstTab, activity.binding.controller.secondTab,
                activity.binding.controller.thirdTab, activity.binding.controller.fourthTab,
                activity.binding.controller.fifthTab};
        tabs[n].performClick();
        // Up to 50 rounds of idling plus a 100 ms sleep, about 5 seconds in total. A page counts
        // as ready once it has a row or shows its empty text.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            HistoryFragment f = (HistoryFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + n);
            if (f != null && f.binding != null && (f.binding.recyclerView.getChildCount() > 0
                    || f.binding.emptyText.getVisibility() == View.VISIBLE)) {
                return f;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so the test fails instead of silently looping
                // on.
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("page " + n + " did not load");
    }

    private static List<String> names(HistoryFragment f) {
        List<String> names = new ArrayList<>();
        for (FileInfo info : f.dataArr) {
            names.add(info.name);
        }
        return names;
    }

    private static View row(HistoryFragment f, int i) {
        RecyclerView list = f.binding.recyclerView;
        ShadowLooper.idleMainLooper();
        // Laying out again at the current bounds makes the RecyclerView bind holders for data that
        // changed since its last layout.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return f.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void receivedFilesAreListedByTypeOpenedAndDeleted() throws Exception {
        HistoryActivity history = openHistory("photo.png", "clip.mp4", "song.mp3", "notes.pdf", "app.apk", "tune.mp3");
        HistoryFragment images = page(history, 0);
        assertEquals(List.of("photo.png"), names(images));
        ImageView thumb = row(images, 0).findViewById(R.id.imgThumb);
        // The thumbnail is loaded asynchronously, so this polls up to 100 times at 50 ms intervals
        // before asserting it is present.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(thumb.getDrawable());
        assertEquals(List.of("clip.mp4"), names(page(history, 1)));
        assertEquals(List.of("notes.pdf"), names(page(history, 3)));
        HistoryFragment apps = page(history, 4);
        // The apk row must show a size and an icon, and tapping it must start an activity with the
        // package-archive MIME type.
        assertEquals(1, apps.dataArr.size());
        View apkRow = row(apps, 0);
        assertTrue(((TextView) apkRow.findViewById(R.id.fileSize)).getText().length() > 0);
        assertNotNull(((ImageView) apkRow.findViewById(R.id.imgThumb)).getDrawable());
        apkRow.performClick();
        assertEquals("application/vnd.android.package-archive",
                shadowOf(Phone.app()).getNextStartedActivity().getType());

        HistoryFragment audio = page(history, 2);
        // The order of the two mp3 files in the list is not assumed, so song.mp3's position is
        // looked up by name.
        int song = names(audio).indexOf("song.mp3");
        assertEquals(2, audio.dataArr.size());
        assertEquals("song.mp3", ((TextView) row(audio, song).findViewById(R.id.fileName)).getText().toString());
        row(audio, song).performClick();
        Intent open = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("audio/mpeg", open.getType());
        // The file is shared as a content URI under the package name plus ".provider", not as a
        // file path.
        assertEquals("content", open.getData().getScheme());
        assertEquals(Phone.app().getPackageName() + ".provider", open.getData().getAuthority());

        // A long press selects the row, cardDelete asks for confirmation, and the positive button
        // confirms. Afterwards song.mp3 is gone from disk and from the list, while tune.mp3 stays
        // in both.
        row(audio, song).performLongClick();
        audio.binding.cardDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(made.get(2).exists());
        assertEquals(List.of("tune.mp3"), names(audio));
        assertTrue(made.get(5).exists());
    }

    @Test
    public void tappingTabNLightsTabN() throws IOException {
        HistoryActivity history = openHistory();
        View[] lines = {history.binding.controller.firstTabIndicator, history.binding.controller.secondTabIndicator,
                history.binding.controller.thirdTabIndicator, history.binding.controller.fourthTabIndicator,
                history.binding.controller.fifthTabIndicator};
        for (int n = 0; n < 5; n++) {
            // An empty folder gives each tab its own empty message, for example tab 2 reads "No
            // Audio Found!".
            assertEquals("No " + new String[] {"Images", "Videos", "Audio", "Documents", "Application"}[n] + " Found!",
                    page(history, n).binding.emptyText.getText().toString());
            assertEquals(n, history.binding.pager.getCurrentItem());
            for (int i = 0; i < 5; i++) {
                // For each tapped tab n, only indicator n is visible and the other four are
                // hidden.
                assertEquals("tab " + n + " line " + i, i == n, lines[i].getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void aLongPressStartsSelectionAgainAfterClear() throws IOException {
        HistoryActivity history = openHistory("a.pdf", "b.pdf");
        HistoryFragment docs = page(history, 3);
        row(docs, 0).performLongClick();
        assertTrue(docs.dataArr.get(0).selected);
        assertEquals(View.VISIBLE, docs.binding.deleteFrame.getVisibility());
        // cardClear unselects the row. A later long press on another row must start a fresh
        // selection, and selectedCount of 1 shows the count was reset rather than added to.
        docs.binding.cardClear.performClick();
        assertFalse(docs.dataArr.get(0).selected);

        row(docs, 1).performLongClick();
        assertTrue(docs.dataArr.get(1).selected);
        assertEquals(1, HistoryActivity.selectedCount);
    }
}
