package app.vpn3

internal class DispatchCall(
    private val owner: VpnCoordinator,
    private val target: String,
    private val variant: Int,
) {
    /**
     * Any variant other than 0 or 1 falls through to requestPasswordReset.
     */
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> owner.api.loginWithGoogle(target)
        1 -> owner.api.requestEmailCode(target)
        else -> owner.api.requestPasswordReset(target)
    }
}
