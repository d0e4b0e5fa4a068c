package app.lorvizo.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.InstructionsScreenActivity;
import com.app.lorvizo.activities.SendFileActivity;
import com.app.lorvizo.activities.StartActivity;

import ui.CloneSelectionBinding;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final f.e_2 host;

    public MainClickListener(f.e_2 host, int action) {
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
                if (cloneSelectionActivity.thirdSelected) {
                    cloneSelectionActivity.thirdSelected = false;
                    CloneSelectionBinding binding = cloneSelectionActivity.binding;
                    if (binding != null) {
                        binding.thirdCheckIcon.setImageResource(R.drawable.ic_un_selected_circle);
                        scope = u0.d_2.b(lc.l_2.a);
                        block = new CloneSelectionThirdCountCoroutine(cloneSelectionActivity, null);
                        i.c_2.c(scope, block);
                        return;
                    }
                    r3.d_2.l("binding");
                    throw null;
                }
                cloneSelectionActivity.thirdSelected = true;
                CloneSelectionBinding binding2 = cloneSelectionActivity.binding;
                if (binding2 != null) {
                    binding2.thirdCheckIcon.setImageResource(R.drawable.ic_selected_circle);
                    scope = u0.d_2.b(lc.l_2.a);
                    block = new CloneSelectionRefreshCoroutine2(cloneSelectionActivity, null);
                    i.c_2.c(scope, block);
                    return;
                }
                r3.d_2.l("binding");
                throw null;
            case 1:
                InstructionsScreenActivity instructionsScreenActivity = (InstructionsScreenActivity) this.host;
                r3.d_2.h(instructionsScreenActivity, "this$0");
                instructionsScreenActivity.onBackPressed();
                return;
            case 2:
                SendFileActivity sendFileActivity = (SendFileActivity) this.host;
                r3.d_2.h(sendFileActivity, "this$0");
                sendFileActivity.onBackPressed();
                return;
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
                    Intent intent = new Intent(startActivity, FileChoosingActivity.class);
                    intent.setFlags(536870912);
                    intent.putExtra("CurrentItem", 0);
                    startActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
