package app.support;

/**
 * Builds a new CctTransportRuntime on every get(); nothing is cached.
 */
public final class CompositeProvider implements Provider2 {
    public final Provider2<ConfigProvider> firstProvider;
    public final Provider2<ConfigProvider> secondProvider;
    public final Provider2<SessionMarker> thirdProvider;
    public final Provider2<EventStore> fourthProvider;
    public final Provider2<TaskDependencies> fifthProvider;

    public CompositeProvider(Provider2<ConfigProvider> firstProvider, Provider2<ConfigProvider> secondProvider, Provider2<SessionMarker> thirdProvider, Provider2<EventStore> fourthProvider, Provider2<TaskDependencies> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the five providers are asked in field order,
        // each once per call.
        return new CctTransportRuntime(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
