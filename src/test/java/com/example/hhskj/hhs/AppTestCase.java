package com.example.hhskj.hhs;

import android.os.Looper;
import android.view.View;

import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.urls.UrlContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import hhsserver.HhsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server stand-in at the app's server address and fresh app
 * singletons for each test, and helpers to wait for the main thread as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected HhsServer server;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        for (Class<?> singleton : new Class<?>[]{AppInfo.class, SPUtils.class, AppManager.class, Http.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = new HhsServer(URI.create(UrlContainer.SERVER).getPort(), new PrintStream(serverLog, true, "UTF-8"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until condition holds, as network replies come in. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Taps view once the previous tap is handled (ButterKnife ignores taps until then). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with text. */
    protected static void assertToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The last code the server printed on the line starting with prefix. */
    protected String printedCode(String prefix) {
        String log = new String(serverLog.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile(Pattern.quote(prefix) + " (\\S+)").matcher(log);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
