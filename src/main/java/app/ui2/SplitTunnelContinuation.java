/*
 * Carries state for a repeated SessionSyncCollector.emit call: s stores the incoming result, sets
 * the top bit of label, then calls owner.emit with null and this object.
 */
package app.ui2;

import app.session.SessionSyncCollector;

public final class SplitTunnelContinuation extends L4.c_2 {
    public final SessionSyncCollector owner;
    public Object result;
    public int label;

    public SplitTunnelContinuation(SessionSyncCollector session, J4.d_2 completion) {
        super(completion);
        this.owner = session;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
