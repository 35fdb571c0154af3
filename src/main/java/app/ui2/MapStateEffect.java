/*
 * Pairs a flag with a NetworkDiagnosticsState to make a DiagnosticsPanelState. k stores both
 * values in a new instance, and s builds the result from those fields.
 */
package app.ui2;

import app.diagnostics.NetworkDiagnosticsState;

public final class MapStateEffect extends L4.j implements S4.f_2 {

    public boolean Z$0;
    public NetworkDiagnosticsState L$0;

    public MapStateEffect(int v, J4.d_2 continuation0) {
        super(v, continuation0);
    }

    @Override
    public final Object k(Object object0, Object object1, Object object2) {
        // The Boolean is unboxed here, so a null flag throws before any instance is built.
        boolean z = (Boolean)object0;
        NetworkDiagnosticsState networkDiagnosticsState0 = (NetworkDiagnosticsState)object1;
        J4.d_2 continuation0 = (J4.d_2)object2;
        MapStateEffect mapStateEffect0 = new MapStateEffect(3, continuation0);
        mapStateEffect0.Z$0 = z;
        mapStateEffect0.L$0 = networkDiagnosticsState0;
        return mapStateEffect0.s(F4.B_2.a);
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        return new DiagnosticsPanelState(this.Z$0, this.L$0);
    }
}
