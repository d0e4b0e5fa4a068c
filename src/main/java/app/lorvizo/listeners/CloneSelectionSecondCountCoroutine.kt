/*
 * Passes BackgroundViewModel.docFiles to CloneSelectionActivity.launchRemoveFiles and then shows
 * Controller.fileInfos.size in the total-file label; invoke only delegates to invokeSuspend.
 */
package app.lorvizo.listeners

import com.app.lorvizo.activities.CloneSelectionActivity
import com.app.lorvizo.activities.Controller
import kotlinx.coroutines.CoroutineScope
import storage.usage.BackgroundViewModel
import kotlin.coroutines.Continuation

class CloneSelectionSecondCountCoroutine(
    private val activity: CloneSelectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        CloneSelectionActivity.launchRemoveFiles(
            activity,
            BackgroundViewModel.docFiles!!
        )
        // Writing to the view needs the main thread; with 0 entries the label reads "Total File
        // 0".
        activity.binding.totalFileText.text = "Total File " + Controller.fileInfos.size
        return Unit
    }
}
