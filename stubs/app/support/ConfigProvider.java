// Stands in for datatransport's clock (com.google.android.datatransport.runtime.time.Clock, getTime())
// under the name and member the copies use: now() in milliseconds.
package app.support;

public interface ConfigProvider {
    long now();
}
