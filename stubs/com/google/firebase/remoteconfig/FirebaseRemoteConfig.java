// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served).
// Defaults are what the app sets; "fetch" reads a flat JSON object {"key": value, ...} from the file
// named by the system property remoteconfig.file (no property or no file: the fetch fails, as an
// offline fetch does); activate makes the fetched values the ones the getters answer from.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();
    private static final Executor DIRECT = Runnable::run;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        FirebaseRemoteConfig config = INSTANCES.get(app.getName());
        if (config == null) {
            config = new FirebaseRemoteConfig(app.getApplicationContext());
            INSTANCES.put(app.getName(), config);
        }
        return config;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are stored but nothing here reads them, so fetch applies neither the
            // fetch timeout nor the minimum fetch interval, both of which the Firebase library's
            // fetch uses.
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            values.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v));
        }
        synchronized (this) {
            this.defaults.clear();
            this.defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = xml.getEventType(); ev != XmlResourceParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlResourceParser.START_TAG) {
                    tag = xml.getName();
                } else if (ev == XmlResourceParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) values.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (ev == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                }
            }
        } catch (Exception e) {
            // A defaults XML that fails to parse fails the task and leaves the old defaults in
            // place, whereas the library logs the parse error and still sets the entries it read.
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    public Task<Void> fetch() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("no remote config source: system property " + FILE_PROPERTY + " is not set"));
        }
        Map<String, String> values = new HashMap<>();
        // The file is read and parsed on the calling thread, so the returned task is already
        // complete, unlike the library, whose fetch finishes later in the background.
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, String.valueOf(json.get(key)));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored and every call reads the file again, whereas the library answers
     * from its cached fetch when that fetch is younger than the given interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** True when fetched values were activated, false when there was nothing new to activate. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null || fetched == active) {
                return Tasks.forResult(false);
            }
            active = fetched;
        }
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(DIRECT, unused -> activate());
    }

    public Task<Void> reset() {
        // The clearing happens before the task is returned, while the library clears on a
        // background thread and reports completion only through the task.
        c();
        return Tasks.forResult(null);
    }

    /** R8's name for the body of reset(): clears the defaults, the fetched and the active values. */
    public synchronized void c() {
        defaults.clear();
        fetched = null;
        active = null;
        settings = new FirebaseRemoteConfigSettings.Builder().build();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        synchronized (this) {
            String a = active == null ? null : active.get(key);
            if (a != null) {
                if (TRUE_REGEX.matcher(a).matches()) return true;
                if (FALSE_REGEX.matcher(a).matches()) return false;
            }
            String d = defaults.get(key);
            if (d != null) {
                if (TRUE_REGEX.matcher(d).matches()) return true;
                if (FALSE_REGEX.matcher(d).matches()) return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        synchronized (this) {
            for (String v : new String[]{active == null ? null : active.get(key), defaults.get(key)}) {
                if (v == null) continue;
                try {
                    return Long.parseLong(v);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        synchronized (this) {
            for (String v : new String[]{active == null ? null : active.get(key), defaults.get(key)}) {
                if (v == null) continue;
                try {
                    return Double.parseDouble(v);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String a = active == null ? null : active.get(key);
        if (a != null) return new Value(a, VALUE_SOURCE_REMOTE);
        String d = defaults.get(key);
        if (d != null) return new Value(d, VALUE_SOURCE_DEFAULT);
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new HashSet<>(defaults.keySet());
        if (active != null) keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            if (TRUE_REGEX.matcher(value).matches()) return true;
            if (FALSE_REGEX.matcher(value).matches()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
