/*
 * Reads a child process's output stream line by line until it ends, echoing each line to Android's
 * log and the optional AppLog.sink hook. In mode "xray" each line is also copied into
 * NetworkDiagnostics. Any line that PelneNoService.Companion.isRetryableError accepts is appended
 * to the service log. An interrupted read is logged as a shutdown, and other IOExceptions are
 * logged as errors only while the process is still alive. Other exceptions propagate out of
 * invokeSuspend.
 */
package app.vpn2;

import app.diagnostics.NetworkDiagnostics;
import app.logging.AppLog;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.Iterator;

public final class ProcessOutputReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Process process;
    public final PelneNoService service;
    public final String mode;

    public ProcessOutputReader(Process process, PelneNoService service, String mode, Continuation completion) {
        super(2, completion);
        this.process = process;
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProcessOutputReader reader = (ProcessOutputReader) create(scope, (Continuation) completion);
        return reader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ProcessOutputReader(this.process, this.service, this.mode, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
            PelneNoService service = this.service;
            String mode = this.mode;
            try {
                // constrainOnce makes the line sequence single-use. The loop ends when the stream
                // reaches end of input.
                for (Iterator<String> iterator = SequencesKt.constrainOnce(TextStreamsKt.lineSequence(reader)).iterator(); iterator.hasNext();) {
                    String output = iterator.next();
                    String tag = service.logTag;
                    String message = "process output: " + output;
                    Log.d(tag, message);
                    // Failures of the optional log hook are swallowed
                    try {
                        Function3 logHook = AppLog.sink;
                        if (logHook != null) {
                            logHook.invoke(tag, message, null);
                        }
                    } catch (Throwable hookError) {
                        ResultKt.createFailure(hookError);
                    }
                    // Intrinsics.areEqual tolerates null, so a null mode simply skips the xray
                    // copy.
                    if (Intrinsics.areEqual(mode, "xray")) {
                        NetworkDiagnostics.appendXrayLog(output);
                    }
                    // Only lines that isRetryableError accepts reach the service log. Every line
                    // still goes to the Android log above.
                    if (PelneNoService.Companion.isRetryableError(output)) {
                        PelneNoService.appendLog(service, output);
                    }
                }
            } catch (Throwable error) {
                // Closes the reader, adding any close error as suppressed, then rethrows to the
                // outer handler.
                CloseableKt.closeFinally(reader, error);
                throw error;
            }
            CloseableKt.closeFinally(reader, null);
        } catch (Exception error) {
            // InterruptedIOException is a subclass of IOException, so it must be tested first or
            // it would fall into the generic IOException branch.
            if (error instanceof InterruptedIOException) {
                String tag = this.service.logTag;
                Log.d(tag, "Process output reader interrupted during shutdown");
                try {
                    Function3 logHook = AppLog.sink;
                    if (logHook != null) {
                        logHook.invoke(tag, "Process output reader interrupted during shutdown", null);
                    }
                } catch (Throwable hookError) {
                    ResultKt.createFailure(hookError);
                }
            } else if (error instanceof IOException) {
                String tag = this.service.logTag;
                // If the stream fails while the process still runs, it is a real read error and is
                // logged with the exception.
                if (this.process.isAlive()) {
                    Log.e(tag, "Failed to read process output", error);
                    try {
                        Function3 logHook = AppLog.sink;
                        if (logHook != null) {
                            logHook.invoke(tag, "Failed to read process output", error);
                        }
                    } catch (Throwable hookError) {
                        ResultKt.createFailure(hookError);
                    }
                } else {
                    Log.d(tag, "Process output stream closed after process stop");
                    try {
                        Function3 logHook = AppLog.sink;
                        if (logHook != null) {
                            logHook.invoke(tag, "Process output stream closed after process stop", null);
                        }
                    } catch (Throwable hookError) {
                        ResultKt.createFailure(hookError);
                    }
                }
            } else {
                // Exceptions that are not IOExceptions are not handled here and leave
                // invokeSuspend.
                throw error;
            }
        }
        // Returns Unit both after end of stream and after a handled IOException.
        return Unit.INSTANCE;
    }
}
