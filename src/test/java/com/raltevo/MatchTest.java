package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.Base.AppController;
import com.raltevo.MatchGame.Activity.CreateBio;
import com.raltevo.MatchGame.Activity.MatchChatActivity;
import com.raltevo.MatchGame.Activity.MatchStack;
import com.raltevo.MatchGame.Activity.MessageList;
import com.raltevo.MatchGame.Activity.UpdateBio;
import com.raltevo.MatchGame.Activity.UserDetailMatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The match part from Menu → Dating: bio, card stack, match detail, matches and match chat. */
@Config(shadows = {MatchTest.StreetGeocoder.class, MatchTest.FileUriImageView.class})
public class MatchTest extends AppTestBase {

    /** The geocoder of the test machine: every place is "1 Main St, Springfield". */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "1 Main St, Springfield");
            return Collections.singletonList(a);
        }
    }

    /**
     * ImageView.setImageURI(file://...) as on a device: Robolectric's ImageDecoder cannot read a
     * file descriptor, so the file is decoded here.
     */
    @Implements(ImageView.class)
    public static class FileUriImageView extends org.robolectric.shadows.ShadowView {
        @RealObject
        ImageView real;

        @Implementation
        protected void setImageURI(Uri uri) {
            real.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    public void createBioFromDatingSavesProfileAndOpensStack() throws Exception {
        String ann = server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CreateBio bio = launch(CreateBio.class, dating(loginThroughApp("ann", "secret1"), CreateBio.class));
        View root = bio.getWindow().getDecorView();
        click(root, R.id.tvsave);
        assertEquals("Enter Your Name", lastToast());
        assertTrue(profile(ann).contains("No match profile yet"));

        ((EditText) bio.findViewById(R.id.etfirstname)).setText("Ann");
        ((EditText) bio.findViewById(R.id.et_lastname)).setText("Lee");
        ((EditText) bio.findViewById(R.id.etabout)).setText("Hiker");
        ((Spinner) bio.findViewById(R.id.spinner_gender)).setSelection(1);
        ((Spinner) bio.findViewById(R.id.spinner_range)).setSelection(0);
        for (String i : new String[]{"music", "art", "films", "tea", "chess", "golf"}) addInterest(bio, i);
        assertEquals("you can not add more then 5 Interest", lastToast());
        ((RecyclerView) bio.findViewById(R.id.recycler_Interests)).getChildAt(4).findViewById(R.id.tvintrest).performClick();
        tap(root, R.id.llpickimage);
        pick(bio);
        tap(root, R.id.llextraphoto);
        pick(bio, 2);
        ((RecyclerView) bio.findViewById(R.id.recycler_photos)).getChildAt(0).findViewById(R.id.ivremove).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.5);
        here.setLongitude(-74.25);
        shadowOf((LocationManager) bio.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor("the address", () -> "1 Main St, Springfield".equals(text(bio, R.id.tvAddress)));

        tap(root, R.id.tvsave);
        confirm("Your profile has been created");
        nextStarted(MatchStack.class);
        assertTrue(bio.isFinishing());
        String p = profile(ann);
        for (String part : new String[]{"\"interests\":\"music, art, films, tea\"", "\"gender\":\"Female\"", "\"match_range\":\"5\"",
                "\"interested_in\":\"Male\"", "\"location\":\"1 Main St, Springfield\"", "\"latitude\":\"40.5\"", "\"image\":\"uploads/"})
            assertTrue(p, p.contains(part));
        assertEquals(1, p.split("\"id\"").length - 1);   // one extra photo of the two picked
    }

    @Test
    public void createBioWithoutLocationPermissionStillTakesInterests() throws Exception {
        server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        CreateBio bio = launch(CreateBio.class, dating(loginThroughApp("ann", "secret1"), CreateBio.class));
        addInterest(bio, "music");
        assertEquals(1, ((RecyclerView) bio.findViewById(R.id.recycler_Interests)).getAdapter().getItemCount());
    }

    @Test
    public void stackShowsOthersCardsAndCardOpensDetail() throws Exception {
        member("Ann", "Female", "Male");
        String bob = member("Bob", "Male", "Female");
        member("Carl", "Male", "Male");
        api("bob", "update-user-data", "birthday", "2000-05-01");
        MatchStack stack = launch(MatchStack.class, dating(loginThroughApp("ann", "secret1"), MatchStack.class));
        RecyclerView cards = stack.findViewById(R.id.card_stack_view);
        waitFor("the cards", () -> cards.getChildCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());   // Carl looks for men
        View card = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob Ray", text(card, R.id.item_name));
        assertEquals("Bobville", text(card, R.id.item_city));
        assertEquals(View.GONE, stack.findViewById(R.id.tvnocards).getVisibility());

        card.performClick();
        ActivityController<UserDetailMatch> screen = Robolectric.buildActivity(UserDetailMatch.class, nextStarted(UserDetailMatch.class)).setup();
        UserDetailMatch detail = screen.get();
        waitFor("the profile", () -> text(detail, R.id.tvusername).startsWith("Bob"));
        int age = java.time.Year.now().getValue() - 2000;
        assertEquals("Bob Ray," + age, text(detail, R.id.tvusername));
        assertEquals("Bobville", text(detail, R.id.tvlocation));
        assertEquals("About Bob", text(detail, R.id.tvabout));
        assertEquals("music\n art", text(detail, R.id.tvintrest));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());   // photo + extra
        assertEquals(2, ((TabLayout) detail.findViewById(R.id.tabDots)).getTabCount());
        screen.pause().stop().destroy();   // ends the photo auto-advance

        ActivityController<UserDetailMatch> left = Robolectric.buildActivity(UserDetailMatch.class,
                new Intent(app(), UserDetailMatch.class).putExtra("FrendId", bob)).create();
        left.destroy();   // before the profile's answer
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(left.get(), "timer"));   // no auto-advance starts after leaving
    }

    @Test
    public void swipeLeftRemovesRightLikesMutualLikeMatchesThenEmpty() throws Exception {
        String ann = member("Ann", "Female", "Male"), bob = member("Bob", "Male", "Female"), dan = member("Dan", "Male", "Female");
        like(bob, ann);
        MatchStack stack = launch(MatchStack.class, dating(loginThroughApp("ann", "secret1"), MatchStack.class));
        RecyclerView cards = stack.findViewById(R.id.card_stack_view);
        waitFor("the cards", () -> cards.getChildCount() == 2);
        drag(cards, -cards.getWidth() * 0.6f, 0);   // Bob, by hand to the left
        waitFor("the removal", () -> !call("get-matching-profiles", ann).contains("Bob"));
        assertEquals("Dan Ray", text(cards.getLayoutManager().findViewByPosition(1), R.id.item_name));
        assertFalse(call("get-friends", ann).contains(uid(bob)));

        tap(stack.getWindow().getDecorView(), R.id.btnrewind);   // Bob is back on top
        assertEquals("Bob Ray", text(cards.getLayoutManager().findViewByPosition(0), R.id.item_name));
        tap(stack.getWindow().getDecorView(), R.id.btnlike);
        waitFor("the match", () -> call("get-friends", ann).contains(uid(bob)));
        assertTrue(call("get-friends", bob).contains(uid(ann)));

        tap(stack.getWindow().getDecorView(), R.id.btnskip);   // Dan
        waitFor("the empty stack", () -> stack.findViewById(R.id.tvnocards).getVisibility() == View.VISIBLE);
        waitFor("the removal", () -> call("get-matching-profiles", ann).contains("\"data\":[]"));
        assertTrue(call("sended-friend-requests", ann).contains("\"data\":[]"));   // Dan was not liked
        assertFalse(call("received-friend-requests", dan).contains(uid(ann)));
    }

    @Test
    public void updateBioIsPrefilledSavesAndRemovesPhoto() throws Exception {
        String ann = member("Ann", "Female", "Male");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MatchStack stack = launch(MatchStack.class, dating(loginThroughApp("ann", "secret1"), MatchStack.class));
        tap(stack.getWindow().getDecorView(), R.id.tveditbio);
        UpdateBio bio = launch(UpdateBio.class, nextStarted(UpdateBio.class));
        RecyclerView online = bio.findViewById(R.id.recycler_online_photos);
        waitFor("the profile", () -> text(bio, R.id.etfirstname).equals("Ann") && online.getChildCount() == 1);
        assertEquals("About Ann", text(bio, R.id.etabout));
        assertEquals(1, ((Spinner) bio.findViewById(R.id.spinner_gender)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) bio.findViewById(R.id.spinner_range)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) bio.findViewById(R.id.spinner_Interested)).getSelectedItemPosition());
        assertEquals(2, ((RecyclerView) bio.findViewById(R.id.recycler_Interests)).getAdapter().getItemCount());

        online.getChildAt(0).findViewById(R.id.ivremove).performClick();
        waitFor("the photo to go", () -> online.getAdapter().getItemCount() == 0);
        assertTrue(profile(ann).contains("\"attach_photos\":[]"));

        ((EditText) bio.findViewById(R.id.etabout)).setText("Climber");
        tap(bio.getWindow().getDecorView(), R.id.llextraphoto);
        pick(bio, 1);
        tap(bio.getWindow().getDecorView(), R.id.tvsave);
        confirm("Update Successfully");
        nextStarted(MatchStack.class);
        String p = profile(ann);
        for (String part : new String[]{"\"about_self\":\"Climber\"", "\"match_range\":\"5\"", "\"location\":\"Annville\"",
                "\"interests\":\"music, art\"", "\"image\":\"uploads/"})
            assertTrue(p, p.contains(part));
        assertEquals(1, p.split("\"id\"").length - 1);   // the new extra photo
    }

    @Test
    public void matchesAndChatsListsWithSearch() throws Exception {
        String ann = member("Ann", "Female", "Male"), bob = member("Bob", "Male", "Female"), carl = member("Carl", "Male", "Female");
        match(ann, bob);
        like(ann, carl);
        like(carl, ann);
        say(bob, ann, "hi ann");
        MatchStack stack = launch(MatchStack.class, dating(loginThroughApp("ann", "secret1"), MatchStack.class));
        tap(stack.getWindow().getDecorView(), R.id.tvmatches);
        MessageList list = launch(MessageList.class, nextStarted(MessageList.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view_Invitations);
        waitFor("the matches", () -> rows.getChildCount() == 2);
        assertEquals("Bob", text(rows.getChildAt(0), R.id.usernameTxt));
        assertEquals("Carl", text(rows.getChildAt(1), R.id.usernameTxt));
        View root = list.getWindow().getDecorView();
        click(root, R.id.ivsearchbox);
        ((EditText) list.findViewById(R.id.searchboxET)).setText("car");
        click(root, R.id.seachbtn);
        waitFor("the search", () -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.usernameTxt).equals("Carl"));
        ((EditText) list.findViewById(R.id.searchboxET)).setText("");
        waitFor("the full list", () -> rows.getChildCount() == 2);

        click(root, R.id.tvchat);
        waitFor("the chats", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Bob", text(row, R.id.usernameTxt));
        assertEquals("hi ann", text(row, R.id.lastMessageTxt));
        assertTrue(text(row, R.id.timetxt), text(row, R.id.timetxt).endsWith("Seconds Ago"));
        ((EditText) list.findViewById(R.id.searchboxET)).setText("zzz");
        click(root, R.id.seachbtn);
        waitFor("no chats", () -> list.findViewById(R.id.ivnodata).getVisibility() == View.VISIBLE);
        ((EditText) list.findViewById(R.id.searchboxET)).setText("");
        waitFor("the chats", () -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent chat = nextStarted(MatchChatActivity.class);
        assertEquals(bob, chat.getStringExtra("friendId"));
        assertEquals("Bob", chat.getStringExtra("name"));
    }

    @Test
    public void matchChatSendsTextAndImageAndPollsUntilLeft() throws Exception {
        String ann = member("Ann", "Female", "Male"), bob = member("Bob", "Male", "Female");
        match(ann, bob);
        say(bob, ann, "hi");
        say(ann, bob, "hello");
        loginThroughApp("ann", "secret1");
        MessageList list = launch(MessageList.class);
        RecyclerView friends = list.findViewById(R.id.recycler_view_Invitations);
        waitFor("the matches", () -> friends.getChildCount() == 1);
        friends.getChildAt(0).performClick();
        MatchChatActivity chat = launch(MatchChatActivity.class, nextStarted(MatchChatActivity.class));
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        assertEquals("Bob", text(chat, R.id.et_title));
        waitFor("the messages", () -> rows.getChildCount() == 2);
        assertMessage(rows, 0, true, "hello");   // newest next to the input
        assertMessage(rows, 1, false, "hi");

        View root = chat.getWindow().getDecorView();
        click(root, R.id.sendBtn);
        assertEquals("Please write a message", lastToast());
        ((EditText) chat.findViewById(R.id.messageET)).setText("how are you");
        click(root, R.id.sendBtn);
        assertEquals("", text(chat, R.id.messageET));
        waitFor("the sent message", () -> rows.getChildCount() == 3);
        assertMessage(rows, 0, true, "how are you");

        say(bob, ann, "fine");
        pullToRefresh(chat.findViewById(R.id.mPulltoRefresh));   // before the first poll at 3 s
        waitFor("the reply", () -> rows.getChildCount() == 4);
        assertMessage(rows, 0, false, "fine");
        say(bob, ann, "ok?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the first poll
        waitFor("the next reply", () -> rows.getAdapter().getItemCount() == 5);
        assertMessage(rows, 0, false, "ok?");

        click(root, R.id.attachmentIV);
        pick(chat);
        waitFor("the image", () -> rows.getAdapter().getItemCount() == 6);
        assertTrue(call("get-chats", ann, "friend_id", bob).contains("\"message_type\":\"image\""));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.llmyImageMessage).getVisibility());
        rows.getChildAt(0).findViewById(R.id.myivImage).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing() && zoom.findViewById(R.id.ivzoom) != null);
        zoom.findViewById(R.id.ivclose).performClick();

        say(bob, ann, "there?");
        waitFor("a poll on the way", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return AppController.getOkHttpClient().dispatcher().runningCallsCount() > 0;
        });
        AppController.getOkHttpClient().dispatcher().cancelAll();   // a poll lost on the way
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));   // the poll after it
        waitFor("the message after a failed poll", () -> rows.getAdapter().getItemCount() == 7);
        click(root, R.id.ivback);
        assertTrue(chat.isFinishing());
        Thread.sleep(300);   // the poll sent just before leaving comes back first
        shadowOf(Looper.getMainLooper()).idle();
        say(bob, ann, "still there?");
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            Thread.sleep(300);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, rows.getAdapter().getItemCount());   // no poll after leaving
    }

    @Test
    public void matchChatRotatedOldScreenPollsNoMore() throws Exception {
        String ann = member("Ann", "Female", "Male"), bob = member("Bob", "Male", "Female");
        match(ann, bob);
        say(bob, ann, "hi");
        loginThroughApp("ann", "secret1");
        ActivityController<MatchChatActivity> chat = Robolectric.buildActivity(MatchChatActivity.class,
                new Intent(app(), MatchChatActivity.class).putExtra("friendId", bob).putExtra("name", "Bob")).setup();
        RecyclerView old = chat.get().findViewById(R.id.mRecyclerView);
        waitFor("the message", () -> old.getAdapter().getItemCount() == 1);
        chat.recreate();
        say(bob, ann, "still there?");
        RecyclerView rows = chat.get().findViewById(R.id.mRecyclerView);
        waitFor("the new screen's poll", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return rows.getAdapter().getItemCount() == 2;
        });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, old.getAdapter().getItemCount());   // the destroyed screen no longer polls
    }

    // ---- helpers ----


    /** An account (login name in lower case, password secret1) with a match profile: photo, one extra photo. */
    private String member(String name, String gender, String wants) throws Exception {
        String id = server.createUser(name.toLowerCase(), name.toLowerCase() + "@example.com", "secret1", name, "Ray");
        postFiles("/api-v4/create-user", new String[]{"user_id", id, "first_name", name, "last_name", "Ray", "gender", gender,
                "interested_in", wants, "location", name + "ville", "about_self", "About " + name, "interests", "music, art",
                "match_range", "5"}, "image", "p.png", "attach_photos[]", "a.png");
        return id;
    }

    private void like(String from, String to) throws Exception {
        call("send-friend-request", from, "friend_id", to);
    }

    /** Each likes the other: a match. */
    private void match(String a, String b) throws Exception {
        like(a, b);
        like(b, a);
    }

    private void say(String from, String to, String text) throws Exception {
        call("create-chat", from, "friend_id", to, "message_type", "text", "message", text);
    }

    /** A /api-v4 reply for user_id (plus fields) as text. */
    private String call(String path, String userId, String... more) {
        try {
            String[] f = new String[2 + more.length];
            f[0] = "user_id";
            f[1] = userId;
            System.arraycopy(more, 0, f, 2, more.length);
            return post("/api-v4/" + path, withKey(f));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String uid(String id) {
        return "\"user_id\":\"" + id + "\"";
    }

    private String profile(String id) {
        return call("get-user", id);
    }

    /** Row `position` is a text message on my side (llto) or theirs (llfrom). */
    private static void assertMessage(RecyclerView rows, int position, boolean mine, String text) {
        View row = rows.getLayoutManager().findViewByPosition(position);
        assertEquals(mine ? View.VISIBLE : View.GONE, row.findViewById(R.id.llto).getVisibility());
        assertEquals(mine ? View.GONE : View.VISIBLE, row.findViewById(R.id.llfrom).getVisibility());
        assertEquals(text, text(row, mine ? R.id.mymessageTxt : R.id.frommessageTxt));
    }

    /** Waits for the SweetAlert with that message and taps OK. */
    private static void confirm(String message) {
        waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /**
     * What a pull of the layout ends in: its listener is told. (A real pull ends in a view
     * animation, which Robolectric does not run.)
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A finger drag across the view by (dx, dy), slow at the end so that it is no fling. */
    private static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 4f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A click after the debounce of the previous one has passed. */
    private static void tap(View root, int id) {
        idle();
        click(root, id);
        idle();
    }

    /** Menu → Dating; returns the screen the app opens. */
    private static Intent dating(HomeActivity home, Class<? extends Activity> expected) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        click(home.getWindow().getDecorView(), R.id.DatingBtn);
        return nextStarted(expected);
    }

    private static void addInterest(Activity a, String text) {
        idle();   // ButterKnife's click debounce is lifted by a posted task
        click(a.getWindow().getDecorView(), R.id.tvaddInterests);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_Interests)).setText(text);
        d.findViewById(R.id.btnokay).performClick();
        idle();
    }

    /** Answers the picker the screen started with n PNG files. */
    private static void pick(Activity a, int... n) throws Exception {
        int count = n.length == 0 ? 1 : n[0];
        Intent answer = new Intent();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            if (n.length == 0) answer.setData(Uri.fromFile(f));
            else if (answer.getClipData() == null) answer.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(f)));
            else answer.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(f)));
        }
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, answer);
        idle();
    }
}
