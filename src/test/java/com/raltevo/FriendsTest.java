package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Activities.FriendRequestInviteActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.Activities.PagesActivity;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Activities.SearchModule.GroupSearchActivity;
import com.raltevo.Activities.SearchModule.SearchActivity;
import com.raltevo.Activities.SearchPageActivity;
import com.raltevo.Activities.SettingModule.BlockingActivity;
import com.raltevo.Activities.SettingModule.SettingActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.RestClient.Api;

import org.junit.Test;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Friends, friend requests, people/group/page search, notifications and blocking. */
public class FriendsTest extends AppTestBase {
    private final Map<String, String> ids = new HashMap<>();

    @Test
    public void ownFriendsListAndSearchWithBlankRestore() throws Exception {
        users("ann", "bob", "cat", "dan");
        friends("ann", "bob");
        friends("ann", "cat");
        FriendsActivity list = ownFriends(loginThroughApp("ann", "secret1"));
        assertEquals("Ann's Friends", ((TextView) list.findViewById(R.id.et_title)).getText().toString());
        waitFor("the friends", () -> shows(decor(list), "Bob Lee") && shows(decor(list), "Cat Lee"));
        assertFalse(shows(decor(list), "Dan Lee"));
        int limit = Api.DEFAULT_PAGE_LIMIT;
        Api.DEFAULT_PAGE_LIMIT = 3; // two friends fill a page: get-friends has no next one to give
        try {
            scrollToEndKeeps(list.findViewById(R.id.mRecyclerViewHome), 2);
        } finally {
            Api.DEFAULT_PAGE_LIMIT = limit;
        }

        search(list, "bo");
        waitFor("the search result", () -> shows(decor(list), "Bob Lee") && !shows(decor(list), "Cat Lee"));
        search(list, "");
        waitFor("the first list again", () -> shows(decor(list), "Bob Lee") && shows(decor(list), "Cat Lee"));
    }

    @Test
    public void anotherUsersFriendsFromTheProfileCounter() throws Exception {
        users("ann", "bob", "cat", "dan", "eve", "fay", "gus");
        for (String f : new String[]{"ann", "cat", "dan", "eve", "fay"}) friends("bob", f);
        FriendsActivity own = ownFriends(loginThroughApp("ann", "secret1"));
        waitFor("the friends", () -> shows(decor(own), "Bob Lee"));
        assertTrue(clickText(decor(own), "Bob Lee"));
        MyProfileActivity profile = launch(MyProfileActivity.class, nextStarted(MyProfileActivity.class));
        waitFor("the friends strip", () -> profile.findViewById(R.id.mRecyclerViewFriends) != null);
        androidx.recyclerview.widget.RecyclerView strip = profile.findViewById(R.id.mRecyclerViewFriends);
        strip.scrollToPosition(5); // the counter follows the avatars, as the user scrolls to it
        waitFor("the friend counter", () -> shows(strip, "5"));
        assertTrue(clickText(decor(profile), "5"));
        Intent intent = nextStarted(FriendsActivity.class);
        assertEquals(1003, intent.getIntExtra("INTENT_TYPE", 0));
        FriendsActivity other = launch(FriendsActivity.class, intent);
        waitFor("bob's friends", () -> shows(decor(other), "Fay Lee") && shows(decor(other), "Ann Lee"));
        assertFalse(shows(decor(other), "Gus Lee"));
        assertEquals("Bob's Friends", ((TextView) other.findViewById(R.id.et_title)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.searchContainer).getVisibility());
        assertEquals(View.GONE, rowWith(decor(other), "Fay Lee").findViewById(R.id.imageContainer).getVisibility());
    }

    @Test
    public void unfriendFromRowMenuRemovesRowAndFriendship() throws Exception {
        users("ann", "bob", "cat");
        friends("ann", "bob");
        friends("ann", "cat");
        FriendsActivity list = ownFriends(loginThroughApp("ann", "secret1"));
        waitFor("the friends", () -> shows(decor(list), "Bob Lee"));
        rowMenu(list, "Bob Lee", R.id.unfriendBtn);
        waitFor("the row to go", () -> !shows(decor(list), "Bob Lee"));
        assertTrue(shows(decor(list), "Cat Lee"));
        assertEquals(1, friendsOf("ann").size());
        assertEquals("Remove from your friend list", lastToast());
    }

