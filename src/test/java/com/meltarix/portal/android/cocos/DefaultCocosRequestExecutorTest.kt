package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.App
import com.meltarix.portal.android.cocos.model.context.Client
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.Device
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The COCOS lookup against a small local server: the request it sends and how the answer is read.
 */
class DefaultCocosRequestExecutorTest {

    private lateinit var server: HttpServer
    private var status = 200
    private var answer = ""
    private var requestPath: String? = null
    private var requestBody: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requestPath = exchange.requestURI.path
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun firstDocumentOfSuccessfulMergeIsDelivered() {
        answer = """{"mergeStatus":"SUCCESS","lookupPayload":[{"document":{"faqUrl":"http://localhost/faq"}},{"document":{"faqUrl":"other"}}]}"""

        val (document, error) = lookup()

        assertEquals(mapOf("faqUrl" to "http://localhost/faq"), document)
        assertNull(error)
        assertEquals("/cocos/app/mail.config", requestPath)
        assertTrue(requestBody!!, requestBody!!.contains("\"versionName\":\"7.1\""))
    }

    @Test
    fun failedMergeIsAnError() {
        answer = """{"mergeStatus":"FAILED","lookupPayload":[{"document":{"faqUrl":"x"}}]}"""

        val (document, error) = lookup()

        assertNull(document)
        assertEquals("The CoCos request failed, merge status not SUCCESS", error!!.message)
    }

    @Test
    fun statusOtherThan200IsAnError() {
        status = 204
        answer = ""

        val (document, error) = lookup()

        assertNull(document)
        assertEquals("The CoCos request failed, HTTP status: 204", error!!.message)
    }

    private fun lookup(): Pair<Map<String, String>?, CocosException?> {
        val configuration = object : CocosConfiguration {
            override fun getCocosEndpointUrl() = "http://127.0.0.1:${server.address.port}/cocos"
            override fun getCocosBundleId() = "mail.config"
            override fun getCocosContext() = CocosContext(
                Client(
                    App("mail", "7.1", 701, 7010, "de", "DE", AppBrand.WEBDE, false, 1, emptyMap()),
                    Device("phone", 35, "maker", "model", properties = emptyMap()),
                    emptyList()
                ),
                mutableMapOf()
            )
        }
        val executor = DefaultCocosRequestExecutor<Map<String, String>>(
            cocosConfiguration = configuration,
            cocosType = TypeConstructor.constructMapType(HashMap::class.java, String::class.java, String::class.java),
            okHttpClient = OkHttpClient()
        )
        var document: Map<String, String>? = null
        var error: CocosException? = null
        executor.executeCocosRequest(object : CocosCallback<Map<String, String>> {
            override fun onSuccess(document: Map<String, String>) {
                documentReceived = document
            }

            override fun onError(e: CocosException) {
                error = e
            }
        })
        document = documentReceived
        return document to error
    }

    private var documentReceived: Map<String, String>? = null
}
