package app.diagnostics

/** When a reachability check ran: STARTED before the tunnel comes up, FINISHED through the tunnel once it is up. */
enum class ProbeStage { STARTED, FINISHED }
