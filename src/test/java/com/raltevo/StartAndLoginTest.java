/*
 * Drives the app's start, sign-in, password-reset, registration, tab and sign-out screens under
 * Robolectric, checking what the app stores and starts. Each test seeds the test server, launches
 * an activity, types and clicks, then checks the next started intent, the Preference singleton,
 * the last toast or the latest dialog. The main looper runs posted work only when a test idles it,
 * so delayed steps such as the splash hand-off need an explicit clock advance. Launching the next
 * screen means taking its intent from nextStarted and passing it back to launch.
 */
package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.Activities.AuthModule.LoginActivity;
import com.raltevo.Activities.AuthModule.RegisterActivity;
import com.raltevo.Tabs.HomeTabs.TabFragments.GroupsFragment;
import com.raltevo.Utils.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start, signing in (password, phone), password reset, registration, tabs and signing out. */
public class StartAndLoginTest extends AppTestBase {

    /**
     * Runs main-looper work posted with up to 600 ms of delay, which is what lets the splash
     * screen move on before a test asks for the next started activity.
     */
    private static void passSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void launchWithoutSessionOpensLogin() {
        launch(SplashActivity.class);
        passSplash();
        // The expected extra is the four-character string "null", not an absent extra, so a
        // missing extra would fail this check.
        assertEquals("null", nextStarted(LoginActivity.class).getStringExtra("INTENT_URL_PATH"));
        // Polls until the page categories have been fetched and saved as a non-empty preference
        // string.
        waitFor("the page categories", () -> !Preference.getInstance().getPreferenceString("pages_category").isEmpty());
    }

