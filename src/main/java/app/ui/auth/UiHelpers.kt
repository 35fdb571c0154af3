/*
 * Gathers top-level helpers for the app's Compose screens and for the libraries beneath them.
 * MainScreen collects the view model's state and fires one-shot effects keyed on permission, URL,
 * session, status and notice changes. MainContent then shows the first matching page: login form,
 * settings, change password, diagnostics, or else the dashboard. Most pages and sheets pass their
 * arguments straight to item builders. toCanonicalHost relies on decodeIpv6, serializerForValue
 * and elementSerializerOf call each other for nested collections, and loadColorStateList shares
 * one cache that is read and written only inside synchronized blocks.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.auth

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.dashboard.DashboardState
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnosticsReport
import app.diagnostics.ProbeStage
import app.session.AppLanguage
import app.ui.components.AppBackground
import app.ui.components.AppCard
import app.ui.components.screenPadding
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui2.ChangePasswordUiState
import app.ui2.AuthUiState
import app.ui2.MainViewModel
import app.ui2.SplitTunnelUiState
import app.ui2.SupportState
import app.ui2.UiState
import com.pelneno.app.R
import com.pelneno.shared.models.ServerRegion
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.StringValuesBuilder
import io.ktor.util.reflect.TypeInfo
import java.io.Serializable
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import okio.Buffer

var cachedImage: ImageVector? = null

var cachedImageAlt: ImageVector? = null

/**
 * Opens a sheet that always expands fully because skipPartiallyExpanded is true. A swipe or a tap
 * on the scrim calls onDismiss, and the body receives the same callbacks along with status and
 * enabled.
 */
@Composable
fun ConnectionActionSheet(
    status: TunnelState,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.Surface,
        contentColor = AppColors.OnSurface,
    ) {
        ConnectionActionSheetBody(status, enabled, onDismiss, onConfirm)
    }
}

// Ждёт событие, в котором предикат выполняется для всех указателей
suspend fun AwaitPointerEventScope.awaitEventWhereAll(): PointerEvent {
    // Loops on the Main pass until an event arrives in which every change has gone up, and returns
    // that event. Earlier events are read and dropped without being consumed. An event with no
    // changes counts as all up, because all on an empty list is true.
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.all { it.changedToUp() })
    return event
}

/**
 * The when covers all three values, so null gets its own label instead of sharing the label for
 * false.
 */
@Composable
fun tristateLabel(value: Boolean?): String = when (value) {
    true -> stringResource(R.string.check_yes)
    false -> stringResource(R.string.check_no)
    null -> stringResource(R.string.check_unknown)
}

/**
 * Launches the engine's block with async in the engine's scope and suspends on await, so any
 * exception the block throws is rethrown to the caller here.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun executeInCallContext(engine: d4.d_2, request: HttpRequestData): Any? {
    // Job(parent) makes callJob a child of request.executionContext; the caller's job is linked separately below
    // so its cancellation also reaches the call.
    val callJob = Job(request.executionContext)
    // In a + chain, a later element replaces an earlier one with the same key, so callJob
    // supersedes any Job that the engine's context carries.
    val callContext = engine.a() + callJob + d4.h_2.a
    // Отмена родительской задачи отменяет и задачу вызова
    coroutineContext[Job]?.let { parentJob ->
        val handle = parentJob.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
            handler = d4.k_2(callJob, 0),
        )
        callJob.invokeOnCompletion(d4.j(handle, 0))
    }
    @Suppress("UNCHECKED_CAST")
    val block = d4.b_2(engine, request, null) as suspend CoroutineScope.() -> Any?
    return engine.async(callContext + d4.i_2(callContext), block = block).await()
}

// Считает число кликов подряд и выбирает по нему вариант выделения
suspend fun AwaitPointerEventScope.trackClickSelection(observer: n3.c_2, clicks: A.W_2, event: PointerEvent) {
    // The previous down is read from clicks.d and compared with the first change of this event to
    // decide whether this click continues the sequence.
    val previous = clicks.d as PointerInputChange?
    val down = event.changes[0]
    if (previous != null) {
        val config = clicks.c as ViewConfiguration
        // A click extends the sequence only within the double-tap timeout and within the touch
        // slop of the previous down; for a mouse the slop is scaled by the mouse-to-touch slop ratio.
        if (down.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeoutMillis) {
            val slop = if (previous.type == PointerType.Mouse) config.touchSlop * w.C_2.a_3 else config.touchSlop
            // Example: with a 300 ms double-tap timeout, a second down 180 ms after the first and
            // 3 px away, which is under the slop, sets clicks.b to 2. A third down 400 ms after
            // the second resets it to 1.
            if ((previous.position - down.position).getDistance() < slop) {
                clicks.b++
            } else {
                clicks.b = 1
            }
        } else {
            clicks.b = 1
        }
    } else {
        clicks.b = 1
    }
    // The current down is stored for the next call even when the sequence was reset, so the
    // following click is measured from here.
    clicks.d = down
    val first = event.changes[0]
    // A count of 1 selects I.p_2.d and 2 selects I.p_2.e. Every count of 3 or more shares I.p_2.f.
    val adjustment = when (clicks.b) {
        1 -> I.p_2.d
        2 -> I.p_2.e
        else -> I.p_2.f
    }
    // If observer.o rejects the start position, the function returns before dragging and
    // observer.n is not called.
    if (!observer.o(first.position, adjustment)) return
    // Changes are consumed only when drag returns true.
    if (drag(first.id, A.Q_2(observer, 6, adjustment))) {
        currentEvent.changes.forEach { change ->
            if (change.positionChanged()) change.consume()
        }
    }
    // Runs after the drag whether drag returned true or false.
    observer.n()
}

@Composable
fun statusLabel(status: ProbeStage): String = when (status) {
    ProbeStage.STARTED -> stringResource(R.string.probe_started)
    ProbeStage.FINISHED -> stringResource(R.string.probe_finished)
}

/**
 * Reports the whole text to an input method. startOffset 0 and partialStartOffset -1 mark it as
 * the full text rather than a changed range.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
    val extracted = ExtractedText()
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    extracted.partialStartOffset = -1
    // min and max keep start at or below end for a backwards selection; for example, TextRange(5,
    // 2) gives 2 and 5.
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    // Any newline clears the single-line flag. Text without a newline, including empty text, is
    // flagged as single-line.
    extracted.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
    return extracted
}

// Долгое нажатие с последующим перетаскиванием
suspend fun AwaitPointerEventScope.trackLongPressDrag(observer: E.x0_2, event: PointerEvent) {
    try {
        val down = event.changes.first()
        // A null from awaitLongPressOrCancellation means the pointer was lifted or consumed before
        // the long-press timeout, and the function then returns without calling the observer.
        val longPress = awaitLongPressOrCancellation(down.id) ?: return
        val position = longPress.position
        val config = viewConfiguration
        // The long-press position must stay within touch slop of the original down, scaled for a
        // mouse the same way as in trackClickSelection. Otherwise the press is dropped without any
        // observer call.
        val slop = if (down.type == PointerType.Mouse) config.touchSlop * w.C_2.a_3 else config.touchSlop
        if (!((down.position - position).getDistance() < slop)) return
        // observer.c receives the long-press position before the drag starts. The result of drag
        // then decides between observer.a on success and observer.onCancel otherwise.
        observer.c(position)
        if (drag(longPress.id, E.q0_2(observer, 1))) {
            currentEvent.changes.forEach { change ->
                if (change.positionChanged()) change.consume()
            }
            observer.a()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * The primary format is used for output and for parsing; the alternatives are accepted only when
 * parsing.
 */
