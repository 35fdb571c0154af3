/*
 * Wraps view-model work as suspend function objects that a coroutine launch can take. Each object
 * keeps its arguments in fields and, when invoked, calls the same-named function that takes only
 * the view model (and the context where one is needed). RefreshJob and LoadJob reuse the status
 * and account bodies.
 */
package app.ui2

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The jobs MainScreenAction launches (BuildersKt.launch), each running its suspend body; the completion is unused.

class ConnectVpnBeforeOpen(private val viewModel: MainViewModel, private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the body runs in whichever coroutine invokes it and is
     * cancelled along with that coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = ConnectVpnBeforeOpen(viewModel, context)
}

class StatusRefresher(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StatusRefresher(viewModel)
}

class AccountRefresher(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AccountRefresher(viewModel)
}

/** The second connect button's refresh: the status, as StatusRefresher. */
class RefreshJob(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StatusRefresher(viewModel)
}

/** The second connect button's start: the reserve channel, as AccountRefresher. */
class LoadJob(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AccountRefresher(viewModel)
}
