// Stand-in for Unity Ads' SCAR adapter interface IAdsErrorHandler under the renamed name its
// copied adapter classes use: told of a load or show error.
package app.support;

public interface AdErrorHandler<T> {
    void handleError(T error);
}
