package app.diagnostics

/** One snapshot of the device's network in a report (the page lists them; nothing records one yet). */
class NetworkSnapshot
