package com.example.hhskj.hhs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hhskj.hhs.activity.LoginActivity;

import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.AppManager;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.MD5Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import hhsserver.HhsServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /** Runs the main thread for a second, so that replies still on their way come in. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Taps view once the previous tap is handled (ButterKnife ignores taps until then). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for a toast with text. */
    protected static void assertToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A form post to the server stand-in, as a fixture, leaving out null values; returns its JSON reply. */
    protected static JsonObject call(String endpoint, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                form.add(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        Request request = new Request.Builder().url(UrlContainer.SERVER + "/hhsapp/" + endpoint).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers phone with password on the server, as a fixture. */
    protected void registerOnServer(String phone, String password) throws IOException {
        String logoId = call("imageCode").getAsJsonObject("returnData").get("logoId").getAsString();
        call("sendCode", "phone", phone, "type", "01", "logoId", logoId, "imageCode", printedCode("IMAGE CODE " + logoId));
        call("checkSms", "phone", phone, "smsCode", printedCode("SMS CODE " + phone));
        assertEquals(100, call("register", "phone", phone, "password", MD5Utils.md5(password)).get("status").getAsInt());
    }

    /** The logged-in user's session. */
    protected static String session() {
        return AppInfo.getInstance().getUser().getSessionId();
    }

    /** Logs in through the login screen. */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edt_pwd)).setText(password);
        click(login.findViewById(R.id.login_btn_login));
        return login;
    }

    /** A registered user, logged in through the login screen. */
    protected void loggedIn(String phone, String password) throws IOException {
        registerOnServer(phone, password);
        logIn(phone, password);
        nextStarted(MainActivity.class);
    }

    /** The last word of the last line the server printed that starts with prefix. */
    protected String printedCode(String prefix) {
        String code = null;
        for (String line : new String(serverLog.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith(prefix)) {
                code = line.substring(line.lastIndexOf(' ') + 1).trim();
            }
        }
        return code;
    }

    /** Waits until the activity started last is of class expected, and takes its intent. */
    protected static Intent nextStarted(Class<?> expected) {
        waitFor(() -> {
            Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return last != null && last.getComponent() != null && expected.getName().equals(last.getComponent().getClassName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
