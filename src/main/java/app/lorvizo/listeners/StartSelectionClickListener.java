package app.lorvizo.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;

/**
 * This sets Controller.isSending to false, which sends SelectionActivity into the receive
 * branches of ActionClickListener2 kind 2. OptionClickListener sets the opposite value, with
 * checkFlow "0".
 */
public final class StartSelectionClickListener implements View.OnClickListener{
    public final SmartSwitchActivity activity;

    public StartSelectionClickListener(final SmartSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context)activity;
        Controller.isSending = false;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtra("checkFlow", "1");
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a SelectionActivity already on top is
        // reused.
        intent.setFlags(536870912);
        context.startActivity(intent);
    }
}
