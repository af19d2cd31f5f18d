/*
 * Enumerates SDK platform types, each declared with an int code.
 */
package app.support;

public enum SdkPlatformType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23),
    ;

    SdkPlatformType(int value) {
    }
}
