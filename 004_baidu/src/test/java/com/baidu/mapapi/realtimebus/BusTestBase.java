package com.baidu.mapapi.realtimebus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.http.HttpClient;

import local.mapsdk.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port, with a clock the tests move, and gives the token that
 * a passed licence check would have stored.
 */
public abstract class BusTestBase {

    static final int CITY = 131;

    static final AtomicLong serverClock = new AtomicLong(1_800_000_000_000L);

    static StandInServer server;

    static String host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, serverClock::get);
        server.start();
        host = "http://127.0.0.1:" + server.getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void giveToken() {
        System.setProperty("mapsdk.host", host);
        HttpClient.setAuthToken("t");
    }

    @After
    public void dropToken() {
        HttpClient.setAuthToken(null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("nothing arrived", condition.getAsBoolean());
    }

    /** Moves the main looper's clock and the stand-in's clock on together. */
    static void passSeconds(int seconds) {
        serverClock.addAndGet(seconds * 1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets in-flight answers arrive, then runs the main looper once more. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
