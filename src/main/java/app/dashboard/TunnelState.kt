package app.dashboard

/** The tunnel's life cycle as TunnelController reports it. */
enum class TunnelState { DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING, ERROR }
