package app.lorvizo.listeners;

import android.view.View;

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
import text.StringHelper;
import ui.CloneSelectionBinding;
import value.UnitValue;

import java.util.List;

/**
 * Removes each given entry from the controller, then updates the total label to match what is
 * left.
 */
@CoroutineDebugInfo(c = "com.app.lorvizo.activities.CloneSelectionActivity$removeData$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveDataCoroutine extends SuspendBlock implements BinaryFunction {

    public final List<FileInfo> userList;
    public final CloneSelectionActivity activity;

    public RemoveDataCoroutine(List<FileInfo> list, CloneSelectionActivity cloneSelectionActivity, Resumable<? super RemoveDataCoroutine> continuation) {
        super(continuation);
        this.userList = list;
        this.activity = cloneSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        Resumable continuation = (Resumable) obj2;
        RemoveDataCoroutine coroutine = new RemoveDataCoroutine(userList, activity, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new RemoveDataCoroutine(userList, activity, (Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        // Entries are removed one by one. An empty list leaves the controller unchanged but still
        // refreshes the label.
        for (FileInfo fileInfo : userList) {
            Controller.Companion.removeFile(fileInfo);
        }
        Controller.Companion companion = Controller.Companion;
        // When nothing is left the label is hidden. Nothing in this block makes it visible again.
        if (Controller.fileInfos.size() == 0) {
            CloneSelectionBinding binding = activity.binding;
            if (binding == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            binding.totalFileText.setVisibility(View.GONE);
        }
        CloneSelectionBinding binding2 = activity.binding;
        if (binding2 == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        // The text is still set when the count is zero, so a hidden label reads "Total File 0".
        binding2.totalFileText.setText(StringHelper.newBuilder("Total File ").append(Controller.fileInfos.size()).toString());
        return UnitValue.INSTANCE;
    }
}
