package app.lorvizo.listeners;

import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;

import checks.Objects2;
import continuation.Resumable;
import coroutine.CoroutineDebugInfo;
import coroutine.SuspendBlock;
import fileinfo.FileInfo;
import functions.BinaryFunction;
import result.Results;
import scope.TaskScope;
import storage.usage.BackgroundViewModel;
import text.StringHelper;
import ui.CloneSelectionBinding;
import value.UnitValue;

import java.util.List;

/**
 * Same as the document variant, but it feeds BackgroundViewModel.audioFiles into the selection
 * update before showing the overall count.
 */
@CoroutineDebugInfo(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$7$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionRefreshCoroutine2 extends SuspendBlock implements BinaryFunction {
    public final CloneSelectionActivity activity;

    public CloneSelectionRefreshCoroutine2(CloneSelectionActivity activity, Resumable<? super CloneSelectionRefreshCoroutine2> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        Resumable continuation = (Resumable) obj2;
        // A fresh instance is bound to the passed continuation, and its body runs synchronously
        // before Unit is returned.
        CloneSelectionRefreshCoroutine2 coroutine = new CloneSelectionRefreshCoroutine2(activity, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new CloneSelectionRefreshCoroutine2(activity, (Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body does nothing if this call throws on the resume value.
        Results.throwOnFailure(obj);
        CloneSelectionActivity cloneSelectionActivity = activity;
        BackgroundViewModel.Companion companion = BackgroundViewModel.Companion;
        List<FileInfo> list = BackgroundViewModel.audioFiles;
        // audioFiles must already be loaded before this runs.
        Objects2.checkNotNull(list);
        CloneSelectionActivity.launchSelectionUpdate(cloneSelectionActivity, list);
        CloneSelectionBinding binding = activity.binding;
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        TextView textView = binding.totalFileText;
        StringBuilder builder = StringHelper.newBuilder("Total File ");
        Controller.Companion controllerCompanion = Controller.Companion;
        // The label counts Controller.fileInfos, not audioFiles. For example, 12 entries show
        // "Total File 12".
        textView.setText(builder.append(Controller.fileInfos.size()).toString());
        return UnitValue.INSTANCE;
    }
}
