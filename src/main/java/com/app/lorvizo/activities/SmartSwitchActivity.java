/*
 * Shows the phone-clone menu and loads one native ad into it. onCreate inflates the binding, wires
 * the back, Clone, Receive and instructions buttons to their listeners, and then starts the ad
 * request. The ad request must come after inflation, because both ad listeners are handed the
 * binding's ad template, loading layout, container and card views. showInstructionsDialog is
 * static and takes the activity as an argument, so it can be called without an instance.
 */
package com.app.lorvizo.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.lorvizo.listeners.InstructionsClickListener;
import app.lorvizo.listeners.MultiActionClickListener2;
import app.lorvizo.listeners.NativeAdLoadedListener;
import app.lorvizo.listeners.ScreenHost;
import app.lorvizo.listeners.SmartSwitchAdListener;
import app.lorvizo.listeners.StartSelectionClickListener;
import kotlin.jvm.internal.Ref;
import ui.SmartSwitchBinding;

/**
 * The phone-clone hub: Clone picks the categories to send from this phone, Receive makes this
 * phone the receiver of a clone.
 */
public final class SmartSwitchActivity extends ScreenHost {
    public SmartSwitchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartSwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnClone.setOnClickListener(new MultiActionClickListener2(this, 2));
        binding.btnReceive.setOnClickListener(new StartSelectionClickListener(this));
        binding.btnInstructions.setOnClickListener(new InstructionsClickListener(this, 2));
        loadNativeAd();
    }

    private void loadNativeAd() {
        // The ad unit id comes from a string resource. NativeAdLoadedListener receives the loaded
        // ad, and SmartSwitchAdListener receives the load events such as a failure; both work on
        // the same four views.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.adaptive_native_id_clone));
        builder.forNativeAd(new NativeAdLoadedListener(new Ref.ObjectRef<>(), binding.adTemplate,
                binding.loadingLayout, binding.adsContainerLayout, binding.cardShowHide, this));
        builder.withAdListener(new SmartSwitchAdListener(binding.loadingLayout, binding.adsContainerLayout,
                binding.cardShowHide, this, binding.adTemplate));
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // The request and native options are both defaults. loadAd returns at once, and results
        // arrive only through the two listeners.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * How a clone works, with a Done button that closes it.
     */
    public static void showInstructionsDialog(SmartSwitchActivity activity) {
        Dialog dialog = new Dialog(activity);
        // The title is removed and the window background is made transparent, so only the dialog
        // layout's own background shows; getWindow() is checked first because it can be null.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.smart_switch_instructions_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Button done = dialog.findViewById(R.id.done_btn);
        done.setOnClickListener(new MultiActionClickListener2(dialog, 1));
        dialog.show();
    }
}
