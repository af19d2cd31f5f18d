package app.support;

/**
 * Provider that builds a new DataService on each get call.
 */
public final class DataFactory implements ValueProvider {

    public final ValueProvider firstSource;
    public final ValueProvider secondSource;
    public final ValueProvider thirdSource;
    public final ValueProvider fourthSource;

    @Override
    public final Object get() {
        // Each source is resolved immediately, in order. The cast position must match: the first
        // source must yield an ExtractorSessionStore, the second a CacheManager, and so on, or a
        // ClassCastException is thrown.
        return new DataService((ExtractorSessionStore) this.firstSource.get(),
                (CacheManager) this.secondSource.get(),
                (StateSource) this.thirdSource.get(),
                (UpdateConfig) this.fourthSource.get());
    }

    public DataFactory(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth) {
        this.firstSource = first;
        this.secondSource = second;
        this.thirdSource = third;
        this.fourthSource = fourth;
    }

}
