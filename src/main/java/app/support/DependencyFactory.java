package app.support;

/**
 * Provider that creates a new DependencyService on each get call, mixing values resolved right
 * away with values whose resolution is put off.
 */
public final class DependencyFactory implements ValueProvider {

    public final ValueProvider sourceProvider;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    @Override
    public final Object get() {
        // The source, third and fourth providers are resolved now and cast to their expected
        // types. The first and second providers are passed through ServiceProvider.lazy instead of
        // being resolved during this call.
        return new DependencyService(
                (CacheManager) this.sourceProvider.get(),
                ServiceProvider.lazy(this.firstProvider),
                ServiceProvider.lazy(this.secondProvider),
                (ResettableValueMap) this.thirdProvider.get(), 
                (ProducedResult) this.fourthProvider.get());
    }

    public DependencyFactory(ValueProvider source, ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth) {
        this.sourceProvider = source;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

}
