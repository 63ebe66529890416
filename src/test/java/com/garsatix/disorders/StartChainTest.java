/*
 * Checks startup from StartActivity through LauncherActivity to MainActivity, and how the config
 * answer sets AdConfig and AdActivity statics. CONFIG is formatted with vacation, closeAd and an
 * obj JSON text and written as the server's data by writeData. launchWith then runs the launcher
 * until MainActivity opens. The ad switches are static and survive between launches, so the test
 * resets adClosed before each case whose expectation depends on it. The last test points RxHttp at
 * a local server that answers every request with 500 and counts them.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsatix.disorders.activty.LauncherActivity;
import com.garsatix.disorders.activty.StartActivity;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import rxhttp.wrapper.param.RxHttp;

/** StartActivity -> LauncherActivity (server config applied) -> MainActivity. */
public class StartChainTest extends AppTest {

    /**
     * obj goes in raw through %s, so callers pass JSON text, including the literal null.
     */
    private static final String CONFIG = "{\"configs\":{\"sleep_relax_ad\":{\"vacation\":%d,\"closeAd\":%d,\"obj\":%s}}}";

    @Test
    public void startGoesThroughTheLauncherToTheMainScreen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LauncherActivity launcher = next(start, LauncherActivity.class);
        next(launcher, MainActivity.class);
        // The bundled data: status 1, vacation 1, adDelay 1 minute, no zol.
        assertFalse(AdConfig.adClosed);
        assertEquals(1, AdConfig.adMode);
        assertEquals(60_000L, AdActivity.adIntervalMillis);
        assertTrue(AdConfig.showSplash);
    }

    private static void launchWith(int vacation, int closeAd, String obj) throws Exception {
        writeData(String.format(CONFIG, vacation, closeAd, obj));
        next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void configAnswerSetsTheAdSwitches() throws Exception {
        // adMode 7 is outside the accepted range and adDelay x does not parse, so neither replaces
        // the current values.
        launchWith(2, 0, "{\"status\":\"0\",\"vivo\":\"1.1\",\"adMode\":\"7\",\"adDelay\":\"x\",\"zol\":\"1\"}");
        assertTrue("status 0 with this channel at 1.1 closes ads", AdConfig.adClosed);
        assertEquals("adMode outside 1..5 keeps vacation", 2, AdConfig.adMode);
        assertEquals("a bad adDelay keeps the interval", 60 * 60 * 1000L, AdActivity.adIntervalMillis);
        assertTrue("no channel value: splash not limited", AdConfig.showSplash);

        AdConfig.adClosed = false;
        // adDelay is in minutes: 5 gives 5 × 60 × 1000 = 300000 ms.
        launchWith(2, 1, "{\"status\":\"1\",\"adMode\":\"3\",\"adDelay\":\"5\"}");
        assertTrue("closeAd 1 closes ads", AdConfig.adClosed);
        assertEquals(3, AdConfig.adMode);
        assertEquals(5 * 60 * 1000L, AdActivity.adIntervalMillis);

        AdConfig.adClosed = true;
        // With obj null, adClosed comes from closeAd alone, here 0.
        launchWith(0, 0, "null");
        assertFalse("a 200 without obj sets adClosed from closeAd", AdConfig.adClosed);

        AdConfig.adClosed = true;
        writeData("{}");
        next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
        assertFalse("an unknown key (code 0) sets adClosed from closeAd", AdConfig.adClosed);
    }

    @Test
    public void failedRequestIsTriedThreeTimesThenStartupGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Loopback with port 0 takes a free port; a backlog of 0 uses the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The port is read from the bound socket, since 0 was requested.
            RxHttp.setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
            next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), MainActivity.class);
            // Three requests reach the server, and startup still opens MainActivity afterwards.
            assertEquals(3, requests.get());
        } finally {
            failing.stop(0);
        }
    }
}
