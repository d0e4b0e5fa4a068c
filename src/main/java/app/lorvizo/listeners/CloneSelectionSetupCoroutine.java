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
 * Runs synchronously when invoked. It passes the document list to the selection update and then
 * shows the overall file count.
 */
@CoroutineDebugInfo(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$6$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionSetupCoroutine extends SuspendBlock implements BinaryFunction {
    public final CloneSelectionActivity activity;

    public CloneSelectionSetupCoroutine(CloneSelectionActivity activity, Resumable<? super CloneSelectionSetupCoroutine> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        Resumable continuation = (Resumable) obj2;
        // Each call builds a fresh instance bound to the given continuation. The scope argument
        // only has to be a TaskScope.
        CloneSelectionSetupCoroutine coroutine = new CloneSelectionSetupCoroutine(activity, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // invokeSuspend runs to completion on the calling thread, so invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new CloneSelectionSetupCoroutine(activity, (Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing below runs if the resume value makes this call throw.
        Results.throwOnFailure(obj);
        CloneSelectionActivity cloneSelectionActivity = activity;
        BackgroundViewModel.Companion companion = BackgroundViewModel.Companion;
        List<FileInfo> list = BackgroundViewModel.docFiles;
        // docFiles must already be loaded before this block runs.
        Objects2.checkNotNull(list);
        CloneSelectionActivity.launchSelectionUpdate(cloneSelectionActivity, list);
        CloneSelectionBinding binding = activity.binding;
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            // The helper is expected to throw. If it returns, throw null raises a
            // NullPointerException instead.
            throw null;
        }
        TextView textView = binding.totalFileText;
        StringBuilder builder = StringHelper.newBuilder("Total File ");
        Controller.Companion controllerCompanion = Controller.Companion;
        // The count comes from Controller.fileInfos, not docFiles. With 3 entries the label reads
        // "Total File 3".
        textView.setText(builder.append(Controller.fileInfos.size()).toString());
        return UnitValue.INSTANCE;
    }
}
