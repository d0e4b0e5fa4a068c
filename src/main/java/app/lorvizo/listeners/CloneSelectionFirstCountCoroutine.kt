package app.lorvizo.listeners

import com.app.lorvizo.activities.CloneSelectionActivity
import com.app.lorvizo.activities.Controller
import storage.usage.BackgroundViewModel

class CloneSelectionFirstCountCoroutine(private val activity: CloneSelectionActivity) {
    suspend fun invokeSuspend(): Any? {
        // Throws if videos is null. The label is set after the refresh, e.g. 12 entries gives
        // "Total File 12".
        CloneSelectionActivity.launchSelectionRefresh(
            activity,
            BackgroundViewModel.videos!!
        )
        activity.binding.totalFilesText.text = "Total File " + Controller.fileInfos.size
        return Unit
    }
}
