/*
 * awaitSender opens a server socket on the transfer port in a background thread. It keeps the
 * first connection in the static incoming field, closes the listener and starts this activity from
 * the waiting screen. onCreate moves that socket into the instance and reads from it on another
 * thread: first a file count, then that many files, which are written into the download folder
 * while progress and counts are posted to the UI through runnables. Progress is an overall percent
 * across all files, held at 98 or below until the loop ends, when 100 is posted. The back button
 * opens a dialog with exit and rate buttons instead of leaving directly.
 */
package com.app.lorvizo.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.smartswitchmobile.transfermydata.R;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.lorvizo.listeners.ActionClickListener;
import app.lorvizo.listeners.DialogClickListener;
import app.lorvizo.listeners.DialogDismissListener;
import app.lorvizo.listeners.ReceivingProgressRunnable;
import app.lorvizo.listeners.UpdateTotalFilesRunnable;
import transfer.TransferWire;
import ui.ReceivingDataBinding;

/* The receiver's progress screen: reads the files a sender sends and saves them in the download folder. */
public final class ReceivingDataActivity extends AppCompatActivity {
    public static final ReceivingDataActivity.Companion Companion = new ReceivingDataActivity.Companion();
    /* Set once every file has arrived: finishing then returns to StartActivity. */
    public static boolean returnToStart;
    public static ServerSocket server;
    /**
     * Hands the connection from the accept thread to onCreate, which takes it and sets this field
     * back to null so a later screen cannot read the same connection.
     */
    public static Socket incoming;
    public final String tag = "ReceivingData";
    public ReceivingDataBinding binding;
    public int totalFiles;
    public int receivedCount;
    private Socket socket;

    /* Listens on the transfer port; the first sender to connect opens this screen from the given one. */
    public static void awaitSender(Activity from) {
        // Any earlier listener is closed first, so moving between waiting screens leaves at most
        // one listener bound to the port.
        stopAwaiting();
        ServerSocket serverSocket;
        try {
            // Created unbound so setReuseAddress can be set before bind, which it must precede to
            // take effect.
            serverSocket = new ServerSocket();
        } catch (IOException e) {
            Log.e("ReceivingData", "No server socket", e);
            return;
        }
        // Stored before the thread starts, so stopAwaiting can close it even while accept is
        // blocked. That close makes accept throw, and the thread ends through the catch.
        server = serverSocket;
        new Thread(() -> {
            try {
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(TransferWire.PORT));
                incoming = serverSocket.accept();
                // After the first connection the listener closes, so a second sender cannot
                // connect until awaitSender is called again.
                serverSocket.close();
                // Posted to the UI thread of the screen that called awaitSender, since the accept
                // thread cannot start activities itself.
                from.runOnUiThread(() -> from.startActivity(new Intent(from, ReceivingDataActivity.class)));
            } catch (IOException e) {
                Log.e("ReceivingData", "Stopped waiting for a sender", e);
            }
        }).start();
    }

    public static void stopAwaiting() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            server = null;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ReceivingDataBinding.bind(getLayoutInflater().inflate(R.layout.activity_receiving_data, null, false));
        setContentView(binding.getRoot());
        // Reset on every new screen, so a previous transfer's completion does not carry over.
        returnToStart = false;
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.finishView.setOnClickListener(new ActionClickListener(this, 2));
        socket = incoming;
        incoming = null;
        if (socket != null) {
            new Thread(this::receive).start();
        }
    }

    private void receive() {
        // try-with-resources closes the socket when reading ends or fails.
        try (Socket connection = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
            // The count comes first in the stream and sets how many files the loop reads.
            int count = TransferWire.readCount(in);
            runOnUiThread(new UpdateTotalFilesRunnable(this, count));
            File folder = new File(getString(R.string.download_path));
            folder.mkdirs();
            // A count of 0 skips the loop, so the division by count below never runs with 0.
            for (int i = 0; i < count; i++) {
                int before = i;
                // A one-element array lets the lambda update the last posted percent. It starts at
                // -1, so the first percent is always posted.
                int[] shown = {-1};
                TransferWire.readFile(in, folder, (done, length) -> {
                    // 99 and above mean done to the progress runnable, so that value waits for the end.
                    long file = length == 0 ? 100 : done * 100 / length;
                    // Example with 4 files: halfway through the third file (before 2, file 50)
                    // gives (200 + 50) / 4 = 62. The end of the last file would give 100, which is
                    // capped to 98.
                    int percent = (int) Math.min(98, (before * 100L + file) / count);
                    // Posting only on a change keeps the UI queue to about one runnable per
                    // percent instead of one per callback.
                    if (percent != shown[0]) {
                        shown[0] = percent;
                        runOnUiThread(new ReceivingProgressRunnable(this, percent));
                    }
                });
                receivedCount++;
                runOnUiThread(new UpdateTotalFilesRunnable(this, count));
            }
            // Posted only after every file was read; an exception skips it, so 100 marks a
            // complete transfer.
            runOnUiThread(new ReceivingProgressRunnable(this, 100));
        } catch (IOException e) {
            Log.e(tag, "Receiving failed", e);
            // The toast is posted to the UI thread because this catch runs on the receiving
            // thread.
            runOnUiThread(() -> Toast.makeText(this, "Connection Terminated", Toast.LENGTH_SHORT).show());
        }
    }

    public void onTransferComplete() {
        returnToStart = true;
        // receivedCount is written by the receiving thread and counts only the files that were
        // fully read.
        binding.totalReceived.setText("Total Received Files: " + receivedCount);
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.processing_dialog_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.findViewById(R.id.btnExit).setOnClickListener(new DialogClickListener(dialog, this, 1));
        dialog.findViewById(R.id.btnRate).setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket also makes a read blocked in receive throw, which ends that thread
        // through its catch.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static final class Companion {
    }
}
