/*
 * The allow button starts the storage request through its listener. Every path that comes back
 * from a storage request ends in onStorageResult: the launcher result, onActivityResult with code
 * 666, and onRequestPermissionsResult with code 665. onStorageResult asks for location only once
 * storage is granted. A location denial shows a message, and nothing in this class reacts to a
 * grant. The native ad reuses SplashScreen.sessionAd when the splash has one, and the template is
 * hidden otherwise.
 */
package com.app.lorvizo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.lorvizo.listeners.ActionClickListener3;
import app.lorvizo.listeners.ScreenHost;

/**
 * Asks for storage access (all-files access on Android 11+) and location, then opens the home
 * screen once GPS is on. The splash opens it when storage access is missing.
 */
public class PermissionActivity extends ScreenHost {
    /**
     * Sent with the location request, so onRequestPermissionsResult can recognise that answer and
     * show the denial message.
     */
    public static final int REQUEST_LOCATION = 667;
    /** Read by the dialog listeners; nothing depends on its value. */
    public static final int INIT_MARKER = 0;
    /** Set while the allow button's check or the GPS prompt is in progress. */
    public boolean isChecking;

    /** Result of the general all-files access screen (the fallback of the allow button). */
    public final ActivityResultLauncher<Intent> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onStorageResult());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btnAllow).setOnClickListener(new ActionClickListener3(this, 2));
        TemplateView adTemplate = findViewById(R.id.adTemplate);
        if (SplashScreen.sessionAd != null) {
            adTemplate.setNativeAd(SplashScreen.sessionAd);
        } else {
            adTemplate.setVisibility(View.GONE);
        }
    }

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 only the all-files access state counts, and the runtime read and
            // write grants are not checked.
            return Environment.isExternalStorageManager();
        }
        // Below Android 11 both the read and the write grant are needed, and either one alone
        // gives false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission() {
        // Only fine location is checked, although both fine and coarse are requested.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Storage and location are both granted. */
    public boolean hasPermissions() {
        return hasStoragePermission() && hasLocationPermission();
    }

    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checks the GPS provider only, so network-based location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Once storage access is granted, location is asked next. */
    public void onStorageResult() {
        // If storage is still missing, the flow stops here. If location is already granted, there
        // is nothing left to ask.
        if (hasStoragePermission() && !hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {
            onStorageResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 665) {
            onStorageResult();
        } else if (requestCode == REQUEST_LOCATION && !hasLocationPermission()) {
            // Reached only when location is still not granted after the request answers.
            // showMessage is ScreenHost's short toast.
            showMessage("Please grant location permission first");
        }
    }
}
