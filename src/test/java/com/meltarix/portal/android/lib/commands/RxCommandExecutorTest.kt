package com.meltarix.portal.android.lib.commands

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class RxCommandExecutorTest {

    private val executor = RxCommandExecutor(Schedulers.trampoline(), Schedulers.trampoline())

    @Test
    fun resultOfCommandReachesSuccessCallback() {
        var result: String? = null
        var error: Throwable? = null

        executor.execute(Command { "done" }, { result = it }, { error = it })

        assertEquals("done", result)
        assertNull(error)
    }

    @Test
    fun commandExceptionReachesErrorCallbackUnwrapped() {
        val failure = CommandException("Add folder failed")
        var result: Boolean? = null
        var error: Throwable? = null

        executor.execute(Command<Boolean> { throw failure }, { result = it }, { error = it })

        assertNull(result)
        assertSame(failure, error)
    }

    @Test
    fun completableCommandRunsAndCompletes() {
        var ran = false
        var completed = false

        executor.execute(CompletableCommand { ran = true }, { completed = true }, { throw AssertionError(it) })

        assertEquals(true, ran)
        assertEquals(true, completed)
    }
}
