package app.lorvizo.listeners

import com.app.lorvizo.activities.CloneSelectionActivity
import storage.usage.BackgroundViewModel

class CloneSelectionListLoadCoroutine(private val activity: CloneSelectionActivity) {
    /**
     * Throws NullPointerException if images has not been loaded yet.
     */
    suspend fun invokeSuspend(): Any? {
        CloneSelectionActivity.launchSelectionRefresh(
            activity,
            BackgroundViewModel.images!!
        )
        return Unit
    }
}
