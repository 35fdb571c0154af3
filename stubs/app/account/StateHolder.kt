// Stand-in for the library state holder that ReserveChannelLambda's mode 0 and StateCollectLambda collect (outside code).
package app.account

/** A value a state holder keeps. */
interface HeldState

/** The scope a collection runs in. */
interface CollectScope

/** Keeps the current [state]. */
interface StateHolder {
    val state: HeldState
}

/** The scope of a collection over [holder]; [kind] picks the variant. */
class StateHolderSource(val holder: StateHolder, val kind: Int) : CollectScope

/** Runs [block] in the scope of [source]. */
suspend fun collectWithScope(source: StateHolderSource, block: suspend (CollectScope) -> Unit) = block(source)
