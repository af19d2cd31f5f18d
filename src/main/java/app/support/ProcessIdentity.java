/*
 * Holds a Context. The constructor calls getPackageName, so a null context throws
 * NullPointerException. The static initializer runs once, when the class is first initialized, and
 * reads the process UID and PID.
 */
package app.support;

import android.content.Context;

public final class ProcessIdentity {
  public final Context context;

  public ProcessIdentity(Context context) {
    this.context = context;
    context.getPackageName();
  }

  static {
    int uid = android.os.Process.myUid();
    int pid = android.os.Process.myPid();
    // Builds a log prefix; the result is not used.
    String prefix = new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid).append("] ")
        .toString();
    if ("SplitInstallInfoProvider".length() != 0) {
      prefix.concat("SplitInstallInfoProvider");
    } else {
      new String(prefix);
    }
  }

}
