package com.telveza.vrhouse.measurement.feature

import androidx.lifecycle.ViewModelProvider
import com.ralmedex.stone.data.ApiException
import com.telveza.vrhouse.measurement.data.repository.UserRepository
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity
import com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountViewModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : SelfAreaTestBase() {
    @Test
    fun deleteDeregistersOnTheServer() {
        val host = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val vm = ViewModelProvider(host.viewModelStore, host.defaultViewModelProviderFactory).get(DeleteAccountViewModel::class.java)
        vm.delete()
        waitFor("deregistration") { vm.deleteResult.value?.peekContent() == true }
        // the account is being cancelled: its token is gone on the server
        val refused = runCatching { runBlocking { UserRepository().deRegister().single() } }.exceptionOrNull()
        assertTrue(refused.toString(), refused is ApiException)
        assertEquals(true, vm.deleteResult.value?.peekContent())
    }
}
