package app.vpn2;

import F4.B_2;
import d5.E_2;
import app.dashboard.TunnelSnapshot;
import app.dashboard.TunnelState;
import app.diagnostics.NetworkDiagnostics;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

/**
 * Blocks until the process exits, logs the exit code, and reports non-zero exits to the service
 * log and, when connected, as a tunnel error.
 */
public final class ProcessExitWatcher extends L4.j implements S4.e_2 {
    public final Process process;
    public final PelneNoService service;
    public final java.lang.String[] command;
    public final java.lang.String logTag;

    public ProcessExitWatcher(Process process, PelneNoService service, java.lang.String[] command, java.lang.String logTag, J4.d_2 completion) {
        super(2, completion);
        this.process = process;
        this.service = service;
        this.command = command;
        this.logTag = logTag;
    }

    @Override
    public final Object l(Object scope, Object completion) {
        ProcessExitWatcher watcher = (ProcessExitWatcher) p((J4.d_2) completion, (E_2) scope);
        return watcher.s(B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 completion, Object scope) {
        return new ProcessExitWatcher(this.process, this.service, this.command, this.logTag, completion);
    }

    @Override
    public final Object s(Object obj) {
        try {
            K4.a_2 coroutineSuspended = K4.a_2.COROUTINE_SUSPENDED;
            a.a_2.Q(obj);
            // Blocks this thread until the process exits; an InterruptedException leaves through
            // rethrow.
            int exitCode = this.process.waitFor();
            java.lang.String tag = this.service.logTag;
            java.lang.String[] command = this.command;
            java.lang.String executable;
            // An empty command array is logged as <empty> instead of failing on command[0].
            if (command.length == 0) {
                executable = null;
            } else {
                executable = command[0];
            }
            java.lang.String message = "Process exited | command=" + (executable == null ? "<empty>" : executable) + " | code=" + exitCode;
            Log.d(tag, message);
            try {
                S4.f_2 logHook = a.a_2.c;
                if (logHook != null) {
                    logHook.k(tag, message, null);
                }
            } catch (Throwable hookError) {
                a.a_2.q(hookError);
            }
            NetworkDiagnostics.logStage(this.logTag, "Process exited | code=" + exitCode);
            // Code 0 is only logged. A non-zero code always goes to the service log, but marks a
            // tunnel error only if the status is CONNECTED.
            if (exitCode != 0) {
                PelneNoService.appendLog(this.service, "VPN process exited with code " + exitCode);
                if (((TunnelSnapshot) TunnelController.INSTANCE.getState().getValue()).getStatus() == TunnelState.CONNECTED) {
                    TunnelController.markError("VPN process exited with code " + exitCode);
                }
            }
            return B_2.a;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws any Throwable without declaring it; the cast to T is unchecked, so checked exceptions
     * pass through s unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
