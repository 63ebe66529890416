package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.util.MusicUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/**
 * Runs the app in Robolectric with the config server stand-in on 127.0.0.1, reached through the
 * api.base.url setting. The server answers from a data file each test may rewrite.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Path dataFile;
    protected static ConfigServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        dataFile = Files.createTempFile("config-data", ".json");
        Files.copy(Paths.get(ConfigServer.DEFAULT_DATA_FILE), dataFile, StandardCopyOption.REPLACE_EXISTING);
        server = ConfigServer.start(0, dataFile);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Resets the state the app keeps in statics, which outlives one test. */
    @Before
    public void resetAppState() throws Exception {
        Files.copy(Paths.get(ConfigServer.DEFAULT_DATA_FILE), dataFile, StandardCopyOption.REPLACE_EXISTING);
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = false;
        AdActivity.adEnabled = true;
        AdActivity.adIntervalMillis = 60 * 60 * 1000L;
        AdActivity.lastAdShownTime = 0;
        AdActivity.previousAdClassName = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MusicUtils music = MusicUtils.getInstance();
        music.release();
        if (music.isClockOn()) {
            music.toggleClock();
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    protected static void writeData(String json) throws IOException {
        Files.write(dataFile, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper (its clock advancing) until done, for up to ten seconds. */
    protected static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many live threads run code of a class whose name holds the given text. */
    protected static long threadsIn(String className) {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().contains(className))).count();
    }

    /** The main screen's page of the given type. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /** The activity that from started last, asserted to be of the given type, set up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        runUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent[0]);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
