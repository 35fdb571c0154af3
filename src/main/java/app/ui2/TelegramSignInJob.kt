/*
 * Starts a Telegram sign-in through the coordinator and hands the bot URL to the caller's
 * callback. It then polls for confirmation using the returned nonce. A missing start or blank URL,
 * or an unconfirmed poll, each end with an inline message instead.
 */
package app.ui2

import com.pelneno.shared.models.TelegramSignInStart
import kotlinx.coroutines.flow.update

internal class TelegramSignInJob(
    private val viewModel: MainViewModel,
    private val callback: (String) -> Unit
) {
    suspend fun run() {
        val start: TelegramSignInStart? = viewModel.coordinator.startTelegramSignIn()
        val botUrl = start?.botUrl

        if (start == null || botUrl.isNullOrBlank()) {
            viewModel.messageState.update {
                it.copy(inlineMessage = "Вход через Telegram сейчас недоступен")
            }
            return
        }

        // The callback gets the URL before polling begins, so the user can open the bot while the
        // wait runs.
        callback(botUrl)
        viewModel.messageState.update {
            it.copy(inlineMessage = "Подтвердите вход в Telegram — окно можно не закрывать")
        }

        val nonce = start.nonce
        // The timeout is 3 * 60_000 = 180 000 ms, which is three minutes.
        val authenticated =
            viewModel.coordinator.pollTelegramSignIn(nonce, timeoutMs = 3 * 60_000L)

        if (authenticated) {
            viewModel.clearMessage()
        } else {
            viewModel.messageState.update {
                it.copy(inlineMessage = "Вход не подтверждён. Попробуйте ещё раз.")
            }
        }
    }
}
