/*
 * Immutable value type for a named encoding; instances are equal when their names are equal, and a
 * null name is rejected at construction.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Encoding {

  public final String name;

  public Encoding(@NonNull String name) {
    Objects.requireNonNull(name, "name is null");
    this.name = name;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    return name.equals(((Encoding) o).name);
  }

  @Override
  public int hashCode() {
    // Derived only from name, so equal instances get equal hashes, as equals requires.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  @NonNull
  public String toString() {
    return new StringBuilder("Encoding{name=\"").append(name).append("\"}").toString();
  }
}
