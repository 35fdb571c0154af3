/*
 * Checks that CrashReportHandler, installed when the app starts, writes last_crash.txt with the
 * thread name, the exception and its stack. It also checks that the error is then passed to the
 * handler that was the default before install.
 */
package app.diagnostics

import com.pelneno.app.MainActivity
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportHandlerTest {
    @Test
    fun uncaughtExceptionLeavesLastCrashAndHandsOn() {
        // no backend: the API address is a closed local port
        val closed = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("pelneno.api.url", "http://127.0.0.1:$closed/backend/")
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // installed when the app started
        assertTrue(previous is CrashReportHandler)
        var handedOn: Throwable? = null
        // The handler set here becomes the one install wraps, so the crash lands in handedOn
        // rather than in the test runner's handler. The finally block restores the earlier
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> handedOn = error }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
            CrashReportHandler.install(activity.application)
            val crash = IllegalStateException("boom")
            // join returns only after the thread has died, and that happens after its
            // uncaught-exception handler has run, so the file is complete when it is read.
            Thread({ throw crash }, "worker-7").apply { start(); join() }

            val text = File(activity.filesDir, "last_crash.txt").readText()
            assertTrue(text, text.contains("thread=worker-7"))
            assertTrue(text, text.contains("java.lang.IllegalStateException: boom"))
            assertTrue(text, text.contains("CrashReportHandlerTest"))
            assertSame(crash, handedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
