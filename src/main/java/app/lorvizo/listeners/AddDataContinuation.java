package app.lorvizo.listeners;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.view.View;
import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import fileinfo.FileInfo;
import ui.CloneSelectionBinding;

import java.util.List;

/**
 * The constructor takes a list of files and the CloneSelectionActivity to update. Calling invoke
 * builds a fresh instance with the given completion and runs invokeSuspend on it at once,
 * returning the unit value.
 */
@DebugMetadata(c = "com.app.lorvizo.activities.CloneSelectionActivity$addData$1", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class AddDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<FileInfo> files;
    public final CloneSelectionActivity activity;

    public AddDataContinuation(List<FileInfo> files, CloneSelectionActivity activity, Continuation<? super AddDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.files = files;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddDataContinuation(files, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        AddDataContinuation task = new AddDataContinuation(files, activity, completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each file goes through Controller.registry.addFile one at a time, and the total below
        // is read after all of them are added.
        for (FileInfo fileInfo : files) {
            Controller.registry.addFile(fileInfo);
        }

        CloneSelectionBinding binding = activity.binding;
        TextView totalText = binding.totalFileText;
        // The total is the size of Controller.fileInfos, not files.size(). For example, 2 stored
        // plus 3 new reads "Total File 5" if all three are added.
        totalText.setText("Total File " + Controller.fileInfos.size());
        // The label is made visible only when the total is non-zero. When it is zero, its
        // visibility is left as it was.
        if (Controller.fileInfos.size() != 0) {
            binding = activity.binding;
            binding.totalFileText.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;
    }
}
