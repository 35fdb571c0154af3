/*
 * Variant 0 reloads the dashboard from the current session and throws when there is none; any
 * other variant delegates to refreshAccount.
 */
package app.vpn3

internal class RefreshAccount(
    private val owner: VpnCoordinator,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> {
            val session = owner.state.value.session ?: error("Сначала войдите в аккаунт.")
            owner.loadDashboard(session, "Аккаунт обновлен.")
        }

        else -> owner.refreshAccount()
    }
}
