/*
 * Drives the account screens under Robolectric against the test server: registering with image and
 * SMS codes, the input checks on register, set-password and login, and forgotten and changed
 * passwords. Each test types into fields and clicks buttons on real activities, then checks
 * toasts, started intents and the user saved in AppInfo. Codes are read back with printedCode.
 * registerOnServer, logIn and loggedIn prepare accounts and sessions before the screen under test
 * opens.
 */
package com.example.hhskj.hhs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.example.hhskj.hhs.activity.ForgetPwdActivity;
import com.example.hhskj.hhs.activity.LoginActivity;
import com.example.hhskj.hhs.activity.ReSetPassWordActivity;
import com.example.hhskj.hhs.activity.RegsterActivity;
import com.example.hhskj.hhs.activity.RemakePasswordActivity;
import com.example.hhskj.hhs.activity.SetPassWordActivity;
import com.example.hhskj.hhs.activity.WelcomeActivity;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.example.hhskj.hhs.timolib.SPUtils;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, forgotten and changed password. */
public class AccountTest extends AppTestCase {
    /**
     * Eleven digits starting with 13, so it counts as a valid number for the phone-format checks
     * the screens apply.
     */
    private static final String PHONE = "13800000001";


    /** Fills phone and the image code on the register or forgot-password screen and asks for an SMS code. */
    private void askSmsCode(android.app.Activity screen, String phone) {
        // The image code can only be read once the screen has fetched and printed it, so typing
        // waits for it first.
        waitFor(() -> printedCode("IMAGE CODE") != null);
        // The register and forgot-password screens share these field ids, which lets one helper
        // drive both.
        type(screen, R.id.register_edt_phone, phone);
        type(screen, R.id.register_edt_tuyzm, printedCode("IMAGE CODE"));
        click(screen.findViewById(R.id.register_btn_get_yzm));
    }

    private void setPassword(Intent intent, Class<? extends android.app.Activity> screen, String password) {
        // Built with the given intent so the phone extra "numOne" reaches the screen. The same
        // password goes into both fields.
        android.app.Activity set = Robolectric.buildActivity(screen, intent).setup().get();
        type(set, R.id.reset_edt_pwd, password);
        type(set, R.id.reset_agin_edt_pwd, password);
        click(set.findViewById(R.id.reset_btn_sure));
    }

    @Test
    public void registerWithImageAndSmsCodeLogsIn() {
        RegsterActivity register = Robolectric.buildActivity(RegsterActivity.class).setup().get();
        ImageView imageCode = register.findViewById(R.id.register_btn_get_tuyzm);
        // Waits until the first image code loads; a tap must then fetch a different code.
        waitFor(() -> imageCode.getDrawable() != null);
        String first = printedCode("IMAGE CODE");
        click(imageCode);
        waitFor(() -> !first.equals(printedCode("IMAGE CODE")));

        askSmsCode(register, PHONE);
        Button smsButton = register.findViewById(R.id.register_btn_get_yzm);
        // After a code is requested, the button stays disabled while the countdown runs.
        assertFalse(smsButton.isEnabled());
        String shown = smsButton.getText().toString();
        // Either 60 or 59 is accepted: the first tick may see just under 60000 ms left, and
        // TimeCount's division by 1000 shows 59999 as 59.
        assertTrue(shown, shown.equals(register.getString(R.string.count_down, 60)) || shown.equals(register.getString(R.string.count_down, 59)));
        assertToast(register.getString(R.string.success));
        // Idling 61 seconds of main-looper time carries the 60-second countdown past onFinish,
        // which re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(smsButton.isEnabled());

        // The SMS code is read back per phone number.
        type(register, R.id.register_edt_yzm, printedCode("SMS CODE " + PHONE));
        click(register.findViewById(R.id.register_btn_sure));
        Intent setPassword = nextStarted(SetPassWordActivity.class);
        // The set-password screen receives the registered phone in the numOne extra.
        assertEquals(PHONE, setPassword.getStringExtra("numOne"));

        setPassword(setPassword, SetPassWordActivity.class, "abc123");
        waitFor(() -> AppInfo.getInstance().isLogin());
        assertEquals(PHONE, AppInfo.getInstance().getUser().getPhone());
        // Expects the session id to be saved under the key "wujay" as well.
        assertEquals(AppInfo.getInstance().getUser().getSessionId(), SPUtils.getInstance().get("wujay", ""));
        nextStarted(MainActivity.class);
    }

    @Test
    public void registerRefusesEmptyFieldsWrongImageCodeAndRegisteredPhone() throws Exception {
        registerOnServer("13800000002", "abc123");
        RegsterActivity register = Robolectric.buildActivity(RegsterActivity.class).setup().get();
        // With every field empty, the code error is reported first, so the code field is checked
        // before the phone.
        click(register.findViewById(R.id.register_btn_sure));
        assertToast(register.getString(R.string.code_cant_null));
        type(register, R.id.register_edt_yzm, "123456");
        click(register.findViewById(R.id.register_btn_sure));
        assertToast(register.getString(R.string.phone_cant_null));
        // A well-formed phone with a wrong SMS code gives code_error.
        type(register, R.id.register_edt_yzm, "000000");
        type(register, R.id.register_edt_phone, PHONE);
        click(register.findViewById(R.id.register_btn_sure));
        assertToast(register.getString(R.string.code_error));

        // The get-code button checks its own inputs in turn: empty fields, then a malformed phone,
        // a wrong image code, and an already registered number.
        click(register.findViewById(R.id.register_btn_get_yzm));
        assertToast(register.getString(R.string.params_is_null));
        type(register, R.id.register_edt_phone, "12345");
        click(register.findViewById(R.id.register_btn_get_yzm));
        assertToast(register.getString(R.string.error_edit_phone));
        type(register, R.id.register_edt_phone, PHONE);
        type(register, R.id.register_edt_tuyzm, "0000");
        click(register.findViewById(R.id.register_btn_get_yzm));
        assertToast(register.getString(R.string.error_vertify_code));

        askSmsCode(register, "13800000002");
        assertToast(register.getString(R.string.error_phone_is_registed));
    }

