/*
 * Handles the result of a permission request for the trending-video fragment. A grant moves on to
 * the next permission. A denial either asks again when a rationale may be shown or opens this
 * app's system settings page.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
   public final TrendingVideoFragment fragment;

   @Override
   public final void onActivityResult(Object result) {
      TrendingVideoFragment fragment = this.fragment;
      // The result is unboxed as a Boolean, so any other result type throws a ClassCastException.
      Boolean granted = (Boolean)result;
      int initialIndex = TrendingVideoFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(granted, "it");
      // On grant, playNextPermission continues the sequence.
      if (granted) {
         fragment.playNextPermission();
      } else {
         Activity activity = fragment.getActivity();
         if (activity != null) {
            // While the system still allows a rationale, the same current permission is requested
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, fragment.currentPermission)) {
               fragment.requestPermission(activity, fragment.currentPermission);
            } else {
               Intrinsics.checkNotNullParameter(activity, "context");

               // No rationale can be shown any more, so open the app's settings screen.
               try {
                  // The data URI takes the form "package:" plus this app's package name, which
                  // selects this app's settings page.
                  Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                  intent.addCategory("android.intent.category.DEFAULT");
                  intent.addFlags(268435456);
                  // If no activity can handle the intent, the exception is swallowed and the user
                  // gets no further feedback.
                  activity.startActivity(intent);
               } catch (Exception e) {
               }
            }
         }
      }

   }

   public PermissionResultCallback(TrendingVideoFragment fragment) {
      this.fragment = fragment;
   }
}
