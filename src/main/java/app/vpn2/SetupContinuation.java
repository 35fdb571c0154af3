/*
 * Holds the routes and service that PelneNoService.startOlcRtcTunnel keeps across suspensions. On
 * resume it stores the result, sets the top bit of stateBits, and calls startOlcRtcTunnel again
 * with placeholder arguments and itself.
 */
package app.vpn2;

import com.pelneno.app.vpn.PelneNoService;

public final class SetupContinuation extends L4.c_2 {
    public java.lang.Object result;
    public java.util.List routes;
    public int stateBits;
    public final PelneNoService owner;
    public PelneNoService vpnService;

    public SetupContinuation(PelneNoService owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        int i = PelneNoService.IDLE_STATE;
        return this.owner.startOlcRtcTunnel(null, 0, null, this);
    }
}
