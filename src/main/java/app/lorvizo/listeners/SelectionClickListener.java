package app.lorvizo.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.lorvizo.activities.StartActivity;

import ui.CloneSelectionBinding;

public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final f.e_2 host;

    public SelectionClickListener(f.e_2 host, int action) {
        this.action = action;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        ic.x_2 scope;
        zb.p_2 block;
        switch (this.action) {
            case 0:
                CloneSelectionActivity cloneSelectionActivity = (CloneSelectionActivity) this.host;
                r3.d_2.h(cloneSelectionActivity, "this$0");
                if (cloneSelectionActivity.secondSelected) {
                    cloneSelectionActivity.secondSelected = false;
                    CloneSelectionBinding binding = cloneSelectionActivity.binding;
                    if (binding != null) {
                        binding.secondCheckIcon.setImageResource(R.drawable.ic_un_selected_circle);
                        scope = u0.d_2.b(lc.l_2.a);
                        block = new CloneSelectionSecondCountCoroutine(cloneSelectionActivity, null);
                        i.c_2.c(scope, block);
                        return;
                    }
                    r3.d_2.l("binding");
                    throw null;
                }
                cloneSelectionActivity.secondSelected = true;
                CloneSelectionBinding binding2 = cloneSelectionActivity.binding;
                if (binding2 != null) {
                    binding2.secondCheckIcon.setImageResource(R.drawable.ic_selected_circle);
                    scope = u0.d_2.b(lc.l_2.a);
                    block = new CloneSelectionSetupCoroutine(cloneSelectionActivity, null);
                    i.c_2.c(scope, block);
                    return;
                }
                r3.d_2.l("binding");
                throw null;
            default:
                StartActivity startActivity = (StartActivity) this.host;
                r3.d_2.h(startActivity, "this$0");
                if (!startActivity.buttonClicked) {
                    startActivity.buttonClicked = true;
                    if (!startActivity.hasStoragePermission()) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            startActivity.requestAllFilesAccess();
                        }
                        String[] permissions = new String[]{"android.permission.CHANGE_NETWORK_STATE",
                                "android.permission.ACCESS_NETWORK_STATE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE",
                                "android.permission.CHANGE_WIFI_STATE"};
                        y0.a_2.c(startActivity, permissions, startActivity.permissionRequestCode);
                        return;
                    }
                    Intent intent = new Intent(startActivity, HistoryActivity.class);
                    intent.setFlags(536870912);
                    startActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
