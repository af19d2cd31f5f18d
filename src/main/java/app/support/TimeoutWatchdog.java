/*
 * Runs on a daemon thread that repeatedly takes expired nodes from TimeoutNode and calls timedOut
 * on each. The thread exits when the queue reports only its head node.
 */
package app.support;

/**
 * Daemon thread that processes expired timeout nodes.
 */
public final class TimeoutWatchdog extends Thread {
  public TimeoutWatchdog() {
    super("Okio Watchdog");
    setDaemon(true);
  }

  @Override public void run() {
    while (true) {
      try {
        TimeoutNode timedOut;
        synchronized (TimeoutNode.class) {
          timedOut = TimeoutNode.removeHead();
          // A null result restarts the loop, and an interrupt is swallowed the same way.
          if (timedOut == null) continue;
          if (timedOut == TimeoutNode.head) {
            TimeoutNode.head = null;
            return;
          }
        }

        // timedOut is called after the class lock is released.
        timedOut.timedOut();
      } catch (InterruptedException ignored) {
      }
    }
  }
}
