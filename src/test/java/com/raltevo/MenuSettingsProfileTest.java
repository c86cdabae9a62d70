/*
 * Drives the Menu tab, the profile screens, the profile editor, the password screen and the
 * privacy and notification settings end to end under Robolectric, against the server object
 * inherited from AppTestBase. Each test seeds users through user(), which records each server id
 * under its login name in the ids map so that id() and settingsOf() can find it later. It then
 * logs in through the UI and reaches screens with open(), which taps a view and returns the intent
 * it started, and launch(). Results are checked both in the widgets and in what the server API
 * returns afterwards. menuTab() has to run before any menu button is tapped, since it selects the
 * tab and returns the MenuFragment view that later lookups search.
 */
package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Activities.FriendRequestInviteActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsActivity;
import com.raltevo.Activities.MarketPlace.MarketPlaceActivity;
import com.raltevo.Activities.PagesActivity;
import com.raltevo.Activities.SettingModule.NotificationSettingActivity;
import com.raltevo.Activities.SettingModule.PrivacySettingActivity;
import com.raltevo.Activities.SettingModule.SettingActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Activities.UserProfile.ResetPasswordActivity;
import com.raltevo.Activities.UserProfile.UpdateProfileActivity;
import com.raltevo.MatchGame.Activity.CreateBio;
import com.raltevo.Tabs.HomeTabs.TabFragments.MenuFragment;
import com.raltevo.Utils.Preference;

import io.agora.openlive.activities.AgoraMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;


/** The Menu tab, profiles, profile editing, password change, privacy and notification settings. */
public class MenuSettingsProfileTest extends AppTestBase {

