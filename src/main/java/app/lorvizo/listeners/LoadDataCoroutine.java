package app.lorvizo.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.app.lorvizo.activities.StartActivity;

import continuations.ContinuationHandle;
import coroutineimpl.DebugInfo;
import coroutineimpl.SuspendTask;
import counters.ApkCountObserver;
import counters.DocsCountObserver;
import functions.PairFunction;
import results.ResultChecks;
import storagestats.DiskPercentObserver;
import transfer.FreeSpaceObserver;
import transfer.ImagesCountObserver;
import app.transfer.StateObserver;
import transfer.UsedSpaceObserver;
import units.UnitValue;
import storage.usage.BackgroundViewModel;

/**
 * Attaches an observer to each BackgroundViewModel field with the activity, then asks the view
 * model to load files.
 */
@DebugInfo(c = "com.app.lorvizo.activities.StartActivity$loadData$1", f = "StartActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadDataCoroutine extends SuspendTask implements PairFunction {

    public final StartActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once, returning the unit value.
        ContinuationHandle continuation = (ContinuationHandle) obj2;
        LoadDataCoroutine coroutine = new LoadDataCoroutine(this.activity, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed result passed in is thrown here, before any work is done.
        ResultChecks.throwOnFailure(obj);

        StartActivity activity = this.activity;

        // The provider is scoped to the activity, so repeated runs get the same
        // BackgroundViewModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);

        Class<BackgroundViewModel> BackgroundViewModel_class = BackgroundViewModel.class;

        activity.backgroundViewModel = viewModelProvider.get(BackgroundViewModel_class);

        // Every observer is attached before loadFiles is called below.
        ImagesCountObserver observer = new ImagesCountObserver(activity);

        activity.backgroundViewModel.imagesCount.e(activity, observer);

        StateObserver stateObserver = new StateObserver(activity, 3);

        activity.backgroundViewModel.videosCount.e(activity, stateObserver);

        AudioCountObserver audioCountObserver = new AudioCountObserver(activity);

        activity.backgroundViewModel.audioCount.e(activity, audioCountObserver);

        DocsCountObserver docsCountObserver = new DocsCountObserver(activity, 3);

        activity.backgroundViewModel.docsCount.e(activity, docsCountObserver);

        ApkCountObserver apkCountObserver = new ApkCountObserver(activity, 2);

        activity.backgroundViewModel.apkCount.e(activity, apkCountObserver);

        DiskPercentObserver diskPercentObserver = new DiskPercentObserver(activity);

        activity.backgroundViewModel.diskPercent.e(activity, diskPercentObserver);

        UsedSpaceObserver usedSpaceObserver = new UsedSpaceObserver(activity, 1);

        activity.backgroundViewModel.usedSpace.e(activity, usedSpaceObserver);

        FreeSpaceObserver freeSpaceObserver = new FreeSpaceObserver(activity);

        activity.backgroundViewModel.freeSpace.e(activity, freeSpaceObserver);

        // Loading starts only after all eight observers are in place.
        activity.backgroundViewModel.loadFiles(activity);

        return UnitValue.INSTANCE;
    }

    public LoadDataCoroutine(StartActivity activity, ContinuationHandle<? super LoadDataCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        // Each create call returns a new instance, so every launch keeps its own state.
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new LoadDataCoroutine(this.activity, (ContinuationHandle) continuation);
    }
}
