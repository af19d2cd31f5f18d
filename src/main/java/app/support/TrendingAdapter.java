/*
 * RecyclerView adapter over one mutable list of trending videos. submitList refills that list
 * without notifying the grid. onBindViewHolder loads each row's thumbnail with Glide. Each
 * holder's click listener reads the video at its current position from the same list and passes
 * the video and position to the callback.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TrendingVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The trending grid (rv_media): one item_media cell per video, its thumbnail with the play mark.
 * A tap hands the video and its position to the fragment's click callback.
 */
public final class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {
    /**
     * Receives (video, position) for each tap. The position is the holder's binding-adapter
     * position at the moment of the tap.
     */
    public final Function1<Pair<TrendingVideo, Integer>, Unit> onItemClick;
    /**
     * Holders read this list at click time, so a tap reads whatever submitList last put here.
     */
    public final ArrayList<TrendingVideo> items = new ArrayList<>();

    public TrendingAdapter(Function1<Pair<TrendingVideo, Integer>, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** Replaces the videos; the caller refreshes the list (ViewExtensions.refresh). */
    public void submitList(List<TrendingVideo> list) {
        // Clear then addAll copies the caller's elements into items, so later changes to the
        // caller's list do not show here. Without a notify call the grid keeps its old rows until
        // it is refreshed.
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, and the parent only supplies
        // the row's layout params.
        return new TrendingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public final class TrendingViewHolder extends RecyclerView.ViewHolder {
        public TrendingViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // NO_POSITION comes when the holder has no bound position, for example after its
                // item was removed. Such taps are dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(new Pair<>(items.get(position), position));
                }
            });
        }

        public void bind(TrendingVideo item) {
            // Each bind sets the play mark shown and the loading animation hidden, so a reused row
            // does not keep the state from its previous item.
            Glide.with(itemView).load(item.getThumbnail()).into((ImageView) itemView.findViewById(R.id.iv_preview));
            ViewExtensions.show(itemView.findViewById(R.id.iv_play));
            ViewExtensions.hide(itemView.findViewById(R.id.lottie_loading));
        }
    }
}
