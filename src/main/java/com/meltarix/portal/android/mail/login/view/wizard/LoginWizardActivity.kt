package com.meltarix.portal.android.mail.login.view.wizard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.databinding.ActivityLoginWizardBinding
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject
import timber.log.Timber

/**
 * The login wizard: after a login it pages through the steps the modules offer for the account
 * (contacts, calendar, news push ...), each with its permissions, and ends on a done page that opens
 * the mail list.
 */
class LoginWizardActivity : AppCompatActivity(), LoginWizardHostCallback {

    @Inject
    lateinit var loginWizardViewModelFactory: LoginWizardViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    private lateinit var binding: ActivityLoginWizardBinding
    private lateinit var viewModel: LoginWizardViewModel
    private var steps: List<LoginWizardStep> = emptyList()

    private val currentStep: LoginWizardStep?
        get() = steps.getOrNull(binding.loginWizardViewPager2.currentItem)

    private val stepPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val step = currentStep ?: return@registerForActivityResult
            val denied = step.requiredPermissions.firstOrNull { results[it.permission] == false }
            viewModel.onPermissionResult(step, denied == null)
            if (denied == null) {
                activateStep(step)
            } else if (denied.deniedMessage.isNotEmpty()) {
                showError(denied.deniedMessage)
            }
        }

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onNotificationPermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        viewModel = ViewModelProvider(this, loginWizardViewModelFactory)[LoginWizardViewModel::class.java]

        if (!viewModel.shouldShowWizard()) {
            openMailList()
            return
        }

        binding = ActivityLoginWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        steps = viewModel.createSteps(this)

        val pager = binding.loginWizardViewPager2
        pager.adapter = WizardPageAdapter()
        // Pages change only through the buttons, so every step is activated or skipped on purpose.
        pager.isUserInputEnabled = false
        TabLayoutMediator(binding.loginWizardIndicatorLinearLayout, pager) { _, _ -> }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentPage = position
                showButtonsFor(position)
                steps.getOrNull(position)?.let { viewModel.onStepShown(it) }
            }
        })
        pager.setCurrentItem(viewModel.currentPage.coerceAtMost(steps.size), false)
        showButtonsFor(pager.currentItem)

        binding.loginWizardActiveButton.setOnClickListener { onActiveClicked() }
        binding.loginWizardSkipButton.setOnClickListener {
            currentStep?.let { step ->
                step.onSkipButtonClicked()
                viewModel.onStepSkipped(step)
                showNextPage()
            }
        }
    }

    override fun onDestroy() {
        steps.forEach { it.onDestroyed() }
        super.onDestroy()
    }

    private fun onActiveClicked() {
        val step = currentStep
        if (step == null) {
            // The done page: the wizard is over.
            viewModel.onWizardFinished()
            openMailList()
            return
        }
        val missing = step.requiredPermissions.filter {
            ContextCompat.checkSelfPermission(this, it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            activateStep(step)
        } else {
            stepPermissionLauncher.launch(missing.map { it.permission }.toTypedArray())
        }
    }

    private fun activateStep(step: LoginWizardStep) {
        binding.wizardProgressView.visibility = View.VISIBLE
        step.onPositiveClickedAndPermissionsAreGranted()
    }

    override fun onActivated() {
        binding.wizardProgressView.visibility = View.GONE
        currentStep?.let { viewModel.onStepActivated(it) }
        showNextPage()
    }

    override fun showError(errorMessage: String) {
        binding.wizardProgressView.visibility = View.GONE
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun askAndroid13NotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.onNotificationPermissionAsked()
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showNextPage() {
        val pager = binding.loginWizardViewPager2
        pager.currentItem = (pager.currentItem + 1).coerceAtMost(steps.size)
    }

    private fun showButtonsFor(position: Int) {
        val step = steps.getOrNull(position)
        if (step == null) {
            binding.loginWizardActiveButton.setText(R.string.login_wizard_module_success_activate_button)
            binding.loginWizardSkipButton.visibility = View.GONE
        } else {
            binding.loginWizardActiveButton.text = step.activateButtonText
            binding.loginWizardSkipButton.text = step.skipButtonText
            binding.loginWizardSkipButton.visibility = View.VISIBLE
        }
    }

    private fun openMailList() {
        startActivity(viewModel.getHostActivityIntent())
        finish()
    }

    /**
     * One page per step, then the done page.
     */
    private inner class WizardPageAdapter : RecyclerView.Adapter<WizardPageHolder>() {

        override fun getItemCount() = steps.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WizardPageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_wizard, parent, false)
        )

        override fun onBindViewHolder(holder: WizardPageHolder, position: Int) {
            val step = steps.getOrNull(position)
            if (step == null) {
                holder.bind(
                    null,
                    getString(R.string.login_wizard_module_success_headline),
                    getString(R.string.login_wizard_module_success_subline),
                    null,
                    R.raw.login_wizard_done_step
                )
            } else {
                holder.bind(step.layoutResource, step.headline, step.subline, step.disclaimer, step.animationResource)
            }
        }
    }

    private class WizardPageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val headline: TextView = view.findViewById(R.id.loginWizardFragmentHeadlineTextView)
        private val message: TextView = view.findViewById(R.id.loginWizardFragmentMessageTextView)
        private val legalText: TextView = view.findViewById(R.id.loginWizardFragmentLegalTextTextView)
        private val image: ImageView = view.findViewById(R.id.loginWizardFragmentImageView)
        private val customLayoutContainer: FrameLayout = view.findViewById(R.id.loginWizardCustomLayoutContainer)

        fun bind(layoutResource: Int?, headlineText: String?, messageText: String?, legal: String?, animation: Int?) {
            customLayoutContainer.removeAllViews()
            if (layoutResource != null) {
                // A step with its own layout shows only that layout.
                LayoutInflater.from(itemView.context).inflate(layoutResource, customLayoutContainer, true)
                listOf(headline, message, legalText, image).forEach { it.visibility = View.GONE }
                customLayoutContainer.visibility = View.VISIBLE
                return
            }
            customLayoutContainer.visibility = View.GONE
            show(headline, headlineText)
            show(message, messageText)
            show(legalText, legal)
            val animationView = image as? LottieAnimationView
            if (animation != null && animationView != null) {
                animationView.visibility = View.VISIBLE
                animationView.setFailureListener { error ->
                    Timber.w(error, "Login wizard animation could not be loaded")
                    animationView.visibility = View.GONE
                }
                animationView.setAnimation(animation)
                animationView.playAnimation()
            } else {
                image.visibility = View.GONE
            }
        }

        private fun show(view: TextView, text: String?) {
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        internal const val EXTRA_ACCOUNT_UUID = "account_uuid"
        internal const val EXTRA_SOURCE_ORDINAL = "source"

        @JvmStatic
        fun getIntent(context: Context, source: Source, accountUuid: String): Intent =
            Intent(context, LoginWizardActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
                .putExtra(EXTRA_SOURCE_ORDINAL, source.ordinal)
    }
}
