/*
 * Passes the session flow's mutable state and both parts of the given pair to the supplied block.
 */
package app.account

class FlowCollectCoroutine(
    private val block: suspend (SessionState, AccountData, Any?) -> Unit,
    private val session: SessionFlow,
) {

    suspend fun collect(result: Pair<AccountData, Any?>) {
        block(session.mutable, result.first, result.second)
    }
}
