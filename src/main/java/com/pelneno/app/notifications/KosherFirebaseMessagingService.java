/*
 * Receives push messages and push-token updates. Each new token starts a registration coroutine on
 * a scope backed by the IO dispatcher. Each incoming message becomes a notification on one
 * channel, but only if the app may post notifications. The dependency component is built lazily on
 * first request, and onCreate takes the registration manager from it before the base service's own
 * setup. A message's title, body and optional link are read from the notification payload first
 * and from the data map second. Tapping the notification opens either that link or the main
 * activity.
 */
package com.pelneno.app.notifications;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelneno.app.MainActivity;
import com.pelneno.app.R;

import app.registration.FcmRegistrationManager;
import app.registration.FcmTokenRegistration;
import di.ServiceComponent;

import app.messaging.ServiceComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class KosherFirebaseMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManager<Object> {
    /**
     * Monitor used only to serialize the one-time creation of componentManager in
     * generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a holder that another thread
     * has already stored.
     */
    public volatile ServiceComponentHolder componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the holder exists. The inner
        // check stops two threads that both saw null from each creating a holder.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to once per instance. Injection is done before
        // super.onCreate() is called.
        if (!this.injected) {
            this.injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            // The registration manager comes from the singleton component's provider. The cast
            // requires the holder's component to be a ServiceComponent.
            this.repository = serviceComponent.singletonComponent.repositoryProvider.get();
        }
        super.onCreate();
    }

    /**
     * Set to true in onCreate the first time injection runs.
     */
    public boolean injected = false;
    /**
     * Built on a Job with no parent, so only this service's own coroutines belong to it.
     */
    public final CoroutineScope serviceScope;
    /**
     * One channel id is used both to create the channel and to build every notification. If the id
     * changes, the check in onMessageReceived creates a channel under the new id.
     */
    private static final String FCM_ALERTS_CHANNEL_ID = "kosher_vpn_alerts";

    /**
     * Filled in onCreate from the dependency component and null before that.
     */
    public FcmRegistrationManager repository;

    public KosherFirebaseMessagingService() {
        // Scope on which token registrations are launched
        CompletableJob job = JobKt.Job(null);
        // Combining the Job with the IO dispatcher means token registrations run off the main
        // thread.
        this.serviceScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    @Override
    public final void onNewToken(String token) {
        // Returns at once. The registration task gets this service and the token, and it runs as a
        // separate coroutine on serviceScope.
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FcmTokenRegistration(this, token, null));
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // On Android 13 and later, posting needs the runtime POST_NOTIFICATIONS grant, and without
        // it the message is dropped with no notification. Older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManager manager = ContextCompat.getSystemService(this, NotificationManager.class);
        // The channel is created only when absent, so the user's settings for an existing channel
        // are kept. If the system manager is null, the notification is still built and posted.
        if (manager != null && manager.getNotificationChannel(FCM_ALERTS_CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(FCM_ALERTS_CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.push_channel_description));
            manager.createNotificationChannel(channel);
        }
        RemoteMessage.Notification content = message.getNotification();
        String title = content != null ? content.getTitle() : null;
        // The notification title wins, then data["title"]. A message with neither is dropped. The
        // assignment inside the condition runs only when the first title is null.
        if (title == null && (title = message.getData().get("title")) == null) {
            return;
        }
        RemoteMessage.Notification content2 = message.getNotification();
        // The body is looked up in the same order, but it falls back to an empty string instead of
        // dropping the message.
        String body = content2 != null ? content2.getBody() : null;
        if (body == null) {
            body = message.getData().get("body");
            if (body == null) {
                body = "";
            }
        }
        String actionUrl = message.getData().get("actionUrl");
        // A blank link counts as absent. For example, an actionUrl of "  " leads to MainActivity.
        if (actionUrl == null || StringsKt.isBlank(actionUrl)) {
            actionUrl = null;
        }

        // A link opens through ACTION_VIEW in a new task. Otherwise MainActivity is brought
        // forward, and CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking
        // another.
        Intent intent = (actionUrl != null) ? new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String messageId = message.getMessageId();
        // Messages without an id are keyed by their title. So two such messages titled "Hi" share
        // a request code.
        if (messageId == null) messageId = title;

        // The hash of the id is the request code, which keeps PendingIntents for different
        // messages apart. FLAG_UPDATE_CURRENT refreshes the PendingIntent already registered under
        // a matching code. FLAG_IMMUTABLE stops other apps from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, FCM_ALERTS_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // BigTextStyle shows the whole body when the notification is expanded, since the collapsed
        // text may be cut short.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        // Priority applies on Android versions before 8. From 8 on, the channel's
        // IMPORTANCE_DEFAULT governs instead.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        Notification actualNotification = builder.build();
        NotificationManagerCompat compat = NotificationManagerCompat.from(this);
        String compatMessageId = message.getMessageId();
        // This uses the same fallback as the request code, so a repeated message id or title
        // replaces its earlier notification instead of adding another.
        if (compatMessageId == null) compatMessageId = title;

        int notificationId = compatMessageId.hashCode();
        // With a null tag, the integer id alone identifies the notification for later replacement.
        compat.notify(null, notificationId, actualNotification);
    }
}
