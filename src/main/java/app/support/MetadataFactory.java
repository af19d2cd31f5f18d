package app.support;

/**
 * Provider that builds a new EventDispatcher on each get call.
 */
public final class MetadataFactory implements ValueProvider {

    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final ValueProvider fifthProvider;

    @Override
    public final Object get() {
        // The first, third and fifth providers are resolved now and cast to CacheManager,
        // ExtractorSessionStore and ResettableValueMap. The second and fourth are passed through
        // ServiceProvider.lazy instead, so they are not resolved during this call. The order of
        // the constructor arguments must match these positions.
        return new EventDispatcher((CacheManager) this.firstProvider.get(),
                ServiceProvider.lazy(this.secondProvider),
                (ExtractorSessionStore) this.thirdProvider.get(),
                ServiceProvider.lazy(this.fourthProvider),
                (ResettableValueMap) this.fifthProvider.get());
    }

    public MetadataFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
    }

}
