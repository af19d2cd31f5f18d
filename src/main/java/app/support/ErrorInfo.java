/*
 * Plain class constructed from an int and a non-null String argument.
 */
package app.support;

import androidx.annotation.RecentlyNonNull;

public class ErrorInfo {
    public ErrorInfo(int i, @RecentlyNonNull String string) {
    }
}
