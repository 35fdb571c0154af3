/*
 * Saves the latest uncaught crash to last_crash.txt in the app's files directory, then hands the
 * crash to the default handler that was in place before install ran.
 */
package app.diagnostics;

import android.content.Context;
import android.util.Log;

import java.io.File;

import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Context context;

    public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler, Context context) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }

    /** Puts the handler in front of the current default handler; called once when the app starts. */
    public static void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A handler that is already installed is not wrapped again, so repeated installs don't
        // chain it to itself.
        if (!(current instanceof CrashReportHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(current, context.getApplicationContext()));
        }
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable error) {
        try {
            // writeText replaces the file, keeping only the newest report: a timestamp line, a
            // thread line, a blank line, then the stack trace.
            FilesKt.writeText(new File(this.context.getFilesDir(), "last_crash.txt"), "timestamp=" + System.currentTimeMillis() + "\nthread=" + thread.getName() + "\n\n" + Log.getStackTraceString(error), Charsets.UTF_8);
        } catch (Throwable writeError) {
            // A failed write is swallowed so the earlier handler still runs.
            ResultKt.createFailure(writeError);
        }
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
        }
    }
}
