package app.messaging;

import android.app.Application;
import android.app.Service;

import di.ServiceComponent;
import di.SingletonComponent;

import entrypoints.EntryPointAccess;

import managers.ComponentManager;

public final class ServiceComponentHolder implements ComponentManager {
   public final Service service;
   public ServiceComponent component;

   public ServiceComponentHolder(Service service) {
      this.service = service;
   }

   @Override
   public final Object generatedComponent() {
         // The component is built on the first call and cached. The application must implement
         // ComponentManager; otherwise IllegalStateException reports its class.
         if (this.component == null) {
            Application app = this.service.getApplication();
            boolean isHilt = app instanceof ComponentManager;

            Class component = app.getClass();
            if (!isHilt) {
               throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + component);
            } else {

               SingletonComponent builder = ((SingletonComponent) (ServiceEntryPoint) EntryPointAccess.get(ServiceEntryPoint.class, app)).singletonComponent;

               this.component = new ServiceComponent(builder);
            }
         }
      return this.component;
   }
}
