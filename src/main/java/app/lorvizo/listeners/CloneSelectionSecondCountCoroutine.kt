package app.lorvizo.listeners

import com.app.lorvizo.activities.CloneSelectionActivity
import com.app.lorvizo.activities.Controller
import storage.usage.BackgroundViewModel

class CloneSelectionSecondCountCoroutine(private val activity: CloneSelectionActivity) {
    suspend fun invokeSuspend(): Any? {
        // Throws if docFiles is null. The count is read only after the refresh returns.
        CloneSelectionActivity.launchSelectionRefresh(
            activity,
            BackgroundViewModel.docFiles!!
        )
        activity.binding.totalFilesText.text = "Total File " + Controller.fileInfos.size
        return Unit
    }
}
