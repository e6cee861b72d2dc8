/*
 * Debug screen that shows the onboarding wizard config document as editable, pretty-printed JSON
 * and saves edits back. onCreate injects the wrapper and then loads the stored document through
 * Jackson into the text field. Done parses the text into OnboardingWizardConfigDocument and
 * persists it before leaving. Reload replaces any edits with the stored copy, and Cancel leaves
 * without saving. Injection has to precede loading, because loading reads the injected wrapper.
 */
package com.meltarix.portal.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import de.web.mobile.android.mail.R
import javax.inject.Inject

class DebugSmartInboxWizardConfigActivity : AppCompatActivity() {

    /**
     * NONE skips synchronization; the first access must come after setContentView, which onCreate
     * guarantees by loading only after it.
     */
    private val smartInboxWizardConfigEditText: EditText by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.smartInboxWizardConfigEditText) }

    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_smart_inbox_wizard_config)
        ComponentProvider.getApplicationComponent().inject(this)
        loadConfigDocumentInUi()
    }

    private fun loadConfigDocumentInUi() {
        val configDocument = onboardingWizardConfigSharedPrefWrapper.getOnBoardingWizardConfigDocument()
        // A new ObjectMapper is built on each call; the default pretty printer adds the line
        // breaks and indentation that make the JSON editable by hand.
        val jsonValue = ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(configDocument)
        smartInboxWizardConfigEditText.setText(jsonValue)
    }

    private fun persistJsonString() {
        // Any JSON the user typed is mapped onto the document type; malformed text or unknown
        // fields raise a JsonProcessingException, which reaches onDoneClicked before anything is
        // persisted.
        val configDocument = ObjectMapper()
            .readValue(
                smartInboxWizardConfigEditText.text.toString(),
                OnboardingWizardConfigDocument::class.java
            )
        onboardingWizardConfigSharedPrefWrapper.persistConfiguration(configDocument)
    }

    /**
     * The single View parameter matches the signature Android requires for a handler bound through
     * a layout's onClick attribute.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDoneClicked(applyButtonView: View) {
        try {
            persistJsonString()
        } catch (e: JsonProcessingException) {
            // On a parse failure the message is shown as the field's error and the method returns,
            // so the screen stays open with the user's text intact.
            smartInboxWizardConfigEditText.error = e.message
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onReloadClicked(cancelButtonView: View) {
        // Discards unsaved edits by overwriting the field with the persisted document.
        loadConfigDocumentInUi()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCancelClicked(cancelButtonView: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}
