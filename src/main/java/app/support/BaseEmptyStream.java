/*
 * Abstract base joining CallbackServiceInterface to a BinderStub built with null.
 */
package app.support;

public abstract class BaseEmptyStream extends BinderStub implements CallbackServiceInterface {
    public static final int DEFAULT_FLAG = 0;
    protected BaseEmptyStream() {
        super(null);
    }
}
