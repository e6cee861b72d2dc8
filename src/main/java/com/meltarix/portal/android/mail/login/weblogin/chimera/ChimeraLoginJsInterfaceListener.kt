package com.meltarix.portal.android.mail.login.weblogin.chimera

import android.webkit.WebView
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.ChimeraJsInterface
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.response.ResponseCreator

/**
 * The app side of the login page's Chimera bridge: the page asks which accounts the app already has
 * and hands over the login name and brand to start the authorization code grant with.
 */
class ChimeraLoginJsInterfaceListener(
    webView: WebView,
    private val chimeraCallback: CodeGrantActivity.ChimeraCallback
) : ChimeraJsInterface.JSInterfaceListener(webView) {

    override val supportedInterfaceList: List<CallMethodJsInterface> = listOf(LoginInterface())

    override fun submitExceptionToSentry(exception: Throwable) {
        chimeraCallback.crashManagerCallback(exception, "ChimeraLoginJsInterfaceException")
    }

    /**
     * Of the interfaces the page offers, those the app supports in the same version.
     */
    override fun validateWebInterface(interfaces: List<InterfaceModel>): List<InterfaceModel> =
        interfaces.filter { it in supportedByNativeAppInterfaces }

    private inner class LoginInterface : CallMethodJsInterface(INTERFACE_NAME, INTERFACE_VERSION) {

        override fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>) {
            when (methodName) {
                METHOD_GET_ALREADY_ADDED_EMAILS -> postMessageJsCall(
                    ResponseCreator.createStringResponseResolvePayload(
                        id,
                        mapper.writeValueAsString(chimeraCallback.getAlreadyAddedEmails())
                    )
                )
                METHOD_START_CODE_GRANT -> {
                    val loginName = parameters[PARAMETER_LOGIN_NAME] as? String
                    val brand = parameters[PARAMETER_BRAND] as? String
                    if (loginName.isNullOrEmpty() || brand.isNullOrEmpty()) {
                        postMessageJsCall(ResponseCreator.createResponseRejectPayload(id, "loginName and brand are needed"))
                    } else {
                        postMessageJsCall(ResponseCreator.createVoidResponseResolvePayload(id))
                        chimeraCallback.startCodeGrantCallback(loginName, brand)
                    }
                }
                else -> postMessageJsCall(ResponseCreator.createResponseRejectPayload(id, "Unknown method $methodName"))
            }
        }
    }

    companion object {
        private const val INTERFACE_NAME = "login"
        private const val INTERFACE_VERSION = "1.0"
        private const val METHOD_GET_ALREADY_ADDED_EMAILS = "getAlreadyAddedEmails"
        private const val METHOD_START_CODE_GRANT = "startCodeGrant"
        private const val PARAMETER_LOGIN_NAME = "loginName"
        private const val PARAMETER_BRAND = "brand"
    }
}
