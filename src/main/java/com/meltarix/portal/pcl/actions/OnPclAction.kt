package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * An app screen a PCL action link can open; PCLActions maps the link's host to one of these.
 */
interface OnPclAction {
    /**
     * @param actionRequirePclId when true, a null pclId is refused
     */
    fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    )
}
