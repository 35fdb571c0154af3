/*
 * Each function forwards to one coordinator call: a status refresh or a backup-channel connection.
 */
package app.ui2

suspend fun StatusRefresher(viewModel: MainViewModel) {
    viewModel.coordinator.refreshStatus()
}

suspend fun AccountRefresher(viewModel: MainViewModel) {
    viewModel.coordinator.connectBackupChannel()
}
