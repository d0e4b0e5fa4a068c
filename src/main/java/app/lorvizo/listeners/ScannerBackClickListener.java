/*
 * Sends a tap on to the scanner activity's onBackPressed, so the on-screen back button runs the
 * same back handling as the system back key.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.app.lorvizo.activities.ScannerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerBackClickListener implements View.OnClickListener {

    public final ScannerActivity activity;

    public ScannerBackClickListener(ScannerActivity scannerActivity) {
        this.activity = scannerActivity;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity scanner = this.activity;
            // Fails with NullPointerException when the listener was built with a null activity.
            Intrinsics.checkNotNullParameter(scanner, "this$0");
            scanner.onBackPressed();
    }
}
