/*
 * Runs the account refresh inside the coordinator's runAction with a progress label.
 */
package app.ui2

import app.vpn3.RefreshAccount

suspend fun UpdateAccount(viewModel: MainViewModel) {
    val c = viewModel.coordinator
    c.runAction("Обновляем аккаунт...") { app.vpn3.RefreshAccount(c, 0)() }
}
