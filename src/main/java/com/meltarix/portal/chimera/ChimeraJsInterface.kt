/*
 * Bridges a WebView page and native code: the page calls postMessage with JSON, which is routed by
 * its type and payload name, and native replies go back by evaluating window.postMessage in the
 * WebView. The handshake starts when the page sends VALIDATE_INTERFACES. Native answers with
 * validateWebInterface's result, then sends its own interface list under a fresh UUID recorded in
 * sentRequestMap as INTERFACE_LIST. A RESOLVE response fills the list that CALL_METHOD searches
 * and reports success. A REJECT to that request reports failure. Any error while handling a
 * message is reported through submitExceptionToSentry and echoed to the page as an exception
 * payload.
 */
package com.meltarix.portal.chimera

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.exception.CommunicationExceptionMessage
import com.meltarix.portal.chimera.model.exception.ExceptionCreator
import com.meltarix.portal.chimera.model.request.CallMethodParameters
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.request.RequestCreator
import com.meltarix.portal.chimera.model.request.RequestMessage
import com.meltarix.portal.chimera.model.request.ValidateInterfacesParameters
import com.meltarix.portal.chimera.model.response.ResponseCreator
import com.meltarix.portal.chimera.model.response.ResponseMessage
import timber.log.Timber
import java.io.IOException

