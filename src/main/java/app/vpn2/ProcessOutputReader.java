package app.vpn2;

import F4.B_2;
import d5.E_2;
import app.diagnostics.NetworkDiagnostics;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.Iterator;

/**
 * Reads the process's input stream line by line until it ends, logging every line and forwarding
 * retryable error lines to the service log.
 */
public final class ProcessOutputReader extends L4.j implements S4.e_2 {
    public final Process process;
    public final PelneNoService service;
    public final java.lang.String mode;

    public ProcessOutputReader(Process process, PelneNoService service, java.lang.String mode, J4.d_2 completion) {
        super(2, completion);
        this.process = process;
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final Object l(Object scope, Object completion) {
        ProcessOutputReader reader = (ProcessOutputReader) p((J4.d_2) completion, (E_2) scope);
        return reader.s(B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 completion, Object scope) {
        return new ProcessOutputReader(this.process, this.service, this.mode, completion);
    }

    @Override
    public final Object s(Object obj) {
        K4.a_2 coroutineSuspended = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(obj);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
            PelneNoService service = this.service;
            java.lang.String mode = this.mode;
            try {
                for (Iterator iterator = ((a5.a_2) a5.i_2.s0(new G4.r_2(1, reader))).iterator(); iterator.hasNext();) {
                    java.lang.String output = (java.lang.String) iterator.next();
                    java.lang.String tag = service.logTag;
                    java.lang.String message = "process output: " + output;
                    Log.d(tag, message);
                    // Failures of the optional log hook are swallowed
                    try {
                        S4.f_2 logHook = a.a_2.c;
                        if (logHook != null) {
                            logHook.k(tag, message, null);
                        }
                    } catch (Throwable hookError) {
                        a.a_2.q(hookError);
                    }
                    if (T4.i_2.a(mode, "xray")) {
                        NetworkDiagnostics diagnostics = NetworkDiagnostics.INSTANCE;
                        NetworkDiagnostics.appendXrayLog(output);
                    }
                    // Only lines the service classes as retryable errors reach appendLog; all
                    // other lines go to Logcat and the log hook only.
                    if (PelneNoService.Companion.isRetryableError(output)) {
                        PelneNoService.appendLog(service, output);
                    }
                }
            } catch (Throwable error) {
                // Closes the reader on any failure and rethrows, so the outer handler still
                // decides how the error is logged.
                p0.c_2.p(reader, error);
                throw error;
            }
            // Normal end of stream: the reader is closed with no pending error.
            p0.c_2.p(reader, null);
        } catch (Exception error) {
            // InterruptedIOException is a subclass of IOException, so it must be tested first to
            // log shutdown interruption at debug level.
            if (error instanceof InterruptedIOException) {
                java.lang.String tag = this.service.logTag;
                Log.d(tag, "Process output reader interrupted during shutdown");
                try {
                    S4.f_2 logHook = a.a_2.c;
                    if (logHook != null) {
                        logHook.k(tag, "Process output reader interrupted during shutdown", null);
                    }
                } catch (Throwable hookError) {
                    a.a_2.q(hookError);
                }
            } else if (error instanceof IOException) {
                java.lang.String tag = this.service.logTag;
                // A read error while the process still runs is a real failure; once the process
                // has stopped, a closed stream is expected and logged at debug only.
                if (this.process.isAlive()) {
                    Log.e(tag, "Failed to read process output", error);
                    try {
                        S4.f_2 logHook = a.a_2.c;
                        if (logHook != null) {
                            logHook.k(tag, "Failed to read process output", error);
                        }
                    } catch (Throwable hookError) {
                        a.a_2.q(hookError);
                    }
                } else {
                    Log.d(tag, "Process output stream closed after process stop");
                    try {
                        S4.f_2 logHook = a.a_2.c;
                        if (logHook != null) {
                            logHook.k(tag, "Process output stream closed after process stop", null);
                        }
                    } catch (Throwable hookError) {
                        a.a_2.q(hookError);
                    }
                }
            } else {
                // Exceptions other than IOException propagate to the caller.
                throw error;
            }
        }
        return B_2.a;
    }
}
