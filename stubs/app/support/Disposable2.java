// Stands in for RxJava's Disposable under the name the scheduler copies use (only dispose is called).
package app.support;

public interface Disposable2 {
    void dispose();
}
