/*
 * Empty abstract base class whose only constructor calls Object's constructor.
 */
package app.support;

public abstract class BaseStub {
    public BaseStub(){
        super();
    }
}
