/*
 * Shows the status message as a short toast when b5.f_2.z0, called with its flag set to true,
 * matches the message against "permission"; otherwise it does nothing. p creates a fresh instance
 * that holds the same status source and context.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import app.dashboard.DashboardState;

public final class PermissionToastEffect extends L4.j implements S4.e_2 {

    public final Context $context;
    public final DashboardState $statusSource;

    public PermissionToastEffect(DashboardState dashboardState0, Context context0, J4.d_2 continuation0) {
        super(2, continuation0);
        this.$statusSource = dashboardState0;
        this.$context = context0;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        d5.E_2 coroutineScopeContext0 = (d5.E_2)object0;
        PermissionToastEffect permissionToastEffect0 = (PermissionToastEffect)this.p(((J4.d_2)object1), coroutineScopeContext0);
        F4.B_2 unitValue0 = F4.B_2.a;
        // Unlike the other effects, l ignores what s returns and yields F4.B_2.a itself.
        permissionToastEffect0.s(unitValue0);
        return unitValue0;
    }

    @Override
    public final J4.d_2 p(J4.d_2 continuation0, Object object0) {
        return new PermissionToastEffect(this.$statusSource, this.$context, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        if(b5.f_2.z0(this.$statusSource.getStatusMessage(), "permission", true)) {
            // The message is read a second time for the toast. The 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$context, this.$statusSource.getStatusMessage(), 0).show();
            return F4.B_2.a;
        }
        return F4.B_2.a;
    }
}
