package com.meltarix.android.pcl.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.android.pcl.model.PCLMessage
import java.util.concurrent.TimeUnit

class LocalPCLMessageBuilder(context: Context, private val localPclIdProvider: LocalPclIdProvider) {
    private var titleString: String = ""
    /**
     * Null makes build() use the current time in seconds.
     */
    private var validFrom: Long? = null
    private var iconDrawable: String? = null
    private var imageDrawable: String? = null
    private var showNewBadge: Boolean = false
    private var isFirstActionHighlight: Boolean = false
    private var isSecondActionHighlight: Boolean = false
    private var isImportant: Boolean = false
    /**
     * Null makes build() use the current time plus 28 days, in seconds.
     */
    private var validUntil: Long? = null
    private val resources: Resources = context.resources

    private var messageString: String = ""
    private var firstActionString: String = ""
    private var firstAction: String = ""
    private var secondActionString: String = ""
    private var secondAction: String = ""
    private var campaign: String = ""
    private var variant: String = ""

    /**
     * Passed to the message unchanged unless setPclType or setDisplayType overrides them.
     */
    private var pclType: Int = 3
    private var displayType: Int = 1
    /**
     * When null, the built message gets a null displayFilter.
     */
    private var displayFilterProvider: LocalPclDisplayFilterProvider? = null


    fun setTitle(titleString: String): LocalPCLMessageBuilder {
        this.titleString = titleString

        return this
    }

    /**
     * The text is resolved right away, so the builder keeps the string for the configuration
     * active at this call.
     */
    fun setTitle(@StringRes titleStringRes: Int): LocalPCLMessageBuilder {
        return setTitle(resources.getString(titleStringRes))
    }

    @SuppressLint("StringFormatInvalid")
    fun setMessage(messageString: String): LocalPCLMessageBuilder {
        this.messageString = messageString

        return this
    }

    fun setMessage(@StringRes messageStringRes: Int): LocalPCLMessageBuilder {
        return setMessage(resources.getString(messageStringRes))
    }

    fun setFirstActionString(firstActionString: String): LocalPCLMessageBuilder {
        this.firstActionString = firstActionString

        return this
    }

    fun setFirstActionString(@StringRes firstActionStringRes: Int): LocalPCLMessageBuilder {
        return setFirstActionString(resources.getString(firstActionStringRes))
    }

    fun setSecondActionString(secondActionString: String): LocalPCLMessageBuilder {
        this.secondActionString = secondActionString

        return this
    }

    fun setSecondActionString(@StringRes secondActionStringRes: Int): LocalPCLMessageBuilder {
        return setSecondActionString(resources.getString(secondActionStringRes))
    }

    fun setFirstAction(firstAction: String): LocalPCLMessageBuilder {
        this.firstAction = firstAction

        return this
    }

    fun setSecondAction(secondAction: String): LocalPCLMessageBuilder {
        this.secondAction = secondAction

        return this
    }

    fun setFirstActionHighlight(isFirstActionHighlight: Boolean): LocalPCLMessageBuilder {
        this.isFirstActionHighlight = isFirstActionHighlight

        return this
    }

    fun setPclType(pclType: Int): LocalPCLMessageBuilder {
        this.pclType = pclType

        return this
    }

    fun setDisplayType(displayType: Int): LocalPCLMessageBuilder {
        this.displayType = displayType

        return this
    }

    /**
     * @param iconDrawableRes The resource id of the icon image to use.
     */
    fun setIconDrawable(@DrawableRes iconDrawableRes: Int): LocalPCLMessageBuilder {
        this.iconDrawable = getImageUriForDrawable(iconDrawableRes)

        return this
    }

    /**
     * @param imageDrawableRes The resource id of the image to use.
     */
    fun setImageDrawable(@DrawableRes imageDrawableRes: Int): LocalPCLMessageBuilder {
        this.imageDrawable = getImageUriForDrawable(imageDrawableRes)

        return this
    }

    fun setDisplayFilterProvider(displayFilterProvider: LocalPclDisplayFilterProvider): LocalPCLMessageBuilder {
        this.displayFilterProvider = displayFilterProvider

        return this
    }

    fun setImportant(isImportant: Boolean): LocalPCLMessageBuilder {
        this.isImportant = isImportant

        return this
    }

    fun setCampaign(campaign: String): LocalPCLMessageBuilder {
        this.campaign = campaign

        return this
    }

    fun setVariant(variant: String): LocalPCLMessageBuilder {
        this.variant = variant

        return this
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException for an unknown id, so a bad id makes
     * the drawable setters fail at call time.
     */
    private fun getImageUriForDrawable(@DrawableRes drawable: Int): String {
        return "local-res://" + resources.getResourceEntryName(drawable)
    }

    /**
     * Creates the local PCL message based on the values passed in the builder.
     */
    fun build(): PCLMessage {
        val pclMessage = PCLMessage()
        // The provider is asked on every build(), so messages built with the same provider share
        // its current id; LocalPCLManager.saveLocalPclMessage skips a message whose id is already
        // stored.
        pclMessage.id = localPclIdProvider.getPclId()
        pclMessage.type = pclType
        pclMessage.displayType=displayType
        pclMessage.headline = titleString
        pclMessage.text = messageString
        pclMessage.firstActionText = firstActionString
        pclMessage.firstAction = firstAction
        pclMessage.secondActionText = secondActionString
        pclMessage.secondAction = secondAction
        pclMessage.isFirstActionHighlight = isFirstActionHighlight
        pclMessage.isSecondActionHighlight = isSecondActionHighlight
        pclMessage.iconUrl = iconDrawable
        pclMessage.imageUrl = imageDrawable
        pclMessage.isShowNewBadge = showNewBadge
        pclMessage.isImportant = isImportant
        // displayFilterJson is read here at build time, not when the provider is set.
        pclMessage.displayFilter = displayFilterProvider?.displayFilterJson
        // Milliseconds are divided by 1000, e.g. 1,700,000,000,000 ms becomes 1,700,000,000 s.
        pclMessage.validFrom = validFrom ?: (System.currentTimeMillis() / 1000)
        // 28 days are 2,419,200,000 ms, added before the division, so the default window is
        // 2,419,200 seconds after build time.
        pclMessage.validUntil = validUntil ?: ((System.currentTimeMillis() + TimeUnit.DAYS.toMillis(28))) / 1000
        pclMessage.campaign = campaign
        // Every built message starts out active.
        pclMessage.isActive = true
        pclMessage.variant = variant

        return pclMessage
    }

    companion object
}
