/*
 * Map from string keys to QueryInfoHolder values that threads can share. ConcurrentHashMap rejects
 * null keys and null values.
 */
package app.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskRegistry {
    public final Map<String, QueryInfoHolder> registry = new ConcurrentHashMap<>();
}
