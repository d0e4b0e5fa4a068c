/*
 * Sends real files over a loopback socket between DataTransferActivity and the receiving screens,
 * all inside one Robolectric process. setUp clears the static Controller.fileInfos map that the
 * sender reads its selection from, and choose fills it with temp files. transfer starts the
 * waiting ReceiveFileActivity, then the sender, and opens the ReceivingDataActivity that the
 * connection triggers. Sends run on real background threads, so await alternates idling the main
 * looper with real sleeps until a condition holds. tearDown stops the static receiver wait and
 * deletes every chosen file and its copy in downloads.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.DataTransferActivity;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;
import com.app.lorvizo.activities.StartActivity;
import com.app.smartswitchmobile.transfermydata.R;
import com.app.wifishare.activities.work.WorkFortransferFiles;

import fileinfo.FileInfo;
import transfer.TransferWire;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The chosen files go over a loopback socket from the sending screen to the receiving one. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Files written by choose; tearDown deletes each one and the file of the same name in
     * downloads.
     */
    private final List<File> made = new ArrayList<>();
    /**
     * The folder named by R.string.download_path, where received files land and where the tests
     * look for them.
     */
    private File downloads;
    /**
     * The connection accepted and never read in the stalled-send test; it is closed in tearDown so
     * it does not outlive the test.
     */
    private Socket stalled;

    @Before
    public void setUp() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        downloads = new File(Phone.app().getString(R.string.download_path));
        // The map is static and outlives a test, so without this, selections from an earlier test
        // would be sent again.
        Controller.fileInfos.clear();
        Phone.startProcess();
    }

    @After
    public void tearDown() throws IOException {
        ReceivingDataActivity.stopAwaiting();
        if (stalled != null) {
            stalled.close();
        }
        for (File f : made) {
            f.delete();
            new File(downloads, f.getName()).delete();
        }
    }

    private void choose(String name, byte[] bytes) throws Exception {
        File file = new File(Files.createTempDirectory("chosen").toFile(), name);
        Files.write(file.toPath(), bytes);
        made.add(file);
        FileInfo info = new FileInfo();
        info.name = name;
        info.path = file.getPath();
        info.size = bytes.length;
        info.type = 1;
        // Each call makes its own temp folder, so the paths used as map keys never clash, even for
        // a repeated name.
        Controller.fileInfos.put(info.path, info);
    }

    private static DataTransferActivity send() {
        Intent intent = new Intent(Phone.app(), DataTransferActivity.class)
                .putExtra("HOST_ADDRESS", "127.0.0.1").putExtra("DEVICE_NAME", "Phone B").putExtra("FROM_WIFI", "wf");
        return (DataTransferActivity) Phone.start(intent);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, each round idling 50 ms of main-looper time and sleeping 50 ms of
        // real time, about ten seconds in all, and fails the test if the condition never holds.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /** The states of the sends queued so far (WorkManager tags each work with its worker's class name). */
    private static List<WorkInfo.State> workStates() throws Exception {
        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(Phone.app()).getWorkInfosByTag(WorkFortransferFiles.class.getName()).get()) {
            states.add(info.getState());
        }
        return states;
    }

    /** The receiver waits; a sender connecting opens the receiving screen, and both end with the final counts. */
    private ReceivingDataActivity transfer(DataTransferActivity[] sender) throws Exception {
        Phone.start(new Intent(Phone.app(), ReceiveFileActivity.class));
        sender[0] = send();
        Intent[] opened = new Intent[1];
        // The receiver starts ReceivingDataActivity itself once a sender connects; Robolectric
        // only records that Intent, so it is captured here and started by hand.
        await(() -> (opened[0] = shadowOf(Phone.app()).getNextStartedActivity()) != null);
        assertEquals(ReceivingDataActivity.class.getName(), opened[0].getComponent().getClassName());
        ReceivingDataActivity receiving = (ReceivingDataActivity) Phone.start(opened[0]);
        await(() -> receiving.binding.successView.getVisibility() == View.VISIBLE);
        return receiving;
    }

    @Test
    public void chosenFilesArriveWithTheirNamesAndBytes() throws Exception {
        byte[] photo = new byte[300_000];
        for (int i = 0; i < photo.length; i++) {
            // A non-constant pattern, so misplaced or dropped chunks change the bytes: index 9
            // gives 279, stored as byte 23.
            photo[i] = (byte) (i * 31);
        }
        choose("photo.jpg", photo);
        choose("note.txt", "hello".getBytes());
        DataTransferActivity[] sender = new DataTransferActivity[1];
        ReceivingDataActivity receiving = transfer(sender);
        // The receiver's success view already shows; this waits for the sender's side to finish as
        // well.
        await(() -> sender[0].binding.btnDone.getVisibility() == View.VISIBLE);

        assertArrayEquals(photo, Files.readAllBytes(new File(downloads, "photo.jpg").toPath()));
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(downloads, "note.txt").toPath()));
        assertEquals("Data Received Successfully!", text(receiving.binding.statusText));
        assertEquals("Total Received Files: 2", text(receiving.binding.totalReceived));
        assertEquals("Data Sent Successfully!", text(sender[0].binding.totalSend));
        assertEquals("Total Sent Files: 2", text(sender[0].binding.totalData));
        assertEquals(View.VISIBLE, sender[0].binding.tickGreen.getVisibility());
        assertTrue(ReceivingDataActivity.returnToStart);

        // Finishing from the success screen returns to StartActivity and closes the receiving
        // screen.
        receiving.binding.finishView.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receiving.isFinishing());
    }

    @Test
    public void nobodyListeningFailsWithoutSuccess() throws Exception {
        choose("photo.jpg", new byte[10]);
        // No ReceiveFileActivity is started, so nothing listens on the loopback port and the
        // queued work ends FAILED.
        DataTransferActivity sender = send();
        await(() -> {
            // BooleanSupplier cannot throw checked exceptions, so a failure of the future is
            // rethrown unchecked.
            try {
                return workStates().contains(WorkInfo.State.FAILED);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Lets the sender's UI update for the failure before its texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Sent  0 out of 1", text(sender.binding.totalSend));
        assertEquals(View.GONE, sender.binding.btnDone.getVisibility());

        // Backing out shows a dialog; its btnRate button closes it and leaves the sender open.
        sender.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.btnRate).performClick();
        assertFalse(leave.isShowing());
        assertFalse(sender.isFinishing());
    }

    @Test
    public void emptySelectionWritesNothing() throws Exception {
        // list() gives null when the folder is missing, which counts as no files.
        String[] before = downloads.list();
        DataTransferActivity[] sender = new DataTransferActivity[1];
        ReceivingDataActivity receiving = transfer(sender);
        await(() -> text(sender[0].binding.totalSend).equals("Sent  0 out of 0"));
        assertEquals("Total Received Files: 0", text(receiving.binding.totalReceived));
        assertEquals(before == null ? 0 : before.length, downloads.list().length);
        assertFalse(sender[0].binding.btnDone.getVisibility() == View.VISIBLE);
        // Even with nothing chosen, a send is queued.
        assertFalse(workStates().isEmpty());
    }

    /** A receiver that stops reading mid-file keeps the first send running; a second send still arrives. */
    @Test
    public void aSendWhileAnEarlierOneStillRunsReachesTheReceiver() throws Exception {
        // 16 << 20 is 16 MiB, far more than the socket buffers can hold, so the unread send
        // blocks.
        choose("big.bin", new byte[16 << 20]);
        try (ServerSocket stalling = new ServerSocket()) {
            // The receive buffer is set before bind so that accepted connections get it; reuse
            // lets ReceiveFileActivity bind the same port right after this socket closes.
            stalling.setReuseAddress(true);
            stalling.setReceiveBufferSize(4096);
            stalling.bind(new InetSocketAddress(TransferWire.PORT));
            // accept waits only 50 ms, so each await round tries again until the sender connects.
            stalling.setSoTimeout(50);
            send();
            await(() -> {
                try {
                    stalled = stalling.accept();
                    return true;
                } catch (IOException e) {
                    return false;
                }
            });
        }
        // Drops the big file so the second send carries only the note.
        Controller.fileInfos.clear();
        choose("note.txt", "hello".getBytes());
        DataTransferActivity[] sender = new DataTransferActivity[1];
        transfer(sender);
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(new File(downloads, "note.txt").toPath()));
        // The first send is still running after the second has been delivered.
        assertTrue(workStates().contains(WorkInfo.State.RUNNING));
    }
}
