/*
 * Shows one PCLMessage as a full-width teaser dialog. newInstance packs the message, database name
 * and resource ids into the arguments, onCreate reads them back and builds the image loader, and
 * onCreateView inflates the layout. After that, onActivityCreated gets the action executor from
 * the host and wraps it with the database provider in a PCLActionDelegate. It then reports the
 * message through setShown and binds a PCLTeaserViewModel to the views. The view model calls back
 * onPCLClosed, which dismisses the dialog.
 */
package com.meltarix.android.pcl.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

@SuppressLint("WrongConstant")
class PCLBigTeaserFragment : DialogFragment(), PCLActionCallback {

    /**
     * Built in onCreate from the argument ids, then used by setData for the background, the circle
     * badge and the icon.
     */
    private lateinit var pclBigTeaserImageDownloader: PCLBigTeaserImageDownloader


    private lateinit var pclMessage: PCLMessage
    private lateinit var pclDatabaseName: String
    /**
     * Overwritten in onCreate from the arguments; Bundle.getInt yields 0, not -1, for an absent
     * key, so -1 is never read after onCreate.
     */
    private var circleBgColor: Int = -1
    private var circleTextColor: Int = -1
    private var settingsButtonTextColor: Int = -1
    private var defaultBackgroundImage: Int = -1
    /**
     * Both are set in onActivityCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pclActionExecutor: PCLActionExecutor
    private lateinit var actionDelegate: PCLActionDelegate


    /**
     * Multiplies before dividing, so a screen 1920 px tall gives 1280 and one 1000 px tall gives
     * 666; onCreateView uses it as the teaser image's minimum height.
     */
    private val minDialogHeight by lazy {
        resources.displayMetrics.heightPixels * 2 / 3
    }
    /**
     * Each lookup runs on first access and is then cached, so none may be touched before
     * onCreateView has returned the view.
     */
    private val pclImageViewTeaser by lazy { view!!.findViewById<ImageView>(R.id.teaser_imageview) }
    private val pclImageViewTeaserCircle by lazy { view!!.findViewById<ImageView>(R.id.teaser_circleview) }
    private val pclImageViewTeaserIcon by lazy { view!!.findViewById<ImageView>(R.id.teaser_icon) }
    private val pclImageButtonTeaserClose by lazy { view!!.findViewById<ImageButton>(R.id.teaser_close) }
    private val pclTextViewTeaserTitle by lazy { view!!.findViewById<TextView>(R.id.teaser_title) }
    private val pclTextViewTeaserText by lazy { view!!.findViewById<TextView>(R.id.teaser_text) }
    private val pclButtonSettings by lazy { view!!.findViewById<Button>(R.id.teaser_settings_button) }

