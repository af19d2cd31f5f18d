/*
 * Singleton helper for two user actions: sendFeedbackEmail builds a device report and opens a mail
 * app, falling back to a share chooser, and shareFile offers one file through the app's
 * FileProvider authority in a chooser. capitalize shapes the device name in the report.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();
    
    public final String capitalize(String s) {
        // Only the first character is upper-cased, e.g. "abc" becomes "Abc"; an empty string
        // returns "" and a string that already starts upper-case comes back unchanged.
        return s.length() == 0 ? "" : (Character.isUpperCase(s.charAt(0)) ? s : String.valueOf(Character.toUpperCase(s.charAt(0))) + s.substring(1));
    }
    
    public final void sendFeedbackEmail(Context context, String content) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        String emailDeveloper = context.getString(R.string.EMAIL_DEVELOPER);
        Intrinsics.checkNotNullExpressionValue(emailDeveloper, "context.getString(R.string.EMAIL_DEVELOPER)");
        String androidVersion = Build.VERSION.RELEASE;
        int apiLevel = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "model");
        Intrinsics.checkNotNullExpressionValue(manufacturer, "manufacturer");
        // If the model starts with the manufacturer, case-sensitive, only the capitalized model is
        // used; otherwise the capitalized manufacturer is put first, e.g. "acme" with "X1" gives
        // "Acme X1".
        String phoneName = (StringsKt.startsWith(model, manufacturer, false)) ? capitalize(model) : capitalize(manufacturer) + ' ' + model;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        // A failed lookup only prints the stack trace; info then stays null and checkNotNull
        // throws, so no email is started.
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(info);
        String version = info.versionName;
        String emailSubject = context.getString(R.string.app_name) + " feedback:";
        // The body is written with indented lines; trimIndent below removes the shared indentation
        // and the blank first and last lines. The username is always "customer".
        StringBuilder append = new StringBuilder().append("\n        --------------------\n        Device information:\n        \n        Phone name: ").append(phoneName).append("\n        API Level: ").append(apiLevel).append("\n        Version: ");
        append.append(androidVersion).append("\n        App version: ").append(version).append("\n        Username: ");
        String emailBody = append.append("customer").append("\n        --------------------\n        \n        Reason: ").append(content).append("\n        ")
                .toString();
        String stringStartsWith = StringsKt.trimIndent(emailBody);
        Intent sendTo = new Intent("android.intent.action.SENDTO");
        // Address, subject and body are each URI-encoded into one mailto URI, so ACTION_SENDTO is
        // handled by mail apps.
        sendTo.setData(Uri.parse(new StringBuilder().append("mailto:").append(Uri.encode(emailDeveloper)).append("?subject=").append(Uri.encode(emailSubject)).append("&body=").append(Uri.encode(stringStartsWith)).toString()));
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(sendTo, 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "context.packageManager.q\u2026tentActivities(sendTo, 0)");
        // When no activity handles the mailto intent, a plain-text ACTION_SEND with the same
        // address, subject and body is wrapped in a chooser instead.
        if (queryIntentActivities.isEmpty()) {
            Intent send = new Intent("android.intent.action.SEND");
            send.setType("text/plain");
            send.putExtra("android.intent.extra.EMAIL", new String[]{emailDeveloper});
            send.putExtra("android.intent.extra.SUBJECT", emailSubject);
            send.putExtra("android.intent.extra.TEXT", stringStartsWith);
            sendTo = Intent.createChooser(send, "Send feedback for developer");
            Intrinsics.checkNotNullExpressionValue(sendTo, "createChooser(send, \"Send feedback for developer\")");
        }
        sendTo.setFlags(268435456);
        context.startActivity(sendTo);
    }
    
    public final void shareFile(Context context, File fileWithinMyDir, String packageName, String mimeType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileWithinMyDir, "fileWithinMyDir");
        // A missing file does nothing and raises no error.
        if (fileWithinMyDir.exists()) {
            Intent intentShareFile = new Intent("android.intent.action.SEND");
            if (mimeType != null) {
                intentShareFile.setType(mimeType + "/*");
            } else {
                StringBuilder append = new StringBuilder().append("application/");
                String name = fileWithinMyDir.getName();
                Intrinsics.checkNotNullExpressionValue(name, "fileWithinMyDir.name");
                String name2 = fileWithinMyDir.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "fileWithinMyDir.name");
                String substring = name.substring(StringsKt.lastIndexOf(name2, ".", StringsKt.getLastIndex(name2), false) + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                Intrinsics.checkNotNullExpressionValue(intentShareFile.setType(append.append(substring).toString()), "intentShareFile.setType(\u2026          )\n            )");
            }
            intentShareFile.addFlags(1);
            // packageName limits the share to that app; with null any app can take it.
            intentShareFile.setPackage(packageName);
            // The file must lie under a path declared for this FileProvider authority, or
            // getUriForFile throws IllegalArgumentException.
            intentShareFile.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.timewarp.timewarpfilter.facescanner.warpscan.provider", fileWithinMyDir));
            context.startActivity(Intent.createChooser(intentShareFile, "Share File"));
        }
    }
}
