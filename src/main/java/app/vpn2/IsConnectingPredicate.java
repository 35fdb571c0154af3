/*
 * Coroutine lambda that tests a TunnelSnapshot. It yields true when the status is DISCONNECTED or
 * CONNECTING, and false for any other status.
 */
package app.vpn2;

import F4.B_2;
import app.dashboard.TunnelSnapshot;
import app.dashboard.TunnelState;

public final class IsConnectingPredicate extends L4.j implements S4.e_2 {
    public java.lang.Object target;

    public IsConnectingPredicate(int i, J4.d_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        TunnelSnapshot snapshot = (TunnelSnapshot) obj;
        // Builds a fresh instance holding the snapshot, then runs its body at once.
        return ((IsConnectingPredicate) p((J4.d_2) obj2, snapshot)).s(B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 completion, Object obj) {
        IsConnectingPredicate predicate = new IsConnectingPredicate(2, completion);
        predicate.target = obj;
        return predicate;
    }

    @Override
    public final Object s(Object result) {
        K4.a_2 coroutineSuspended = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(result);
        TunnelSnapshot target = (TunnelSnapshot) this.target;
        // For example, CONNECTED gives false, while DISCONNECTED and CONNECTING both give true.
        return target.getStatus() == TunnelState.DISCONNECTED || target.getStatus() == TunnelState.CONNECTING;
    }
}
