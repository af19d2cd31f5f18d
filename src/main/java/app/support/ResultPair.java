/*
 * Holder that pairs a MediaGalleryFragment with a MultiFragmentAdapter, so both can be returned
 * together.
 */
package app.support;

public final class ResultPair {
   public final MediaGalleryFragment first;
   public final MultiFragmentAdapter second;

   public ResultPair(MediaGalleryFragment first, MultiFragmentAdapter second) {
      this.first = first;
      this.second = second;
   }
}
