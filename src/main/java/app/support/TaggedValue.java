package app.support;

/**
 * Contains information about a value that is tagged with an id and label.
 */
public abstract class TaggedValue {
    /**
     * Both id and label are set once in the constructor.
     */
    public final int id;
    public final String label;

    public TaggedValue(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
