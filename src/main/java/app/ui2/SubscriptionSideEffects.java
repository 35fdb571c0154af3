/*
 * Reacts to flow emissions in one of three ways, chosen by kind, and writes its results into the
 * shared MainViewModel. Kind 0 ignores the emitted value and works out from the current dashboard
 * state whether the subscription prompt should show. Kind 1 likewise decides whether an expiry
 * reminder should be raised and records each reminder it raises in shared preferences. Any other
 * kind expects a Pair of user id and profile and sends a Firebase Analytics event once per paid
 * period, recording success in shared preferences. Every branch returns Unit.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.analytics.PaidConversionReporter;
import app.dashboard.DashboardState;
import app.logging.AppLog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelneno.shared.models.AuthSession;
import com.pelneno.shared.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubscriptionSideEffects implements FlowCollector<Object> {
    /**
     * 0 selects prompt visibility, 1 selects the expiry reminder, and any other value selects
     * paid-conversion reporting.
     */
    public final int kind;
    public final MainViewModel viewModel;

    public SubscriptionSideEffects(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0: {
                MainViewModel viewModel = this.viewModel;
                // The emitted value is not used; the latest dashboard state is read at call time
                // instead.
                DashboardState state = (DashboardState) viewModel.coordinator.dashboard.state.getValue();
                AuthSession session = state.getSession();
                String userId;
                if (session != null) {
                    userId = session.getUserId();
                } else {
                    userId = null;
                }
                UserProfile userProfile = state.getUserProfile();
                MutableStateFlow<Boolean> promptVisible = viewModel.subscriptionPromptVisible;
                // The prompt is considered only for a signed-in user with a non-blank id and a
                // loaded profile.
                if (userId != null && !StringsKt.isBlank(userId) && userProfile != null) {
                    if (userProfile.getSubscriptionActive()) {
                        // An active subscription clears the remembered dismissal, so if the
                        // subscription later lapses the prompt shows again, even for the same
                        // user.
                        viewModel.promptDismissedUserId = null;
                        promptVisible.setValue(Boolean.FALSE);
                    } else {
                        // Prompt again unless this user already dismissed it
                        promptVisible.setValue(!Intrinsics.areEqual(viewModel.promptDismissedUserId, userId));
                    }
                } else {
                    // Clearing here means a user who signs out and back in sees the prompt again,
                    // because a null dismissed id never equals a real user id.
                    viewModel.promptDismissedUserId = null;
                    promptVisible.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MainViewModel viewModel = this.viewModel;
                DashboardState state = (DashboardState) viewModel.coordinator.dashboard.state.getValue();
                AuthSession session = state.getSession();
                String userId;
                if (session != null) {
                    userId = session.getUserId();
                } else {
                    userId = null;
                }
                UserProfile userProfile = state.getUserProfile();
                String subscriptionExpireAt;
                if (userProfile != null) {
                    subscriptionExpireAt = userProfile.getSubscriptionExpireAt();
                } else {
                    subscriptionExpireAt = null;
                }
                MutableStateFlow<Integer> reminderDays = viewModel.expiryReminderDays;
                // Reminders apply only to a signed-in user with an active subscription and a
                // non-blank expiry; in every other case reminderDays is reset to null.
                if (userId != null && !StringsKt.isBlank(userId) && userProfile != null
                        && userProfile.getSubscriptionActive() && subscriptionExpireAt != null
                        && !StringsKt.isBlank(subscriptionExpireAt)) {
                    Integer subscriptionDaysLeft = userProfile.getSubscriptionDaysLeft();
                    // A null days-left count leaves reminderDays as it was.
                    if (subscriptionDaysLeft != null) {
                        int daysLeft = subscriptionDaysLeft;
                        // Smallest reminder threshold that the remaining days have reached
                        List<Integer> thresholds = MainViewModel.EXPIRY_REMINDER_DAYS;
                        ArrayList<Integer> reached = new ArrayList<>();
                        for (Integer threshold : thresholds) {
                            if (daysLeft <= threshold) {
                                reached.add(threshold);
                            }
                        }
                        // Example: if EXPIRY_REMINDER_DAYS held 7, 3 and 1 and daysLeft were 2,
                        // then 7 and 3 are reached and the reminder is 3. With 0 days all three
                        // are reached and it is 1. With 10 days none is reached, reminder is null
                        // and nothing changes.
                        Integer reminder = CollectionsKt.minOrNull(reached);
                        if (reminder != null) {
                            Context context = viewModel.context;
                            Intrinsics.checkNotNullParameter(context, "context");
                            // The flag key is built from the user id, the expiry value and the
                            // threshold, so each threshold fires at most once per user per
                            // subscription period, and a renewal with a new expiry starts again.
                            if (!context.getSharedPreferences("kosher_vpn_expiry_reminders", Context.MODE_PRIVATE)
                                    .getBoolean(com.google.android.gms.internal.measurement.P_2.m("shown_", userId,
                                    "_", subscriptionExpireAt, "_").append(reminder.intValue()).toString(), false)) {
                                // apply() writes to disk in the background, but the in-memory
                                // preferences hold the new flag at once, so an emission straight
                                // after this one already sees it as shown.
                                context.getSharedPreferences("kosher_vpn_expiry_reminders", Context.MODE_PRIVATE).edit()
                                        .putBoolean(com.google.android.gms.internal.measurement.P_2.m("shown_",
                                        userId, "_", subscriptionExpireAt, "_").append(reminder.intValue()).toString(), true)
                                        .apply();
                                // Publishes the real days left, not the threshold: with threshold
                                // 3 and 2 days left the value is 2.
                                reminderDays.setValue(subscriptionDaysLeft);
                            }
                        }
                    }
                } else {
                    reminderDays.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here the emitted value itself is used; it must be a Pair of a String and a
                // UserProfile, and either may be null.
                Pair pair = (Pair) value;
                String userId = (String) pair.getFirst();
                UserProfile profile = (UserProfile) pair.getSecond();
                PaidConversionReporter reporter = this.viewModel.paidConversionReporter;
                Unit unit = Unit.INSTANCE;
                // Only an active, non-trial subscription of a signed-in user counts as a paid
                // conversion.
                if (userId != null && !StringsKt.isBlank(userId) && profile != null && profile.getSubscriptionActive()
                        && !profile.getSubscriptionIsTrial()) {
                    String subscriptionExpireAt = profile.getSubscriptionExpireAt();
                    if (subscriptionExpireAt != null) {
                        // A blank expiry is treated like a missing one, so no report is made.
                        if (StringsKt.isBlank(subscriptionExpireAt)) {
                            subscriptionExpireAt = null;
                        }
                        if (subscriptionExpireAt != null) {
                            Context context = reporter.context;
                            Intrinsics.checkNotNullParameter(context, "context");
                            // Each paid period is reported only once per user
                            if (!context.getSharedPreferences("kosher_vpn_paid_conversions", Context.MODE_PRIVATE)
                                    .getBoolean("reported_" + userId + "_" + subscriptionExpireAt, false)) {
                                Object result;
                                // A Throwable from the analytics call is caught and held as a
                                // Result failure rather than leaving emit.
                                try {
                                    FirebaseAnalytics analytics = (FirebaseAnalytics) reporter.analytics.getValue();
                                    // The event is named subscription_paid and carries the plan
                                    // name and the period end.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("plan_name", profile.getPlanName());
                                    bundle.putString("period_end", subscriptionExpireAt);
                                    com.google.android.gms.internal.measurement.n0_2 client = analytics.a;
                                    client.b(new com.google.android.gms.internal.measurement.v0_2(client, null,
                                            "subscription_paid", bundle, false));
                                    result = unit;
                                } catch (Throwable e) {
                                    result = ResultKt.createFailure(e);
                                }
                                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                                // On failure the reported flag stays unset, so the same period is
                                // tried again on the next emission.
                                if (error != null) {
                                    String message = "Failed to log paid conversion: " + error.getMessage();
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    Log.e("PaidConversionReporter", message, error);
                                    // The AppLog sink is optional, and any error it throws is
                                    // caught and dropped so logging cannot break the collector.
                                    try {
                                        Function3 logSink = AppLog.sink;
                                        if (logSink != null) {
                                            logSink.invoke("PaidConversionReporter", message, error);
                                        }
                                    } catch (Throwable e2) {
                                        ResultKt.createFailure(e2);
                                    }
                                } else {
                                    // The period is marked reported only after the event call
                                    // returned without throwing.
                                    Context prefsContext = reporter.context;
                                    Intrinsics.checkNotNullParameter(prefsContext, "context");
                                    prefsContext.getSharedPreferences("kosher_vpn_paid_conversions", Context.MODE_PRIVATE).edit()
                                            .putBoolean("reported_" + userId + "_" + subscriptionExpireAt, true).apply();
                                    String message = "Paid conversion reported for period ending "
                                            .concat(subscriptionExpireAt);
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    Log.d("PaidConversionReporter", message);
                                    try {
                                        Function3 logSink = AppLog.sink;
                                        if (logSink != null) {
                                            logSink.invoke("PaidConversionReporter", message, null);
                                        }
                                    } catch (Throwable e1) {
                                        ResultKt.createFailure(e1);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
