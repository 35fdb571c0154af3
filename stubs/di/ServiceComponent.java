// Stand-in for the service component Hilt generates for each service, built over the singleton component.
package di;

import signin.SigninComponent;

public final class ServiceComponent extends SigninComponent {
    public ServiceComponent(SingletonComponent singletonComponent) {
        super(singletonComponent);
    }
}
