package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Collects the launcher activities of the other installed apps, one entry per package.
 */
public final class InstalledAppsLoader extends L4.j implements S4.e_2 {
    public Object scope;
    public final Context context;

    public InstalledAppsLoader(Context context, J4.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        d5.E_2 coroutineScope = (d5.E_2) scope;
        return ((InstalledAppsLoader) p((J4.d_2) continuation, coroutineScope)).s(F4.B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 continuation, Object scope) {
        // Each call builds a new loader carrying the same context and the given scope, so separate
        // runs never share the scope field.
        InstalledAppsLoader installedAppsLoader = new InstalledAppsLoader(this.context, continuation);
        installedAppsLoader.scope = scope;
        return installedAppsLoader;
    }

    @Override
    public final Object s(Object result) {
        K4.a_2 coroutineSuspended = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(result);
        d5.E_2 coroutineScope = (d5.E_2) this.scope;
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        T4.i_2.d(addCategory, "addCategory(...)");
        List<ResolveInfo> list;
        // API 33 and later use the flags overload fed by G.j.a(); earlier releases pass plain int
        // flags of 0.
        if (Build.VERSION.SDK_INT >= 33) {
            list = packageManager.queryIntentActivities(addCategory, G.j.a());
        } else {
            list = packageManager.queryIntentActivities(addCategory, 0);
        }
        T4.i_2.b(list);
        Iterable<ResolveInfo> iterable = (Iterable<ResolveInfo>) list;
        ArrayList<InstalledApp> list2 = new ArrayList<>();
        for (ResolveInfo resolveInfo : iterable) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            InstalledApp app = null;
            String packageName;
            // A resolved entry without activityInfo has no package name and is dropped below with
            // this app's own entry.
            if (activityInfo != null) {
                packageName = activityInfo.packageName;
            } else {
                packageName = null;
            }
            // Skip this app itself
            if (packageName != null && !T4.i_2.a(packageName, context.getPackageName())) {
                String label = resolveInfo.loadLabel(packageManager).toString();
                if (b5.f_2.J0(label)) {
                    label = null;
                }
                // The package name stands in whenever the label was cleared just above, so every
                // entry has some text to show.
                if (label == null) {
                    label = packageName;
                }
                Object icon;
                // A throw while loading one icon is caught here, so one failing package cannot
                // stop the rest of the list from loading.
                try {
                    icon = resolveInfo.loadIcon(packageManager);
                } catch (Throwable e) {
                    icon = a.a_2.q(e);
                }
                // A failed icon load leaves the entry without an icon
                if (icon instanceof F4.m_2) {
                    icon = null;
                }
                app = new InstalledApp(packageName, label, (Drawable) icon);
            }
            if (app != null) {
                list2.add(app);
            }
        }
        // Several launcher activities can share a package; only the first one in query order is
        // kept for each package name.
        HashSet<Object> set = new HashSet<>();
        ArrayList<Object> list3 = new ArrayList<>();
        for (InstalledApp next : list2) {
            if (set.add(next.packageName)) {
                list3.add(next);
            }
        }
        // The kept entries are ordered through SortComparator with case-insensitive string
        // comparison.
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        T4.i_2.d(comparator, "CASE_INSENSITIVE_ORDER");
        return G4.k_2.P0(list3, new SortComparator(comparator, 0));
    }
}