fun DateTimeFormatBuilder.withAlternatives(vararg alternatives: (DateTimeFormatBuilder) -> Unit, primary: (DateTimeFormatBuilder) -> Unit) {
    // Only the library's own builders are supported; for any other alternativeParsing throws
    // IllegalStateException.
    alternativeParsing(*alternatives, primaryFormat = primary)
}

/**
 * Adds each value list from builder under its key without replacing existing values; for example,
 * an existing a=[1] plus a=[2] gives a=[1, 2].
 */
fun StringValuesBuilder.appendAllFrom(builder: StringValuesBuilder) {
    for ((key, values) in builder.entries()) {
        appendAll(key, values)
    }
}

/**
 * A null cause cancels with no cause, and a CancellationException is passed through as is. Any
 * other throwable is wrapped in a new CancellationException with that throwable as its cause.
 */
fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}

/**
 * Adds value as a one-character literal. It is emitted as is when formatting and must match
 * exactly when parsing.
 */
fun DateTimeFormatBuilder.appendChar(value: Char) {
    chars(value.toString())
}

/**
 * Checks only the first count slots, so count 0 checks nothing. A count above items.size throws
 * ArrayIndexOutOfBoundsException instead. The message names the first null index found.
 */
fun checkElementsNotNull(count: Int, items: Array<Any?>) {
    for (index in 0 until count) {
        if (items[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}

// Разбирает текстовую запись IPv6 (в том числе с хвостом IPv4) в адрес
fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
    // Fills a 16-byte buffer in which b is the next byte to write and compress marks where a ::
    // gap begins. After parsing, the gap is opened by shifting the later groups to the end. Any
    // malformed input returns null.
    val address = ByteArray(16)
    var pos = start
    var b = 0
    // Stays -1 until a :: is seen, and a second :: returns null.
    var compress = -1
    var groupOffset = -1
    while (pos < end) {
        // Input that remains after all 16 bytes are filled is rejected.
        if (b == 16) return null
        val next = pos + 2
        if (next <= end && input.startsWith("::", pos)) {
            if (compress != -1) return null
            // b skips two extra bytes and compress is set to the new b. When the :: ends the
            // input, the loop stops with no group after it.
            b += 2
            compress = b
            if (next == end) break
            groupOffset = next
        } else {
            if (b != 0) {
                // Before any group is written, a group is expected directly. After one, a ':'
                // separates groups and a '.' means the previous group was really the first IPv4
                // octet.
                if (input.startsWith(":", pos)) {
                    pos++
                } else if (input.startsWith(".", pos)) {
                    var ipv4Pos = groupOffset
                    val ipv4Start = b - 2
                    var ipv4Index = ipv4Start
                    while (ipv4Pos < end) {
                        if (ipv4Index == 16) return null
                        if (ipv4Index != ipv4Start) {
                            if (input[ipv4Pos] != '.') return null
                            ipv4Pos++
                        }
                        var value = 0
                        var digitPos = ipv4Pos
                        while (digitPos < end) {
                            val c = input[digitPos]
                            if (c < '0' || c > '9') break
                            // Another digit after a leading 0 in the same octet rejects the
                            // address, so "01" is invalid while "0" is accepted.
                            if (value == 0 && ipv4Pos != digitPos) return null
                            value = value * 10 + (c - '0')
                            // An octet is rejected as soon as its running value passes 255.
                            if (value > 255) return null
                            digitPos++
                        }
                        // An empty octet, as in "1..2", is rejected.
                        if (digitPos - ipv4Pos == 0) return null
                        address[ipv4Index++] = value.toByte()
                        ipv4Pos = digitPos
                    }
                    // Exactly four octets must have been written; fewer returns null.
                    if (ipv4Index != b + 2) return null
                    b += 2
                    break
                } else {
                    return null
                }
            }
            groupOffset = pos
        }
        // Reads up to the first character that is not hex, and Character.digit accepts either
        // letter case.
        pos = groupOffset
        var value = 0
        while (pos < end) {
            val hex = Character.digit(input[pos], 16)
            if (hex == -1) break
            value = (value shl 4) + hex
            pos++
        }
        val groupLength = pos - groupOffset
        // A group must have 1 to 4 hex digits. "12345" or an empty group returns null.
        if (groupLength == 0 || groupLength > 4) return null
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }
    // Without a ::, the address must fill all 16 bytes. With one, the bytes after compress slide
    // to the end and the hole is zeroed. Trace for "::1": the :: sets b=2 and compress=2, and "1"
    // fills bytes 2–3, leaving b=4. The tail is 2, so bytes 2–3 are copied to 14–15 and bytes 2–13
    // become 0.
    if (b != 16) {
        if (compress == -1) return null
        val tail = b - compress
        System.arraycopy(address, compress, address, 16 - tail, tail)
        address.fill(0, compress, 16 - b + compress)
    }
    // For the 16-byte IPv4-mapped form, getByAddress returns a 4-byte Inet4Address, which
    // toCanonicalHost handles in its 4-byte branch.
    return InetAddress.getByAddress(address)
}

/**
 * Finds one serializer for all non-null items, grouping the candidates by serial name. So [1, 2,
 * 3] gives Int's serializer, while [1, "a"] produces two names and hits the error below.
 */
fun elementSerializerOf(items: Collection<*>, module: SerializersModule): KSerializer<*> {
    val serializers = items.filterNotNull()
        .map { serializerForValue(it, module) }
        .distinctBy { it.descriptor.serialName }
    if (serializers.size > 1) {
        error(
            "Serializing collections of different element types is not yet supported. Selected serializers: " +
                serializers.map { it.descriptor.serialName },
        )
    }
    // An empty or all-null collection falls back to the String serializer.
    val selected = serializers.singleOrNull() ?: String.serializer()
    // A serializer that is already nullable is returned as is. Otherwise, any null item wraps the
    // serializer in nullable; for example, [1, null] gives a nullable Int.
    if (selected.descriptor.isNullable) return selected
    if (items.any { it == null }) {
        @Suppress("UNCHECKED_CAST")
        return (selected as KSerializer<Any>).nullable
    }
    return selected
}

fun isSameValue(first: Int, second: Int): Boolean = first == second

/**
 * The separator goes only between items, never before the first or after the last, and an empty
 * list gives "". A null item goes through the CharSequence append and comes out as the text null,
 * so ["a", null, 3] with "," gives "a,null,3".
 */
fun joinWith(separator: String, items: List<*>): String {
    val builder = StringBuilder()
    for (index in items.indices) {
        val item = items[index]
        if (index > 0) builder.append(separator)
        when (item) {
            null, is CharSequence -> builder.append(item)
            is Char -> builder.append(item)
            else -> builder.append(item.toString())
        }
    }
    return builder.toString()
}

/**
 * Lookup for a context made of one element: it returns the element when its key matches and null
 * otherwise.
 */
fun elementOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key == key) element else null

// Кэширует ColorStateList по ресурсам и теме
fun loadColorStateList(context: Context, id: Int): ColorStateList? {
    // Checks the shared cache first, then inflates from XML and caches the result. When the type
    // is excluded or inflation fails, it falls back to b1.i_2.b.
    val resources = context.resources
    val theme = context.theme
    val key = b1.k_2(resources, theme)
    // Lookup and insertion synchronize on the same object, so a reader never sees a SparseArray
    // while another thread is changing it.
    val cached = synchronized(b1.m_2.c) {
        var found: ColorStateList? = null
        val entries = b1.m_2.b[key]
        if (entries != null && entries.size() > 0) {
            val entry = entries.get(id)
            if (entry != null) {
                // A cached entry is reused only if it was stored under an equal configuration and
                // the same theme hash, with 0 standing for no theme. A stale entry is removed so
                // that a later store can replace it.
                if (entry.b == resources.configuration &&
                    (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
                ) {
                    found = entry.a
                } else {
                    entries.remove(id)
                }
            }
        }
        found
    }
    if (cached != null) return cached

    // Once created, the TypedValue is reused on later calls and overwritten by getValue, which
    // resolves references because its last argument is true.
    val typedValues = b1.m_2.a
    var value = typedValues.get()
    if (value == null) {
        value = TypedValue()
        typedValues.set(value)
    }
    resources.getValue(id, value, true)
    val type = value.type
    // Resource types 28 through 31 skip XML inflation and go straight to the fallback. Every other
    // type is parsed from getXml.
    val inflated: ColorStateList? = if (type < 28 || type > 31) {
        val parser = resources.getXml(id)
        try {
            b1.c_2.a(resources, parser, theme)
        } catch (e: Exception) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            null
        }
    } else {
        null
    }
    if (inflated != null) {
        // The cache is re-read under the lock, and the array for this key is created on the first
        // store. The entry is appended under id together with key.a's configuration and the theme.
        synchronized(b1.m_2.c) {
            val cache = b1.m_2.b
            var entries = cache[key]
            if (entries == null) {
                entries = SparseArray()
                cache[key] = entries
            }
            entries.append(id, b1.j(inflated, key.a.configuration, theme))
        }
        return inflated
    }
    // Reached when the type was excluded or inflation gave no result. Nothing returned on this
    // path is cached here.
    return b1.i_2.b(resources, id, theme)
}

fun loadDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * Picks a serializer from the runtime value. Collections recurse through elementSerializerOf, so
 * element types are judged from the contents rather than from declared generics; for example, a
 * List of Lists of Int gives a list-of-list-of-Int serializer.
 */
fun serializerForValue(value: Any?, module: SerializersModule): KSerializer<*> = when (value) {
    // A null value has no class to look up, so it gets a nullable form of the String serializer.
    null -> String.serializer().nullable
    is List<*> -> ListSerializer(elementSerializerOf(value, module))
    is Array<*> -> {
        val first = value.firstOrNull()
        if (first != null) serializerForValue(first, module) else ListSerializer(String.serializer())
    }
    is Set<*> -> SetSerializer(elementSerializerOf(value, module))
    is Map<*, *> -> {
        val keySerializer = elementSerializerOf(value.keys, module)
        val valueSerializer = elementSerializerOf(value.values, module)
        MapSerializer(keySerializer, valueSerializer)
    }
    else -> {
        // Any other value is looked up by its runtime class, first through lookupSerializer and
        // then through y5.b0_2.h when that gives null.
        val kClass = value::class
        kClass.lookupSerializer() ?: y5.b0_2.h(kClass)
    }
}

/**
 * True only when every change comes from a mouse. An event with no changes also returns true.
 */
fun PointerEvent.isMouseOnly(): Boolean = changes.all { it.type == PointerType.Mouse }

/**
 * createCoroutineUnintercepted builds the coroutine without starting it, using the new iterator as
 * both receiver and completion. The block first runs when the coroutine stored in iterator.r is
 * resumed.
 */
fun buildIterator(block: suspend a5.h_2.() -> Unit): a5.h_2 {
    val iterator = a5.h_2()
    iterator.r = block.createCoroutineUnintercepted(iterator, iterator)
    return iterator
}

/**
 * Substrings are matched without regard to case, so the Russian stem also matches its inflected
 * forms and "Passwords" matches too.
 */
fun mentionsPassword(text: String): Boolean =
    text.contains("парол", ignoreCase = true) || text.contains("password", ignoreCase = true)

/**
 * A delegate that is already an L2.g or an L2.f_2 is returned unchanged, so repeated calls do not
 * stack wrappers. A Serializable delegate goes into an L2.f_2; any other delegate goes into a new
 * L2.g with p set to it.
 */
fun memoize(delegate: L2.e_2): L2.e_2 {
    if (delegate is L2.g || delegate is L2.f_2) return delegate
    return if (delegate is Serializable) {
        L2.f_2(delegate)
    } else {
        val memoizing = L2.g()
        memoizing.p = delegate
        memoizing
    }
}

/**
 * Removing the element's own key leaves an empty context. Any other key leaves the element in
 * place.
 */
fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyCoroutineContext else element

/**
 * Lays out the sign-in screen as a lazy list with horizontal padding from screenPadding and 14 dp
 * between items. All state and callbacks pass unchanged to loginFormItems.
 */
@Composable
fun LoginForm(
    form: AuthUiState,
    loading: Boolean,
    message: String?,
    onBack: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onSwitchMode: () -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onRequestLoginCode: () -> Unit,
    onTelegramSignIn: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        loginFormItems(
            onBack, form, onEmailChange, onSubmit, onPasswordChange, onForgotPassword, message, loading, onSwitchMode,
            onConfirmPasswordChange, onCodeChange, onRequestLoginCode, onTelegramSignIn, onGoogleSignIn,
        )
    }
}

