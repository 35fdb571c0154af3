package app.messaging;

/** The entry point through which ServiceComponentHolder reaches the application's singleton component. */
public interface ServiceEntryPoint {
}
