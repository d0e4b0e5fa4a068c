/*
 * Sets up a simulated device under Robolectric and walks the app through its screens the way the
 * system would. storage adds an external volume and sets the all-files-access app op. startProcess
 * clears library singletons and creates the manifest's content providers. launch calls
 * startProcess, starts the launcher activity, and then alternates between starting each activity
 * the app requested and idling the main looper. Tests call storage and any media setup before
 * launch, since the launched screens read that state when they start.
 */
package com.app.lorvizo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The phone the tests run the app on: its shared storage, the user's grants, and its screens. */
public final class Phone {
    private Phone() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Gives the phone a shared storage volume (every phone has one) and sets whether the app was
     * granted access to all its files (Android 11+) and the location permission.
     */
    public static File storage(boolean allFilesAccess) {
        // The returned root is where tests write their media files.
        File root = ShadowEnvironment.addExternalDir("storage");
        Application app = app();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Only the MANAGE_EXTERNAL_STORAGE op for this app's uid and package is set; MODE_ERRORED
        // is how a refused grant reads.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        return root;
    }

    /**
     * Starts the app's process ({@link #startProcess}) and the launcher activity of the manifest,
     * then runs the main looper in steps of half a second for up to {@code seconds}, starting each
     * activity the app asks for, as Android would.
     * Each activity that comes to the front is printed and, with {@code screens}, drawn to
     * target/screens/. Returns the activities in the order they came to the front.
     */
    public static List<Activity> launch(int seconds, boolean screens) {
        startProcess();
        Application app = app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> front = new ArrayList<>();
        // The loop runs while an activity waits to start, or for seconds*2 half-second idles. With
        // seconds = 10 that is 20 idle steps, and the check below ends the loop once step passes
        // 40, even if activities keep asking for new ones.
        for (int step = 0; intent != null || step < seconds * 2; step++) {
            // A pending start takes a step without idling, so a chain of screens opens before any
            // time is spent waiting.
            if (intent != null) {
                Activity activity = start(intent);
                front.add(activity);
                System.out.println("front: " + activity.getClass().getName());
                if (screens) {
                    screenshot(activity, front.size() + "-" + activity.getClass().getSimpleName());
                }
            } else {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            // Takes the next activity the app asked to start from the application's queue, or null
            // when there is none; that value decides the next step.
            intent = shadowOf(app).getNextStartedActivity();
            if (step > seconds * 4) {
                break;
            }
        }
        return front;
    }

    /**
     * What Android does when it starts the app's process, before the first activity: the process
     * holds no library singletons of an earlier run, and each content provider that the manifest
     * declares is created (androidx.startup's InitializationProvider starts WorkManager).
     */
    @SuppressWarnings("unchecked")
    public static void startProcess() {
        // Clearing these statics makes the providers created below build new instances for this
        // run instead of finding ones already set.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Application app = app();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // Each provider is created with its manifest ProviderInfo, so it carries the declared
            // authority. A provider class that does not load fails the run with
            // IllegalStateException.
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume; visible attaches the window so its views are
            // laid out and can be drawn.
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        // Idling first lets pending layout run before the size check.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out has no size to draw, so nothing is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The name becomes the file name; for example, launch names the second screen to come to
        // the front "2-" followed by its simple class name.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
