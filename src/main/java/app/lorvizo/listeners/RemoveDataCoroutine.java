/*
 * Removes a batch of files from the shared Controller registry, then updates the total-file label
 * on the clone selection screen. invoke makes a new instance for the given continuation and runs
 * the body at once on the calling thread, returning Unit without suspending. Because the body
 * changes Controller's static state, the removals are seen by every other reader of
 * Controller.fileInfos.
 */
package app.lorvizo.listeners;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;

import fileinfo.FileInfo;
import ui.CloneSelectionBinding;

import java.util.List;

@DebugMetadata(c = "com.app.lorvizo.activities.CloneSelectionActivity$removeData$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The files to take out of the registry. It is walked once per run, and the same list object
    // is passed to every copy made by invoke and create.
    public final List<FileInfo> userList;
    public final CloneSelectionActivity activity;

    public RemoveDataCoroutine(List<FileInfo> list, CloneSelectionActivity cloneSelectionActivity, Continuation<? super RemoveDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userList = list;
        this.activity = cloneSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        RemoveDataCoroutine coroutine = new RemoveDataCoroutine(userList, activity, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveDataCoroutine(userList, activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Entries go through removeFile one at a time, in list order; a null list throws
        // NullPointerException before any removal.
        for (FileInfo fileInfo : userList) {
            Controller.registry.removeFile(fileInfo);
        }
        Controller.FileRegistry companion = Controller.registry;
        // When the registry ends up empty, the label is hidden; nothing in this body ever makes it
        // visible again.
        if (Controller.fileInfos.size() == 0) {
            CloneSelectionBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.totalFileText.setVisibility(View.GONE);
        }
        CloneSelectionBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is still set after the label has been hidden. For example, removing the last 2
        // of 2 files leaves a hidden label reading "Total File 0".
        binding2.totalFileText.setText(new StringBuilder("Total File ").append(Controller.fileInfos.size()).toString());
        return Unit.INSTANCE;
    }
}
