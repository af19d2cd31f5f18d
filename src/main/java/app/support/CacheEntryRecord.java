/*
 * Plain mutable holder of a cached item's bytes, key, payload, code and timing values.
 */
package app.support;

public final class CacheEntryRecord {
     public byte[]     data;

     public String     key;

     public EmptyBaseClass payload;

     public Long       timestamp;

     public Integer     code;

     public Long       expiresAt;

    public Long       updatedAt;
}