    @Test
    public void launchWithSessionOpensHomeWithFiveTabsHomeSelected() {
        server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        // Signing in first stores a session, so the splash routes to HomeActivity instead of
        // LoginActivity.
        loginThroughApp("ann", "secret1");
        launch(SplashActivity.class);
        passSplash();
        // nextStarted only yields the intent; passing it to launch gives a live HomeActivity whose
        // views can be read.
        HomeActivity home = launch(HomeActivity.class, nextStarted(HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Only the selected tab shows its "_selected" drawable, so position 0 differs from
        // position 1 here.
        assertEquals(R.drawable.ic_tab_home_selected, iconOf(tabs, 0));
        assertEquals(R.drawable.ic_tab_media, iconOf(tabs, 1));
    }

    @Test
    public void passwordLoginStoresSessionAndWrongPasswordShowsServerError() {
        // createUser returns the server's user id, which is later compared with the stored
        // user_id.
        String id = server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        LoginActivity login = launch(LoginActivity.class);
        type(field(login, R.id.et_login_email), "ann@example.com");
        type(field(login, R.id.et_login_password), "wrong!!");
        click(login.getWindow().getDecorView(), R.id.btn_login);
        // A wrong password must leave the screen open and start no activity; the toast text comes
        // from the server's error.
        waitFor("the error toast", () -> lastToast() != null);
        assertEquals("Incorrect password", lastToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The same activity is reused: only the password changes, and the email typed earlier is
        // still in place.
        type(field(login, R.id.et_login_password), "secret1");
        click(login.getWindow().getDecorView(), R.id.btn_login);
        nextStarted(HomeActivity.class);
        Preference p = Preference.getInstance();
        assertTrue(p.getPreferenceBoolean("is_logged_in"));
        assertEquals(id, p.getPreferenceString("user_id"));
        assertEquals("Ann", p.getPreferenceString("first_name"));
        assertEquals("ann", p.getPreferenceString("USER_NAME"));
        assertFalse(p.getPreferenceString("accessToken").isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneLoginSendsCountryCodeAndPhone() throws Exception {
        post("/api-v3/create-account", withKey("first_name", "Bob", "last_name", "Ray", "email", "bob@example.com",
                "phone_number", "5550100", "username", "bob_ray", "country_code", "91", "password", "secret1",
                "confirm_password", "secret1", "address", "", "gender", "1001"));
        // The phone is entered as 555-0100 while the account holds 5550100, so reaching
        // HomeActivity requires the separator to be dropped before sending it with country code
        // 91.
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("555-0100");
        type(field(login, R.id.et_login_phone_password), "secret1");
        click(login.getWindow().getDecorView(), R.id.btn_login_phone);
        nextStarted(HomeActivity.class);
        assertEquals("Bob", Preference.getInstance().getPreferenceString("first_name"));
    }

    @Test
    public void forgotPasswordRecordsResetAndCloses() {
        server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        LoginActivity login = launch(LoginActivity.class);
        type(field(login, R.id.et_login_email), "ann@example.com");
        click(login.getWindow().getDecorView(), R.id.tv_forgot_password);
        // The reset form is a second LoginActivity started by intent, and it arrives pre-filled
        // with the email typed on the first.
        LoginActivity forgot = launch(LoginActivity.class, nextStarted(LoginActivity.class));
        assertEquals("ann@example.com", field(forgot, R.id.et_forgot_email).getText().toString());
        click(forgot.getWindow().getDecorView(), R.id.btn_send_reset);
        waitFor("the screen to close", forgot::isFinishing);
        // The server counts reset requests per address, so exactly one request must have been
        // sent.
        assertEquals(1, server.passwordResetsFor("ann@example.com"));
        assertNotNull(lastToast());
    }

    @Test
    public void registerCreatesAccountAndEmptyFirstNameSendsNothing() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.tv_create_account);
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(RegisterActivity.class));
        type(field(register, R.id.et_lastname), "Lee");
        type(field(register, R.id.et_email), "ann@example.com");
        type(field(register, R.id.et_password), "secret1");
        type(field(register, R.id.et_confirmPassword), "secret1");
        ((CheckBox) register.findViewById(R.id.termBox)).setChecked(true);
        click(register.getWindow().getDecorView(), R.id.green_btn);
        assertEquals("Full name required", lastToast());
        // Idling for a second gives any request or popup time to appear; none must, since
        // validation stopped the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());

        type(field(register, R.id.et_fullname), "Ann");
        // The two passwords differ only in letter case, so the match check has to be
        // case-sensitive.
        type(field(register, R.id.et_confirmPassword), "SECRET1");
        click(register.getWindow().getDecorView(), R.id.green_btn);
        assertEquals("Password and Confirm Password not match", lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());

        type(field(register, R.id.et_confirmPassword), "secret1");
        click(register.getWindow().getDecorView(), R.id.green_btn);
        // The dialog's layout is checked too, so the wait ends only when the dialog with the
        // confirmation card appears.
        waitFor("the confirmation popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogCardView) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) popup.findViewById(R.id.tvDescription)).getText().toString().isEmpty());
        // A non-null login from the server proves the account now exists with this password.
        assertNotNull(server.login("ann@example.com", "secret1"));
    }

    @Test
    public void switchingTabsSwapsIconsAndLoadsTheFragment() {
        server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        HomeActivity home = loginThroughApp("ann", "secret1");
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Selecting a tab fires its listener; the idle that follows flushes the pager switch and
        // the fragment transaction.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(R.drawable.ic_tab_groups_selected, iconOf(tabs, 2));
        assertEquals(R.drawable.ic_tab_home, iconOf(tabs, 0));
        // The Groups fragment must be attached, not just present in the adapter.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GroupsFragment && f.isAdded()));
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_tab_menu_selected, iconOf(tabs, 4));
        // Moving on to tab 4 returns tab 2 to its plain icon, so one tab at a time is highlighted.
        assertEquals(R.drawable.ic_tab_groups, iconOf(tabs, 2));
    }

    @Test
    public void signOutDropsTokenClearsPreferencesAndOpensLogin() throws Exception {
        server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        HomeActivity home = loginThroughApp("ann", "secret1");
        // The token is read before signing out so the server can be asked later whether it still
        // accepts it.
        String token = Preference.getInstance().getPreferenceString("accessToken");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        // The menu tab holds the sign-out button, so its fragment must be loaded before the click.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.getWindow().getDecorView(), R.id.signOutBtn);
        Intent intent = nextStarted(LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK removes HomeActivity from the back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preference.getInstance().getPreferenceBoolean("is_logged_in"));
        assertTrue(Preference.getInstance().getPreferenceString("accessToken").isEmpty());
        // The server must reject the old token with status 404; the reply is passed as the
        // assertion message to show what came back.
        String reply = post("/api-v3/get-pages-categories?access_token=" + token, withKey());
        assertTrue(reply, reply.contains("\"api_status\":404"));
    }

    @Test
    public void unknownTokenEndsTheSession() {
        // A session is faked with a token the server has never issued.
        Preference.getInstance().setPreferenceBoolean("is_logged_in", true);
        Preference.getInstance().setPreferenceString("accessToken", "not-a-token");
        launch(HomeActivity.class);
        // HomeActivity must notice the rejected token, clear the login flag and send the user to
        // LoginActivity.
        nextStarted(LoginActivity.class);
        assertNotNull(lastToast());
        assertFalse(Preference.getInstance().getPreferenceBoolean("is_logged_in"));
    }

    /**
     * Needs a tab at that position with a custom view holding IconImageView; otherwise the lookup
     * throws.
     */
    private static int iconOf(TabLayout tabs, int position) {
        ImageView icon = tabs.getTabAt(position).getCustomView().findViewById(R.id.IconImageView);
        // The shadow records the resource id the drawable was loaded from, which is compared with
        // R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
