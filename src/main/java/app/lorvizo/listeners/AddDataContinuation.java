package app.lorvizo.listeners;

import android.view.View;
import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import fileinfo.FileInfo;
import ui.CloneSelectionBinding;

import java.util.List;

/**
 * The constructor takes a list of files and the CloneSelectionActivity to update. Calling d builds
 * a fresh instance with the given completion and runs j on it at once, returning the unit value.
 */
@ub.e_2(c = "com.app.lorvizo.activities.CloneSelectionActivity$addData$1", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class AddDataContinuation extends ub.h_2 implements zb.p_2 {
    public final List<FileInfo> files;
    public final CloneSelectionActivity activity;

    public AddDataContinuation(List<FileInfo> files, CloneSelectionActivity activity, sb.d_2<? super AddDataContinuation> completion) {
        super(completion);
        this.files = files;
        this.activity = activity;
    }

    @Override
    public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
        return (sb.d_2<qb.h_2>) (sb.d_2) new AddDataContinuation(files, activity, (sb.d_2) completion);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        sb.d_2 completion = (sb.d_2) continuation;
        AddDataContinuation task = new AddDataContinuation(files, activity, completion);
        qb.h_2 unit = qb.h_2.a;
        task.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        nc.k_2.t(result);
        // Each file goes through Controller.Companion.addFile one at a time, and the total below
        // is read after all of them are added.
        for (FileInfo fileInfo : files) {
            Controller.Companion.addFile(fileInfo);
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

        return qb.h_2.a;
    }
}
