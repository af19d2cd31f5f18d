// Stands in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (firebase-config, not
// served): only the FetchResponse type that FetchResponseContinuation names.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
