/*
 * Builds a send intent with the app's name as subject and, as text, its store page address formed
 * from the running package name. It then starts a chooser titled with the app name.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Shares the app's store link as plain text through a chooser.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public ShareAppClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment supplies the context used for the strings, the package name and starting
        // the chooser.
        Context context = this.fragment.getSafeContext();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
    }
}
