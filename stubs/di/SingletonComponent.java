// Stand-in for the singleton component Hilt generates: the program's FcmRegistrationManager, for the services' component lookups.
package di;

import app.messaging.ServiceEntryPoint;
import app.registration.FcmRegistrationManager;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

public class SingletonComponent implements GeneratedComponent, ServiceEntryPoint {
    public final SingletonComponent singletonComponent = this;
    public final Provider<FcmRegistrationManager> repositoryProvider;

    public SingletonComponent(Provider<FcmRegistrationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
