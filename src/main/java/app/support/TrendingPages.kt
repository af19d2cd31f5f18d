@file:JvmName("TrendingPages")

package app.support

import com.valsanor.timewarp.model.TimeWarpMedia
import com.valsanor.timewarp.model.dto.MediaType

/** The trending pager's pages: one TrendingVideoFragment per item, in place of the current ones. */
fun MultiFragmentAdapter<TrendingVideoFragment>.submit(list: List<TimeWarpMedia>) {
    val base = nextPageId()
    items.clear()
    itemIds.clear()
    titles.clear()
    list.forEachIndexed { i, media -> addItem(base + i, TrendingVideoFragment.newInstance(media)) }
    notifyDataSetChanged()
}

/** More pages after the current ones. */
fun MultiFragmentAdapter<TrendingVideoFragment>.append(list: List<TimeWarpMedia>) {
    val start = itemCount
    list.forEach { addItem(nextPageId(), TrendingVideoFragment.newInstance(it)) }
    notifyItemRangeInserted(start, list.size)
}

/** An ad page five pages after [position], or at the end when fewer follow. */
fun MultiFragmentAdapter<TrendingVideoFragment>.insertPlaceholderForAd(position: Int, source: PLACEHOLDER_SOURCE) {
    val at = minOf(position + 5, itemCount)
    addItem(nextPageId(), TrendingVideoFragment.newInstance(TimeWarpMedia(0, "", MediaType.TYPE_AD.type)), at)
    notifyItemInserted(at)
}

/** Page ids stay distinct, so the pager keeps each page's fragment apart. */
private fun MultiFragmentAdapter<*>.nextPageId(): Long = (itemIds.maxOrNull() ?: -1L) + 1
