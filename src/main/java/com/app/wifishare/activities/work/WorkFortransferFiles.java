/*
 * Runs as a WorkManager worker off the main thread and sends the selected files over one TCP
 * socket. doWork snapshots Controller.fileInfos, reports the count, and connects to
 * Controller.receiverHost on TransferWire.PORT. It then writes the file count followed by each
 * file through TransferWire. As it goes, it reports progress and finished files to
 * ProgressHolder.progressListener and raises the per-category counters in Controller.
 * getForegroundInfoAsync supplies the notification that Android needs when the work runs in the
 * foreground.
 */
package com.app.wifishare.activities.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import com.app.lorvizo.activities.Controller;
import com.app.smartswitchmobile.transfermydata.R;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import fileinfo.FileInfo;
import helpers.ProgressHolder;
import listeners.TransferProgressListener;
import transfer.TransferWire;

/* Sends every selected file (Controller.fileInfos) to the receiver at Controller.receiverHost. */
public class WorkFortransferFiles extends Worker {
    private static final int CONNECT_TIMEOUT = 10000;
    private static final String CHANNEL = "transfer";

    public WorkFortransferFiles(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The listener is used without a null check, so the screen must set
        // ProgressHolder.progressListener before this work starts.
        TransferProgressListener listener = ProgressHolder.progressListener;
        // Copying the values fixes the list, so the count written to the wire matches the files
        // that follow it.
        List<FileInfo> files = new ArrayList<>(Controller.fileInfos.values());
        // The total is reported before connecting, so the screen learns it even when the
        // connection then fails.
        listener.onTotalFilesCounted(files.size());
        // try-with-resources closes the socket both on success and on IOException.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(Controller.receiverHost, TransferWire.PORT), CONNECT_TIMEOUT);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            TransferWire.writeCount(out, files.size());
            for (FileInfo info : files) {
                File file = new File(info.path);
                // An app is sent as its APK under the app's name.
                String name = info.type == 5 ? info.name + ".apk" : file.getName();
                // A one-element array is used because the lambda cannot reassign a captured local.
                // The starting value -1 makes the first callback always report.
                int[] shown = {-1};
                TransferWire.writeFile(out, name, file, (done, length) -> {
                    // The percent is the share of bytes written: done 512 of length 2048 gives 25,
                    // and an empty file (length 0) reports 100 instead of dividing by zero. A
                    // report goes out only when the whole percent changes, so there are at most
                    // 101 reports per file.
                    int percent = length == 0 ? 100 : (int) (done * 100 / length);
                    if (percent != shown[0]) {
                        shown[0] = percent;
                        listener.onProgressChanged(name, percent);
                    }
                });
                // A file is counted only after writeFile has returned without throwing.
                countSent(info.type);
                listener.onTransferFinished(name);
            }
            return Result.success();
        } catch (IOException e) {
            Log.e("WorkFortransferFiles", "Transfer to " + Controller.receiverHost + " failed", e);
            // Any IOException fails the whole work, whether it comes from the 10-second connect
            // timeout or from a write. Counters already raised for files sent earlier stay raised.
            return Result.failure();
        }
    }

    /* The request is expedited: where Android runs it as a foreground service, this is its notification. */
    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // The future is completed at once, because the notification is built synchronously.
        SettableFuture<ForegroundInfo> future = SettableFuture.create();
        future.set(foregroundInfo());
        return future;
    }

    private ForegroundInfo foregroundInfo() {
        Context context = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from Android 8. Creating the channel on every run keeps
            // a single channel with this id, and its low importance means it makes no sound.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Transfer", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Sending files")
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 a foreground service type can be given, and data sync is the type
            // used here. The notification id 1 is reused, so each run replaces the same
            // notification.
            return new ForegroundInfo(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        return new ForegroundInfo(1, notification);
    }

    /* The per-category counts the sending screen shows once everything is sent. */
    private static void countSent(int type) {
        // The codes are 1 images, 2 videos, 3 music, 4 documents and 5 apps; a file of any other
        // type is sent but not counted.
        switch (type) {
            case 1:
                Controller.imageCount++;
                break;
            case 2:
                Controller.videoCount++;
                break;
            case 3:
                Controller.musicCount++;
                break;
            case 4:
                Controller.documentCount++;
                break;
            case 5:
                Controller.appsCount++;
                break;
        }
    }
}
