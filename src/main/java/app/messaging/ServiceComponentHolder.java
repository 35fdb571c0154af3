/*
 * Builds a ServiceComponent for a Service on first demand and caches it. generatedComponent takes
 * the SingletonComponent from the service's Application through the ServiceEntryPoint entry point,
 * wraps it in a new ServiceComponent, and returns that same instance on later calls.
 */
package app.messaging;

import android.app.Application;
import android.app.Service;

import di.ServiceComponent;
import di.SingletonComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentHolder implements GeneratedComponentManager<Object> {
   public final Service service;
   /**
    * Stays null until the first generatedComponent call fills it; later calls return this instance
    * without rebuilding it.
    */
   public ServiceComponent component;

   public ServiceComponentHolder(Service service) {
      this.service = service;
   }

   @Override
   public final Object generatedComponent() {
         // The component is built on the first call and cached. The application must implement
         // GeneratedComponentManager; otherwise IllegalStateException reports its class.
         if (this.component == null) {
            Application app = this.service.getApplication();
            boolean isHilt = app instanceof GeneratedComponentManager;

            Class appClass = app.getClass();
            if (!isHilt) {
               throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + appClass);
            } else {

               // Reached only after the instanceof check has passed, so EntryPoints.get is called
               // on an application that manages a generated component.
               SingletonComponent singletonComponent = ((SingletonComponent) EntryPoints.get(app, ServiceEntryPoint.class)).singletonComponent;

               this.component = new ServiceComponent(singletonComponent);
            }
         }
      return this.component;
   }
}
