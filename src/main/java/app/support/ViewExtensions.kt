@file:JvmName("ViewExtensions")

package app.support

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view when [condition] holds, otherwise takes it out of the layout. */
fun View.showIf(condition: Boolean) {
    if (condition) show() else hide()
}

/** Rebinds every row the list shows, after its items were replaced. */
@SuppressLint("NotifyDataSetChanged")
fun RecyclerView.refresh() {
    adapter?.notifyDataSetChanged()
}