    /**
     * The name shown is "Ann Lee" because user() capitalises the login for the first name and
     * always uses "Lee" as the last name.
     */
    @Test
    public void menuShowsTheUserAndEachEntryOpensItsScreenWithItsExtras() {
        String ann = user("ann");
        HomeActivity home = loginThroughApp("ann", "secret1");
        View menu = menuTab(home);
        assertEquals("Ann Lee", text(menu, R.id.usernameTxt));

        // Each open() returns the intent started by that button, so the extras checked after it
        // belong to the screen that button launched; 1001 is compared as the value the friends
        // screen is expected to receive.
        Intent i = open(menu, R.id.friendsBtn, FriendsActivity.class);
        assertEquals(1001, i.getIntExtra("INTENT_TYPE", 0));
        assertEquals(ann, i.getStringExtra("user_id"));
        assertEquals("Ann", i.getStringExtra("INTENT_TYPE_USER_FIRST_NAME"));
        // The album and media buttons both start AlbumActivity, and only the INTENT_TYPE extra
        // ("ALBUM_POST" against "VIDEO_POST") tells the two modes apart.
        i = open(menu, R.id.ablumBtn, AlbumActivity.class);
        assertEquals(ann, i.getStringExtra("user_id"));
        assertEquals("ALBUM_POST", i.getStringExtra("INTENT_TYPE"));
        assertEquals("VIDEO_POST", open(menu, R.id.mediaBtn, AlbumActivity.class).getStringExtra("INTENT_TYPE"));
        open(menu, R.id.pageBtn, PagesActivity.class);
        open(menu, R.id.groupsBtn, GroupsActivity.class);
        open(menu, R.id.marketPlaceeBtn, MarketPlaceActivity.class);
        open(menu, R.id.DatingBtn, CreateBio.class);
        // The live-stream screen gets the user id, the token the app keeps in Preference under
        // "accessToken", and an empty PAGE_ID when it is started from the menu.
        i = open(menu, R.id.liveStreamButton, AgoraMainActivity.class);
        assertEquals(ann, i.getStringExtra("USER_ID"));
        assertEquals(Preference.getInstance().getPreferenceString("accessToken"), i.getStringExtra("ACCESS_TOKEN"));
        assertEquals("", i.getStringExtra("PAGE_ID"));
        assertEquals("RECIVED", open(menu, R.id.friendsRequest_recivedBtn, FriendRequestInviteActivity.class)
                .getStringExtra("USER_FRIEND_REQUEST_TYPE"));
        open(menu, R.id.settingPrivacybtn, SettingActivity.class);
        assertEquals(ann, open(menu, R.id.viewProfileBtn, MyProfileActivity.class).getStringExtra("user_id"));

        // A plain click() does not pass the tap guard the way open() does, so idle2() runs first;
        // without it the home tap could be swallowed after the previous open.
        idle2();
        click(menu, R.id.homeBtn);
        // The looper must run so the tab switch reaches the ViewPager before getCurrentItem() is
        // read; page 0 is the home page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void profileShowsHeaderFriendsPhotosAndPagesThroughPosts() throws Exception {
        // Five friends each follow Ann and she accepts each request, so she ends with five
        // friends; the accept has to follow the follow call, because it answers a pending request.
        String ann = user("ann");
        for (String f : new String[]{"bob", "cyd", "dee", "eve", "fay"}) {
            user(f);
            api(f, "follow-user", "user_id", ann);
            api("ann", "follow-request-action", "user_id", id(f), "request_action", "accept");
        }
        // Bob's post is checked later as the last row of his own profile.
        api("bob", "new_post", "postText", "News from Bob");
        for (int n = 1; n <= 5; n++) photoPost("ann", "photo " + n);
        // With 5 photo posts and 100 text posts, Ann owns 105 posts, and the photo posts are the
        // oldest five.
        for (int n = 1; n <= 100; n++) api("ann", "new_post", "postText", "post " + n);
        HomeActivity home = loginThroughApp("ann", "secret1");
        MyProfileActivity profile = launch(MyProfileActivity.class, open(menuTab(home), R.id.viewProfileBtn, MyProfileActivity.class));
        RecyclerView list = profile.findViewById(R.id.mRecyclerView);
        // 101 rows are the header plus a first page of 100 posts.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 101);
        // Scrolling to the last row asks for the next page; 106 rows are then the header plus all
        // 105 posts.
        list.scrollToPosition(100);
        idle2();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 106);
        list.scrollToPosition(0);
        idle2();
        // Row 0 is the profile header holding the name, the edit entry and the photo and friend
        // strips; it is only found once scrolled back into view.
        View header = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Ann Lee", text(header, R.id.usernameTxt));
        // The edit button lives in the activity and the page icon in the header; both open
        // UpdateProfileActivity for the viewed user.
        assertEquals(ann, open(decor(profile), R.id.editBtn, UpdateProfileActivity.class).getStringExtra("user_id"));
        assertEquals(ann, open(header, R.id.ivPageIcon, UpdateProfileActivity.class).getStringExtra("user_id"));
        RecyclerView photos = header.findViewById(R.id.mRecyclerView);
        // The photo strip is expected to hold six items, the last reading "+105".
        assertEquals(6, photos.getAdapter().getItemCount());
        assertTrue(showsLast(photos, "+105"));
        RecyclerView friends = header.findViewById(R.id.mRecyclerViewFriends);
        // The friend strip also holds six items, the last reading "5", matching the five friends
        // seeded above.
        assertEquals(6, friends.getAdapter().getItemCount());
        assertTrue(showsLast(friends, "5"));
        // The strip was scrolled to its end by showsLast(), so it is scrolled back before
        // findViewByPosition(0); otherwise that call can return null.
        friends.scrollToPosition(0);
        idle2();
        friends.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivPageCover).performClick();
        // Position 0 is expected to be Bob, the first friend seeded, and the tap opens his profile
        // with his id.
        Intent other = nextStarted(MyProfileActivity.class);
        assertEquals(id("bob"), other.getStringExtra("user_id"));
        MyProfileActivity bob = launch(MyProfileActivity.class, other);
        RecyclerView bobList = bob.findViewById(R.id.mRecyclerView);
        // Bob's profile loads asynchronously, so the wait needs both rows and the "Bob Lee" text.
        waitFor("bob's header", () -> bobList.getAdapter().getItemCount() > 0 && shows(bobList, "Bob Lee"));
        assertTrue(showsLast(bobList, "News from Bob"));
        // The edit button is hidden when the profile belongs to someone other than the logged-in
        // user.
        assertEquals(View.GONE, bob.findViewById(R.id.editBtn).getVisibility());
    }

    @Test
    public void updateProfileSavesFieldsAndPhotosAndTheMenuShowsTheNewName() throws Exception {
        String ann = user("ann");
        HomeActivity home = loginThroughApp("ann", "secret1");
        View menu = menuTab(home);
        SettingActivity settings = launch(SettingActivity.class, open(menu, R.id.settingPrivacybtn, SettingActivity.class));
        Intent i = open(decor(settings), R.id.PersonalInfoBtn, UpdateProfileActivity.class);
        assertEquals(ann, i.getStringExtra("user_id"));
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, i);
        // Typing only starts once the fetched profile has filled the form, so the loaded values
        // cannot replace the typed ones.
        waitFor("the profile", () -> "Ann".equals(text(decor(edit), R.id.firstNameEt)));
        ((EditText) edit.findViewById(R.id.firstNameEt)).setText("Anna");
        ((EditText) edit.findViewById(R.id.lastNameEt)).setText("Berg");
        ((EditText) edit.findViewById(R.id.workingAddressEt)).setText("Oslo");
        ((EditText) edit.findViewById(R.id.pageDescription)).setText("I like chess");
        ((EditText) edit.findViewById(R.id.phoneEt)).setText("5550100");
        ((com.hbb20.CountryCodePicker) edit.findViewById(R.id.ccp)).setCountryForPhoneCode(47);
        // The workplace is typed into the places autocomplete input, and the IME search action
        // commits it; it is later read back as "working".
        EditText place = edit.findViewById(R.id.places_autocomplete_search_input);
        place.setText("Acme Works");
        place.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        click(decor(edit), R.id.BirthdayEt);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1990, 4, 6) picks 6 May 1990, which the server
        // returns as "05/06/1990".
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle2();
        // Each image tap opens a picker that pick(edit) answers; the avatar comes first, then the
        // cover, and the saved URLs later contain "avatar" and "cover" respectively.
        click(decor(edit), R.id.ivPageIcon);
        pick(edit);
        click(decor(edit), R.id.ivPageCover);
        pick(edit);
        click(decor(edit), R.id.green_btn);
        // The screen finishes only after the save has succeeded, so the toast and the server data
        // are checked after that.
        waitFor("the save", edit::isFinishing);
        assertEquals("Your profile has been updated", lastToast());

        // The profile is read back through the API, so every field is checked as stored rather
        // than as shown.
        JsonObject me = api("ann", "get-user-data", "user_id", ann, "fetch", "user_data").getAsJsonObject("user_data");
        assertEquals("Anna", me.get("first_name").getAsString());
        assertEquals("Berg", me.get("last_name").getAsString());
        assertEquals("Oslo", me.get("address").getAsString());
        assertEquals("I like chess", me.get("about").getAsString());
        assertEquals("5550100", me.get("phone_number").getAsString());
        assertEquals("Acme Works", me.get("working").getAsString());
        assertEquals("05/06/1990", me.get("birthday").getAsString());
        // The phone code set on the picker (47) is stored as the string "47".
        assertEquals("47", me.get("country_code").getAsString());
        assertTrue(me.get("avatar").getAsString().contains("avatar"));
        assertTrue(me.get("cover").getAsString().contains("cover"));

        // reopen() pauses and resumes home, as returning to it does; the same menu view then shows
        // the new name and the avatar preference.
        reopen(home);
        assertEquals("Anna Berg", text(menu, R.id.usernameTxt));
        assertEquals(me.get("avatar").getAsString(), Preference.getInstance().getPreferenceString("PROFILE_PIC"));
        // The editor is opened again from the same settings screen to check that the saved values
        // fill the form, including the country picker and the workplace input.
        UpdateProfileActivity again = launch(UpdateProfileActivity.class, open(decor(settings), R.id.PersonalInfoBtn, UpdateProfileActivity.class));
        waitFor("the saved profile", () -> "Anna".equals(text(decor(again), R.id.firstNameEt)));
        assertEquals("5550100", text(decor(again), R.id.phoneEt));
        assertEquals("47", ((com.hbb20.CountryCodePicker) again.findViewById(R.id.ccp)).getSelectedCountryCode());
        assertEquals("Acme Works", text(decor(again), R.id.places_autocomplete_search_input));
        click(decor(again), R.id.green_btn);   // saved unedited: the text stays as typed
        waitFor("the second save", again::isFinishing);
        // After a save with nothing edited, "about" still holds the text typed in the first round.
        assertEquals("I like chess", api("ann", "get-user-data", "user_id", ann, "fetch", "user_data")
                .getAsJsonObject("user_data").get("about").getAsString());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndThenOnlyTheNewOneLogsIn() throws Exception {
        user("ann");
        // openPasswordScreen() logs in as "ann", so user("ann") has to come first.
        ResetPasswordActivity reset = openPasswordScreen();
        fillPasswords(reset, "secret1", "better22", "better22");
        click(decor(reset), R.id.green_btn);
        waitFor("the change", reset::isFinishing);
        assertEquals("Your Password has been Updated successfully!", lastToast());
        // auth() returns the raw answer, so the checks are substring matches: the old password is
        // refused and the new one gets api_status 200.
        assertTrue(auth("ann", "secret1").contains("Incorrect password"));
        assertTrue(auth("ann", "better22").contains("\"api_status\":200"));
    }

    @Test
    public void passwordRulesRefuseEmptyShortMismatchedAndWrongOldPasswords() throws Exception {
        user("ann");
        ResetPasswordActivity reset = openPasswordScreen();
        // Each row holds the old password, the new one, the confirmation and the toast expected:
        // empty old, a 5-character new one (below the 6 minimum), and a confirmation that differs
        // only in case.
        String[][] cases = {
                {"", "better22", "better22", "Old Password required"},
                {"secret1", "abc12", "abc12", "Password must be at least 6 characters long"},
                {"secret1", "better22", "Better22", "Password and Confirm Password not match"},
        };
        // One screen serves all cases, since each refusal leaves it open.
        for (String[] c : cases) {
            fillPasswords(reset, c[0], c[1], c[2]);
            // idle2() lets the previous tap's guard pass before the next tap.
            idle2();
            click(decor(reset), R.id.green_btn);
            // These toasts are read straight after the click without waiting, so they are expected
            // to come from checks made before any request.
            assertEquals(c[3], lastToast());
        }
        // A wrong old password passes those checks and only the server refuses it, so this case
        // has to wait for the answer.
        fillPasswords(reset, "wrong11", "better22", "better22");
        idle2();
        click(decor(reset), R.id.green_btn);
        waitFor("the server's answer", () -> "Current password is incorrect".equals(lastToast()));
        // The screen stays open and the original password still works, so a refused change alters
        // nothing.
        assertFalse(reset.isFinishing());
        assertTrue(auth("ann", "secret1").contains("\"api_status\":200"));
    }

    @Test
    public void privacyChoicesAreSavedAndShownAgain() throws Exception {
        String ann = user("ann");
        HomeActivity home = loginThroughApp("ann", "secret1");
        SettingActivity settings = launch(SettingActivity.class, open(menuTab(home), R.id.settingPrivacybtn, SettingActivity.class));
        PrivacySettingActivity privacy = openPrivacy(settings);
        // A new user starts with everyone, anyone and anyone selected.
        assertTrue(checked(privacy, R.id.post_everyone) && checked(privacy, R.id.friendRequest_Anyone) && checked(privacy, R.id.friendList_anyone));
        check(privacy, R.id.post_only_me);
        check(privacy, R.id.friendRequest_friend_of_friend);
        check(privacy, R.id.friendList_only_friend);
        click(decor(privacy), R.id.green_btn);
        waitFor("the save", privacy::isFinishing);
        assertEquals("Your Setting has been Updated successfully!", lastToast());
        // The server stores the three choices as "nobody", "1" and "2", compared here as they
        // stand.
        JsonObject me = api("ann", "get-user-data", "user_id", ann, "fetch", "user_data").getAsJsonObject("user_data");
        assertEquals("nobody", me.get("post_privacy").getAsString());
        assertEquals("1", me.get("follow_privacy").getAsString());
        assertEquals("2", me.get("friend_privacy").getAsString());

        // Each openPrivacy() waits for the load, so the radios show the saved values rather than
        // the layout defaults.
        PrivacySettingActivity again = openPrivacy(settings);
        assertTrue(checked(again, R.id.post_only_me) && checked(again, R.id.friendRequest_friend_of_friend) && checked(again, R.id.friendList_only_friend));
        check(again, R.id.post_friend_of_friend);
        check(again, R.id.friendList_only_me);
        click(decor(again), R.id.green_btn);
        waitFor("the second save", again::isFinishing);
        PrivacySettingActivity third = openPrivacy(settings);
        // Both friend choices are stored as "ifollow", which shows as "only friends".
        assertTrue(checked(third, R.id.post_only_friend) && checked(third, R.id.friendList_only_me));
    }

    @Test
    public void eachNotificationSwitchIsSavedAtOnceAndShownAgain() throws Exception {
        user("ann");
        HomeActivity home = loginThroughApp("ann", "secret1");
        SettingActivity settings = launch(SettingActivity.class, open(menuTab(home), R.id.settingPrivacybtn, SettingActivity.class));
        NotificationSettingActivity n = openNotifications(settings);
        // All seven switches start on for a new user.
        for (int id : SWITCHES) assertTrue(checked(n, id));
        // toggle() waits for each save, so each switch is sent to the server as soon as it flips;
        // after these two the server holds "1" for e_commented and e_mentioned and "0" for the
        // other four keys.
        toggle(n, R.id.eCommentSwitch);
        toggle(n, R.id.ementionSwitch);
        assertEquals(Map.of("e_liked", "0", "e_commented", "1", "e_accepted", "0", "e_liked_page", "0",
                "e_joined_group", "0", "e_mentioned", "1"), settingsOf("ann"));

        // On reopening, the comment, mention and push switches show off while the like and group
        // switches stay on.
        n = openNotifications(settings);
        assertFalse(checked(n, R.id.eCommentSwitch) || checked(n, R.id.ementionSwitch) || checked(n, R.id.ePushSwitch));
        assertTrue(checked(n, R.id.elikeSwitch) && checked(n, R.id.eGroupSwitch));
        // The test expects the push switch to write e_commented: flipping it sets that key to "0",
        // leaves e_mentioned at "1", and shows both push and comment on after reopening.
        toggle(n, R.id.ePushSwitch);
        assertEquals("0", settingsOf("ann").get("e_commented"));
        assertEquals("1", settingsOf("ann").get("e_mentioned"));
        n = openNotifications(settings);
        assertTrue(checked(n, R.id.ePushSwitch) && checked(n, R.id.eCommentSwitch));
        assertFalse(checked(n, R.id.ementionSwitch));
    }

    // ---- helpers ----

    private static final int[] SWITCHES = {R.id.ePushSwitch, R.id.eCommentSwitch, R.id.eFriendRequestSwitch,
            R.id.eGroupSwitch, R.id.ePageSwitch, R.id.elikeSwitch, R.id.ementionSwitch};
    /**
     * Login name to server id, filled only by user(); id() returns null for a name never passed to
     * user().
     */
    private final Map<String, String> ids = new HashMap<>();

    private String user(String name) {
        ids.put(name, server.createUser(name, name + "@example.com", "secret1", name.substring(0, 1).toUpperCase() + name.substring(1), "Lee"));
        return ids.get(name);
    }

    private String id(String name) {
        return ids.get(name);
    }


    private String auth(String user, String password) throws Exception {
        // Sends the credentials with the key that withKey() adds and returns the answer body
        // unparsed.
        return post("/api-v3/auth", withKey("username", user, "password", password));
    }

    private Map<String, String> settingsOf(String user) throws Exception {
        Map<String, String> out = new HashMap<>();
        // Reads the notification_settings_updated object and skips e_followed, so the map compared
        // in the test holds exactly six keys, each value as a string.
        api(user, "get-user-data", "user_id", id(user), "fetch", "user_data").getAsJsonObject("user_data")
                .getAsJsonObject("notification_settings_updated").entrySet()
                .forEach(e -> { if (!e.getKey().equals("e_followed")) out.put(e.getKey(), e.getValue().getAsString()); });
        return out;
    }

    private void photoPost(String user, String text) throws Exception {
        // Logs in again on each call for a token and uploads one image as postPhotos[], giving a
        // post that has a photo.
        postFiles("/api-v3/new_post?access_token=" + server.login(user, "secret1"), new String[]{"postText", text}, "postPhotos[]", "p.png");
    }

    private ResetPasswordActivity openPasswordScreen() {
        // Route: login, Menu tab, settings, then the security entry.
        HomeActivity home = loginThroughApp("ann", "secret1");
        SettingActivity settings = launch(SettingActivity.class, open(menuTab(home), R.id.settingPrivacybtn, SettingActivity.class));
        return launch(ResetPasswordActivity.class, open(decor(settings), R.id.SecurityLoginBtn, ResetPasswordActivity.class));
    }

    /**
     * All three fields are set on each call, so no text from the previous case stays behind.
     */
    private static void fillPasswords(Activity a, String old, String neu, String confirm) {
        ((EditText) a.findViewById(R.id.oldPasswordEt)).setText(old);
        ((EditText) a.findViewById(R.id.newPasswordEt)).setText(neu);
        ((EditText) a.findViewById(R.id.confirmPasswordEt)).setText(confirm);
    }

    private static PrivacySettingActivity openPrivacy(SettingActivity settings) {
        PrivacySettingActivity p = launch(PrivacySettingActivity.class, open(decor(settings), R.id.PrivacySettingBtn, PrivacySettingActivity.class));
        // The button container becoming visible is taken as the sign that the saved settings have
        // loaded.
        waitFor("the privacy settings", () -> p.findViewById(R.id.buttoncontainer).getVisibility() == View.VISIBLE);
        return p;
    }

    private static NotificationSettingActivity openNotifications(SettingActivity settings) {
        NotificationSettingActivity n = launch(NotificationSettingActivity.class, open(decor(settings), R.id.notificationSettingBtn, NotificationSettingActivity.class));
        // Same wait as openPrivacy(), so the switches are read only after the settings have
        // arrived.
        waitFor("the notification settings", () -> n.findViewById(R.id.buttoncontainer).getVisibility() == View.VISIBLE);
        return n;
    }

    /** Flips a switch and waits for the server's answer. */
    private static void toggle(Activity a, int id) {
        // Clearing toasts makes lastToast() null until this toggle's answer arrives; without the
        // reset, the previous toggle's toast would end the wait at once.
        org.robolectric.shadows.ShadowToast.reset();
        ((CompoundButton) a.findViewById(id)).toggle();
        waitFor("the setting to be saved", () -> lastToast() != null);
    }

    private static boolean checked(Activity a, int id) {
        // Reads the check state of a radio button or switch through CompoundButton, so one helper
        // serves both screens.
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static void check(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    private static View menuTab(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        // The looper must run so the selected tab's fragment is attached and has a view;
        // findFirst().get() throws if no MenuFragment is present.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MenuFragment)
                .findFirst().get().getView();
    }

    /** Taps a view (past the click guards) and returns the intent of the screen it starts. */
    private static Intent open(View root, int id, Class<? extends Activity> cls) {
        idle2();
        click(root, id);
        // nextStarted() gives the intent of the activity the tap started, which is expected to be
        // of class cls.
        return nextStarted(cls);
    }

    /** Pauses and resumes an activity (as leaving it and coming back does). */
    private static void reopen(Activity a) {
        // performPause and performResume are called by reflection on Activity; the resume takes a
        // boolean and a reason string, passed as false and "test".
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "test"));
        // The looper is run so that work posted during resume finishes before the caller reads
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the last item of a strip shows text (scrolled into view). */
    private static boolean showsLast(RecyclerView strip, String text) {
        // For a strip of 6 items this scrolls to index 5; idle2() lets layout run so that
        // findViewByPosition() does not return null.
        strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
        idle2();
        return shows(strip.getLayoutManager().findViewByPosition(strip.getAdapter().getItemCount() - 1), text);
    }

}
