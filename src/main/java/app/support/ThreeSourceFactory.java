/*
 * Provider that builds a new ProducedResult on every get() from the values of three other
 * providers, called in the order first, second, third.
 */
package app.support;

public final class ThreeSourceFactory implements ValueProvider {
    public final ValueProvider firstSupplier;

    public final ValueProvider secondSupplier;

    public final ValueProvider thirdSupplier;

    public ThreeSourceFactory(ValueProvider firstSupplier, ValueProvider secondSupplier,
            ValueProvider thirdSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
        this.thirdSupplier = thirdSupplier;
    }

    @Override
    public final Object get() {
        final Object first = firstSupplier.get();
        final Object second = secondSupplier.get();
        final Object third = thirdSupplier.get();
        // The three results must be a CacheManager, a ServiceOptions and an UpdateConfig in that
        // order, or the casts throw ClassCastException.
        final UpdateConfig updateConfig = (UpdateConfig) third;
        return new ProducedResult(
                (CacheManager) first, (ServiceOptions) second,
                updateConfig);
    }
}
