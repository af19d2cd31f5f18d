// Stands in for the AutoValue constructor marker of transport-runtime's AutoValue_EventStoreConfig
// (the synthetic "1" class): an unused last constructor argument.
package app.support;

public final class ConfigMarker {
    private ConfigMarker() {
    }
}
