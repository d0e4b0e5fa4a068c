/*
 * Runs LoadFilesCoroutineKt.loadFiles for a page's view model and activity as a resumable
 * coroutine body. invoke builds a fresh instance through create and starts it. invokeSuspend is a
 * two-state machine: label 0 starts the load, and label 1 is where execution resumes after the
 * load suspended.
 */
package app.history;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* The coroutine a history page launches to load its files (LoadFilesCoroutine.kt). */
public final class LoadFilesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HistoryPageViewModel viewModel;
    public final FragmentActivity activity;
    /**
     * 0 before the first run and 1 once the load has started; any other value is rejected in
     * invokeSuspend.
     */
    public int label;

    public LoadFilesTask(HistoryPageViewModel viewModel, FragmentActivity activity, Continuation<? super LoadFilesTask> completion) {
        super(2, (Continuation<Object>) completion);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadFilesTask(this.viewModel, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadFilesTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling loadFiles so that, if it suspends, the resumed call goes to
                // case 1 instead of starting the load again.
                this.label = 1;
                if (LoadFilesCoroutineKt.loadFiles(this.viewModel, this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure delivered when the suspended load resumes; otherwise the
                // value is ignored and Unit is returned.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
