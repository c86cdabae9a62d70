package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevo.Base.AppController;
import com.raltevo.CoustomView.MyFaceEditText;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the replacement server in stubs/server, on the port of
 * the base_url setting. Each test starts with an empty server and no stored session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        // ButterKnife's click debounce is a static flag that a main-looper post turns back on; a
        // test that ended right after a bound click dropped that post, so turn it back on here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = StubServer.start(Uri.parse(app().getString(R.string.base_url)).getPort());
        server.reset();
        // Past the click guards (a second tap within a second is dropped) of the fake clock's start.
        idle2();
    }

    /** Calls still under way would be answered in the next test (by a reset server: "session ended"). */
    @After
    public void cancelPendingCalls() {
        AppController.getOkHttpClient().dispatcher().cancelAll();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper two seconds on: delayed posts run and the click guards have passed. */
    protected static void idle2() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(decor(a), id);
    }

    /** The row view at adapter position pos of a list, laid out as on screen (null: none there). */
    protected static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** Scrolls to the end of a list of rows rows and lets any further request answer: the rows stay as they were. */
    protected static void scrollToEndKeeps(RecyclerView list, int rows) throws InterruptedException {
        row(list, rows - 1);
        // the scroll event a swipe gives, also when every row already fits on the screen
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled",
                ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(int.class, 1));
        idle2();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** A one-pixel PNG: what every test upload and picked file holds. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A temp file (name ending in ext) holding PNG, as the Uri a picker answers. */
    protected static Uri pngFile(String ext) throws IOException {
        File f = File.createTempFile("pick", ext);
        Files.write(f.toPath(), PNG);
        return Uri.fromFile(f);
    }

    /** Answers the picker the screen opened with one PNG file. */
    protected static void pick(Activity a) throws IOException {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(pngFile(".png")));
        idle2();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the app to start an activity and returns that intent. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        // Implicit intents (the permission request, choosers) are passed over.
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) return (found[0] = next) != null;
            }
            return false;
        });
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Builds the activity that the app asked for, as the system would. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** Signs in through the login screen, as a user does, and returns the Home screen it opens. */
    protected HomeActivity loginThroughApp(String user, String password) {
        com.raltevo.Activities.AuthModule.LoginActivity login = launch(com.raltevo.Activities.AuthModule.LoginActivity.class);
        type(field(login, R.id.et_login_email), user);
        type(field(login, R.id.et_login_password), password);
        login.findViewById(R.id.btn_login).performClick();
        return launch(HomeActivity.class, nextStarted(HomeActivity.class));
    }

    /** The EditText inside one of the app's MyFaceEditText fields. */
    protected static EditText field(Activity activity, int id) {
        return ((MyFaceEditText) activity.findViewById(id)).getEditText();
    }

    protected static void type(EditText editText, String text) {
        editText.setText(text);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
    }

    /** Whether a shown TextView under v contains text. */
    protected static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Clicks the row (the shown TextView whose text is text, or its nearest parent with a click listener). */
    protected static boolean clickText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals(text)) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Chooses an item of the latest AppCompat popup menu (a list in a popup window). */
    protected static void chooseMenuItem(int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listIn(shadowOf(app()).getLatestPopupWindow().getContentView());
        assertNotNull("no popup menu", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Text of the latest toast (Utils.showToast puts it in a custom view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.custom_toast_text);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fields (name, value pairs) with the app's server key added, as every call sends it. */
    protected static String[] withKey(String... fields) {
        String[] all = Arrays.copyOf(fields, fields.length + 2);
        all[fields.length] = "server_key";
        all[fields.length + 1] = "YOUR_SERVER_KEY";
        return all;
    }

    /** Calls /api-v3/<path> directly as user (password secret1); the reply's text. */
    protected String apiReply(String user, String path, String... fields) throws IOException {
        return post("/api-v3/" + path + "?access_token=" + server.login(user, "secret1"), withKey(fields));
    }

    /** As apiReply, the reply parsed. */
    protected JsonObject api(String user, String path, String... fields) throws IOException {
        return new JsonParser().parse(apiReply(user, path, fields)).getAsJsonObject();
    }

    /**
     * A multipart POST to path with the fields (name, value pairs; the server key is added) and, for
     * each (part name, file name) pair in files, PNG as that file.
     */
    protected String postFiles(String path, String[] fields, String... files) throws IOException {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] all = withKey(fields);
        for (int i = 0; i < all.length; i += 2) b.addFormDataPart(all[i], all[i + 1]);
        for (int i = 0; i < files.length; i += 2)
            b.addFormDataPart(files[i], files[i + 1], RequestBody.create(MediaType.parse("image/png"), PNG));
        return send(new Request.Builder().url(server.baseUrl() + path.replaceFirst("^/", "")).post(b.build()).build());
    }

    /** Calls an endpoint of the server directly (form fields as name, value pairs). */
    protected String post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return send(new Request.Builder().url(server.baseUrl() + path.replaceFirst("^/", "")).post(form.build()).build());
    }

    private static String send(Request request) throws IOException {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
