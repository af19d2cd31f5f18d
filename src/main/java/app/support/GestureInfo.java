// The gesture a ViewTransformer is told about with its translation and scale; no file uses a
// member of it.
package app.support;

public final class GestureInfo {
}
