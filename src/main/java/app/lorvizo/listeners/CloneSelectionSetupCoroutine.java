/*
 * Feeds the shared document file list into the clone selection screen, then shows the new total on
 * its label. invoke makes a new instance and runs its body straight away on the calling thread, so
 * the work is done before invoke returns Unit. create returns an equal copy for the coroutine
 * runtime. The body depends on static lists in BackgroundViewModel and Controller, which must be
 * set before it runs. It also changes a view, so the caller must be on the thread that owns it.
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

import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;

import fileinfo.FileInfo;
import storage.usage.BackgroundViewModel;
import ui.CloneSelectionBinding;

import java.util.List;

@DebugMetadata(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$6$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity whose list and label the body changes; it is shared by every copy made through
    // invoke and create.
    public final CloneSelectionActivity activity;

    public CloneSelectionSetupCoroutine(CloneSelectionActivity activity, Continuation<? super CloneSelectionSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a fresh instance bound to the given continuation. The scope argument
        // only has to be a CoroutineScope.
        CloneSelectionSetupCoroutine coroutine = new CloneSelectionSetupCoroutine(activity, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the continuation is taken from the arguments; the first one is not used.
        return (Continuation<Unit>) (Continuation) new CloneSelectionSetupCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, so no files are added and the label stays as
        // it was.
        ResultKt.throwOnFailure(obj);
        CloneSelectionActivity cloneSelectionActivity = activity;
        BackgroundViewModel.Companion companion = BackgroundViewModel.Companion;
        List<FileInfo> list = BackgroundViewModel.docFiles;
        // docFiles must already be set; a null list throws here and launchAddFiles is never
        // called.
        Intrinsics.checkNotNull(list);
        CloneSelectionActivity.launchAddFiles(cloneSelectionActivity, list);
        CloneSelectionBinding binding = activity.binding;
        // Thrown only if binding was not set on the activity; by then the documents were already
        // passed to launchAddFiles.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.totalFileText;
        StringBuilder builder = new StringBuilder("Total File ");
        Controller.FileRegistry controllerCompanion = Controller.registry;
        // The label counts Controller.fileInfos rather than docFiles, so it reflects the whole
        // shared list after launchAddFiles returns. For example, 5 entries read "Total File 5".
        textView.setText(builder.append(Controller.fileInfos.size()).toString());
        return Unit.INSTANCE;
    }
}
