/*
 * Each observed language value opens a modal dialog of radio buttons for a fixed list of
 * languages, and the picked one is saved through the owning fragment. The preselected entry is the
 * observed value, else the language matching the device locale, else English. Radio listeners
 * record the choice in a shared reference. Save dismisses the dialog and passes that choice to a
 * callback, while Cancel only dismisses it.
 */
package app.support

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.valsanor.timewarp.model.dto.LanguageDto
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import java.util.Locale
import kotlin.jvm.internal.Ref

class LanguageDialogObserver(
    private val owner: LanguageFragment
) : Observer<LanguageDto?> {

    override fun onChanged(value: LanguageDto?) {
        val currentData = value ?: LanguageDto.values().find { it.code == Locale.getDefault().language } ?: LanguageDto.ENGLISH
        val ctx = owner.requireContext()
        val callback = object : DialogStateListener<LanguageDto>() {
            override fun onLanguageSelected(lang: LanguageDto) {
                // The choice is compared with the raw observed value, so when that value is null
                // any choice is saved, even the preselected default.
                if (lang != value) {
                    owner.onSaved(lang)
                }
            }
        }
        val dialog  = Dialog(ctx, R.style.DialogStyle)
        dialog.setContentView(R.layout.dialog_language)
        val data = listOf(
            LanguageDto.ENGLISH,
            LanguageDto.GERMAN,
            LanguageDto.SPANISH,
            LanguageDto.FRENCH,
            LanguageDto.ITALIAN,
            LanguageDto.PORTUGUESE,
            LanguageDto.POLISH,
            LanguageDto.HINDI,
            LanguageDto.ARABIC,
            LanguageDto.TURKISH,
            LanguageDto.THAI,
            LanguageDto.VIETNAMESE,
            LanguageDto.INDONESIAN,
            LanguageDto.BANGLADESH,
        )
        var languageSelected = Ref.ObjectRef<LanguageDto>()
        languageSelected.element = currentData
        data.forEach { lang ->
            LayoutInflater.from(ctx)
                .inflate(R.layout.layout_radio_btn, null, false)
                .apply {
                    val rb = this as RadioButton
                    rb.text = lang.value
                    dialog.findViewById<RadioGroup>(R.id.rg_language)!!.addView(rb)
                    // The button is checked before its listener is attached, so the initial state
                    // does not fire the listener.
                    rb.isChecked = currentData == lang
                    rb.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            buttonView: CompoundButton?,
                            isChecked: Boolean
                        ) {
                            // Uncheck events keep the current choice, so only a newly checked
                            // button changes it.
                            languageSelected.element = if (isChecked) lang else languageSelected.element
                        }

                    })
                }
        }
        dialog.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_save)!!.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, then the callback runs with the last checked
            // language.
            callback.onLanguageSelected(languageSelected.element)
        }
        dialog.show()
    }
}
