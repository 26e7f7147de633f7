package com.example.hhskj.hhs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.example.hhskj.hhs.activity.AboutUsActivity;
import com.example.hhskj.hhs.activity.EditUserPersonalActivity;
import com.example.hhskj.hhs.activity.LoginActivity;
import com.example.hhskj.hhs.activity.RemakePasswordActivity;
import com.example.hhskj.hhs.activity.UserPersonalDetailsActivity;
import com.example.hhskj.hhs.timolib.AppInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, own details, own profile edits and about. */
public class ProfileTest extends AppTestCase {
    /**
     * Each test registers this number again on its fresh server instance.
     */
    private static final String PHONE = "13800000003";


    /**
     * Needs a logged-in session and returns the server's stored profile object.
     */
    private JsonObject profile() throws Exception {
        return call("getUserDetail", "sessionId", session()).getAsJsonObject("returnData").getAsJsonObject("result");
    }

    /**
     * The profile is written over HTTP before any screen is built, so every screen loads these
     * values on creation.
     */
    private void loggedInWithProfile() throws Exception {
        loggedIn(PHONE, "abc123");
        call("updateUserMessage", "sessionId", session(), "name", "张三", "position", "经理", "company", "华海科技",
                "email", "zs@example.com");
    }

    /**
     * The 我的 tab shows the profile, measures and clears the cache, opens the about, password and
     * details screens, and logs out with the server's consent.
     */
    @Test
    public void myTabShowsProfileClearsCacheOpensScreensAndLogsOut() throws Exception {
        loggedInWithProfile();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cached = new File(main.getCacheDir(), "cached");
        Files.write(cached.toPath(), new byte[2048]);
        click(main.findViewById(R.id.tab_my));
        waitFor(() -> "张三".equals(text(main, R.id.logined_name)));
        assertEquals("(" + PHONE + ")", text(main, R.id.logined_phone));
        assertEquals("经理", text(main, R.id.logined_profession));
        assertEquals("华海科技", text(main, R.id.logined_company));
        assertTrue(main.findViewById(R.id.fragment_my_logined).isShown());
        // 2048 bytes show as 2.00KB, since 2048 / 1024 = 2.00, so this file is all the cache the
        // screen counts.
        assertEquals("2.00KB", text(main, R.id.all_cache));

        click(main.findViewById(R.id.logined_clear_cache));
        assertFalse(cached.exists());
        assertEquals("0B", text(main, R.id.all_cache));
        click(main.findViewById(R.id.logined_about_us));
        nextStarted(AboutUsActivity.class);
        click(main.findViewById(R.id.logined_remake_password));
        nextStarted(RemakePasswordActivity.class);
        click(main.findViewById(R.id.icon_to_user_detail));
        nextStarted(UserPersonalDetailsActivity.class);

        // The session is read before logging out, because the check afterwards needs the old one.
        String session = session();
        click(main.findViewById(R.id.bt_logout));
        waitFor(() -> !AppInfo.getInstance().isLogin());
        // A status of 500 for the old session shows that logging out also ended it on the server.
        assertEquals(500, call("getUserDetail", "sessionId", session).get("status").getAsInt());
        assertTrue(main.findViewById(R.id.fragment_my_not_login).isShown());
        click(main.findViewById(R.id.bg_to_login));
        nextStarted(LoginActivity.class);
    }

    /**
     * Sending the card opens a popup, and its share item starts a chooser for a text holding the
     * name, company and phone.
     */
    @Test
    public void ownDetailsShowProfileAndSendTheCard() throws Exception {
        loggedInWithProfile();
        UserPersonalDetailsActivity details = Robolectric.buildActivity(UserPersonalDetailsActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(details, R.id.user_name)));
        assertEquals("zs@example.com", text(details, R.id.email));
        assertEquals("(" + PHONE + ")", text(details, R.id.phone));

        click(details.findViewById(R.id.send_card));
        click(shadowOf(details.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.send_card_share));
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // The chooser wraps the share intent under EXTRA_INTENT, and the card text sits inside
        // that intent.
        String card = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(card, card.contains("张三") && card.contains("华海科技") && card.contains(PHONE));
    }

    /**
     * The details screen is opened before the edit and then resumed, so the saved name and WeChat
     * must show there after a reload.
     */
    @Test
    public void editProfileSavesEditsAndSendsANewPhoto() throws Exception {
        loggedInWithProfile();
        ActivityController<UserPersonalDetailsActivity> details = Robolectric.buildActivity(UserPersonalDetailsActivity.class).setup();
        EditUserPersonalActivity edit = Robolectric.buildActivity(EditUserPersonalActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(edit, R.id.et_user_name)));
        assertEquals("经理", text(edit, R.id.et_profession));
        ((EditText) edit.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_wechat)).setText("lisi");
        click(edit.findViewById(R.id.bt_confirm));
        assertToast(edit.getString(R.string.update_success));
        assertTrue(edit.isFinishing());
        details.pause().resume();
        waitFor(() -> "李四".equals(text(details.get(), R.id.user_name)));
        assertEquals("lisi", text(details.get(), R.id.wechat));

        EditUserPersonalActivity photoEdit = Robolectric.buildActivity(EditUserPersonalActivity.class).setup().get();
        click(photoEdit.findViewById(R.id.icon_to_photo));
        Intent pick = shadowOf(photoEdit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(photoEdit.getCacheDir(), "picked.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        shadowOf(photoEdit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload goes on in the background, so the test polls the server until its profile has
        // a picture.
        waitFor(() -> {
            try {
                return !profile().get("picture").isJsonNull();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A single read into a 16-byte buffer must return exactly the six bytes written, so the
        // server serves the picked file unchanged.
        try (InputStream in = new URL(profile().get("picture").getAsString()).openStream()) {
            byte[] served = new byte[16];
            assertEquals(bytes.length, in.read(served));
            assertArrayEquals(bytes, Arrays.copyOf(served, bytes.length));
        }
    }

    /**
     * The back icon closes the about screen.
     */
    @Test
    public void aboutOpensAndCloses() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about.findViewById(R.id.about_icon_back));
        assertTrue(about.isFinishing());
    }
}
