/*
 * Runs as a coroutine body that asks the package manager for launcher activities and builds an
 * InstalledApp for each one belonging to another package. It then drops repeated packages and
 * returns the list ordered through SortComparator. invoke goes through create, which makes a fresh
 * instance carrying the same context, then runs invokeSuspend with Unit. The body has no
 * suspension points, so invokeSuspend returns the finished list directly.
 */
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

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Collects the launcher activities of the other installed apps, one entry per package.
 */
public final class InstalledAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public InstalledAppsLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made on every call, so the scope stored by create is never shared
        // between runs.
        return ((InstalledAppsLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        InstalledAppsLoader installedAppsLoader = new InstalledAppsLoader(this.context, continuation);
        installedAppsLoader.scope = scope;
        return installedAppsLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any query is
        // made.
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Intrinsics.checkNotNullExpressionValue(launcherIntent, "addCategory(...)");
        List<ResolveInfo> activities;
        // API 33 and later use the flags overload with ResolveInfoFlags.of(0); earlier releases pass
        // plain int flags of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activities = packageManager.queryIntentActivities(launcherIntent, PackageManager.ResolveInfoFlags.of(0L));
        } else {
            activities = packageManager.queryIntentActivities(launcherIntent, 0);
        }
        // Fails with an exception if the query returned null, rather than yielding an empty list.
        Intrinsics.checkNotNull(activities);
        ArrayList<InstalledApp> apps = new ArrayList<>();
        for (ResolveInfo resolveInfo : activities) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // app stays null for skipped activities, so the null check below filters them out.
            InstalledApp app = null;
            String packageName;
            if (activityInfo != null) {
                packageName = activityInfo.packageName;
            } else {
                packageName = null;
            }
            // Skip this app itself
            if (packageName != null && !Intrinsics.areEqual(packageName, context.getPackageName())) {
                String label = resolveInfo.loadLabel(packageManager).toString();
                // Example: a label of "  " is blank, so it is set to null and then replaced by the
                // package name.
                if (StringsKt.isBlank(label)) {
                    label = null;
                }
                if (label == null) {
                    label = packageName;
                }
                Object icon;
                // A Throwable from loadIcon is wrapped as a failure rather than ending the whole
                // load.
                try {
                    icon = resolveInfo.loadIcon(packageManager);
                } catch (Throwable e) {
                    icon = ResultKt.createFailure(e);
                }
                // A failed icon load leaves the entry without an icon
                if (icon instanceof Result.Failure) {
                    icon = null;
                }
                app = new InstalledApp(packageName, label, (Drawable) icon);
            }
            if (app != null) {
                apps.add(app);
            }
        }
        // HashSet.add returns false for a package already seen, so when a package has several
        // launcher activities, only the first one in query order is kept.
        HashSet<Object> seenPackages = new HashSet<>();
        ArrayList<Object> uniqueApps = new ArrayList<>();
        for (InstalledApp entry : apps) {
            if (seenPackages.add(entry.packageName)) {
                uniqueApps.add(entry);
            }
        }
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // The de-duplicated list is sorted by SortComparator, built from case-insensitive string
        // order and 0, and the result is returned to the caller.
        return CollectionsKt.sortedWith(uniqueApps, new SortComparator(comparator, 0));
    }
}