fun DateTimeFormatBuilder.optionalSection(ifZero: String, format: (DateTimeFormatBuilder) -> Unit) {
    optional(ifZero, format)
}

/**
 * Collecting uiStateFlow as Compose state makes every emission recompose the screen. Each
 * LaunchedEffect below restarts only when its key changes, so an effect does not fire again while
 * its key keeps the same value, such as the same pendingUrl.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val dashboard = state.dashboard
    val support = state.support
    val isConnected = dashboard.tunnel.status == TunnelState.CONNECTED
    // The result of the VPN consent activity goes to the view model, while the result of the
    // notification permission request is ignored.
    val vpnPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onVpnPermissionResult(result)
    }
    val notificationPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    LaunchedEffect(state.permissionIntent) {
        launchPermissionRequest(vpnPermissionLauncher, viewModel, state)
    }
    LaunchedEffect(state.pendingUrl) {
        openPendingUrl(viewModel, state, uriHandler)
    }
    // Keyed on the user id, so this effect reruns on sign-in, on sign-out when the id becomes
    // null, or on a change of account, but not on other session changes.
    LaunchedEffect(dashboard.session?.userId) {
        onSessionUserChanged(dashboard, context, notificationPermissionLauncher)
    }
    LaunchedEffect(dashboard.statusMessage) {
        showStatusMessage(dashboard, context)
    }
    LaunchedEffect(dashboard.restrictedNetworkNotice) {
        showRestrictedNetworkNotice(dashboard, context, viewModel)
    }

    AppTheme {
        MainScreenContent(support, dashboard, viewModel, isConnected, state, context, uriHandler)
    }
}

/**
 * serializers must hold one entry per type argument, in order: one for lists, sets and arrays, two
 * for maps, entries and pairs, and three for triples. Too few entries throws
 * IndexOutOfBoundsException.
 */
