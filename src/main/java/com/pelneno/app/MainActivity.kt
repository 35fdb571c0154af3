/*
 * Creates the main view model through a custom factory. The factory connects a new KtorApiClient,
 * SessionStore and VpnCoordinator to the application's shared FcmRegistrationManager. The activity
 * then renders MainScreen with that view model. VIEW intents are handed to the view model as
 * redirects, both the launch intent and later ones that arrive through onNewIntent. The view model
 * must exist before the first redirect is handled, so onCreate obtains it before it reads its own
 * intent.
 */
package com.pelneno.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.PaidConversionReporter
import app.auth.KtorApiClient
import app.session.SessionStore
import app.ui.auth.MainScreen
import app.ui2.MainViewModel
import app.vpn2.AndroidVpnController
import app.vpn3.VpnCoordinator
import com.google.android.gms.internal.measurement.Q1_2
import com.pelneno.app.device.DeviceIdProvider

/**
 * The app's one screen. It builds the program's objects (API client, session store, VPN controller,
 * coordinator) for the view model, shows MainScreen, and takes the Google consent page's redirect.
 */
class MainActivity : ComponentActivity() {

    lateinit var viewModel: MainViewModel
        private set

    /**
     * ViewModelProvider calls create only when no MainViewModel is stored for this activity. A
     * configuration change therefore reuses the existing view model and its coordinator instead of
     * building a second set of objects.
     */
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val context = applicationContext
            val api = KtorApiClient(DeviceIdProvider.get(context))
            val sessionStore = SessionStore(context)
            val coordinator = VpnCoordinator(api, AndroidVpnController(context), sessionStore)
            return MainViewModel(
                coordinator, sessionStore, (application as PelneNoApplication).fcmRegistrationManager, Q1_2(),
                PaidConversionReporter(context), context,
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]
        handleRedirect(intent)
        setContent { MainScreen(viewModel) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRedirect(intent)
    }

    /** The Google consent page comes back here with the id token and the state it was given. */
    private fun handleRedirect(intent: Intent?) {
        // Intents without data, such as a plain launcher start, stop here. Only an ACTION_VIEW
        // intent that carries data reaches the view model.
        val data = intent?.data ?: return
        if (intent.action == Intent.ACTION_VIEW) viewModel.onGoogleRedirect(data)
    }
}
