/*
 * Abstract base with one mutable AdLoadCallback2 field, which stays null until it is assigned.
 */
package app.support;

public abstract class BaseSettings {
    public AdLoadCallback2 settings;
}
