package com.example.hhskj.hhs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hhskj.hhs.activity.AddActivity;
import com.example.hhskj.hhs.activity.DetailsActivity;
import com.example.hhskj.hhs.activity.DiscernResultActivity;
import com.example.hhskj.hhs.activity.EditActivity;
import com.example.hhskj.hhs.activity.EditLinkmanActivity;
import com.example.hhskj.hhs.activity.LoginActivity;
import com.example.hhskj.hhs.activity.SocialLinkmanActivity;
import com.example.hhskj.hhs.adapter.ShowLinkmanAdapter;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.bean.RecognitionBean;
import com.example.hhskj.hhs.urls.UrlContainer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import checkauto.camera.com.CameraActivity;
import checkauto.camera.com.RecogBean;
import checkauto.camera.com.util.FileLog;
import checkauto.camera.com.util.PermissionActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts: list, details, edit and delete, recognition, adding, card scan, log file. */
public class ContactsTest extends AppTestCase {
    /**
     * Each test registers this number again, because every test gets a new server instance from
     * the base class.
     */
    private static final String PHONE = "13800000005";
    /**
     * The same bytes are posted to the recognition endpoint and written as the camera's output, so
     * the fixture contact and the camera path share one picture.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 7, 7, 7};


    /**
     * Returns the stored contacts in the order the server lists them; addContact relies on the
     * newest one coming last.
     */
    private static JsonArray contacts() throws Exception {
        return call("showLinkman", "sessionId", session()).getAsJsonObject("returnData").getAsJsonArray("result");
    }

