// Stand-in for the service component Hilt generates for each service, built over the singleton component.
package di;

public final class ServiceComponent {
    public final SingletonComponent singletonComponent;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
