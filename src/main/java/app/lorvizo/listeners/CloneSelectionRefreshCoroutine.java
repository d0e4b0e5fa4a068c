/*
 * Coroutine body that feeds the shared videos list into the clone-selection screen and then
 * refreshes that screen's total-file label. The activity is captured at construction, and every
 * copy made by create or invoke gets the same reference. invokeSuspend does all its work without
 * suspending. BackgroundViewModel.videos goes to CloneSelectionActivity.launchAddFiles first, and
 * only after that is Controller.fileInfos counted for the label.
 */
package app.lorvizo.listeners;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;

import fileinfo.FileInfo;
import storage.usage.BackgroundViewModel;
import ui.CloneSelectionBinding;

import java.util.List;

@DebugMetadata(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$5$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Screen whose binding is updated; the same reference is passed to each new instance built by
    // create or invoke.
    public final CloneSelectionActivity activity;

    public CloneSelectionRefreshCoroutine(CloneSelectionActivity activity, Continuation<? super CloneSelectionRefreshCoroutine> completion) {
        // Arity 2 matches the two-argument invoke that Function2 requires.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, so the list and label
        // work below runs only on a normal start.
        ResultKt.throwOnFailure(result);
        List list = BackgroundViewModel.videos;
        CloneSelectionActivity.launchAddFiles(activity, (List<FileInfo>) list);
        CloneSelectionBinding cloneSelectionBinding = activity.binding;
        TextView textView = cloneSelectionBinding.totalFileText;
        StringBuilder holder = new StringBuilder("Total File ");
        // This counts Controller.fileInfos, not the videos list: with 7 entries the label reads
        // "Total File 7". The size is read after launchAddFiles returns.
        textView.setText(holder.append(Controller.fileInfos.size()).toString());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CloneSelectionRefreshCoroutine(activity, ((Continuation<? super CloneSelectionRefreshCoroutine>) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CloneSelectionRefreshCoroutine coroutine = new CloneSelectionRefreshCoroutine(activity, (Continuation) completion);
        // Runs the body directly on a fresh instance, with Unit as the successful result, and
        // returns Unit whatever the body yields.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
