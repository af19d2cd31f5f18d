/*
 * Navigation callback for the trending video screen: it cancels the fragment's hide task, resets
 * its play button, then replaces the content of fr_container. A TrendingVideo preview with a
 * hashtag containing "waterfall", in any case, opens a WaterfallCameraFragment. Every other case,
 * including a non-trending preview or missing hashtags, opens a new CameraFragment.
 */
package app.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.TrendingVideo;

import java.util.Locale;
import kotlin.jvm.internal.Lambda;

public final class OpenTrendingFragmentLambda extends Lambda implements Function0 {
    public final TrendingVideoFragment fragment;

   @Override
   public Object invoke() {
       int destinationContainer = com.timewarp.timewarpfilter.facescanner.warpscan.R.id.fr_container;
       TrendingVideoFragment owner = fragment;
       // Both resets run before the type check, so they happen on every invocation whichever
       // screen opens.
       owner.cancelHideTask();
        fragment.resetPlayButton();
        if(fragment.previewItem instanceof TrendingVideo)
        {
            TimeWarpMedia item = fragment.previewItem;
            String waterfallEffect = null;
            TrendingVideo trending = item instanceof TrendingVideo ? (TrendingVideo) item : null;

           if (trending != null) {

               // A null hashtag list skips the search and leaves waterfallEffect null, which leads
               // to the camera fragment.
               if (trending.getHashTag() != null) {
                   Iterable hashTags = (Iterable) (trending.getHashTag());

                   for (Object element : hashTags) {
                       String it = (String) element;
                       // A null entry in the hashtag list stops navigation with a
                       // NullPointerException instead of being skipped.
                       if (it == null) {
                           throw new NullPointerException("null cannot be cast to non-null type java.lang.String");
                       }

                       String lowerCase = it.toLowerCase(Locale.ROOT);
                       Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                       // The tag is lower-cased and then matched case-insensitively, so a tag such
                       // as "#WaterfallFX" matches; the first matching tag ends the loop.
                       if (StringsKt.contains(lowerCase, "waterfall", true)) {
                           waterfallEffect = it;
                           break;
                       }
                   }

                   Object found = waterfallEffect;
                   waterfallEffect = (String) found;

               }
           }
            if(waterfallEffect!=null)
            {
                // Only whether a match exists matters; the matched tag is not passed on, and the
                // new fragment gets an empty arguments bundle.
                BaseFragment.replaceFragment(fragment, destinationContainer, Navigate(), false, 4, null);
            }
            else
            {
                BaseFragment.replaceFragment(fragment, destinationContainer, CameraFragment.newInstance(), false, 4, null);
            }
        }
        else
        {
            BaseFragment.replaceFragment(fragment, destinationContainer, CameraFragment.newInstance(), false, 4, null);

        }
        return Unit.INSTANCE;
    }
    Fragment Navigate()
    {
        Bundle bundle = new Bundle();
        Fragment targetFragment = new WaterfallCameraFragment();
        targetFragment.setArguments(bundle);
        return targetFragment;
    }

    public OpenTrendingFragmentLambda(TrendingVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
