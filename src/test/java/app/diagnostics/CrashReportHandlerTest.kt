package app.diagnostics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportHandlerTest {
    @Test
    fun uncaughtExceptionLeavesLastCrashAndHandsOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, error -> handedOn = error }
        try {
            CrashReportHandler.install(app)
            val crash = IllegalStateException("boom")
            Thread({ throw crash }, "worker-7").apply { start(); join() }

            val text = File(app.filesDir, "last_crash.txt").readText()
            assertTrue(text, text.contains("thread=worker-7"))
            assertTrue(text, text.contains("java.lang.IllegalStateException: boom"))
            assertTrue(text, text.contains("CrashReportHandlerTest"))
            assertSame(crash, handedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
