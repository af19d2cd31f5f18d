/*
 * Pairs a set of string keys with a RemoteSettings instance, storing both references exactly as
 * given.
 */
package app.support;

import com.google.firebase.sessions.settings.RemoteSettings;
import java.util.Set;

public final class KeysAndSettings {
    public final Set<String> keys;
    public final RemoteSettings settings;

    public KeysAndSettings(Set<String> set, RemoteSettings remoteSettings) {
        this.keys = set;
        this.settings = remoteSettings;
    }
}