@Suppress("UNCHECKED_CAST")
fun KClass<*>.parametrizedSerializerOrNull(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClass: () -> Any?,
): KSerializer<*>? {
    // Only exact class matches are handled here, so a subclass such as a custom List goes to the
    // y5.b0_2.d fallback. Collection itself maps to the list serializer.
    val builtin: KSerializer<*>? = when (this) {
        Collection::class, List::class, MutableList::class, ArrayList::class -> ListSerializer(serializers[0])
        HashSet::class -> y5.c_2(serializers[0], 1)
        Set::class, MutableSet::class, LinkedHashSet::class -> SetSerializer(serializers[0])
        HashMap::class -> y5.F_2(serializers[0], serializers[1], 0)
        Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1])
        Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        Pair::class -> PairSerializer(serializers[0], serializers[1])
        Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        else -> if (this.java.isArray) {
            ArraySerializer(elementClass() as KClass<Any>, serializers[0])
        } else {
            null
        }
    }
    return builtin ?: y5.b0_2.d(this, *serializers.toTypedArray())
}

/**
 * Folds context onto element with +, so any element of context that has the same key as element
 * replaces it. Adding EmptyCoroutineContext returns element untouched.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) context.fold(element as CoroutineContext) { acc, next -> acc + next } else element

/**
 * Shows the diagnostics page in the shared lazy list layout. The report details, the callbacks and
 * connected all go to diagnosticsItems.
 */
