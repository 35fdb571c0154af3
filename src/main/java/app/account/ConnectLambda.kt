package app.account

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Observes [producer] through a snapshot flow and restarts [block] for every new value. */
class ConnectLambda(
    val producer: () -> Any?,
    val block: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One job reference per collection, so each new value cancels and joins the job left by
        // the previous value.
        val jobRef = Ref.ObjectRef<Job?>()
        snapshotFlow(producer).collect(ChannelForwarder(jobRef, scope, block, 0))
    }
}
