/*
 * Checks that IspInfoManager fetches ISP details over HTTP, trims the JSON fields, and stores the
 * result as its own info or under the access point's BSSID. Before each test, a JDK HttpServer
 * starts on a free loopback port, and the app's base URL is pointed at it. A failed lookup must
 * leave the earlier own info in place.
 */
package com.startapp.networkTest.isp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.startapp.networkTest.AppContext;
import com.startapp.networkTest.data.IspInfo;
import com.startapp.networkTest.data.WifiInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IspInfoManagerTest {
    /**
     * The padded ASN and the trailing newline in IspName let the test check that fields are
     * trimmed.
     */
    static final String ANSWER = "{\"AutonomousSystemNumber\":\" AS64500 \",\"AutonomousSystemOrganization\":\"Example Org\","
            + "\"IpAddress\":\"192.0.2.10\",\"IspName\":\"Example ISP\\n\"}";
    HttpServer server;
    /**
     * The handler reads this on the server's thread, so volatile makes the test's change to an
     * empty body visible there.
     */
    volatile String answer = ANSWER;
    final IspInfoManager manager = new IspInfoManager();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/ispinfo", exchange -> {
            byte[] body = (exchange.getRequestMethod().equals("GET") ? answer : "").getBytes(StandardCharsets.UTF_8);
            // For a zero length, -1 tells HttpServer to send no body; a length of 0 would mean
            // chunked encoding instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The context is registered at /api/ispinfo under this base URL, and the port is read back
        // because port 0 picked it at random.
        AppContext.getContext().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void answerIsParsedNormalisedAndKeptAsOwnInfoOrForTheBssid() {
        IspInfo own = manager.fetchIspInfo(null);
        assertTrue(own.SuccessfulIspLookup);
        assertEquals("AS64500", own.AutonomousSystemNumber);
        assertEquals("Example Org", own.AutonomousSystemOrganization);
        assertEquals("192.0.2.10", own.IpAddress);
        assertEquals("Example ISP", own.IspName);
        // IspOrganizationalName is absent from the answer, yet the result must hold an empty
        // string for it, not null.
        assertEquals("", own.IspOrganizationalName);
        assertSame(own, manager.ownIspInfo);

        WifiInfo wifi = new WifiInfo();
        wifi.WifiBSSID_Full = "00:11:22:33:44:55";
        IspInfo accessPoint = manager.fetchIspInfo(wifi);
        // A lookup for a Wi-Fi access point is stored by its full BSSID and leaves ownIspInfo
        // untouched.
        assertSame(accessPoint, manager.ispByBssid.get("00:11:22:33:44:55"));
        assertSame(own, manager.ownIspInfo);
    }

    @Test
    public void emptyBodyOrUnreachableServerFailsAndKeepsTheEarlierOwnInfo() {
        IspInfo own = manager.fetchIspInfo(null);
        answer = "";
        assertFalse(manager.fetchIspInfo(null).SuccessfulIspLookup);
        assertSame(own, manager.ownIspInfo);

        // Once the server is stopped the connection fails, which must also count as an
        // unsuccessful lookup.
        server.stop(0);
        assertFalse(manager.fetchIspInfo(null).SuccessfulIspLookup);
        assertSame(own, manager.ownIspInfo);
    }
}
