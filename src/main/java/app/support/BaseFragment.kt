package app.support

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.timewarp.timewarpfilter.facescanner.warpscan.R

/**
 * The app's screens: a layout, set-up hooks that run once the view exists, a cache-clearing hook
 * when it goes, and the back press that MainActivity hands to the top screen.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun setupViews() {}

    open fun setupListeners() {}

    open fun setupObservers() {}

    open fun initData() {}

    open fun clearViewCache() {}

    /** By default a screen goes back to the one it was opened from. */
    open fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Shows [fragment] in the activity's [containerId] in place of what is there. Bit 4 of
         * [mask] means [addToBackStack] takes its default: the screen goes on the back stack.
         */
        @JvmStatic
        fun replaceFragment(host: Fragment, containerId: Int, fragment: Fragment, addToBackStack: Boolean, mask: Int, marker: Any?) {
            val tag = fragment.javaClass.name
            val transaction = host.requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.nav_enter, R.anim.nav_exit, R.anim.nav_pop_enter, R.anim.nav_pop_exit)
            transaction.replace(containerId, fragment, tag)
            if (mask and 4 != 0 || addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commitAllowingStateLoss()
        }
    }
}