    companion object {
        const val TAG = "PCLBigTeaserFragment"

        private const val KEY_PCL_BIG_TEASER_MESSAGE = "KEY_PCL_BIG_TEASER_MESSAGE"
        private const val KEY_PCL_BIG_TEASER_DATABASE_NAME = "KEY_PCL_BIG_TEASER_DATABASE_NAME"
        private const val KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES = "KEY_PCL_CIRCLE_BG_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES = "KEY_PCL_CIRCLE_TEXT_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES =
                "KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES"
        private const val KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES =
                "KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES"

        /**
         * defaultBackgroundImage has no default, while the three colour ids default to the
         * library's teaser colours; everything goes through the arguments Bundle so it is restored
         * when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(
            pclMessage: PCLMessage,
            pclDatabaseName: String,
            defaultBackgroundImage: Int,
            circleBgColor: Int = R.color.pcl_teaser_circle_background_default,
            circleTextColor: Int = R.color.pcl_teaser_circle_text_default,
            settingsButtonTextColor: Int = R.color.pcl_teaser_settings_button_text_default
        ): PCLBigTeaserFragment {
            val args = Bundle().apply {
                putParcelable(KEY_PCL_BIG_TEASER_MESSAGE, pclMessage)
                putString(KEY_PCL_BIG_TEASER_DATABASE_NAME, pclDatabaseName)
                putInt(KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES, circleBgColor)
                putInt(KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES, circleTextColor)
                putInt(KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES, settingsButtonTextColor)
                putInt(KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES, defaultBackgroundImage)
            }
            return PCLBigTeaserFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails if the fragment was built without newInstance arguments; the message and database
        // name are required, while an absent colour or image id quietly becomes 0.
        requireNotNull(arguments) { "Arguments are missing!" }.also {

            pclMessage = it.getParcelable(KEY_PCL_BIG_TEASER_MESSAGE) ?: throw IllegalArgumentException(
                    "Missing big teaser message"
            )
            pclDatabaseName = it.getString(KEY_PCL_BIG_TEASER_DATABASE_NAME) ?: throw IllegalArgumentException(
                    "Missing big teaser database name"
            )
            circleBgColor = it.getInt(KEY_PCL_BIG_TEASER_CIRCLE_BG_COLOR_RES)
            circleTextColor = it.getInt(KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES)
            settingsButtonTextColor = it.getInt(KEY_PCL_BIG_TEASER_SETTINGS_BUTTON_TEXT_COLOR_RES)
            defaultBackgroundImage = it.getInt(KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES)
        }
        // Needs the ids read above, so it must stay after the argument block.
        pclBigTeaserImageDownloader =
                PCLBigTeaserImageDownloader(
                    defaultBgImageRes = defaultBackgroundImage,
                    circleBgColor = circleBgColor,
                    circleTextColor = circleTextColor
                )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // requestFeature only works before the window gets its content, which is why it runs here
        // before inflation and not in onActivityCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(
            R.layout.dialog_teaser_big,
            container,
            true
        ).apply {
            // Uses the freshly inflated view directly, because the lazy lookups go through view,
            // which is still null while onCreateView runs.
            findViewById<ImageView>(R.id.teaser_imageview).apply {
                minimumHeight = this@PCLBigTeaserFragment.minDialogHeight
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Width fills the screen and height follows the content, held up from below by the image's
        // minimum height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The executor must be resolved first, since the delegate is built with it; the view model
        // then takes the delegate, and setData wires the clicks to that view model last.
        pclActionExecutor = extractActionExecutorInterface()
        actionDelegate = PCLActionDelegate(
            PCLProvider(
                PclDatabaseProvider.getInstance().getPclDatabase(activity, pclDatabaseName)
            ),
            pclActionExecutor,
            UriBuilderWrapper()
        ).apply {
            setShown(pclMessage)
        }

        val pclTeaserData = PCLTeaserViewModel(
            actionDelegate = actionDelegate,
            pclMessage = pclMessage,
            settingsButtonColor = settingsButtonTextColor
        ).apply {
            // Lets the view model reach onPCLClosed so it can dismiss this dialog.
            pclActionCallbackListener = this@PCLBigTeaserFragment
        }
        setData(pclTeaserData)
    }

    /**
     * The activity is checked first, so if both the host activity and the parent fragment provide
     * an executor, the activity's is used; if neither does, setup throws.
     */
    private fun extractActionExecutorInterface(): PCLActionExecutor = when {
        activity is PCLActionExecutorProvider ->
            (activity as PCLActionExecutorProvider).getPCLActionExecutor()
        parentFragment is PCLActionExecutorProvider ->
            (parentFragment as PCLActionExecutorProvider).getPCLActionExecutor()
        else -> throw IllegalArgumentException(
            "Parent activity or fragment has to implement PCLActionExecutorInterface"
        )
    }

    /**
     * Texts come straight from the view model, and both click listeners forward to it.
     */
    private fun setData(bigTeaserData: PCLTeaserViewModel) {
        pclBigTeaserImageDownloader.loadImage(pclImageViewTeaser, bigTeaserData.imageUrl)
        pclBigTeaserImageDownloader.drawCircle(
            pclImageViewTeaserCircle,
            resources.getDimension(R.dimen.teaser_big_circle_radius)
        )

        pclBigTeaserImageDownloader.loadIcon(pclImageViewTeaserIcon, bigTeaserData.iconUrl)

        pclImageButtonTeaserClose.setOnClickListener {
            bigTeaserData.onCloseButtonClicked()
        }
        pclTextViewTeaserTitle.text = bigTeaserData.headlineText
        pclTextViewTeaserText.text = bigTeaserData.text

        pclButtonSettings.apply {
            setOnClickListener { bigTeaserData.onActionButtonClicked() }
            text = bigTeaserData.actionText
            visibility = bigTeaserData.getActionButtonVisibility()
            // settingsButtonColor is a colour resource id and is resolved here, not a packed
            // colour value.
            setTextColor(ContextCompat.getColor(context, bigTeaserData.settingsButtonColor))
        }
    }

    override fun onPCLClosed() = dismiss()
}
