/*
 * Enumerates three constraint values: unmetered network, device idle and device charging.
 */
package app.support;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,
}