@Composable
fun DiagnosticsPage(
    report: NetworkDiagnosticsReport?,
    onBack: () -> Unit,
    onRun: () -> Unit,
    onShare: () -> Unit,
    connected: Boolean,
) {
    val details = report.details
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        diagnosticsItems(details, onBack, onRun, onShare, connected)
    }
}

/**
 * Reading LocalConfiguration.current subscribes the caller to configuration changes, so text read
 * from the returned resources is fetched again after a change such as locale or orientation. The
 * value that is read is not used.
 */
@Composable
@ReadOnlyComposable
fun currentResources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}

fun newBuilder(): URLBuilder = URLBuilder()

/**
 * The full KType is tried only when it has type arguments, so List<Int> keeps its element type.
 * Plain types, and generic types with no serializer, fall back to a lookup by runtime class; for
 * example, List<Foo> with no serializer for Foo uses only List's class.
 */
fun SerializersModule.serializerForTypeInfo(typeInfo: TypeInfo): KSerializer<*> {
    val type: KType? = typeInfo.kotlinType
    if (type != null) {
        val serializer = if (type.arguments.isEmpty()) null else serializerOrNullFor(type)
        if (serializer != null) return serializer
    }
    val kClass: KClass<*> = typeInfo.type
    var serializer: KSerializer<*> = kClass.lookupSerializer() ?: y5.b0_2.h(kClass)
    // Nullability comes only from the KType, so without a kotlinType the result is never made
    // nullable.
    if (type != null && type.isMarkedNullable) {
        @Suppress("UNCHECKED_CAST")
        serializer = (serializer as KSerializer<Any>).nullable
    }
    return serializer
}

/**
 * Passes every setting and callback to settingsItems inside the shared lazy list layout.
 */
@Composable
fun SettingsPage(
    onBack: () -> Unit,
    onOpenChangePassword: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onOpenLegal: () -> Unit,
    onOpenSupport: () -> Unit,
    onLogout: () -> Unit,
    settings: SplitTunnelUiState,
    busy: Boolean,
    onDeleteAccount: () -> Unit,
    onSettingToggle: (Boolean) -> Unit,
    connected: Boolean,
    language: AppLanguage,
    onLanguageChange: (AppLanguage) -> Unit,
    onAppToggle: (String) -> Unit,
    onLinkTelegram: () -> Unit,
    signedIn: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        settingsItems(
            busy, onBack, onOpenChangePassword, onOpenDiagnostics, onOpenLegal, settings,
            onDeleteAccount, onOpenSupport, onLogout, connected, onSettingToggle,
            language, onLanguageChange, onAppToggle, onLinkTelegram, signedIn,
        )
    }
}

/**
 * y5.b0_2.d is tried first, and the y5.h0_2.a map only when it returns null. The result stays null
 * if both fail.
 */
fun KClass<*>.lookupSerializer(): KSerializer<*>? =
    y5.b0_2.d(this) ?: y5.h0_2.a[this]

@Composable
fun ChangePasswordPage(
    form: ChangePasswordUiState,
    onBack: () -> Unit,
    onInput: (String) -> Unit,
    onSubmit: (String, String) -> Unit,
    connected: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // connected and the two callbacks go to changePasswordItems together with form.
        changePasswordItems(form, onBack, connected, onInput, onSubmit)
    }
}

