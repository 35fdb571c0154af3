/*
 * Holds the command and process that PelneNoService.awaitProcessReady keeps across suspensions. On
 * resume it stores the result, sets the top bit of stateBits, and calls awaitProcessReady again
 * with itself.
 */
package app.vpn2;

import com.pelneno.app.vpn.PelneNoService;

public final class LaunchContinuation extends L4.c_2 {
    public java.lang.Object result;
    public java.lang.String command;
    public java.lang.Process process;
    public int stateBits;
    public final PelneNoService owner;

    public LaunchContinuation(PelneNoService owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        int i = PelneNoService.IDLE_STATE;
        return this.owner.awaitProcessReady(null, null, this);
    }
}
