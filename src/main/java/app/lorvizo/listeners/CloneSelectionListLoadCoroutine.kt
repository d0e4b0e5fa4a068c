/*
 * Passes BackgroundViewModel.images to CloneSelectionActivity.launchRemoveFiles and, unlike the
 * count coroutines, leaves the total-file label alone; invoke only calls invokeSuspend.
 */
package app.lorvizo.listeners

import com.app.lorvizo.activities.CloneSelectionActivity
import kotlinx.coroutines.CoroutineScope
import storage.usage.BackgroundViewModel
import kotlin.coroutines.Continuation

class CloneSelectionListLoadCoroutine(
    private val activity: CloneSelectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        // A null images list throws NullPointerException at the !!.
        CloneSelectionActivity.launchRemoveFiles(
            activity,
            BackgroundViewModel.images!!
        )
        return Unit
    }
}
