/*
 * Loads the shared audio file list into the clone selection screen, then refreshes the screen's
 * total-file label. invoke builds a fresh instance for the given continuation and runs its body at
 * once on the calling thread, so nothing suspends and Unit is returned after the body finishes.
 * create hands the coroutine runtime an equal copy. The body reads static lists from
 * BackgroundViewModel and Controller, which must be filled before it runs. It also writes to a
 * TextView, so it has to run on the thread that owns the views.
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

@DebugMetadata(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$7$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionRefreshCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // The screen whose file list and label the body updates; the constructor stores it, and invoke
    // and create pass it on to every copy they make.
    public final CloneSelectionActivity activity;

    public CloneSelectionRefreshCoroutine2(CloneSelectionActivity activity, Continuation<? super CloneSelectionRefreshCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        CloneSelectionRefreshCoroutine2 coroutine = new CloneSelectionRefreshCoroutine2(activity, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; copies differ only in the continuation they are bound to.
        return (Continuation<Unit>) (Continuation) new CloneSelectionRefreshCoroutine2(activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here and neither the list
        // nor the label changes.
        ResultKt.throwOnFailure(obj);
        CloneSelectionActivity cloneSelectionActivity = activity;
        BackgroundViewModel.Companion companion = BackgroundViewModel.Companion;
        List<FileInfo> list = BackgroundViewModel.audioFiles;
        // audioFiles must have been set by this point; a null list throws here, before
        // launchAddFiles adds anything.
        Intrinsics.checkNotNull(list);
        CloneSelectionActivity.launchAddFiles(cloneSelectionActivity, list);
        CloneSelectionBinding binding = activity.binding;
        // Only reached when the activity has not set binding yet; the files have already been
        // handed to launchAddFiles when this throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.totalFileText;
        StringBuilder builder = new StringBuilder("Total File ");
        Controller.FileRegistry controllerCompanion = Controller.registry;
        // The number comes from Controller.fileInfos, not from audioFiles, so the label shows
        // however many entries that shared list holds once launchAddFiles returns. For example, 6
        // entries read "Total File 6".
        textView.setText(builder.append(Controller.fileInfos.size()).toString());
        return Unit.INSTANCE;
    }
}
