/*
 * Handles two taps chosen by clickType. With 0, owner is treated as a HotSpotActivity and its
 * hotspot password is copied to the clipboard. With any other value, owner is treated as a
 * PremiumActivity and the plan choice is reset to the free layout. If owner is the wrong type for
 * its clickType, the tap throws ClassCastException.
 */
package app.lorvizo.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import f4.Subscriptions
import com.app.smartswitchmobile.transfermydata.R
import com.app.lorvizo.activities.HotSpotActivity
import com.app.lorvizo.activities.PremiumActivity
import androidx.appcompat.app.AppCompatActivity

class CopyPasswordClickListener(private val owner: AppCompatActivity, private val clickType:Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(clickType){
            0 -> {
                val activity = owner as HotSpotActivity
                // Only a non-empty password is copied; the clip is labelled "password" and holds
                // the password text itself.
                if (!(activity.password == "")) {
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("password", activity.password)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, "Password Copied!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Create HostSpot First!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val activity = owner as PremiumActivity
                // For a non-purchaser, the selected plan is cleared and the default plan
                // highlighted (isPremium answers true while no paid plan is saved).
                if (Subscriptions.isPremium(activity)) {
                    activity.selectedPlan = ""
                    activity.clearSelection()
                    val binding = activity.binding
                    binding.layoutFree.setBackgroundResource(R.drawable.ic_selected_premium)
                    activity.applyFreeLayout()
                } else {
                    Toast.makeText(activity, "Already Done!", Toast.LENGTH_SHORT).show()
                }
                Toast.makeText(activity, "Not Yet Implemented!", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
