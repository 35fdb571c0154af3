/*
 * Holds the attempts, candidates, binaries, config, iterators and index that
 * PelneNoService.startTunnel keeps while working through transport attempts across suspensions. On
 * resume it stores the result, sets the top bit of stateBits, and re-enters startTunnel with the
 * owning service, a null argument and itself.
 */
package app.vpn2;

import com.pelneno.app.vpn.PelneNoService;
import com.pelneno.shared.models.ConnectionConfig;

public final class StartContinuation extends L4.c_2 {
    public java.util.List attempts;
    public TransportAttempt attempt;
    public java.util.Iterator attemptIterator;
    public RuntimeBinaries binaries;
    public java.util.List candidates;
    public ConnectionConfig config;
    /**
     * Position kept alongside the iterators so the attempt loop can carry on after a suspension.
     */
    public int index;
    public java.util.Iterator iterator;
    public final PelneNoService owner;
    public java.util.List remaining;
    public java.lang.Object result;
    public PelneNoService vpnService;
    public int stateBits;

    public StartContinuation(PelneNoService owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return PelneNoService.startTunnel(this.owner, null, this);
    }
}
