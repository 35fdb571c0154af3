package app.diagnostics

/** One stage event of a diagnostics report: stage name, level "info" or "error", and its message. */
data class DiagnosticEvent(
    val timestampMs: Long,
    val stage: String,
    val level: String,
    val message: String,
)
