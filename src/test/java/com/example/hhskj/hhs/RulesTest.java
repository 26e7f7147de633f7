/*
 * Checks the input validators and MD5 helpers on fixed samples, then Http.objToHash and how Http
 * routes each reply status to a listener callback. The routing test logs in through AppTestCase's
 * helpers and sends requests whose replies carry different statuses. It waits for each callback
 * before sending the next request, so the recorded list follows request order.
 */
package com.example.hhskj.hhs;

import com.example.hhskj.hhs.bean.ApiUserDetailBean;
import com.example.hhskj.hhs.bean.ReturnObjectBean;
import com.example.hhskj.hhs.bean.ReturnStringBean;
import com.example.hhskj.hhs.timolib.http.Http;
import com.example.hhskj.hhs.timolib.http.HttpListener;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_201_500;
import com.example.hhskj.hhs.timolib.http.HttpListener100_200_500;
import com.example.hhskj.hhs.timolib.http.Params;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.example.hhskj.hhs.utils.MD5Utils;
import com.example.hhskj.hhs.utils.PwdCheckUtil;
import com.example.hhskj.hhs.utils.RegexUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules, and Http's parameters and status dispatch, that the screens rest on. */
public class RulesTest extends AppTestCase {

    @Test
    public void phoneEmailPasswordAndCodeRules() {
        // isMobileSimple is expected to accept "12000000000", which isMobileNO rejects, so only
        // isMobileNO checks the prefix; ten digits fail the simple check and twelve fail the
        // strict one.
        assertTrue(RegexUtils.isMobileSimple("12000000000"));
        assertFalse(RegexUtils.isMobileSimple("1380000000"));
        assertTrue(RegexUtils.isMobileNO("13800000000"));
        assertFalse(RegexUtils.isMobileNO("12000000000"));
        assertFalse(RegexUtils.isMobileNO("138000000001"));
        assertTrue(RegexUtils.isEmail("zs.li@example.com.cn"));
        assertFalse(RegexUtils.isEmail("zs@example"));
        assertFalse(RegexUtils.isEmail(""));
        // Six characters pass; five, twenty-one, or an inner space fail.
        assertTrue(RegexUtils.isPassword("abc123"));
        assertFalse(RegexUtils.isPassword("abc12"));
        assertFalse(RegexUtils.isPassword("abc123abc123abc123abc"));
        assertFalse(RegexUtils.isPassword("abc 123"));
        // Both a letter and a digit are needed, and an underscore fails.
        assertTrue(PwdCheckUtil.isLetterDigit("abc123"));
        assertFalse(PwdCheckUtil.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtil.isLetterDigit("123456"));
        assertFalse(PwdCheckUtil.isLetterDigit("abc_123"));
        assertTrue(RegexUtils.isCheckCode("012345"));
        assertFalse(RegexUtils.isCheckCode("12345a"));
        // The expected value is the lowercase hex MD5 of "abc123"; md5Password gives the same
        // digest.
        assertEquals("e99a18c428cb38d5f260853678922e03", MD5Utils.md5("abc123"));
        assertEquals(MD5Utils.md5("abc123"), MD5Utils.md5Password("abc123"));
    }

    static class Extended extends Params {
        String extra = "x";
    }

    @Test
    public void objToHashSendsSetFieldsSubclassFirst() {
        Extended params = new Extended();
        params.setPhone("13800000000");
        // A one-space password is expected to be dropped, like unset fields; extra, from the
        // subclass, comes first in the key order.
        params.setPassword(" ");
        params.setSessionId("s1");
        HashMap<String, String> map = Http.objToHash(params);
        assertEquals(Arrays.asList("extra", "sessionId", "phone"), new ArrayList<>(map.keySet()));
        assertEquals("13800000000", map.get("phone"));
        // A null object gives an empty map.
        assertTrue(Http.objToHash(null).isEmpty());
    }

    /** Records which callback a reply reached. */
    static class Recorder implements HttpListener<Object>, HttpListener100_200_500<Object>, HttpListener100_200_201_500<Object> {
        /**
         * Callback names in arrival order; a 100 reply records the parsed object's class, showing
         * which bean the body became.
         */
        final List<String> calls = new ArrayList<>();

        public void success_code_100(Object o) {
            calls.add("100:" + o.getClass().getSimpleName());
        }

        public void code_200(String msg) {
            calls.add("200");
        }

        public void code_201(String msg) {
            calls.add("201");
        }

        public void code_300(String msg) {
            calls.add("300");
        }

        public void code_500(String msg) {
            calls.add("500");
        }
    }

    private static Params session(String sessionId) {
        Params params = new Params();
        params.setSessionId(sessionId);
        return params;
    }

    @Test
    public void httpRoutesEachStatusToItsCallback() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        registerOnServer("13800000004", "abc123");
        // The session id comes from returnData.sessionId of the login reply.
        String sessionId = call("login", "phone", "13800000004", "password", MD5Utils.md5("abc123"))
                .getAsJsonObject("returnData").get("sessionId").getAsString();
        Recorder recorder = new Recorder();
        Params wrong = new Params();
        wrong.setPhone("13800000004");
        wrong.setPassword("bad");
        Http http = Http.getInstance();
        // With no params the server reports a missing parameter, with status 200.
        http.post(activity, UrlContainer.check_sms, null, ReturnObjectBean.class, recorder);
        // Waiting for each reply before the next request keeps the list in request order.
        waitFor(() -> recorder.calls.size() == 1);
        // The phone is registered but was never SMS-verified, so remakePw answers 300.
        http.post(activity, UrlContainer.remakePw, wrong, ReturnObjectBean.class, recorder);
        waitFor(() -> recorder.calls.size() == 2);
        // An unknown session makes getUserDetail answer 500.
        http.post100_200_500(activity, UrlContainer.getUserDetail, session("gone"), ApiUserDetailBean.class, recorder);
        waitFor(() -> recorder.calls.size() == 3);
        http.post100_200_500(activity, UrlContainer.getUserDetail, session(sessionId), ApiUserDetailBean.class, recorder);
        waitFor(() -> recorder.calls.size() == 4);
        // A zero-length file counts as no picture, so uploadPhoto answers 201.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty");
        empty.createNewFile();
        http.postFile(activity, UrlContainer.uploadPhoto, session(sessionId), empty.getPath(), "empty", ReturnStringBean.class, recorder);
        waitFor(() -> recorder.calls.size() == 5);
        assertEquals(Arrays.asList("200", "300", "500", "100:ApiUserDetailBean", "201"), recorder.calls);

        // A status the listener has no callback for reaches none; a failed request shows the network toast.
        http.post(activity, UrlContainer.getUserDetail, session("gone"), ApiUserDetailBean.class, recorder);
        // The plain listener has no 500 callback, so the test waits for the dialog to close rather
        // than for a count.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, recorder.calls.size());
        // An unknown path gets a 404, which RequestCall turns into onError, so only the net_error
        // toast shows.
        http.post(activity, UrlContainer.SERVER + "/missing", null, ReturnObjectBean.class, recorder);
        assertToast(activity.getString(R.string.net_error));
        assertEquals(5, recorder.calls.size());
    }
}
