/*
 * Blocks until a started process ends, then reports its exit code. It logs the code and the
 * command's first element to Android's log and the optional AppLog.sink hook, and to
 * NetworkDiagnostics under the watcher's own logTag. A non-zero code is also appended to the
 * service log. The tunnel is marked as errored only when TunnelController's current status is
 * CONNECTED, so an exit in any other state leaves the state unchanged.
 */
package app.vpn2;

import app.dashboard.TunnelSnapshot;
import app.dashboard.TunnelState;
import app.diagnostics.NetworkDiagnostics;
import app.logging.AppLog;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProcessExitWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Process process;
    public final PelneNoService service;
    public final String[] command;
    public final String logTag;

    public ProcessExitWatcher(Process process, PelneNoService service, String[] command, String logTag, Continuation completion) {
        super(2, completion);
        this.process = process;
        this.service = service;
        this.command = command;
        this.logTag = logTag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProcessExitWatcher watcher = (ProcessExitWatcher) create(scope, (Continuation) completion);
        return watcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each run gets a new instance sharing the same process, service, command and tag.
        return new ProcessExitWatcher(this.process, this.service, this.command, this.logTag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // waitFor blocks the running thread until the process ends. An interrupt surfaces as
            // InterruptedException through rethrow.
            int exitCode = this.process.waitFor();
            String tag = this.service.logTag;
            String[] command = this.command;
            String executable;
            // An empty command prints as <empty>. For example, ["xray","run"] exiting with 1 logs
            // "command=xray | code=1".
            if (command.length == 0) {
                executable = null;
            } else {
                executable = command[0];
            }
            String message = "Process exited | command=" + (executable == null ? "<empty>" : executable) + " | code=" + exitCode;
            Log.d(tag, message);
            try {
                Function3 logHook = AppLog.sink;
                if (logHook != null) {
                    logHook.invoke(tag, message, null);
                }
            } catch (Throwable hookError) {
                ResultKt.createFailure(hookError);
            }
            // Uses the logTag passed in, not service.logTag, for the diagnostics stage entry.
            NetworkDiagnostics.logStage(this.logTag, "Process exited | code=" + exitCode);
            // Exit code 0 is treated as a normal stop and only logged.
            if (exitCode != 0) {
                PelneNoService.appendLog(this.service, "VPN process exited with code " + exitCode);
                // The status is read at exit time, so a crash while connecting or after disconnect
                // does not call markError.
                if (((TunnelSnapshot) TunnelController.INSTANCE.getState().getValue()).getStatus() == TunnelState.CONNECTED) {
                    TunnelController.markError("VPN process exited with code " + exitCode);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws any Throwable without declaring it; the cast to T is unchecked, so checked exceptions
     * pass through invokeSuspend unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
