/*
 * A Runnable that updates one star of a ScaleRatingBar. It fills the star's PartialView fully or
 * partly, then plays scale animations on it when its index matches the partial rating.
 */
package app.support;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.willy.ratingbar.PartialView;
import com.willy.ratingbar.ScaleRatingBar;

public class StarAnimationRunnable implements Runnable {

    public final ScaleRatingBar ratingBar;
    /**
     * The star's index, compared against both rating and partialRating in run.
     */
    public final int i;
    public final double rating;
    public final PartialView partialView;
    public final float partialRating;

    public StarAnimationRunnable(ScaleRatingBar ratingBar, int i, double rating,
                                 PartialView partialView, float partialRating) {
        this.ratingBar = ratingBar;
        this.i = i;
        this.rating = rating;
        this.partialView = partialView;
        this.partialRating = partialRating;
    }

    @Override
    public void run() {
        // The int index is widened to double for this check. For example, i=3 and rating 3.0
        // match, so the star gets the partial fill; with rating 3.5 they don't match, and the star
        // is filled completely.
        if (i == rating) {
            partialView.setPartialFilled(partialRating);
        } else {
            partialView.setFilled();
        }

        // Compares the int index with the float partialRating. For example, i=2 with partialRating
        // 2.0 triggers the animations, while 2.5 does not.
        if (i == partialRating) {
            Animation starUpAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(),
                    R.anim.scale_up);
            Animation starDownAnimation = AnimationUtils.loadAnimation(ratingBar.getContext(),
                    R.anim.scale_down);

            // Both animations are loaded from the rating bar's context and started one after the
            // other on the same view.
            partialView.startAnimation(starUpAnimation);
            partialView.startAnimation(starDownAnimation);
        }
    }
}
