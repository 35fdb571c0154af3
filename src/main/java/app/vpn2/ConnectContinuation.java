/*
 * Holds the client, config, label and flags that AndroidVpnController.connect keeps between
 * suspensions, and re-enters connect whenever it is resumed.
 */
package app.vpn2;

import com.pelneno.shared.models.ConnectionConfig;

public final class ConnectContinuation extends L4.c_2 {
    public AndroidVpnController client;
    public ConnectionConfig config;
    public java.lang.String label;
    public java.lang.Object result;
    public int stateBits;
    public final AndroidVpnController owner;

    public ConnectContinuation(AndroidVpnController owner, J4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the top bit of stateBits before calling back into connect with a null first
        // argument and this object as the continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.connect(null, (J4.d_2) this);
    }
}
