package app.lorvizo.listeners;

import android.widget.TextView;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;

import fileinfo.FileInfo;
import storage.usage.BackgroundViewModel;
import ui.CloneSelectionBinding;

import java.util.List;

/**
 * Coroutine body that passes BackgroundViewModel.images to the selection update and then refreshes
 * the total-file label.
 */
@ub.e_2(c = "com.app.lorvizo.activities.CloneSelectionActivity$onCreate$4$2", f = "CloneSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class CloneSelectionTotalFileCoroutine extends ub.h_2 implements zb.p_2 {
    public final CloneSelectionActivity activity;

    public CloneSelectionTotalFileCoroutine(CloneSelectionActivity activity, sb.d_2<? super CloneSelectionTotalFileCoroutine> completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object j(Object result) {
        nc.k_2.t(result);
        List list = BackgroundViewModel.images;
        CloneSelectionActivity.launchSelectionUpdate(activity, (List<FileInfo>) list);
        CloneSelectionBinding cloneSelectionBinding = activity.binding;
        TextView textView = cloneSelectionBinding.totalFileText;
        StringBuilder holder = new StringBuilder("Total File ");
        // This counts Controller.fileInfos, not the images list: with 12 entries the label reads
        // "Total File 12". The size is read after launchSelectionUpdate returns.
        textView.setText(holder.append(Controller.fileInfos.size()).toString());
        return qb.h_2.a;
    }

    @Override
    public final sb.d_2<qb.h_2> a(Object value, sb.d_2<?> completion) {
        return (sb.d_2<qb.h_2>) (sb.d_2) new CloneSelectionTotalFileCoroutine(activity, ((sb.d_2<? super CloneSelectionTotalFileCoroutine>) completion));
    }

    @Override
    public final Object d(Object scope, Object completion) {
        // Runs the body at once on a fresh instance, so all the work finishes before this returns.
        CloneSelectionTotalFileCoroutine coroutine = new CloneSelectionTotalFileCoroutine(activity, (sb.d_2) completion);
        coroutine.j(qb.h_2.a);
        return qb.h_2.a;
    }
}
