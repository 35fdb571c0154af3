/*
 * Holds the config file, routes, tun file descriptor and service that
 * PelneNoService.startXrayTunnel keeps across suspensions. On resume it stores the result, sets
 * the top bit of stateBits, and calls startXrayTunnel again with null and zero arguments and
 * itself as the continuation.
 */
package app.vpn2;

import android.os.ParcelFileDescriptor;

import com.pelneno.app.vpn.PelneNoService;

public final class TunnelContinuation extends L4.c_2 {
    public java.io.File configFile;
    public java.lang.Object result;
    public java.util.List routes;
    /**
     * Holds the tun descriptor between suspensions. No code here closes it.
     */
    public ParcelFileDescriptor tunFd;
    public int stateBits;
    public final PelneNoService owner;
    public PelneNoService vpnService;

    public TunnelContinuation(PelneNoService owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        int i = PelneNoService.IDLE_STATE;
        return this.owner.startXrayTunnel(null, null, 0, 0, null, null, this);
    }
}
