/*
 * Checks how handleResponse turns a response into flow output. A success state emits the data, and
 * any other state throws an ApiException carrying the message and code. Two states set the token
 * flags.
 */
package com.ralmedex.stone

import com.ralmedex.stone.data.ApiException
import com.ralmedex.stone.data.BaseResponse
import com.ralmedex.stone.data.handleResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class HandleResponseTest {
    private data class Resp(
        override val state: String?, override val msg: String?,
        override val code: String?, override val data: String?
    ) : BaseResponse<String>

    /**
     * Collects a flow that only calls handleResponse and returns the ApiException it throws. If
     * nothing is thrown, fail throws an AssertionError, which this catch lets through.
     */
    private fun failureOf(resp: Resp): ApiException = runBlocking {
        try {
            flow<String> { handleResponse(resp) }.toList()
            fail("no ApiException")
            // This line is never reached. It makes the try block end in Nothing, so the whole
            // expression has type ApiException.
            throw IllegalStateException()
        } catch (e: ApiException) {
            e
        }
    }

    @Test
    fun successEmitsDataAndFailuresBecomeApiException() = runBlocking {
        assertEquals(listOf("house"), flow<String> { handleResponse(this, Resp("200", "", null, "house")) }.toList())

        val failed = failureOf(Resp("500", "no such house", "E12", null))
        assertEquals("no such house", failed.errorMsg)
        assertEquals("E12", failed.errorCode)
        assertFalse(failed.tokenDead || failed.tokenExpired)

        // State 401 sets only tokenExpired, and state 4011 sets only tokenDead.
        assertTrue(failureOf(Resp("401", null, null, null)).run { tokenExpired && !tokenDead })
        assertTrue(failureOf(Resp("4011", null, null, null)).run { tokenDead && !tokenExpired })
    }
}
