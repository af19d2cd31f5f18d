/*
 * Holds an immutable key and value string; the BaseDataHolder argument is not stored.
 */
package app.support;

public class NamedPair {
  public final String key;

  public final String value;

  public NamedPair(String str, String value2, BaseDataHolder baseData) {
    key = str;
    value = value2;
  }
}
