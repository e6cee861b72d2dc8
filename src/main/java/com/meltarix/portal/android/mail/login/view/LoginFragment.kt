package com.meltarix.portal.android.mail.login.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.databinding.FragmentLoginBinding
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The form of the password login: email address and password, the links to reset the password and
 * to register, and the result of a registration made in the app.
 */
class LoginFragment : Fragment(), DeveloperDialogListener {

    @Inject
    lateinit var loginFragmentViewModelFactory: LoginFragmentViewModelFactory

    @Inject
    lateinit var moduleAdapter: LoginModuleAdapter

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var viewModel: LoginFragmentViewModel
    private var binding: FragmentLoginBinding? = null

    private val registrationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val continueAutomatically = data?.getBooleanExtra(RegistrationActivity.EXTRA_AUTO_CONTINUE, false) == true
            viewModel.onRegistrationResult(continueAutomatically)
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val email = data.getStringExtra(RegistrationActivity.EXTRA_EMAIL)
                val password = data.getStringExtra(RegistrationActivity.EXTRA_PASSWORD)
                if (email != null && password != null) {
                    onUserSelected(email, password)
                    if (continueAutomatically) {
                        viewModel.login(email, password)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        viewModel = ViewModelProvider(this, loginFragmentViewModelFactory)[LoginFragmentViewModel::class.java]
        if (savedInstanceState == null) {
            viewModel.onScreenShown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.loginLoginButton.setOnClickListener { login() }
        binding.loginPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) login() }
        }
        binding.backArrowImageButton.setOnClickListener { requireActivity().finish() }
        binding.loginForgotPasswordButton.setOnClickListener {
            viewModel.onForgotPasswordClicked()
            customTabsLauncher.launch(getString(R.string.loginForgottenPasswordUrl), requireActivity())
        }
        binding.loginRegisterButton.setOnClickListener {
            viewModel.onRegisterClicked()
            registrationLauncher.launch(RegistrationActivity.getIntent(requireContext()))
        }
        binding.thirdPartyRegisterButton.setOnClickListener {
            viewModel.onThirdPartyRegisterClicked()
            customTabsLauncher.launch(getString(R.string.login_third_party_provider_url), requireActivity())
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loginLoginButton.isEnabled = !loading
        }
        viewModel.emailError.observe(viewLifecycleOwner) { binding.loginEmailTextInputLayout.error = it }
        viewModel.passwordError.observe(viewLifecycleOwner) { binding.loginPasswordTextInputLayout.error = it }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is LoginFragmentViewModel.Effect.LoggedIn -> {
                        startActivity(LoginWizardActivity.getIntent(requireContext(), source(), effect.accountUuid))
                        requireActivity().finish()
                    }
                    is LoginFragmentViewModel.Effect.Redirect -> startActivity(effect.intent)
                    is LoginFragmentViewModel.Effect.Error ->
                        Snackbar.make(binding.root, effect.message, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The browser came back from the authorization code grant.
     */
    fun onLoginRedirect(url: String) {
        viewModel.onLoginRedirect(url)
    }

    override fun onUserSelected(email: String, password: String) {
        binding?.loginEmailEditText?.setText(email)
        binding?.loginPasswordEditText?.setText(password)
    }

    private fun login() {
        val binding = binding ?: return
        viewModel.login(
            binding.loginEmailEditText.text?.toString().orEmpty(),
            binding.loginPasswordEditText.text?.toString().orEmpty()
        )
    }

    private fun source(): Source = (activity as? LoginActivity)?.source ?: Source.INSTALL

    companion object {
        const val TAG = "LoginFragment"
    }
}