    /** The server's recognition of picture, as the app receives it. */
    private static JsonObject recognise(byte[] picture) throws Exception {
        // The multipart form holds the session and the picture as a file part named pic, the shape
        // the recognition endpoint reads.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sessionId", session())
                .addFormDataPart("pic", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), picture)).build();
        // Posts to the recognition URL itself rather than through call(), which only reaches form
        // endpoints under /hhsapp/.
        Request request = new Request.Builder().url(UrlContainer.recognition).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the first result is kept; an empty result array makes get(0) throw and fails
            // the test.
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("returnData").getAsJsonArray("result").get(0).getAsJsonObject();
        }
    }

    /**
     * call() drops null values, so a null picture leaves the field out of the request entirely.
     */
    private static LinkmanBean addContact(String name, String tel, String picture) throws Exception {
        call("addLinkman", "sessionId", session(), "name", name, "tel", tel, "position", "经理", "company", "华海",
                "email", name + "@example.com", "address", "上海", "wechat", name, "remark", "老朋友", "picture", picture);
        // Reading the list back gives the server's fields, such as linkmanId, which the returned
        // bean must carry for edit and delete.
        JsonArray all = contacts();
        return new Gson().fromJson(all.get(all.size() - 1), LinkmanBean.class);
    }

    /**
     * Builds a contact locally and never sends it; a null tel drives the no-phone branches of the
     * details screen.
     */
    private static LinkmanBean contact(String tel) {
        LinkmanBean bean = new LinkmanBean();
        bean.setName("王五");
        bean.setTel(tel);
        bean.setCompany("华海");
        return bean;
    }

    /**
     * The list panel goes through three states: a login prompt before login, the recognise prompt
     * while there are no contacts, and the contact rows once contacts exist.
     */
    @Test
    public void listShowsLoginPanelThenRecogniseThenContacts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.fragment_soical_in_login).isShown());
        click(main.findViewById(R.id.fragment_social_login));
        nextStarted(LoginActivity.class);

        loggedIn(PHONE, "abc123");
        // Right after login the user has no contacts, so the recognise panel is the one expected.
        waitFor(() -> main.findViewById(R.id.fragment_soical_in_shibei).isShown());
        String[] names = {"甲", "乙", "丙", "丁", "戊"};
        for (int i = 0; i < names.length; i++) {
            addContact(names[i], "1390000000" + i, null);
        }
        ListView list = main.findViewById(R.id.fragment_listview_item);
        // The contacts were added behind the screen's back, so this pause and resume is what makes
        // it load the list again.
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.fragment_soical_in_tonxunlu).isShown());
        // The row colours repeat every four rows: rows 0 to 4 get orange, purple, blue, red, then
        // orange again.
        int[] tags = {R.drawable.bg_orical, R.drawable.bg_purple, R.drawable.bg_blue, R.drawable.bg_red, R.drawable.bg_orical};
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.fragment_social_te_name);
            assertEquals(names[i], row.getText().toString());
            TextView tag = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.fragment_social_te_title);
            assertEquals(tags[i], shadowOf(tag.getBackground()).getCreatedFromResId());
        }
        // Row 2 is the third contact added, 丙, and tapping it must pass that bean to the details
        // screen.
        shadowOf(list).performItemClick(2);
        assertEquals("丙", ((LinkmanBean) nextStarted(DetailsActivity.class).getSerializableExtra("params")).getName());
    }

    /**
     * Binding an empty bean into a row that held a full contact must clear the name, company,
     * title and head picture rather than keep the old values.
     */
    @Test
    public void reusedListRowShowsNothingOfItsLastContact() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinkmanBean full = contact("13900000001");
        full.setPosition("经理");
        full.setPicturePath(UrlContainer.SERVER + "/none.jpg");
        ShowLinkmanAdapter adapter = new ShowLinkmanAdapter(Arrays.asList(full, new LinkmanBean()), main);
        View row = adapter.getView(0, null, null);
        // The first contact's picture path points at the server, so the main thread is idled
        // before the row is reused; any work queued by the first bind has then run.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame shows the adapter reused the convert view, so the checks below read the very
        // row that held the first contact.
        assertSame(row, adapter.getView(1, row, null));
        for (int id : new int[]{R.id.fragment_social_te_name, R.id.fragment_social_te_company, R.id.fragment_social_te_title}) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
        ImageView head = row.findViewById(R.id.fragment_socil_img_head);
        assertEquals(R.drawable.fragment_my_head, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    /**
     * Switching my, social, my without letting any reply arrive, then waiting a second, must show
     * no toast from a reply meant for a tab already left.
     */
    @Test
    public void leavingEitherTabBeforeItLoadsShowsNoStaleReply() throws Exception {
        loggedIn(PHONE, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first tab's replies arrive before the toasts are reset, so only toasts from the
        // switching are counted.
        settle();
        ShadowToast.reset();
        for (int tab : new int[]{R.id.tab_my, R.id.tab_social, R.id.tab_my}) {
            main.findViewById(tab).performClick();
            // Runs each fragment switch at once, so every tab starts its load before the next tap.
            main.getFragmentManager().executePendingTransactions();
        }
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Covers the details screen: the confirm dialog before a call, the dial and SMS intents, the
     * edit link, and the no-phone toast on both the call and SMS controls.
     */
    @Test
    public void detailsCallAfterConfirmTextAndEdit() {
        Intent intent = new Intent().putExtra("params", contact("13900000001"));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("王五", text(details, R.id.name));
        assertEquals("13900000001", text(details, R.id.phone));
        assertEquals("华海", text(details, R.id.company));

        click(details.findViewById(R.id.bt_call_phone));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("13900000001"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // getNextStartedActivity removes the intent it returns, so the SMS check below sees only
        // its own intent.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
        click(details.findViewById(R.id.bt_send_sms));
        assertEquals(Uri.parse("smsto:13900000001"), shadowOf(details).getNextStartedActivity().getData());
        click(details.findViewById(R.id.icon_edit));
        assertEquals("王五", ((LinkmanBean) nextStarted(EditLinkmanActivity.class).getSerializableExtra("params")).getName());

        DetailsActivity noPhone = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("params", contact(null))).setup().get();
        // This taps the call icon rather than the call button, so both controls are shown to check
        // for a missing number.
        click(noPhone.findViewById(R.id.icon_call_phone));
        assertToast(noPhone.getString(R.string.error_not_have_phone));
        // Both toasts have the same text, so without this reset the second assertToast would pass
        // on the first toast.
        ShadowToast.reset();
        click(noPhone.findViewById(R.id.bt_send_sms));
        assertToast(noPhone.getString(R.string.error_not_have_phone));
        assertEquals(null, shadowOf(noPhone).getNextStartedActivity());
    }

    /**
     * The details screen is built before the edit and is never resumed, so its new company shows
     * it is updated while it stays open.
     */
    @Test
    public void editSavesChangesAndDetailsRedraw() throws Exception {
        loggedIn(PHONE, "abc123");
        LinkmanBean saved = addContact("赵六", "13900000002", null);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("params", saved)).setup().get();
        EditLinkmanActivity edit = Robolectric.buildActivity(EditLinkmanActivity.class,
                new Intent().putExtra("params", saved)).setup().get();
        assertEquals("赵六", text(edit, R.id.et_name));
        type(edit, R.id.et_company, "新公司");
        click(edit.findViewById(R.id.edit_btn_add_sure));
        // Saving goes over the network, so the test waits for the screen to finish instead of
        // checking right after the tap.
        waitFor(edit::isFinishing);
        assertEquals("新公司", contacts().get(0).getAsJsonObject().get("company").getAsString());
        assertEquals("新公司", text(details, R.id.company));
    }

    @Test
    public void editRefusesEmptyFieldsSendsNothingUnchangedAndCancelDeletes() throws Exception {
        loggedIn(PHONE, "abc123");
        LinkmanBean saved = addContact("赵六", "13900000002", null);
        Intent intent = new Intent().putExtra("params", saved);
        EditLinkmanActivity edit = Robolectric.buildActivity(EditLinkmanActivity.class, intent).setup().get();
        // Each pair holds a required field and the error string for it; the fields are cleared one
        // at a time and then restored.
        int[][] required = {{R.id.et_name, R.string.error_name_cant_null}, {R.id.et_profession, R.string.error_profession_cant_null},
                {R.id.et_company, R.string.error_company_cant_null}, {R.id.et_address, R.string.error_address_cant_null},
                {R.id.et_email, R.string.error_email_cant_null}};
        for (int[] field : required) {
            String before = text(edit, field[0]);
            type(edit, field[0], "");
            click(edit.findViewById(R.id.edit_btn_add_sure));
            assertToast(edit.getString(field[1]));
            type(edit, field[0], before);
        }
        // None of the five refused saves closed the screen or changed the stored name.
        assertFalse(edit.isFinishing());
        assertEquals("赵六", contacts().get(0).getAsJsonObject().get("name").getAsString());

        // An edit screen given the same bean and no changes just finishes when confirm is tapped.
        EditLinkmanActivity unchanged = Robolectric.buildActivity(EditLinkmanActivity.class, intent).setup().get();
        click(unchanged.findViewById(R.id.edit_btn_add_sure));
        assertTrue(unchanged.isFinishing());

        // Built without a params extra, this screen has no contact to update, so even filled
        // fields give the params error.
        EditLinkmanActivity blank = Robolectric.buildActivity(EditLinkmanActivity.class).setup().get();
        for (int[] field : required) {
            type(blank, field[0], "甲");
        }
        click(blank.findViewById(R.id.edit_btn_add_sure));
        assertToast(blank.getString(R.string.error_params));

        // Cancel deletes the contact on the server; the list being empty afterwards shows the
        // deletion went through.
        click(edit.findViewById(R.id.edit_btn_add_cancel));
        assertToast(edit.getString(R.string.delete_success));
        assertTrue(edit.isFinishing());
        assertEquals(0, contacts().size());
    }

    /**
     * A contact is stored with the picture the server matched for PHOTO, so the camera path later
     * finds exactly that contact.
     */
    @Test
    public void recognisePhotoListsItsMatches() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.social_add));
        nextStarted(LoginActivity.class);

        loggedIn(PHONE, "abc123");
        addContact("孙七", "13900000003", recognise(PHOTO).get("picData").getAsString());
        // Without this grant, tapping add would not start the capture intent this test reads next.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.social_add));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes PHOTO where the capture intent told the camera to save, using the file name at
        // the end of the output URI, as a real camera would.
        Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), PHOTO);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent discern = nextStarted(DiscernResultActivity.class);
        assertTrue(new File(discern.getStringExtra("params")).exists());
        DiscernResultActivity result = Robolectric.buildActivity(DiscernResultActivity.class, discern).setup().get();
        click(result.findViewById(R.id.bt_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        // Main receives the result screen's OK by hand, since the two activities were built
        // separately.
        shadowOf(main).receiveResult(discern, Activity.RESULT_OK, null);

        Intent addIntent = nextStarted(AddActivity.class);
        // The picture path is passed along unchanged from the result screen to the add screen.
        assertEquals(discern.getStringExtra("params"), ((ArrayList<?>) addIntent.getSerializableExtra("picData")).get(0));
        AddActivity add = Robolectric.buildActivity(AddActivity.class, addIntent).setup().get();
        // The count of 1 is the single contact stored above that matches the photo.
        assertEquals("1", text(add, R.id.count));
        shadowOf((ListView) add.findViewById(R.id.add_list_shibie)).performItemClick(0);
        assertEquals("孙七", ((LinkmanBean) nextStarted(DetailsActivity.class).getSerializableExtra("params")).getName());
    }

    /**
     * Walks the add-contact form through its checks one rule at a time, then saves and checks that
     * the same photo now matches the new contact.
     */
    @Test
    public void addContactFromResultChecksItsRulesAndIsRecognisedAfter() throws Exception {
        loggedIn(PHONE, "abc123");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), PHOTO);
        RecognitionBean.ReturnDataBean.ResultBean result = new Gson().fromJson(recognise(PHOTO), RecognitionBean.ReturnDataBean.ResultBean.class);
        Intent addIntent = new Intent().putExtra("params", new ArrayList<>(Collections.singletonList(result)))
                .putExtra("picData", new ArrayList<>(Collections.singletonList(photo.getPath())));
        AddActivity add = Robolectric.buildActivity(AddActivity.class, addIntent).setup().get();
        // The user has no contacts yet, so this recognition matches nobody.
        assertEquals("0", text(add, R.id.count));
        click(add.findViewById(R.id.bt_add));
        Intent editIntent = nextStarted(EditActivity.class);
        assertEquals(photo.getPath(), editIntent.getStringExtra("picData"));

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        // Each row gives name, phone, company and email, then the name of the error string
        // expected; every row fixes the error of the row before it, so the checks run in form
        // order.
        String[][] cases = {{"", "", "", "", "error_name_cant_null"}, {"周八", "1390000", "", "", "error_please_edit_right_phone"},
                {"周八", "13900000004", "", "", "error_company_cant_null"}, {"周八", "13900000004", "华海", "zb@", "error_please_edit_right_email"}};
        for (String[] c : cases) {
            type(edit, R.id.edit_edt_name, c[0]);
            type(edit, R.id.edit_edt_phone, c[1]);
            type(edit, R.id.edit_edt_add_company, c[2]);
            type(edit, R.id.edit_edt_add_email, c[3]);
            click(edit.findViewById(R.id.edit_btn_add_sure));
            // The error string is looked up by name, so each case can hold a resource name instead
            // of an id.
            assertToast(edit.getString(edit.getResources().getIdentifier(c[4], "string", edit.getPackageName())));
        }
        // No refused save reached the server.
        assertEquals(0, contacts().size());
        type(edit, R.id.edit_edt_add_email, "zb@example.com");
        click(edit.findViewById(R.id.edit_btn_add_sure));
        waitFor(edit::isFinishing);
        LinkmanBean shown = (LinkmanBean) nextStarted(DetailsActivity.class).getSerializableExtra("params");
        assertEquals("周八", shown.getName());
        JsonObject stored = contacts().get(0).getAsJsonObject();
        assertEquals(shown.getLinkmanId(), stored.get("linkmanId").getAsString());
        // The stored contact keeps the recognition's picData as its picture path.
        assertEquals(result.getPicData(), stored.get("picturePath").getAsString());
        // Once the contact is stored, recognising the same photo lists it.
        assertEquals("周八", recognise(PHOTO).getAsJsonArray("linkman").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void addContactWithoutARecognitionResult() throws Exception {
        loggedIn(PHONE, "abc123");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        type(edit, R.id.edit_edt_name, "郑十");
        type(edit, R.id.edit_edt_add_company, "华海");
        type(edit, R.id.edit_edt_add_email, "zs@example.com");
        click(edit.findViewById(R.id.edit_btn_add_sure));
        assertEquals("郑十", ((LinkmanBean) nextStarted(DetailsActivity.class).getSerializableExtra("params")).getName());
        assertEquals("郑十", contacts().get(0).getAsJsonObject().get("name").getAsString());
    }

    /**
     * The first tap without permissions goes to the permission screen; once they are granted, the
     * card camera starts with request code 1000, and its RecogBean under data fills the four form
     * fields.
     */
    @Test
    public void cardScanAsksPermissionsThenFillsTheFormFromTheCardCamera() throws Exception {
        loggedIn(PHONE, "abc123");
        RecognitionBean.ReturnDataBean.ResultBean result = new Gson().fromJson(recognise(PHOTO), RecognitionBean.ReturnDataBean.ResultBean.class);
        Intent intent = new Intent().putExtra("params", result).putExtra("picData", "none");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        click(edit.findViewById(R.id.edit_agin));
        // The permission screen is built from the intent the app started, so its permission
        // request can be read.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, nextStarted(PermissionActivity.class)).setup().get();
        assertTrue(java.util.Arrays.asList(shadowOf(permission).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        // Grants the set the screen itself declares, so the second tap finds every permission in
        // place.
        shadowOf(edit.getApplication()).grantPermissions(EditActivity.PERMISSION);
        click(edit.findViewById(R.id.edit_agin));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1000, scan.requestCode);
        RecogBean card = new RecogBean();
        card.setName("吴九");
        card.setTel("13900000009");
        card.setCompany("华海");
        card.setEmail("wj@example.com");
        shadowOf(edit).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("data", card));
        assertEquals("吴九", text(edit, R.id.edit_edt_name));
        assertEquals("13900000009", text(edit, R.id.edit_edt_phone));
        assertEquals("华海", text(edit, R.id.edit_edt_add_company));
        assertEquals("wj@example.com", text(edit, R.id.edit_edt_add_email));
    }

    /**
     * The social contact screen shows the passed contact, and cancel closes it.
     */
    @Test
    public void socialLinkmanShowsTheContactAndCancelCloses() {
        SocialLinkmanActivity social = Robolectric.buildActivity(SocialLinkmanActivity.class,
                new Intent().putExtra("params", contact("13900000001"))).setup().get();
        assertEquals("王五", text(social, R.id.et_name));
        assertEquals("13900000001", text(social, R.id.et_phone));
        click(social.findViewById(R.id.bt_cancel));
        assertTrue(social.isFinishing());
    }

    /**
     * Each writeLog call appends its message and a CRLF line end, writing the text as UTF-8.
     */
    @Test
    public void fileLogAppendsEachMessageAsALine() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.log");
        FileLog.writeLog(log.getPath(), "第一行");
        FileLog.writeLog(log.getPath(), "second");
        assertEquals("第一行\r\nsecond\r\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }
}
