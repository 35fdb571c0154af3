/*
 * Installs the crash handler when the process starts. Also acts as the generated component
 * manager, returning a SingletonComponent that is built on first use and supplies the shared
 * FcmRegistrationManager.
 */
package com.pelneno.app

import android.app.Application
import app.auth.KtorApiClient
import app.diagnostics.CrashReportHandler
import app.registration.FcmRegistrationManager
import com.pelneno.app.device.DeviceIdProvider
import dagger.hilt.internal.GeneratedComponentManager
import di.SingletonComponent

/**
 * The application: its singleton component is what the services' component lookups
 * (ServiceComponentHolder) reach. It holds the program's one FcmRegistrationManager, which
 * MainActivity hands to MainViewModel as well.
 */
class PelneNoApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * Built on first access only, with its own KtorApiClient keyed by the stored device id, so the
     * component and MainActivity get the same instance.
     */
    val fcmRegistrationManager by lazy { FcmRegistrationManager(KtorApiClient(DeviceIdProvider.get(this))) }

    private val component by lazy { SingletonComponent { fcmRegistrationManager } }

    override fun onCreate() {
        super.onCreate()
        CrashReportHandler.install(this)
    }

    override fun generatedComponent(): Any = component
}
