/*
 * A ViewPager2 adapter that keeps items, titles and stable ids in three parallel lists indexed by
 * page position, and serves each item as that page's fragment.
 */
package app.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class MultiFragmentAdapter<T>(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val items = ArrayList<T>()
    @JvmField val titles = ArrayList<String>()
    val itemIds = ArrayList<Long>()

    fun addItem(
        id: Long, item: T, position: Int = items.size
    ) {
        insertItem(id, item, "", position)
    }

    fun insertItem(
        id: Long, item: T, title: String, position: Int = items.size
    ) {
        // All three lists are inserted at the same index so they stay aligned; this method does
        // not notify the adapter.
        itemIds.add(position, id)
        items.add(position, item)
        titles.add(position, title)
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // Each item must be a Fragment, or this cast throws.
        return items[position] as Fragment
    }

    fun getItem(position: Int): T? {
        // A position past the end gives null; a negative one still throws.
        if (items.size > position) {
            return items[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return itemIds.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }
}
