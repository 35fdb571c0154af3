package app.relay

import io.ktor.utils.io.u_2
import p4.ClientBinding

// Hands the scope's channel to the binding's handler.
class ChannelPump(private val holder: ClientHolder) {
    /**
     * holder.binding must be a ClientBinding, or the cast throws ClassCastException.
     */
    suspend operator fun invoke(channel: u_2) {
        (holder.binding as ClientBinding).handler(channel.p)
    }
}
