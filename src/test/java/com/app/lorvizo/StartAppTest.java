package com.app.lorvizo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.app.lorvizo.activities.PermissionActivity;
import com.app.lorvizo.activities.StartActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
}
