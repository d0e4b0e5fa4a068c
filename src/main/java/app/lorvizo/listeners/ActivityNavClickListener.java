/*
 * Handles clicks for two screens picked by type. Type 0 treats source as a HotSpotActivity and
 * goes back from it. Any other type treats source as a ReceiveFileActivity and opens
 * HotSpotActivity from it. Each type must be paired with the matching activity class, or the cast
 * at the start of its branch throws ClassCastException on click.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;

import com.app.lorvizo.activities.HotSpotActivity;
import com.app.lorvizo.activities.ReceiveFileActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity source;

    public ActivityNavClickListener(AppCompatActivity source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested here; every other value, negatives included, falls into the default
        // branch.
        switch (type) {
            case 0: {
                HotSpotActivity hotSpotActivity = (HotSpotActivity) source;
                HotSpotActivity.Companion companion = HotSpotActivity.Companion;
                Intrinsics.checkNotNullParameter(hotSpotActivity, "this$0");
                hotSpotActivity.onBackPressed();
                break;
            }
            default: {
                ReceiveFileActivity receiveFileActivity = (ReceiveFileActivity) source;
                Intrinsics.checkNotNullParameter(receiveFileActivity, "this$0");
                Intent intent = new Intent(receiveFileActivity,
                        HotSpotActivity.class);
                // setFlags replaces every flag already on the intent with this exact value rather
                // than adding to them.
                intent.setFlags(536870912);
                receiveFileActivity.startActivity(intent);
                break;
            }
        }
    }
}
