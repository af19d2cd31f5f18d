/*
 * Consumer that ignores every value it accepts and names itself "EmptyConsumer" in toString.
 */
package app.support;

public final class NoOpConsumer3 implements ThrowingConsumer<Object> {

    @Override
    public void accept(Object obj) {
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