    @Test
    public void blockFromRowMenuRemovesRowWhenServerAnswersBlocked() throws Exception {
        users("ann", "bob");
        friends("ann", "bob");
        FriendsActivity list = ownFriends(loginThroughApp("ann", "secret1"));
        waitFor("the friends", () -> shows(decor(list), "Bob Lee"));
        rowMenu(list, "Bob Lee", R.id.BlockBtn);
        waitFor("the row to go", () -> !shows(decor(list), "Bob Lee"));
        assertEquals("Bob Lee has been blocked", lastToast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(ids.get("bob"), api("ann", "get-blocked-users").getAsJsonArray("blocked_users")
                .get(0).getAsJsonObject().get("user_id").getAsString());
        assertEquals(0, friendsOf("ann").size());
    }

    @Test
    public void receivedRequestsAcceptAndDecline() throws Exception {
        users("ann", "bob", "cat");
        api("bob", "follow-user", "user_id", ids.get("ann"));
        api("cat", "follow-user", "user_id", ids.get("ann"));
        HomeActivity home = loginThroughApp("ann", "secret1");
        FriendRequestInviteActivity screen = openFromMenu(home, R.id.friendsRequest_recivedBtn, FriendRequestInviteActivity.class);
        waitFor("the requests", () -> shows(decor(screen), "Bob Lee") && shows(decor(screen), "Cat Lee"));
        clickInRow(screen, "Bob Lee", R.id.AcceptBtn);
        waitFor("bob's row to go", () -> !shows(decor(screen), "Bob Lee"));
        assertEquals("Friend request accepted", lastToast());
        clickInRow(screen, "Cat Lee", R.id.CancelBtn);
        waitFor("cat's row to go", () -> !shows(decor(screen), "Cat Lee"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(1, friendsOf("ann").size());
        assertEquals("Bob", friendsOf("ann").get(0).getAsJsonObject().get("first_name").getAsString());
        assertEquals(0, requests("ann", "friend_requests").size());

        FriendsActivity list = openFromMenu(home, R.id.friendsBtn, FriendsActivity.class);
        waitFor("the new friend", () -> shows(decor(list), "Bob Lee"));
    }

    @Test
    public void sentRequestsListAndCancel() throws Exception {
        users("ann", "bob");
        api("ann", "follow-user", "user_id", ids.get("bob"));
        FriendRequestInviteActivity received = openFromMenu(loginThroughApp("ann", "secret1"),
                R.id.friendsRequest_recivedBtn, FriendRequestInviteActivity.class);
        click(decor(received), R.id.requestsendBtn);
        FriendRequestInviteActivity sent = launch(FriendRequestInviteActivity.class, nextStarted(FriendRequestInviteActivity.class));
        assertEquals(View.GONE, sent.findViewById(R.id.requestsendBtn).getVisibility());
        waitFor("the sent request", () -> shows(decor(sent), "Bob Lee"));
        clickInRow(sent, "Bob Lee", R.id.CancelBtn);
        waitFor("the row to go", () -> !shows(decor(sent), "Bob Lee"));
        assertEquals("Friend request cancelled", lastToast());
        assertEquals(0, requests("ann", "sent_friend_requests").size());
        assertEquals(0, requests("bob", "friend_requests").size());
    }

    @Test
    public void searchPeopleFromHomeHeaderSendsAndCancelsRequest() throws Exception {
        users("ann", "bob");
        api("bob", "follow-user", "user_id", ids.get("ann")); // bob has asked too: ann's add still only asks
        HomeActivity home = loginThroughApp("ann", "secret1");
        click(decor(home), R.id.search_homebtn);
        SearchActivity search = launch(SearchActivity.class, nextStarted(SearchActivity.class));
        search(search, "bob");
        waitFor("the result", () -> shows(decor(search), "Bob Lee"));
        assertFalse(shadowOf(search.getSystemService(InputMethodManager.class)).isSoftInputVisible()); // hidden, not toggled on
        ImageView button = search.findViewById(R.id.ivSendRequest);
        button.performClick();
        waitFor("the request", () -> requests("bob", "friend_requests").size() == 1);
        waitFor("the pending icon", () -> icon(search) == R.drawable.ic_person_add_unselected_gray);
        assertEquals("Friend request has been sent", lastToast());
        assertEquals(0, friendsOf("ann").size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        search.findViewById(R.id.ivSendRequest).performClick();
        waitFor("the cancelled request", () -> requests("bob", "friend_requests").size() == 0);
        waitFor("the add icon", () -> icon(search) == R.drawable.ic_person_add_unselected);
        assertEquals("Friend request has been cancelled", lastToast());
    }

    @Test
    public void searchRowStateFollowsServerAndNoDataOnlyForEmptyResult() throws Exception {
        users("ann", "bob");
        friends("ann", "bob");
        click(decor(loginThroughApp("ann", "secret1")), R.id.search_homebtn);
        SearchActivity search = launch(SearchActivity.class, nextStarted(SearchActivity.class));
        search(search, "bob");
        waitFor("the friend", () -> shows(decor(search), "Bob Lee"));
        assertEquals(R.drawable.ic_person_add_selected, icon(search));
        assertEquals(View.GONE, search.findViewById(R.id.noDataLayout).getVisibility());
        assertFalse("No Data Found".equals(lastToast()));
        // A friend's button sends follow-user, which the server answers by ending the friendship.
        search.findViewById(R.id.ivSendRequest).performClick();
        waitFor("the friendship to end", () -> friendsOf("ann").size() == 0);
        waitFor("the add icon", () -> icon(search) == R.drawable.ic_person_add_unselected);
        assertEquals("Removed from your friend list", lastToast());

        search(search, "nobody");
        waitFor("the empty state", () -> search.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals("No Data Found", lastToast());
        assertFalse(shows(decor(search), "Bob Lee"));
    }

    @Test
    public void searchGroupsAndPagesOpensDetail() throws Exception {
        users("ann", "bob");
        String group = api("bob", "create-group", "group_name", "ChessFans", "group_title", "Chess Fans", "privacy", "1")
                .getAsJsonObject("group_data").get("id").getAsString();
        api("bob", "create-group", "group_name", "Knitters", "group_title", "Knitters", "privacy", "1");
        String page = api("bob", "create-page", "page_name", "ChessClub", "page_title", "Chess Club", "page_category", "4")
                .getAsJsonObject("page_data").get("id").getAsString();
        HomeActivity home = loginThroughApp("ann", "secret1");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        click(decor(home), R.id.searchBtn);
        GroupSearchActivity groups = launch(GroupSearchActivity.class, nextStarted(GroupSearchActivity.class));
        search(groups, "chess");
        waitFor("the group", () -> shows(decor(groups), "Chess Fans"));
        assertFalse(shows(decor(groups), "Knitters"));
        assertTrue(clickText(decor(groups), "Chess Fans"));
        assertEquals(group, nextStarted(GroupDetailsActivity.class).getStringExtra("Group_ID"));

        PagesActivity pages = openFromMenu(home, R.id.pageBtn, PagesActivity.class);
        click(decor(pages), R.id.searchboxET);
        SearchPageActivity search = launch(SearchPageActivity.class, nextStarted(SearchPageActivity.class));
        search(search, "chess");
        waitFor("the page", () -> shows(decor(search), "Chess Club"));
        assertTrue(clickText(decor(search), "Chess Club"));
        assertEquals(page, nextStarted(PageDetailActivity.class).getStringExtra("PAGE_ID"));
    }

    @Test
    public void notificationsListRouteByTypeAndDelete() throws Exception {
        users("ann", "bob");
        String post = api("ann", "new_post", "postText", "Hello").getAsJsonObject("post_data").get("id").getAsString();
        String page = api("ann", "create-page", "page_name", "AnnsPage", "page_title", "Anns Page", "page_category", "4")
                .getAsJsonObject("page_data").get("id").getAsString();
        api("bob", "like-page", "page_id", page);
        api("bob", "post-actions", "post_id", post, "action", "like");
        api("bob", "comments", "type", "create", "post_id", post, "text", "Nice");
        api("bob", "follow-user", "user_id", ids.get("ann"));
        HomeActivity home = loginThroughApp("ann", "secret1");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = decor(home).findViewById(R.id.mRecycler);
        waitFor("the notifications", () -> shows(tab, "has sent you a friend request") && shows(tab, "Bob Lee"));

        rowWith(tab, "friend request").performClick();
        assertEquals("RECIVED", nextStarted(FriendRequestInviteActivity.class).getStringExtra("USER_FRIEND_REQUEST_TYPE"));
        rowWith(tab, "liked your page").performClick();
        assertEquals(page, nextStarted(PageDetailActivity.class).getStringExtra("PAGE_ID"));
        rowWith(tab, "liked your post").performClick();
        assertTrue(nextStarted(AlbumActivity.class).getStringExtra("INTENT_URL_PATH").endsWith("/" + post));
        View comment = rowWith(tab, "commented");
        comment.findViewById(R.id.containerNotification).performClick();
        assertEquals(post, nextStarted(AddCommentsActivity.class).getStringExtra("POST_ID"));
        comment.findViewById(R.id.profile_image).performClick();
        assertEquals(ids.get("bob"), nextStarted(MyProfileActivity.class).getStringExtra("user_id"));

        comment.findViewById(R.id.optionButton).performClick();
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the row to go", () -> rowWith(tab, "commented") == null);
        JsonArray left = api("ann", "get-general-data", "fetch", "notifications").getAsJsonArray("notifications");
        assertEquals(3, left.size());
        assertFalse(left.toString().contains("\"comment\""));
    }

    @Test
    public void blockingScreenUnblocksAndBlocksFromSearch() throws Exception {
        users("ann", "bob", "cat");
        api("ann", "block-user", "user_id", ids.get("bob"), "block_action", "block");
        SettingActivity settings = openFromMenu(loginThroughApp("ann", "secret1"), R.id.settingPrivacybtn, SettingActivity.class);
        click(decor(settings), R.id.blockingBtn);
        BlockingActivity blocking = launch(BlockingActivity.class, nextStarted(BlockingActivity.class));
        waitFor("the blocked user", () -> shows(decor(blocking), "Bob Lee") && shows(decor(blocking), "UnBlock"));
        assertTrue(clickText(decor(blocking), "UnBlock"));
        waitFor("the row to go", () -> !shows(decor(blocking), "Bob Lee"));
        assertEquals("Bob Lee has been unblocked", lastToast());
        assertEquals(0, api("ann", "get-blocked-users").getAsJsonArray("blocked_users").size());

        click(decor(blocking), R.id.iv_search);
        assertEquals(View.VISIBLE, blocking.findViewById(R.id.llSearchBox).getVisibility());
        search(blocking, "cat");
        waitFor("the search row", () -> shows(decor(blocking), "Cat Lee") && shows(decor(blocking), "Block"));
        assertTrue(clickText(decor(blocking), "Block"));
        waitFor("the row to go", () -> !shows(decor(blocking), "Cat Lee"));
        assertEquals("Cat Lee has been blocked", lastToast());
        assertEquals(ids.get("cat"), api("ann", "get-blocked-users").getAsJsonArray("blocked_users")
                .get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void unblockRefusedByServerKeepsTheRow() throws Exception {
        users("ann", "bob");
        api("ann", "block-user", "user_id", ids.get("bob"), "block_action", "block");
        SettingActivity settings = openFromMenu(loginThroughApp("ann", "secret1"), R.id.settingPrivacybtn, SettingActivity.class);
        click(decor(settings), R.id.blockingBtn);
        BlockingActivity blocking = launch(BlockingActivity.class, nextStarted(BlockingActivity.class));
        waitFor("the blocked user", () -> shows(decor(blocking), "Bob Lee"));
        api("ann", "block-user", "user_id", ids.get("bob"), "block_action", "un-block"); // elsewhere
        assertTrue(clickText(decor(blocking), "UnBlock"));
        waitFor("the error", () -> "This user isn't blocked".equals(lastToast()));
        assertTrue(shows(decor(blocking), "Bob Lee"));
    }

    // ---- helpers ----

    private void users(String... names) {
        for (String n : names)
            ids.put(n, server.createUser(n, n + "@example.com", "secret1", n.substring(0, 1).toUpperCase() + n.substring(1), "Lee"));
    }


    private void friends(String a, String b) throws Exception {
        api(a, "follow-user", "user_id", ids.get(b));
        api(b, "follow-request-action", "user_id", ids.get(a), "request_action", "accept");
    }

    private JsonArray friendsOf(String user) {
        try {
            return api(user, "get-friends", "user_id", ids.get(user)).getAsJsonObject("data").getAsJsonArray("followers");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonArray requests(String user, String fetch) {
        try {
            return api(user, "get-general-data", "fetch", fetch).getAsJsonArray("friend_requests");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T openFromMenu(HomeActivity home, int button, Class<T> cls) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(decor(home), button);
        return launch(cls, nextStarted(cls));
    }

    private static FriendsActivity ownFriends(HomeActivity home) {
        return openFromMenu(home, R.id.friendsBtn, FriendsActivity.class);
    }

    /** Types into the screen's search box and lets the 700 ms debounce pass. */
    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.searchboxET)).setText(text);
        try {
            Thread.sleep(250); // the check after the delay also compares wall-clock time
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.ivSendRequest)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the options menu of the friend row showing name and chooses the item. */
    private static void rowMenu(Activity a, String name, int itemId) {
        rowWith(decor(a), name).findViewById(R.id.post_optionBtn).performClick();
        chooseMenuItem(itemId);
    }

    private static void clickInRow(Activity a, String name, int id) {
        rowWith(decor(a), name).findViewById(id).performClick();
    }

    /** The RecyclerView row (a direct child of a RecyclerView) that shows text, or null. */
    private static View rowWith(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return g.getChildAt(i);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

}
