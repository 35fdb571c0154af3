package app.diagnostics;

import android.content.Context;
import android.util.Log;

import base.AppLog;

import support.SupportUtils;

import java.io.File;

/**
 * Records the last uncaught exception in last_crash.txt in the app files directory, then passes it
 * on.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler $defaultHandler;
    public final Context $context;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, Context context) {
        this.$defaultHandler = uncaughtExceptionHandler;
        this.$context = context;
    }

    /** Puts the handler in front of the current default handler; called once when the app starts. */
    public static void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashReportHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(current, context.getApplicationContext()));
        }
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Context context = this.$context;
        try {
            SupportUtils.writeText(new File(context.getFilesDir(), "last_crash.txt"), "timestamp=" + System.currentTimeMillis() + "\nthread=" + thread.getName() + "\n\n" + Log.getStackTraceString(th));
        } catch (Throwable th2) {
            AppLog.failure(th2);
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.$defaultHandler;
        // With no previous handler, nothing more happens after the write.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
