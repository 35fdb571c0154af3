// Stand-in for the Telegram auth client that ReserveChannelLambda's mode 1 posts through (outside code): a Ktor client and its default headers.
package network

import io.ktor.client.HttpClient

class TelegramAuthApi(val client: HttpClient, val defaults: Map<String, String>)
