/*
 * Base class for error records that hold a category enum, a description and format arguments;
 * subclasses supply the domain, and getCode returns -1 unless a subclass overrides it.
 */
package app.support;

public abstract class ErrorDescriptor {
    private Enum _errorCategory;
    public String _description;
    public Object[] _errorArguments;

    public ErrorDescriptor(Enum<?> enumR, String str, Object... objArr) {
        this._errorCategory = enumR;
        this._description = str;
        this._errorArguments = objArr;
    }

    public abstract String getDomain();

    public String getDescription() {
        return this._description;
    }

    public Enum<?> getErrorCategory() {
        return this._errorCategory;
    }

    public int getCode() {
        return -1;
    }

    /**
     * The argument array is returned as stored, so changes made by a caller are seen by later
     * callers.
     */
    public Object[] getErrorArguments() {
        return this._errorArguments;
    }
}
