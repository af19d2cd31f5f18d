// Stands in for the Facebook SDK's codeless-session check task: hands the command on to
// CodelessManager.checkCodelessSession.
package app.support;

import com.facebook.appevents.codeless.CodelessManager;

public final class SendEventTask implements Runnable {
    private final String cmd;

    public SendEventTask(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public void run() {
        CodelessManager.checkCodelessSession$facebook_core_release(cmd);
    }
}
