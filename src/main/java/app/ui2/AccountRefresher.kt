package app.ui2

import kotlinx.coroutines.flow.first

// Suspends until the tunnel reports CONNECTED and returns that state.
suspend fun VpnConnectWait(viewModel: MainViewModel) =
    viewModel.uiStateFlow.first { it.dashboard.tunnel.isConnected() }
