/*
 * Runs the app's launch under Robolectric with native graphics and checks which screen the splash
 * hands over to. Phone.storage sets whether storage access is granted before each run, and
 * Phone.launch returns the activities that came to the front; the tests take the last of them as
 * the screen the start ended on. The third test drives SplashScreen's lifecycle by hand to show
 * that it starts nothing while stopped and moves on only after it is resumed.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.app.lorvizo.activities.PermissionActivity;
import com.app.lorvizo.activities.SplashScreen;
import com.app.lorvizo.activities.StartActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher from the manifest, run as Android runs it (also the README's start
 * command: it prints each activity that comes to the front and saves its screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void withoutStorageAccessTheSplashLeadsToThePermissionScreen() {
        Phone.storage(false);
        List<Activity> front = Phone.launch(10, true);
        assertEquals(PermissionActivity.class, front.get(front.size() - 1).getClass());
    }

    @Test
    public void withStorageAccessTheSplashLeadsHome() {
        Phone.storage(true);
        List<Activity> front = Phone.launch(10, true);
        assertEquals(StartActivity.class, front.get(front.size() - 1).getClass());
    }

    @Test
    public void splashSentToTheBackgroundMovesOnOnceItReturns() {
        Phone.storage(true);
        Phone.startProcess();
        // setup() takes the splash to resumed; pausing and stopping it, then idling ten seconds of
        // main-looper time, must start nothing.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.pause().stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        // Once the splash is resumed, one more idle is needed before StartActivity is started.
        splash.start().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(StartActivity.class.getName(),
                shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
