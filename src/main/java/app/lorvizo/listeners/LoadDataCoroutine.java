/*
 * Coroutine body that wires StartActivity to a BackgroundViewModel. It gets the view model,
 * attaches an observer to each of the eight values it exposes, and then calls loadFiles. Every
 * observer is registered with the activity as lifecycle owner, so delivery follows that activity's
 * lifecycle. The body has no suspension point and runs straight through.
 */
package app.lorvizo.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.app.lorvizo.activities.StartActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import counters.ApkCountObserver;
import counters.DocsCountObserver;
import storagestats.DiskPercentObserver;
import transfer.FreeSpaceObserver;
import transfer.ImagesCountObserver;
import app.transfer.StateObserver;
import transfer.UsedSpaceObserver;
import storage.usage.BackgroundViewModel;

@DebugMetadata(c = "com.app.lorvizo.activities.StartActivity$loadData$1", f = "StartActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The activity whose view model and observers this run sets up; it is passed on to each new
    // instance.
    public final StartActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs its body directly on the calling thread, returning Unit
        // rather than a suspension marker.
        LoadDataCoroutine coroutine = new LoadDataCoroutine(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Rethrows if the resume value is a failed Result; invoke passes Unit, so here it returns
        // normally.
        ResultKt.throwOnFailure(obj);

        StartActivity activity = this.activity;

        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);

        Class<BackgroundViewModel> viewModelClass = BackgroundViewModel.class;

        // ViewModelProvider keyed on the activity returns the same BackgroundViewModel from that
        // activity's store, so a repeated run reuses it.
        activity.backgroundViewModel = viewModelProvider.get(viewModelClass);

        // Each run adds a new set of eight observers, so running this twice on one activity
        // delivers each update twice.
        ImagesCountObserver observer = new ImagesCountObserver(activity);

        activity.backgroundViewModel.getImagesCount().observe(activity, observer);

        StateObserver stateObserver = new StateObserver(activity, 3);

        activity.backgroundViewModel.getVideosCount().observe(activity, stateObserver);

        AudioCountObserver audioCountObserver = new AudioCountObserver(activity);

        activity.backgroundViewModel.getAudioCount().observe(activity, audioCountObserver);

        DocsCountObserver docsCountObserver = new DocsCountObserver(activity, 3);

        activity.backgroundViewModel.getDocsCount().observe(activity, docsCountObserver);

        ApkCountObserver apkCountObserver = new ApkCountObserver(activity, 2);

        activity.backgroundViewModel.getApkCount().observe(activity, apkCountObserver);

        DiskPercentObserver diskPercentObserver = new DiskPercentObserver(activity);

        activity.backgroundViewModel.getDiskPercent().observe(activity, diskPercentObserver);

        UsedSpaceObserver usedSpaceObserver = new UsedSpaceObserver(activity, 1);

        activity.backgroundViewModel.getUsedSpace().observe(activity, usedSpaceObserver);

        FreeSpaceObserver freeSpaceObserver = new FreeSpaceObserver(activity);

        activity.backgroundViewModel.getFreeSpace().observe(activity, freeSpaceObserver);

        // Called after every observer is attached, so whatever it publishes reaches all of them.
        activity.backgroundViewModel.loadFiles(activity);

        return Unit.INSTANCE;
    }

    public LoadDataCoroutine(StartActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.activity, (Continuation) continuation);
    }
}
