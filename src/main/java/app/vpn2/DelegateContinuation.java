/*
 * Keeps the resumed result and flag bits for SessionSyncCollector.emit, and calls emit again with
 * this object when resumed.
 */
package app.vpn2;

import app.session.SessionSyncCollector;

public final class DelegateContinuation extends L4.c_2 {
    public java.lang.Object result;
    public int stateBits;
    public final SessionSyncCollector helper;

    public DelegateContinuation(SessionSyncCollector helper, J4.d_2 completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the top bit of stateBits before re-entering emit with a null first argument.
        this.stateBits |= Integer.MIN_VALUE;
        return this.helper.emit(null, this);
    }
}
