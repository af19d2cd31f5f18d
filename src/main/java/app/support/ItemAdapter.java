/*
 * submitList replaces the held items and redraws every cell. onBindViewHolder connects each cell's
 * tap to the item at that position and starts a coroutine that loads the cell's thumbnail from the
 * item's file path.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TimeWarpMedia;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The gallery grid: one item_media cell per saved file, its thumbnail loaded by
 * MediaPreviewLoader; a tap hands the item to onItemClick.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MediaViewHolder> {
    public final ValueConsumer onItemClick;
    public final List<TimeWarpMedia> items = new ArrayList<>();

    public ItemAdapter(ValueConsumer onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Copies the given list into items, so later changes to the caller's list do not reach the
     * grid. notifyDataSetChanged rebinds every cell, with no diffing and no item animations.
     */
    public void submitList(List<TimeWarpMedia> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        TimeWarpMedia media = items.get(position);
        // The click listener is set on every bind, because a recycled view would otherwise keep
        // the click of the item it showed before.
        holder.itemView.setOnClickListener(v -> onItemClick.accept(media));
        // Each bind creates a new MainScope and runs MediaPreviewLoader on the main dispatcher
        // straight away; the adapter keeps no handle to that coroutine.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaPreviewLoader(holder.itemView, media.getPath(), null));
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaViewHolder(View itemView) {
            super(itemView);
        }
    }
}
