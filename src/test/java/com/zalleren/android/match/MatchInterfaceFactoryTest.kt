package com.zalleren.android.match

import org.junit.After
import com.zalleren.android.config.GrpcHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchInterfaceFactoryTest {

    @After
    fun clearSetting() {
        // Both the system property and the set host are process-wide, so each is cleared after
        // every test to keep it from reaching the next one.
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
        MatchInterfaceFactory.setHost("")
    }

    @Test
    fun withoutSettingEveryHostIsTheLoopback() {
        System.clearProperty(MatchInterfaceFactory.HOST_PROPERTY)
        MatchInterfaceFactory.setHost("")
        val hosts = MatchInterfaceFactory.getMatchInterface()
        assertEquals("127.0.0.1", hosts.apiHost)
        assertEquals("127.0.0.1", hosts.jupiterHost)
        assertEquals("127.0.0.1", hosts.cookieHost)
        // gRPC keeps its own port 8082 rather than taking one from the host setting, as the next
        // test also shows with ":18080".
        assertEquals("127.0.0.1:8082", hosts.getGrpcHost())
    }

    @Test
    fun hostWithPortGoesToTheHttpHostsAndItsNameToCookiesAndGrpc() {
        MatchInterfaceFactory.setHost("127.0.0.1:18080")
        val hosts = MatchInterfaceFactory.getMatchInterface()
        assertEquals("127.0.0.1:18080", hosts.apiHost)
        assertEquals("127.0.0.1:18080", hosts.getUploadHost())
        assertEquals("http://127.0.0.1:18080/", hosts.getImageHost())
        assertEquals("127.0.0.1", hosts.cookieHost)
        assertEquals("127.0.0.1:8082", hosts.getGrpcHost())
    }

    @Test
    fun relativeItemUrlIsSharedOnTheWebHost() {
        MatchInterfaceFactory.setHost("127.0.0.1:18080")
        val hosts = MatchInterfaceFactory.getMatchInterface()
        assertEquals("https://127.0.0.1:18080/p/item_1.html", hosts.getItemShareUrl("/p/item_1.html"))
        assertEquals("http://127.0.0.1/p/2", hosts.getItemShareUrl("http://127.0.0.1/p/2"))
    }

    @Test
    fun grpcChannelIsMadeAnewWhenTheGrpcHostChanges() {
        MatchInterfaceFactory.setHost("127.0.0.1")
        val first = GrpcHelper.getInstance().client
        // Repeated calls return the same client while the gRPC host is unchanged; a new host from
        // setGrpcApiHost yields a different object.
        assertSame(first, GrpcHelper.getInstance().client)
        MatchInterfaceFactory.getMatchInterface().setGrpcApiHost("127.0.0.1:18082")
        assertNotSame(first, GrpcHelper.getInstance().client)
    }
}
