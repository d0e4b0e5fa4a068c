/*
 * A Kotlin suspend lambda that fills DataTransferActivity's labels from file counts. It copies the
 * static per-category counts on Controller into the tab bar and writes the activity's total of
 * sent files. Calling invoke uses create to build a fresh instance bound to the same activity,
 * then runs invokeSuspend with Unit as its input. invokeSuspend has no suspension points, so it
 * finishes in one pass and returns Unit.
 */
package app.lorvizo.listeners;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.DataTransferActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The empty suspension list l matches invokeSuspend, which never suspends.
 */
@DebugMetadata(c = "com.app.lorvizo.activities.DataTransferActivity$totalFilesCounter$1", f = "DataTransferActivity.kt", l = {}, m = "invokeSuspend")
public final class TotalFilesCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataTransferActivity activity;

    public TotalFilesCounterCoroutine(DataTransferActivity dataTransferActivity, Continuation<? super TotalFilesCounterCoroutine> continuation) {
        // The arity is 2, matching Function2, so invoke takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.activity = dataTransferActivity;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each launch gets a new instance that shares only the activity reference.
        return (Continuation<Unit>) (Continuation) new TotalFilesCounterCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TotalFilesCounterCoroutine) (Continuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the value it was resumed with is a failed Result.
        ResultKt.throwOnFailure(object);

        Controller.FileRegistry companion = Controller.registry;
        // This sets TextView text, so the coroutine must be launched on a dispatcher that is
        // allowed to touch views.
        this.activity.binding.tabBar.appsSizeText.setText(String.valueOf(Controller.appsCount));
        this.activity.binding.tabBar.documentsSizeText.setText(String.valueOf(Controller.documentCount));
        this.activity.binding.tabBar.imagesSizeText.setText(String.valueOf(Controller.imageCount));
        this.activity.binding.tabBar.videoSizeText.setText(String.valueOf(Controller.videoCount));
        this.activity.binding.tabBar.audioSizeText.setText(String.valueOf(Controller.musicCount));
        // With totalFiles equal to 12, the label reads "Total Sent Files: 12".
        this.activity.binding.totalData.setText("Total Sent Files: " + this.activity.totalFiles);
        return Unit.INSTANCE;
    }
}