/**
 * Returns null instead of throwing when no serializer exists for type or for one of its arguments.
 */
fun SerializersModule.serializerOrNullFor(type: KType): KSerializer<*>? = serializerOrNull(type)

/**
 * A tap outside the dialog or a back press calls onDismiss, the same callback as the dismiss
 * button.
 */
@Composable
fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ConfirmDialogConfirmButton(onConfirm) },
        dismissButton = { ConfirmDialogDismissButton(onDismiss) },
        title = { ConfirmDialogTitle() },
        text = { ConfirmDialogText() },
        containerColor = AppColors.Surface,
    )
}

/**
 * The result keeps argument order, so index i matches typeArguments[i]. Without failOnMissing, the
 * first missing serializer makes the whole call return null rather than a partial list.
 */
fun SerializersModule.serializersForArguments(typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<*>>? {
    val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
    if (!failOnMissing) {
        for (type in typeArguments) {
            serializers.add(serializerOrNullFor(type) ?: return null)
        }
    } else {
        for (type in typeArguments) {
            // With failOnMissing, a missing serializer makes serializer(type) throw.
            serializers.add(serializer(type))
        }
    }
    return serializers
}

/**
 * The accent follows the tunnel status, except that a connection through the CDN route forces
 * Success. Changes between accents animate over 450 ms.
 */
@Composable
fun DashboardHeader(
    state: UiState,
    onConnectClick: () -> Unit,
    onServerClick: () -> Unit,
    onAccountClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSubscribeClick: () -> Unit,
) {
    val dashboard = state.dashboard
    val tunnel = dashboard.tunnel
    val selectedServer = dashboard.selectedServer
    val viaCdn = tunnel.status == TunnelState.CONNECTED && dashboard.connectedViaCdn
    val targetAccent = if (viaCdn) {
        AppColors.Success
    } else {
        when (tunnel.status) {
            TunnelState.DISCONNECTED -> AppColors.Accent
            TunnelState.CONNECTED -> AppColors.Success
            TunnelState.CONNECTING -> AppColors.Progress
            TunnelState.DISCONNECTING -> AppColors.Warning
            TunnelState.ERROR -> AppColors.Danger
        }
    }
    val accent = animateColorAsState(targetAccent, tween(durationMillis = 450), label = "accent")
    // True only for CONNECTED without the CDN route, and it turns on the active background.
    val directlyConnected = tunnel.status == TunnelState.CONNECTED && !dashboard.connectedViaCdn
    // A missing profile counts as no active subscription.
    val subscriptionActive = dashboard.userProfile?.subscriptionActive == true
    val statusText = when (tunnel.status) {
        TunnelState.DISCONNECTED -> stringResource(R.string.tunnel_status_disconnected)
        TunnelState.CONNECTED -> stringResource(R.string.tunnel_status_connected)
        TunnelState.CONNECTING -> stringResource(R.string.tunnel_status_connecting)
        TunnelState.DISCONNECTING -> stringResource(R.string.tunnel_status_disconnecting)
        TunnelState.ERROR -> stringResource(R.string.tunnel_status_error)
    }
    // The label prefers the selected server's flag and country, then a tunnel country that is not
    // blank, and finally the auto-location string. For example, no selected server and a country
    // of "" show the auto text.
    val serverLabel = selectedServer?.let { "${it.flagEmoji} ${it.country}" }
        ?: tunnel.country.takeIf { !it.isBlank() }
    val locationText = serverLabel ?: stringResource(R.string.location_auto)
    AppBackground(active = directlyConnected) {
        DashboardHeaderContent(
            dashboard, subscriptionActive, onServerClick, directlyConnected, viaCdn, tunnel, accent,
            statusText, onConnectClick, state, onSettingsClick, onSubscribeClick, selectedServer,
            locationText, onAccountClick,
        )
    }
}

/**
 * Each call overwrites the tag, so the last owner set is the one stored on this view.
 */
fun View.setBackDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}

@Composable
fun MessageSheet(message: String, onDismiss: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.Surface,
        contentColor = AppColors.OnSurface,
    ) {
        MessageSheetBody(message, onDismiss)
    }
}

/**
 * Always throws, so it never returns normally even though its return type is Unit.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * factory creates the ImageView once. update runs after creation and again on recomposition,
 * swapping the drawable in place. The view is always 42 dp square.
 */
@Composable
fun DrawableIcon(drawable: Drawable) {
    AndroidView(
        factory = { ImageView(it) },
        modifier = Modifier.size(42.dp),
        update = { it.setImageDrawable(drawable) },
    )
}

