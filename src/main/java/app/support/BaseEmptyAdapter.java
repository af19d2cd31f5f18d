/*
 * Abstract base joining RemoteServiceInterface2 to a BinderStub built with null.
 */
package app.support;

public abstract class BaseEmptyAdapter extends BinderStub implements RemoteServiceInterface2 {
    public static final int DEFAULT_VALUE = 0;

     protected BaseEmptyAdapter() {
        super(null);
    }
}
