/*
 * A cloneable builder holding a single transition setting, which starts at
 * TransitionDefaults.DEFAULT. Both copy and clone make a shallow copy through Object.clone, so
 * copies share the same transition object.
 */
package app.support;

public final class RequestBuilder<TranscodeType> implements Cloneable {
    public TypedHolder2<? super TranscodeType> transition = (TypedHolder2<? super TranscodeType>) TransitionDefaults.DEFAULT;

    public final RequestBuilder copy() {
        try {
            return (RequestBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so Object.clone does not throw here. The checked
            // exception is wrapped only to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object clone() {
        try {
            return (RequestBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
