/*
 * Supplies share parameter bundles for one share request and its content. a() builds the bundle
 * with ShareBundleBuilder and b() with WebShareBundleBuilder, and both pass on shareRequest.a(),
 * the content and the fullShare flag.
 */
package app.support;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

public final class ShareParamsProvider2 implements com.facebook.internal.q0 {
   public final boolean fullShare;
   public final ShareContent<?, ?> content;
   public final com.facebook.internal.x shareRequest;

   public ShareParamsProvider2(com.facebook.internal.x shareRequest, ShareContent<?, ?> content, boolean fullShare) {
      this.shareRequest = shareRequest;
      this.content = content;
      this.fullShare = fullShare;
   }

   @Override
   public Bundle a() {
      return ShareBundleBuilder.create(this.shareRequest.a(), this.content, this.fullShare);
   }

   @Override
   public Bundle b() {
      return WebShareBundleBuilder.create(this.shareRequest.a(), this.content, this.fullShare);
   }
}
