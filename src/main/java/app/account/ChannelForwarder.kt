/*
 * Packs several flow-operator bodies into one collector, choosing one per instance by `mode` and
 * casting the three stored objects to what that mode needs. Mode 0 cancels and joins the job
 * started for the previous value, then starts a new one. Mode 1 passes a value on only when its
 * key differs from the last one. Mode 2 drops values until the predicate first fails. Mode 3 emits
 * in a fixed context, and the other modes write a Boolean into a state. The Ref objects the
 * callers pass in carry state from one `emit` call to the next, so each collection needs its own
 * fresh Ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import transition.TransitionHolder

/**
 * Flow collector whose behaviour is selected by [mode]:
 * 0 restarts a job for every value, 1 drops repeated keys, 2 drops values while a predicate holds,
 * 3 emits in another context, any other mode stores a transition check in a state.
 */
class ChannelForwarder : FlowCollector<Any?> {
    /**
     * Fixed at construction; `emit` casts `source`, `holder` and `action` by this value, so a mode
     * paired with the wrong objects throws ClassCastException on the first value.
     */
    val mode: Int
    val source: Any?
    val holder: Any?
    val action: Any?

    constructor(distinctFlow: DistinctFlowImpl<Any?>, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        mode = 1
        source = distinctFlow
        holder = previousKey
        action = downstream
    }

    /**
     * Callers must pass objects that match the casts in `emit`; for example, `ConnectLambda`
     * passes a Job ref, a scope, a block and 0.
     */
    constructor(holder: Any?, source: Any?, action: Any?, mode: Int) {
        this.mode = mode
        this.holder = holder
        this.source = source
        this.action = action
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        mode = 3
        holder = emitContext
        // Computed once here, so every `emit` in mode 3 reuses the same thread context elements.
        source = threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        action = emitRef
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Cancel the job started for the previous value before starting a new one.
                val jobRef = holder as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    // `join` waits until the cancelled job has finished, so the old block and the
                    // new block never run at the same time.
                    previous.cancel(ValueReplacedException())
                    previous.join()
                }
                val block = action as suspend (Any?) -> Unit
                val scope = source as CoroutineScope
                // UNDISPATCHED runs `block` at once on the current thread until its first
                // suspension; the stored job is what the next value cancels.
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { block(value) }
            }
            1 -> {
                val distinctFlow = source as DistinctFlowImpl<Any?>
                val key = distinctFlow.keySelector(value)
                val previousKey = holder as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NULL means no key has been seen yet, so the first value always passes; keys a,
                // a, b emit the first and third values.
                if (previous === NULL || !distinctFlow.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (action as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val matched = holder as Ref.BooleanRef
                val downstream = source as FlowCollector<Any?>
                // Once set, the flag stays true, so the predicate is no longer called; with
                // predicate x < 3 on 1, 2, 3, 1, the values 3 and 1 are emitted.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(action as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            3 -> {
                withContextUndispatched(holder as CoroutineContext, value, source as Any, action as suspend (Any?) -> Unit)
            }
            else -> {
                // The value must be a Boolean. The predicate is read from the State on each call,
                // so its latest value is used.
                val settled = if (value as Boolean) {
                    val predicate = (action as State<*>).value as (Any?, Any?) -> Boolean
                    val transition = source as TransitionHolder
                    predicate(transition.currentState(), transition.targetState.value)
                } else {
                    false
                }
                (holder as MutableState<Boolean>).value = settled
            }
        }
    }
}
