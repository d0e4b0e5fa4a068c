package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.InstructionsScreenActivity;

import ui.FileChoosingBinding;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public ViewPagerClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileChoosingActivity fileChoosingActivity = (FileChoosingActivity) this.first;
                ViewPager viewPager = (ViewPager) this.second;
                r3.d_2.h(fileChoosingActivity, "this$0");
                r3.d_2.h(viewPager, "$viewPager");
                fileChoosingActivity.hideTabIndicators();
                viewPager.setCurrentItem(4);
                FileChoosingBinding fileChoosingBinding = fileChoosingActivity.binding;
                if (fileChoosingBinding != null) {
                    fileChoosingBinding.tabBar.fifthTabIndicator.setVisibility(View.VISIBLE);
                    return;
                } else {
                    r3.d_2.l("binding");
                    throw null;
                }
            default:
                ac.l_2 intent1 = (ac.l_2) this.first;
                InstructionsScreenActivity instructionsScreenActivity = (InstructionsScreenActivity) this.second;
                r3.d_2.h(intent1, "$intent1");
                r3.d_2.h(instructionsScreenActivity, "this$0");
                ((Intent) intent1.s).setFlags(536870912);
                instructionsScreenActivity.startActivity((Intent) intent1.s);
                instructionsScreenActivity.finish();
                return;
        }
    }
}
