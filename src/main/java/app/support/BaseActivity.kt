/*
 * Applies the saved app language to the resources, forces the light theme, then sets the layout
 * and hides the soft keyboard whenever an activity is created. Subclasses pass a layout id and
 * implement initView and initData, which onCreate calls in that order. It also exposes a lazily
 * built dependency component derived from the application's, and routes view model creation
 * through Hilt's activity factory.
 */
package app.support

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

abstract class BaseActivity(@LayoutRes
val layoutResId: Int) : AppCompatActivity(layoutResId), GeneratedComponentManager<Any> {

    /**
     * Built on first use; the cast throws ClassCastException if the application does not implement
     * GeneratedComponentManager.
     */
    private val component by lazy { ActivityComponentHolder((application as GeneratedComponentManager<*>).generatedComponent() as ServiceComponentBuilder) }

    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences: SharedPreferences = getSharedPreferences("TimeWarpSharedPreferences", 0)
        val lang = sharedPreferences.getString("language",
            Locale.getDefault().language)?:Locale.getDefault().language
        val locale = Locale(lang)
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // The locale is set before super.onCreate so that views inflated afterwards pick up the
        // chosen language.
        configuration.locale = locale
        resources.updateConfiguration(configuration, displayMetrics)
        /* Night Mode */
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // initView always runs before initData, after the layout exists.
        initView()
        initData()
        val imm: InputMethodManager =
            (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
        // Falls back to a new, unattached View when nothing has focus, so the call never receives
        // a null view.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
    }

    abstract fun initView()
    abstract fun initData()

    companion object {
        const val FLAG_NONE = 0
    }

}