class ChimeraJsInterface(
    private val jsInterface: JSInterfaceListener,
    private val chimeraHandshakeCallback: ChimeraHandshakeCallback,
    private val uuidProvider: RequestUuidProvider = RequestUuidProvider()
) {
    companion object {
        const val NAME = "ChimeraAndroid"

        private const val PARAM_PAYLOAD = "payload"
        private const val PARAM_NAME = "name"
        private const val PARAM_TYPE = "type"
        private const val PARAM_ID = "id"
    }

    /**
     * Delegates to the listener's map, so this state belongs to the listener instance; keys are
     * outgoing request ids, values the request kind, and an entry is dropped when any response
     * with that id arrives.
     */
    private val sentRequestMap get() = jsInterface.sentRequestMap

    /**
     * Owns the WebView, the mapper and the handshake state; subclasses supply the native
     * interfaces and error reporting.
     */
    abstract class JSInterfaceListener(private val webView: WebView) {
        val mapper = ObjectMapper().registerKotlinModule()
        val sentRequestMap = mutableMapOf<String, String>()

        /**
         * Filled only by setupValidatedInterfacesByWebApp, and callMethod searches only this list,
         * so every call throws until a RESOLVE response has arrived.
         */
        private val resultedInterfaceList = mutableListOf<CallMethodJsInterface>()
        /**
         * Rebuilt from supportedInterfaceList on every read, keeping only name and version.
         */
        val supportedByNativeAppInterfaces: List<InterfaceModel>
            get() = supportedInterfaceList.map {
                InterfaceModel(it.name, it.version)
            }

        abstract fun submitExceptionToSentry(exception: Throwable)

        abstract val supportedInterfaceList: List<CallMethodJsInterface>

        /**
         * The default returns an empty list, so the page is told nothing is supported unless a
         * subclass overrides this.
         */
        open fun validateWebInterface(interfaces: List<InterfaceModel>): List<InterfaceModel> {
            return emptyList()
        }

        /**
         * Keeps only native interfaces matching both name and version; for example, if the page
         * returns version 2 of an interface that native lists as version 1, nothing is added.
         */
        fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>) {
            interfaces.forEach { validInterface ->
                supportedInterfaceList
                    .find { interfaceModel ->
                        interfaceModel.name == validInterface.name && interfaceModel.version == validInterface.version
                    }?.also { supportedInterface ->
                        resultedInterfaceList += supportedInterface
                    }
            }
        }

        /**
         * Matches on name alone and uses the first hit; the IllegalArgumentException is caught in
         * postMessage and sent back to the page with the request id.
         */
        fun callMethod(id: String, interfaceName: String, methodName: String, parameters: Map<String, Any?>) {
            resultedInterfaceList.find { interfaceModel ->
                interfaceModel.name == interfaceName
            }?.callMethod(id, methodName, parameters)
                ?: throw java.lang.IllegalArgumentException("We do not support $interfaceName interface")
        }

        fun postMessageJsCall(message: Message) {
            val json = mapper.writer().writeValueAsString(message)
            Timber.d("SendMessage: $json")
            // JavascriptInterface methods run on a background thread while evaluateJavascript must
            // run on the WebView's thread, hence the post.
            webView.post {
                webView.evaluateJavascript("window.postMessage($json, window)", null)
            }
        }
    }

    /**
     * Exposed to page JavaScript under NAME; every exception is caught here so none escapes to the
     * bridge thread.
     */
    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        try {
            parseWebAppData(jsonMessage)
        } catch (exception: Exception) {
            Timber.e("exception: ${exception.message}")
            // Echoes the request id when the text still parses, so the page can match the error;
            // if the JSON has no id field, "undefined" is sent instead.
            val id = if (isValidJson(jsonMessage)) {
                val tree = jsInterface.mapper.readTree(jsonMessage)
                tree?.get(PARAM_ID)?.asText() ?: "undefined"
            } else {
                "undefined"
            }
            jsInterface.submitExceptionToSentry(exception)
            val exceptionMessage =
                ExceptionCreator.createResponseExceptionPayload(id, exception.message ?: "Message is empty")
            jsInterface.postMessageJsCall(exceptionMessage)
        }
    }

    /**
     * Parses once only to test the text; readTree signals malformed JSON with an IOException
     * subtype. Both outcomes are logged at error level.
     */
    private fun isValidJson(jsonMessage: String): Boolean {
        return try {
            jsInterface.mapper.readTree(jsonMessage)
            Timber.e("$jsonMessage is a valid json object")
            true
        } catch (e: IOException) {
            Timber.e("$jsonMessage isn't a valid json object")
            false
        }
    }

    private fun parseWebAppData(jsonMessage: String) {
        val mapper = jsInterface.mapper
        val tree = mapper.readTree(jsonMessage)
        // A missing type field makes get return null and the call throw, which postMessage turns
        // into an exception reply.
        val typeStr = tree.get(PARAM_TYPE).asText()
        val type = Type.parseType(typeStr)
        when (type) {
            // Handling request messages from the web app
            Type.REQUEST -> {
                val payloadName = tree.get(PARAM_PAYLOAD).get(PARAM_NAME).asText()
                // Payload names other than these two are ignored and get no reply.
                when {
                    // Validating native interfaces by the web app.
                    payloadName == "VALIDATE_INTERFACES" -> {
                        val jsonData = parseValidateInterfaceRequest(mapper, jsonMessage)
                        val validatedInterfaces = jsInterface.validateWebInterface(
                            (jsonData.payload.parameters as ValidateInterfacesParameters).interfaces
                        )
                        // notifying the web app about interfaces which are supported by native app
                        val responseMessage = ResponseCreator
                            .createValidatedInterfacesResponse(jsonData.id, validatedInterfaces)
                        jsInterface.postMessageJsCall(responseMessage)

                        // requesting the web app for a list for validation
                        val requestMessage = RequestCreator
                            .createInterfacesRequest(
                                uuidProvider.provideUuid(),
                                jsInterface.supportedByNativeAppInterfaces
                            )
                        // Recorded before posting so the later response can be recognised by its
                        // id.
                        sentRequestMap[requestMessage.id] = "INTERFACE_LIST"
                        jsInterface.postMessageJsCall(requestMessage)
                    }
                    // calling native methods which are requested by the web app
                    payloadName == "CALL_METHOD" -> {
                        val jsonData = parseCallMethodRequest(mapper, jsonMessage)
                        val callMethodParameters = jsonData.payload.parameters as CallMethodParameters
                        jsInterface.callMethod(
                            jsonData.id,
                            callMethodParameters.interfaceName,
                            callMethodParameters.method,
                            callMethodParameters.parameters
                        )
                    }
                }
            }
            // Handling responses messages from the web app
            Type.RESPONSE -> {
                val id = tree.get(PARAM_ID).asText()
                // The response kind is read from payload.type, not the top-level type.
                val responseType = tree.get(PARAM_PAYLOAD)[PARAM_TYPE].asText()
                when (responseType) {
                    "RESOLVE" -> {
                        // The payload is read as an interface list whatever request the id refers
                        // to.
                        val jsonData = parseValidateInterfaceResponse(mapper, jsonMessage)
                        jsInterface.setupValidatedInterfacesByWebApp(jsonData.payload.value)
                        chimeraHandshakeCallback.onHandshakeSucceed()
                    }
                    "REJECT" -> {
                        parseStringResponse(mapper, jsonMessage)

                        // Only a rejected INTERFACE_LIST request fails the handshake; rejections
                        // for other or unknown ids are only parsed.
                        when (sentRequestMap[id]) {
                            "INTERFACE_LIST" -> {
                                chimeraHandshakeCallback.onHandshakeFailed()
                            }
                        }
                    }
                }
                // Runs for every response kind, including unrecognised ones; removing an absent id
                // does nothing.
                sentRequestMap.remove(id)
            }
            // Exception messages from the page are only logged; no reply is sent.
            Type.EXCEPTION -> {
                val jsonData =
                    mapper.readValue(jsonMessage, CommunicationExceptionMessage::class.java)
                Timber.e("postExceptionMessage: $jsonData")
            }
            else -> {
            }
        }
    }

    /**
     * The anonymous TypeReference keeps the generic argument at runtime so Jackson builds the
     * typed parameters that the casts in parseWebAppData rely on.
     */
    private fun parseValidateInterfaceRequest(mapper: ObjectMapper, jsonMessage: String) =
        mapper.readValue(
            jsonMessage,
            object : TypeReference<RequestMessage<ValidateInterfacesParameters>>() {}
        ).also { Timber.d("PostMessageRequest: $it") }

    private fun parseCallMethodRequest(mapper: ObjectMapper, jsonMessage: String) =
        mapper.readValue(
            jsonMessage,
            object : TypeReference<RequestMessage<CallMethodParameters>>() {}
        ).also { Timber.d("PostMessageRequest: $it") }

    private fun parseValidateInterfaceResponse(mapper: ObjectMapper, jsonMessage: String) =
        mapper.readValue(
            jsonMessage,
            object : TypeReference<ResponseMessage<List<InterfaceModel>>>() {}
        ).also { Timber.d("PostMessageResponse: $it") }

    private fun parseStringResponse(mapper: ObjectMapper, jsonMessage: String) =
        mapper.readValue(
            jsonMessage,
            object : TypeReference<ResponseMessage<String>>() {}
        ).also { Timber.d("PostMessageResponse: $it") }

}