// Приводит хост к канонической форме: IPv6 в сжатую запись, имя — в ASCII нижнего регистра
fun String.toCanonicalHost(): String? {
    // Any colon sends the host down the IPv6 path. Brackets are stripped only when both are
    // present, and a parse failure returns null.
    if (contains(":")) {
        val inetAddress = (
            if (startsWith("[") && endsWith("]")) {
                decodeIpv6(1, length - 1, this)
            } else {
                decodeIpv6(0, length, this)
            }
            ) ?: return null
        val bytes = inetAddress.address
        if (bytes.size == 16) {
            // Самая длинная серия нулевых групп (не короче двух) заменяется на "::"
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            // Scans two-byte groups. Each inner loop extends a run of zero groups, and the run is
            // kept if it is the longest so far and at least two groups long; on a tie, the first
            // run is kept. Lengths are counted in bytes, so a runLength of 4 means two groups.
            while (i < bytes.size) {
                var j = i
                while (j < 16 && bytes[j].toInt() == 0 && bytes[j + 1].toInt() == 0) {
                    j += 2
                }
                val runLength = j - i
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = i
                    longestRunLength = runLength
                }
                i = j + 2
            }
            // Writes the groups in lowercase hex without leading zeros, with a separator between
            // them and one extra separator in place of the run. Trace for 2001:db8:0:0:0:0:0:1:
            // the run starts at byte 4 with length 10, so the output is "2001:db8::1". A run that
            // ends at byte 16 adds a second separator, as in "1::".
            val buffer = Buffer()
            i = 0
            while (i < bytes.size) {
                if (i == longestRunOffset) {
                    buffer.writeByte(58)
                    i += longestRunLength
                    if (i == 16) buffer.writeByte(58)
                } else {
                    if (i > 0) buffer.writeByte(58)
                    val group = (bytes[i].toInt() and 0xff) shl 8 or (bytes[i + 1].toInt() and 0xff)
                    buffer.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return buffer.readUtf8()
        }
        if (bytes.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
        return inetAddress.hostAddress
    }
    // Names are converted to ASCII with IDN and lowercased in the US locale, so "Example.COM"
    // becomes "example.com". A control character, a character that is not ASCII, or any of the
    // listed delimiters including space rejects the host. An IllegalArgumentException from IDN
    // also gives null.
    return try {
        val result = IDN.toASCII(this).lowercase(Locale.US)
        if (result.isEmpty()) return null
        for (c in result) {
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        result
    } catch (_: IllegalArgumentException) {
        null
    }
}

/**
 * Selection changes both the fill, which is the accent at 16% alpha or else transparent, and the
 * border color.
 */
@Composable
fun ChoiceChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) AppColors.Accent.copy(alpha = 0.16f) else Color.Transparent,
            contentColor = AppColors.OnSurface,
        ),
        border = BorderStroke(1.dp, if (selected) AppColors.Accent else AppColors.Outline),
        shape = RoundedCornerShape(18.dp),
    ) {
        ChoiceChipLabel(text, selected)
    }
}

/**
 * The key is a constant, so the input coroutine starts once when the modifier is attached and is
 * not restarted when this function is called again on recomposition.
 */
@Suppress("UNCHECKED_CAST")
fun pointerTracking(onEvent: (Any?) -> Unit): Modifier =
    Modifier.pointerInput(8675309, I.y_2(onEvent, null) as suspend PointerInputScope.() -> Unit)

/**
 * The links come from a string array resource, read through currentResources so they are reloaded
 * after a configuration change.
 */
@Composable
fun SupportPage(support: SupportState, onBack: () -> Unit, connected: Boolean) {
    val uriHandler = LocalUriHandler.current
    val links = currentResources().getStringArray(R.array.support_links).toList()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        supportItems(links, onBack, support, connected, uriHandler)
    }
}

fun HttpRequestBuilder.setUrl(urlString: String) {
    url.takeFrom(urlString)
}

/**
 * The transition runs whether or not the dot is pulsing. pulsing only decides whether the animated
 * alpha, which swings from 1 to 0.35 and back every 1.1 s, is applied.
 */
@Composable
fun StatusDot(color: Color, pulsing: Boolean) {
    val transition = rememberInfiniteTransition(label = "dot")
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1100), RepeatMode.Reverse),
        label = "dotAlpha",
    )
    Box(
        Modifier
            .size(8.dp)
            .alpha(if (pulsing) alpha.value else 1f)
            .clip(CircleShape)
            .background(color),
    )
}

/**
 * Maps 0, 1 and 2 to 1, 2 and 3. Any other index, including a negative one, falls back to 1.
 */
fun kindForIndex(index: Int): Int {
    for (kind in intArrayOf(1, 2, 3)) {
        if (kind - 1 == index) return kind
    }
    return 1
}

@Composable
fun ServerPickerSheet(servers: List<ServerRegion>, onDismiss: () -> Unit, onSelect: (ServerRegion) -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.Surface,
        contentColor = AppColors.OnSurface,
    ) {
        ServerPickerSheetBody(servers, onDismiss, onSelect)
    }
}

/**
 * One interaction source is shared by clickable and the press observer, so the card shrinks to 97%
 * while held and returns over 120 ms. indication is null, so no ripple is drawn.
 */
@Composable
fun PressableCard(color: Color, onClick: () -> Unit, content: @Composable () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale = animateFloatAsState(if (pressed) 0.97f else 1f, tween(durationMillis = 120), label = "press")
    Box(Modifier.scale(scale.value)) {
        AppCard(
            Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            null,
            false,
            12,
            color,
        ) {
            content()
        }
    }
}

