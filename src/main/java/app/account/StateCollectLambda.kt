package app.account

/** Runs [block] with the state of [holder] inside the given scope. */
class StateCollectLambda(
    val block: suspend (HeldState, CollectScope) -> Unit,
    val holder: StateHolder,
) : suspend (CollectScope) -> Unit {
    override suspend fun invoke(scope: CollectScope) {
        // holder.state is read on each invocation, not when this lambda is built.
        block(holder.state, scope)
    }
}
