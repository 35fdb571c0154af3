/*
 * Writes debug and warning lines to Logcat, then forwards each one to an optional sink. Any
 * exception the sink throws is caught and dropped.
 */
package app.logging

import android.util.Log

/**
 * The app's one log hook: every line goes to Logcat, and to [sink] when one is set (the
 * diagnostics report and tests listen there). A failing sink never breaks the caller.
 */
object AppLog {
    @JvmField
    var sink: ((String, String, Throwable?) -> Unit)? = null

    fun d(tag: String, message: String) {
        Log.d(tag, message)
        // Logcat is written first, so the line is logged even when the sink throws.
        runCatching { sink?.invoke(tag, message, null) }
    }

    fun w(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
        runCatching { sink?.invoke(tag, message, error) }
    }

    /**
     * Uses the message, falling back to toString(), so a throwable with a null message still logs
     * some text.
     */
    fun logThrowable(error: Throwable) = w("AppLog", error.message ?: error.toString(), error)

    @JvmStatic
    fun handleSinkError(error: Throwable) = Log.w("AppLog", "log sink failed", error)
}
