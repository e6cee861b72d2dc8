package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The security verification decision: the app asks for the obligation of an unverified login in a
 * series of attempts and goes to the verification screen with the first one found.
 */
class RetryingObligationProviderTest {

    private val account = Account2(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountInterfaceJava::class.java)) { _, method, _ ->
            when (method.name) {
                "getUuid" -> "account-uuid"
                "getId" -> 7L
                else -> null
            }
        } as AccountInterfaceJava
    )

    private val attempts = listOf(ObligationRequestAttempt(0), ObligationRequestAttempt(1), ObligationRequestAttempt(2))

    @Test
    fun stopsAtTheFirstAttemptThatFindsAnObligation() = runBlocking {
        val asked = mutableListOf<Int>()
        val obligation = RetryingObligationProvider(attempts).getObligation(account, answeringOn(1, asked))

        assertEquals("secret-1", obligation?.confirmationId)
        assertEquals(account.accountId, obligation?.accountId)
        assertEquals(listOf(0, 1), asked)
    }

    @Test
    fun givesUpAfterTheLastAttempt() = runBlocking {
        val asked = mutableListOf<Int>()
        val obligation = RetryingObligationProvider(attempts).getObligation(account, answeringOn(-1, asked))

        assertNull(obligation)
        assertEquals(listOf(0, 1, 2), asked)
    }

    private fun answeringOn(answeringAttempt: Int, asked: MutableList<Int>) = object : ObligationProvider {
        override suspend fun getObligation(targetAccount: Account2, securityCheckAttempt: Int): UnverifiedLoginObligation? {
            asked += securityCheckAttempt
            return if (securityCheckAttempt == answeringAttempt) {
                UnverifiedLoginObligation(targetAccount.accountId, "secret-$securityCheckAttempt", Source.Request)
            } else {
                null
            }
        }
    }
}
