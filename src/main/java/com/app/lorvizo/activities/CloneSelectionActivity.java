/*
 * Shows the clone category picker: it inflates the selection layout, checks that each required
 * child view exists, wraps the views in a CloneSelectionBinding and sets the layout as the
 * content. On creation it clears the shared Controller.fileInfos selection, launches a main-thread
 * coroutine that copies Controller's size and count labels into the views, and attaches one click
 * listener each to the category frames, the back and next buttons and the select-all icon, each
 * given this activity. The static launch helpers run the add and remove data tasks on the main
 * dispatcher with a given list.
 */
package com.app.lorvizo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.lorvizo.listeners.ScreenHost;

import kotlin.jvm.internal.Intrinsics;

import com.app.smartswitchmobile.transfermydata.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.lorvizo.listeners.ActionClickListener;
import app.lorvizo.listeners.ActionClickListener2;
import app.lorvizo.listeners.ActivityClickListener;
import app.lorvizo.listeners.AddDataContinuation;
import app.lorvizo.listeners.MainClickListener;
import app.lorvizo.listeners.PremiumClickListener;
import app.lorvizo.listeners.RemoveDataCoroutine;
import listeners.SelectAllClickListener;
import app.lorvizo.listeners.SelectionClickListener;


import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.CloneSelectionBinding;

import kotlin.Unit;

public final class CloneSelectionActivity extends ScreenHost {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set once in onCreate; the label coroutine reads it and throws a Kotlin
     * uninitialized-property error while it is still null.
     */
    public CloneSelectionBinding binding;
    /**
     * The per-category and select-all flags are public so code outside this class can read and set
     * them; they start false.
     */
    public boolean docsChosen;
    public boolean imagesChosen;
    public boolean musicChosen;
    public boolean videosChosen;
    public boolean allSelected;

    /**
     * Creates a new main-dispatcher scope on each call, not tied to the activity lifecycle, and
     * hands AddDataContinuation the list and activity with no parent continuation.
     */
    public static final void launchAddFiles(CloneSelectionActivity activity, List list) {
        // A null activity throws NullPointerException before any coroutine is created.
        Objects.requireNonNull(activity);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddDataContinuation(list, activity, null));
    }

    /**
     * Same launch pattern as launchAddFiles, with the removal task.
     */
    public static final void launchRemoveFiles(CloneSelectionActivity activity, List list) {
        Objects.requireNonNull(activity);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveDataCoroutine(list, activity, null));
    }

    // Looks up a child view and fails with the resource name when it is missing.
    private static View requireView(View root, int id) {
        // Searches the root's descendants by id; the exception message uses the full resource name
        // so the missing view can be identified.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int default_state = 0;
        // Inflated without a parent; setContentView below attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_colone_selection, null, false);
        // Lookups run in this order and the first missing id aborts onCreate with that id's name.
        ImageView backBtn = (ImageView) requireView(root, R.id.backBtn);
        AppCompatButton btnNext = (AppCompatButton) requireView(root, R.id.btnNext);
        ImageView docChecked = (ImageView) requireView(root, R.id.docChecked);
        FrameLayout frameDoc = (FrameLayout) requireView(root, R.id.frameDoc);
        FrameLayout frameImages = (FrameLayout) requireView(root, R.id.frameImages);
        FrameLayout frameMusic = (FrameLayout) requireView(root, R.id.frameMusic);
        FrameLayout frameVideo = (FrameLayout) requireView(root, R.id.frameVideo);
        ImageView imgChecked = (ImageView) requireView(root, R.id.imgChecked);
        ImageView musicChecked = (ImageView) requireView(root, R.id.musicChecked);
        ImageView selectAll = (ImageView) requireView(root, R.id.selectAll);
        // title and toolbar are only checked for presence
        requireView(root, R.id.title);
        requireView(root, R.id.toolBar);
        TextView totalFiles = (TextView) requireView(root, R.id.total_files);
        TextView tvAudioSize = (TextView) requireView(root, R.id.tvAudioSize);
        TextView tvDocumentsSize = (TextView) requireView(root, R.id.tvDocumentsSize);
        TextView tvImagesSize = (TextView) requireView(root, R.id.tvImagesSize);
        TextView tvVideoSize = (TextView) requireView(root, R.id.tvVideoSize);
        ImageView videoChecked = (ImageView) requireView(root, R.id.videoChecked);
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout rootLayout = (LinearLayout) root;
        final CloneSelectionBinding inflate = new CloneSelectionBinding(rootLayout, backBtn, btnNext, docChecked,
                frameDoc, frameImages, frameMusic, frameVideo, imgChecked, musicChecked, selectAll, totalFiles,
                tvAudioSize, tvDocumentsSize, tvImagesSize, tvVideoSize, videoChecked);
        // Stored before the coroutine launch because SetupLabelsCoroutine reads this field and
        // throws if it is null.
        binding = inflate;
        setContentView(rootLayout);
        final ArrayList arrayList = new ArrayList();
        Controller.FileRegistry registry = Controller.registry;
        // Clears the process-wide selection map each time this screen is created, so selections
        // from an earlier visit are dropped.
        Controller.fileInfos.clear();
        // The main dispatcher runs this after onCreate returns, so the labels show whatever texts
        // Controller holds at that moment, possibly still "Calculating...".
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupLabelsCoroutine(null));
        // Each listener receives this activity and the same local state value 0.
        inflate.backBtn.setOnClickListener(new ActionClickListener2(this, default_state));
        inflate.btnNext.setOnClickListener(new ActivityClickListener(this, default_state));
        inflate.frameImages.setOnClickListener(new ActionClickListener(this, default_state));
        inflate.frameVideo.setOnClickListener(new PremiumClickListener(this, default_state));
        inflate.frameDoc.setOnClickListener(new SelectionClickListener(this, default_state));
        inflate.frameMusic.setOnClickListener(new MainClickListener(this, default_state));
        inflate.selectAll.setOnClickListener(new SelectAllClickListener(this, default_state));
    }

    /**
     * An inner class, so it reaches the activity's binding field through
     * CloneSelectionActivity.this.
     */
    final class SetupLabelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        SetupLabelsCoroutine(Continuation<? super SetupLabelsCoroutine> continuation) {
            // Arity 2 matches the Function2 shape of scope plus continuation that the coroutine
            // builder invokes.
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            CoroutineScope scope = (CoroutineScope) value;
            Continuation taskContinuation = (Continuation) continuation;
            SetupLabelsCoroutine task = new SetupLabelsCoroutine(taskContinuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // The coroutine machinery calls this to get a fresh instance bound to the given
            // continuation; the value argument is not used.
            return (Continuation<Unit>) (Continuation) new SetupLabelsCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(final Object o) {
            // Rethrows if the resume value is a failure result, before any view is touched.
            ResultKt.throwOnFailure(o);
            CloneSelectionBinding binding = CloneSelectionActivity.this.binding;
            // The field is re-read before each write, and the Kotlin uninitialized-property error
            // is thrown if binding was never assigned.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.totalFileText.setText(Controller.totalFilesText);
            binding = CloneSelectionActivity.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvAudioSize.setText(Controller.audioSizeText);
            binding = CloneSelectionActivity.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvDocumentsSize.setText(Controller.documentsSizeText);
            binding = CloneSelectionActivity.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvVideoSize.setText(Controller.videoSizeText);
            // Reuses the binding checked just above, so the images label needs no separate null
            // check.
            binding.tvImagesSize.setText(Controller.imagesSizeText);
            return Unit.INSTANCE;
        }
    }

}
