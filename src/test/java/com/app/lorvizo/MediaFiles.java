/*
 * Answers the app's media queries from a list of real files written under the test's storage root.
 * install registers the provider under the "media" authority and empties both that list and the
 * app's cached image and document lists. add writes a file and records its absolute path, and
 * query matches the recorded paths against the suffixes in the selection's LIKE patterns.
 * awaitListed then drives the main looper until the app has filled its document list, so calls go
 * install, add, launch, then awaitListed.
 */
package com.app.lorvizo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import storage.usage.BackgroundViewModel;

/**
 * The phone's media index (MediaStore, authority "media") over real files on its shared storage:
 * a query with "_data LIKE '%.ext'" filters answers the indexed files whose path ends so.
 */
public final class MediaFiles extends ContentProvider {
    /**
     * Absolute paths in the order add recorded them. The list is static, so it outlives provider
     * instances, and only install clears it.
     */
    private static final List<String> PATHS = new ArrayList<>();

    /** Installs an empty index (and forgets the lists the app made from an earlier one). */
    public static void install() {
        PATHS.clear();
        // Fresh lists mean awaitListed's emptiness check cannot pass on documents left over from
        // an earlier test.
        BackgroundViewModel.images = new ArrayList<>();
        BackgroundViewModel.docFiles = new ArrayList<>();
        Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    /** Waits (up to 30 s) until the home screen has listed the indexed documents. */
    public static void awaitListed() throws InterruptedException {
        // 600 rounds of 50 ms give the 30 s limit. The loop ends early once docFiles has any
        // entry, and it returns without failing if that never happens.
        for (int i = 0; i < 600 && BackgroundViewModel.docFiles.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs any work the app posted after filling the list.
        ShadowLooper.idleMainLooper();
    }

    /** Writes a file of {@code bytes} bytes into {@code dir} and indexes it. */
    public static File add(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is zero bytes of the given length; mkdirs above created any missing
            // parent directories.
            out.write(new byte[bytes]);
        }
        PATHS.add(file.getAbsolutePath());
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        List<String> suffixes = new ArrayList<>();
        // Each LIKE '%suffix' clause yields its suffix: "_data LIKE '%.pdf' OR _data LIKE '%.txt'"
        // gives [".pdf", ".txt"]. A null selection gives no suffixes, so the cursor comes back
        // empty.
        Matcher m = Pattern.compile("LIKE '%([^']*)'").matcher(selection == null ? "" : selection);
        while (m.find()) {
            suffixes.add(m.group(1));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : PATHS) {
            for (String suffix : suffixes) {
                if (path.endsWith(suffix)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // The _data column gets the full path; every other requested column gets
                        // the bare file name.
                        row[i] = "_data".equals(projection[i]) ? path : new File(path).getName();
                    }
                    cursor.addRow(row);
                    // Stopping at the first match adds a path once even when several suffixes fit
                    // it.
                    break;
                }
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
