/*
 * Requests the POST_NOTIFICATIONS permission once a session exists. s returns early unless the
 * session is non-null and the device runs API 33 or later, where that permission is granted at
 * runtime. It then calls the launcher only when a1.g.a does not return 0 for the permission. p
 * copies the captured values into a new instance.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;

import app.dashboard.DashboardState;

public final class NotificationPermissionEffect extends L4.j implements S4.e_2 {

    public final Context $context;
    public final d.e_2 $launcher;
    public final DashboardState $sessionRepository;

    public NotificationPermissionEffect(DashboardState dashboardState0, Context context0, d.e_2 activityResultLauncher0, J4.d_2 continuation0) {
        super(2, continuation0);
        this.$sessionRepository = dashboardState0;
        this.$context = context0;
        this.$launcher = activityResultLauncher0;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        d5.E_2 coroutineScopeContext0 = (d5.E_2)object0;
        return ((NotificationPermissionEffect)this.p(((J4.d_2)object1), coroutineScopeContext0)).s(F4.B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 continuation0, Object object0) {
        return new NotificationPermissionEffect(this.$sessionRepository, this.$context, this.$launcher, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        // Below API 33, or with no session, nothing is checked and nothing is requested.
        if(this.$sessionRepository.getSession() != null && Build.VERSION.SDK_INT >= 33) {
            if(a1.g.a(this.$context, "android.permission.POST_NOTIFICATIONS") == 0) {
                return F4.B_2.a;
            }
            this.$launcher.D("android.permission.POST_NOTIFICATIONS");
        }
        return F4.B_2.a;
    }
}
