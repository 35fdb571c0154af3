/*
 * Carries NetworkDiagnostics.runPreTunnelCheck across a suspension: diagnostics and config keep
 * its locals, and invokeSuspend re-enters that method with the delivered result.
 */
package app.diagnostics;

import com.pelneno.shared.models.ConnectionConfig;

import continuations.ContinuationHandle;

import coroutines.ContinuationBase;

public final class ConfigStepOneContinuation extends ContinuationBase {
    public NetworkDiagnostics diagnostics;
    public ConnectionConfig config;
    public Object result;
    public int label;
    public final NetworkDiagnostics owner;

    public ConfigStepOneContinuation(NetworkDiagnostics networkDiagnostics, ContinuationHandle completion) {
        super(completion);
        this.owner = networkDiagnostics;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so under Kotlin's suspend convention the method reuses this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runPreTunnelCheck(this);
    }
}
