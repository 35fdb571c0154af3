/*
 * Drives KosherFirebaseMessagingService directly under Robolectric, with notification permission
 * granted before each test. One test feeds three RemoteMessages and checks which alerts are
 * posted, their channel, their text and where a tap leads. The other test hands the service a new
 * token and polls a fresh BackendStub until the token shows up there.
 */
package com.pelneno.app.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import app.stub.BackendStub
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KosherFirebaseMessagingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun service() = Robolectric.buildService(KosherFirebaseMessagingService::class.java).create().get()

    @Test
    fun messagesWithATitlePostAlertsThatOpenTheirLinkOrTheApp() {
        val service = service()
        service.onMessageReceived(
            RemoteMessage("m1", mapOf("actionUrl" to "https://pelneno.example/news"), RemoteMessage.Notification("Новости", "Текст"))
        )
        // m2 has no notification part, so its title and body can only come from the data map.
        service.onMessageReceived(RemoteMessage("m2", mapOf("title" to "Из данных", "body" to "Текст 2"), null))
        // m3 has a body but no title in either its notification part or its data, so it is
        // expected to post nothing; the key check below excludes it.
        service.onMessageReceived(RemoteMessage("m3", mapOf("body" to "без заголовка"), RemoteMessage.Notification(null, "x")))

        // A VPN service left running by an earlier test of this JVM may still post on its own channel.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId != "kosher_vpn" }
            .associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        // Alerts are keyed by title, so the key set shows exactly which messages posted; two
        // alerts with the same title would count once.
        assertEquals(setOf("Новости", "Из данных"), posted.keys)
        assertTrue(posted.values.all { it.channelId == "kosher_vpn_alerts" })

        // A message with actionUrl opens that link with ACTION_VIEW, while m2 has none and opens
        // MainActivity instead.
        val link = shadowOf(posted.getValue("Новости").contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://pelneno.example/news"), link.data)
        val open = shadowOf(posted.getValue("Из данных").contentIntent).savedIntent
        assertEquals("com.pelneno.app.MainActivity", open.component?.className)
        assertEquals("Текст 2", posted.getValue("Из данных").extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aNewTokenReachesTheBackend() {
        // Each run gets its own stub on a free port, and the finally block stops it even when the
        // assertion fails.
        val backend = BackendStub.start()
        try {
            System.setProperty("pelneno.api.url", backend.apiUrl)
            service().onNewToken("fcm-token-1")
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 50 ms for up to 10 s, so an upload that finishes off the calling thread
            // is still seen. Only the token value is checked, not the device id it is stored
            // under.
            while ("fcm-token-1" !in backend.pushTokens().values && System.currentTimeMillis() < deadline) Thread.sleep(50)
            // The map's contents become the failure message, showing which tokens did arrive.
            assertTrue(backend.pushTokens().toString(), "fcm-token-1" in backend.pushTokens().values)
        } finally {
            backend.stop()
        }
    }
}
