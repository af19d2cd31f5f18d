// Stands in for Glide's default transition options (GlideContext.DEFAULT_TRANSITION_OPTIONS, a
// GenericTransitionOptions; package-private in the served Glide), typed as the copies' TypedHolder2.
package app.support;

public final class TransitionDefaults {
    public static final TypedHolder2<Object> DEFAULT = new TypedHolder2<>();
}
