// Stand-in for the obfuscated f5.u_2: a coroutine channel that is read, b() cancels it.
package f5

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

class u_2(private val channel: ReceiveChannel<*>) {
    fun b(cause: CancellationException?) = channel.cancel(cause)
}
