package app.vpn3

private class DispatchCall(
    private val owner: VpnCoordinator,
    private val target: String,
    private val variant: Int,
) {
    /**
     * Any variant other than 0 or 1 falls through to releaseTarget.
     */
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> owner.api.client.queryTarget(target)
        1 -> owner.api.client.applyTarget(target)
        else -> owner.api.client.releaseTarget(target)
    }
}
