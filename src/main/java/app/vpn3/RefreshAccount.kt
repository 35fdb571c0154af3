package app.vpn3

private class RefreshAccount(
    private val owner: VpnCoordinator,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> {
            // Throws IllegalStateException when no session is held, so nothing loads without one.
            val session = owner.stateHolder.stateFlow.value.session ?: error("Сначала войдите в аккаунт.")
            owner.loadDashboard(session, "Аккаунт обновлен.")
        }

        else -> owner.api.client.refresh()
    }
}
