/*
 * Keeps the resumed result and flag bits for AndroidVpnController.waitForConnection, and calls it
 * again with this object when resumed.
 */
package app.vpn2;

public final class ResumeState extends L4.c_2 {
    public java.lang.Object result;
    public int stateBits;
    public final AndroidVpnController owner;

    public ResumeState(AndroidVpnController owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the top bit of stateBits before re-entering waitForConnection.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.waitForConnection((ResumeState) this);
    }
}