@Composable
fun MainContent(
    state: UiState,
    onToggleConnection: () -> Unit,
    onOpenServers: () -> Unit,
    onOpenAccount: () -> Unit,
    onSettingsBack: () -> Unit,
    onOpenChangePassword: () -> Unit,
    onLoginBack: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onSwitchLoginMode: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onOpenSupport: () -> Unit,
    onOpenLegal: () -> Unit,
    onLogout: () -> Unit,
    onSubscribe: () -> Unit,
    onChangePasswordBack: () -> Unit,
    onPasswordInput: (String) -> Unit,
    onChangePassword: (String, String) -> Unit,
    onDeleteAccount: () -> Unit,
    onSettingToggle: (Boolean) -> Unit,
    onOpenSettings: () -> Unit,
    onDiagnosticsBack: () -> Unit,
    onRunDiagnostics: () -> Unit,
    onShareDiagnostics: () -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onRequestLoginCode: () -> Unit,
    onTelegramSignIn: () -> Unit,
    onGoogleSignIn: () -> Unit,
    onOpenReserveChannel: () -> Unit,
    onLanguageChange: (AppLanguage) -> Unit,
    onAppToggle: (String) -> Unit,
    onLinkTelegram: () -> Unit,
) {
    // Shows exactly one page, checked in order: login form, settings, change password,
    // diagnostics, and otherwise the dashboard. Each earlier match returns before the later
    // checks.
    val userProfile = state.dashboard.userProfile
    val dashboard = state.dashboard
    val isConnected = dashboard.tunnel.status == TunnelState.CONNECTED
    val uriHandler = LocalUriHandler.current

    val loginForm = state.loginForm
    if (loginForm.visible) {
        val loading = dashboard.isLoading
        // A status message equal to the default of a fresh DashboardState is treated as no
        // message.
        val statusMessage = dashboard.statusMessage.takeUnless { it == DashboardState().statusMessage }
        // В форме входа показываются только сообщения, относящиеся к учётной записи
        val keywords = listOf(
            "парол", "password",
            "ошиб", "error",
            "не найден", "not found",
            "невер", "invalid",
            "обнов", "updated",
            "совпад", "match",
        )
        // Only messages that contain one of these stems, in either language and ignoring case,
        // reach the form; for example, "Invalid code" is shown while "Connected" is dropped.
        val formMessage = statusMessage?.takeIf { message ->
            keywords.any { message.contains(it, ignoreCase = true) }
        }
        LoginForm(
            loginForm, loading, formMessage, onLoginBack, onEmailChange, onPasswordChange,
            onLoginSubmit, onForgotPassword, onSwitchLoginMode,
            onConfirmPasswordChange, onCodeChange, onRequestLoginCode, onTelegramSignIn, onGoogleSignIn,
        )
        return
    }

    if (state.showSettings) {
        // signedIn is passed as whether a session exists, and connected as whether the tunnel is
        // CONNECTED.
        SettingsPage(
            onSettingsBack, onOpenChangePassword, onOpenDiagnostics, onOpenLegal, onOpenSupport, onLogout,
            state.splitTunnel, state.settingsBusy, onDeleteAccount, onSettingToggle, isConnected,
            state.language, onLanguageChange, onAppToggle, onLinkTelegram, dashboard.session != null,
        )
        return
    }

    val changePassword = state.changePassword
    if (changePassword.visible) {
        ChangePasswordPage(changePassword, onChangePasswordBack, onPasswordInput, onChangePassword, isConnected)
        return
    }

    if (state.showDiagnostics) {
        DiagnosticsPage(state.diagnostics, onDiagnosticsBack, onRunDiagnostics, onShareDiagnostics, isConnected)
        return
    }

    AppBackground(active = isConnected) {
        DashboardContent(
            userProfile, onOpenAccount, isConnected, onToggleConnection, onSubscribe, state,
            onOpenSettings, onOpenServers, uriHandler,
            onOpenReserveChannel,
        )
    }
}

@Composable
internal fun ServerRegionList(
    regions: List<ServerRegion>,
    pings: Map<String, Int>,
    selected: String,
    connected: Boolean,
    onSelect: (String) -> Unit,
) {
    // regions, pings, selected and onSelect go to the content unchanged, and the background is
    // active only while connected.
    AppBackground(active = connected) {
        ServerRegionListContent(regions, pings, selected, onSelect)
    }
}

@Composable
fun StatItem(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
    // A new value crossfades in as the old one fades out. The label stays fixed and is limited to
    // one line.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = AppColors.TextMuted, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        Spacer(Modifier.height(3.dp))
        AnimatedContent(
            targetState = value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "stat",
        ) { current ->
            StatValue(current, color)
        }
    }
}

@Composable
fun StatDivider() {
    Box(
        Modifier
            .height(26.dp)
            .width(1.dp)
            .background(AppColors.TextMuted.copy(alpha = 0.25f)),
    )
}

@Composable
fun DeviceLimitSheet(
    count: Int,
    loading: Boolean,
    allowed: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onManageDevices: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // count both chooses the plural form and fills the number into it; for example, 3 selects the
    // form for three devices and inserts 3.
    val quantityText = currentResources().getQuantityString(R.plurals.devices_connected, count, count)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.Surface,
        contentColor = AppColors.OnSurface,
    ) {
        DeviceLimitSheetBody(count, loading, quantityText, allowed, onConfirm, onManageDevices, onDismiss)
    }
}

@Composable
fun SecondaryConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { SecondaryConfirmDialogConfirmButton(onConfirm) },
        dismissButton = { SecondaryConfirmDialogDismissButton(onDismiss) },
        title = { SecondaryConfirmDialogTitle() },
        text = { SecondaryConfirmDialogText() },
        containerColor = AppColors.Surface,
    )
}

/**
 * Declares four abstract members for subclasses to supply, and the class gives none of its own
 * behavior.
 */
abstract class UiHelpers {
    abstract fun select(name: String, items: List<*>): List<*>

    abstract fun findView(id: Int): View?

    abstract fun hasView(): Boolean

    abstract fun release()
}
