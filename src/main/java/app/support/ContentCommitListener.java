/*
 * Hands content committed by an input method to the view's receive-content pipeline through
 * ViewCompat.performReceiveContent, and returns whether the view consumed it.
 */
package app.support;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitListener implements InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public ContentCommitListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = this.view;
        boolean accepted = false;
        // Flag 1 asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request throws, the content is rejected without reaching the
                // view.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's extras are copied, not modified, and the platform InputContentInfo is
            // attached under the androidx key so receivers can reach it.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            bundle = bundle2;
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD. The link URI and the extras prepared
        // above travel with the clip.
        ContentInfoCompat build = new ContentInfoCompat.Builder(clipData, 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        // performReceiveContent returns whatever part the view did not consume, so null means
        // everything was accepted.
        if (ViewCompat.performReceiveContent(view, build) == null) {
            accepted = true;
        }
        return accepted;
    }
}