    @Test
    public void imageCodeScreensSurviveAnEarlyCloseAndAnErrorStatus() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(RegsterActivity.class, ForgetPwdActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Each screen is destroyed right after create, before its image-code request can
            // answer. settle lets those replies arrive, and the test fails if handling them on a
            // destroyed screen throws.
            Robolectric.buildActivity(screen).create().destroy();
        }
        settle();

        server.stop();
        // A replacement server on the same port answers every path with status 500 and no body
        // (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress(URI.create(UrlContainer.SERVER).getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            for (Class<? extends Activity> screen : screens) {
                // Clearing toasts first keeps one screen's message from satisfying the next
                // screen's check.
                ShadowToast.reset();
                Activity shown = Robolectric.buildActivity(screen).setup().get();
                assertToast(shown.getString(R.string.net_error));
            }
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void setPasswordRulesRefuseBadPairs() {
        Intent intent = new Intent().putExtra("numOne", PHONE);
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class, intent).setup().get();
        // Each row holds the password, the confirmation and the name of the expected string. The
        // rows cover an empty confirmation, a mismatch, letters without digits and a value that is
        // too short.
        String[][] cases = {
                {"abc123", "", "please_edit_right_password_again"},
                {"abc123", "abc124", "error_password_edit_again"},
                {"abcdef", "abcdef", "error_password_edit_pwd"},
                {"ab1", "ab1", "password_format_error"},
        };
        for (String[] c : cases) {
            type(set, R.id.reset_edt_pwd, c[0]);
            type(set, R.id.reset_agin_edt_pwd, c[1]);
            click(set.findViewById(R.id.reset_btn_sure));
            // Names are turned into resource ids at run time with getIdentifier.
            assertToast(set.getString(set.getResources().getIdentifier(c[2], "string", set.getPackageName())));
        }
        assertFalse(AppInfo.getInstance().isLogin());
    }

    @Test
    public void loginSavesUserAndSessionAndClosesWaitingScreens() throws Exception {
        registerOnServer(PHONE, "abc123");
        // A welcome screen is left open so the test can check that a successful login also
        // finishes it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = logIn(PHONE, "abc123");
        waitFor(() -> AppInfo.getInstance().isLogin());
        assertToast(login.getString(R.string.login_success));
        assertEquals(AppInfo.getInstance().getUser().getSessionId(), SPUtils.getInstance().get("wujay", ""));
        nextStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loginRefusesEachBadInput() throws Exception {
        registerOnServer(PHONE, "abc123");
        // Rows: empty phone, seven digits, empty password, wrong password, and a well-formed
        // number that was never registered.
        String[][] cases = {
                {"", "abc123", "phone_cant_null"},
                {"1380000", "abc123", "error_please_edit_right_phone"},
                {PHONE, "", "error_password_cant_null"},
                {PHONE, "abc999", "error_password"},
                {"13900000000", "abc123", "user_not_exist"},
        };
        for (String[] c : cases) {
            LoginActivity login = logIn(c[0], c[1]);
            assertToast(login.getString(login.getResources().getIdentifier(c[2], "string", login.getPackageName())));
        }
        assertFalse(AppInfo.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        registerOnServer(PHONE, "abc123");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // Checks that the forgot-password screen shows its forget_psw view.
        assertTrue(forget.findViewById(R.id.forget_psw).isShown());
        askSmsCode(forget, PHONE);
        assertToast(forget.getString(R.string.success));
        type(forget, R.id.register_edt_yzm, printedCode("SMS CODE " + PHONE));
        click(forget.findViewById(R.id.register_btn_sure));

        setPassword(nextStarted(ReSetPassWordActivity.class), ReSetPassWordActivity.class, "xyz789");
        waitFor(() -> AppInfo.getInstance().isLogin());
        nextStarted(MainActivity.class);
        // The old password must now fail and the new one succeed.
        LoginActivity old = logIn(PHONE, "abc123");
        assertToast(old.getString(R.string.error_password));
        LoginActivity renewed = logIn(PHONE, "xyz789");
        assertToast(renewed.getString(R.string.login_success));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        loggedIn(PHONE, "abc123");
        RemakePasswordActivity remake = Robolectric.buildActivity(RemakePasswordActivity.class).setup().get();
        type(remake, R.id.et_old_password, "wrong1");
        click(remake.findViewById(R.id.bt_next));
        // A wrong old password is refused with please_edit_right_password.
        assertToast(remake.getString(R.string.please_edit_right_password));

        type(remake, R.id.et_old_password, "abc123");
        click(remake.findViewById(R.id.bt_next));
        Intent reset = nextStarted(ReSetPassWordActivity.class);
        assertEquals(PHONE, reset.getStringExtra("numOne"));
        setPassword(reset, ReSetPassWordActivity.class, "new456");
        // After the new password is set, the change screen shows login_success and finishes, and
        // the user stays saved.
        assertToast(remake.getString(R.string.login_success));
        assertNotNull(AppInfo.getInstance().getUser());
        assertTrue(remake.isFinishing());
        // Asks the server directly to log in with the MD5 of the new password, and expects status
        // 100 in the reply.
        assertEquals(100, call("login", "phone", PHONE, "password", com.example.hhskj.hhs.utils.MD5Utils.md5("new456")).get("status").getAsInt());
    }
}
