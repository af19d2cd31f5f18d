package app.support;

/**
 * A placeholder abstract class.
 */

public abstract class AbstractPlaceholder
{
}
