package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsActivity;
import com.raltevo.Activities.GroupsModule.CreateGroupsActivity;
import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.Activities.PagesActivity;
import com.raltevo.Activities.PagesModule.CreatePageActivity;
import com.raltevo.Activities.PagesModule.CreatePage_IntroductionActivity;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/** Groups (list, create, edit, delete, detail and its posts) and pages (tabs, create, menu, invites, likes). */
public class GroupsPagesTest extends AppTestBase {
    private final Map<String, String> ids = new HashMap<>();

    @Test
    public void groupsTabListsOwnGroupsAndCreatesPrivateGroup() throws Exception {
        users("ann", "bob");
        group("bob", "Bobs Band", "", "1");
        group("ann", "Chess Fans", "", "1");
        HomeActivity home = loginThroughApp("ann", "secret1");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        View root = decor(home);
        waitFor("the groups", () -> shows(root, "Chess Fans"));
        assertFalse(shows(root, "Bobs Band"));

        CreateGroupsActivity create = open(home, R.id.addGroupBtn, CreateGroupsActivity.class);
        fillGroup(create, "Book Club", "We read", R.id.tvPrivate);
        tap(create, R.id.ivSelectPageCover);
        pick(create);
        tap(create, R.id.green_btn);
        waitFor("the success popup", () -> ShadowDialog.getLatestDialog().findViewById(R.id.okCancelBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okCancelBtn).performClick();
        GroupDetailsActivity detail = launch(GroupDetailsActivity.class, nextStarted(GroupDetailsActivity.class));
        waitFor("the group header", () -> shows(decor(detail), "Book Club"));
        JsonObject stored = list("ann", "get-my-groups", "my_groups").get(1).getAsJsonObject();
        assertEquals("BookClub", stored.get("group_name").getAsString());
        assertEquals("2", stored.get("privacy").getAsString());
        assertFalse(stored.get("cover").getAsString().isEmpty());

        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performPause"); // back to Home
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        waitFor("the new group in the tab", () -> shows(root, "Book Club") && shows(root, "Chess Fans"));
    }

    @Test
    public void groupsListLoadsTheNextBatchAfterTheLastGroupId() throws Exception {
        users("ann");
        for (int i = 1; i <= 51; i++) group("ann", "Group " + i, "", "1");
        RecyclerView list = menu("ann", R.id.groupsBtn, GroupsActivity.class).get().findViewById(R.id.mRecyclerViewHorizental);
        waitFor("the first batch", () -> list.getAdapter().getItemCount() == 50);
        list.scrollToPosition(49);
        waitFor("the next batch", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "Group 51");
        });
        // a further scroll may show the loading row until its empty answer comes back
        waitFor("51 groups, no duplicates", () -> list.getAdapter().getItemCount() == 51);
    }

    @Test
    public void groupFormRefusesMissingFieldsAndTakenName() throws Exception {
        users("ann");
        group("ann", "Book Club", "", "1");
        CreateGroupsActivity create = open(menu("ann", R.id.groupsBtn, GroupsActivity.class).get(), R.id.addGroupBtn, CreateGroupsActivity.class);
        String[][] steps = {{"", "x", "Please enter Group Name"}, {"Book Club", "", "Please enter something about this group"},
                {"Book Club", "We read", "Please select profile pic"}};
        for (String[] s : steps) {
            fillGroup(create, s[0], s[1], 0);
            tap(create, R.id.green_btn);
            assertEquals(s[2], lastToast());
            idle2();
        }
        tap(create, R.id.ivPageCover);
        pick(create);
        tap(create, R.id.green_btn);
        waitFor("the server's refusal", () -> "This group name is taken".equals(lastToast()));
        assertEquals(1, list("ann", "get-my-groups", "my_groups").size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void editAndDeleteGroupFromItsMenu() throws Exception {
        users("ann");
        group("ann", "Book Club", "We read", "2");
        ActivityController<GroupsActivity> groups = menu("ann", R.id.groupsBtn, GroupsActivity.class);
        View root = decor(groups.get());
        waitFor("the group", () -> shows(root, "Book Club"));
        click(root, R.id.editBtn);
        chooseMenuItem(R.id.editBtn);
        CreateGroupsActivity edit = launch(CreateGroupsActivity.class, nextStarted(CreateGroupsActivity.class));
        assertEquals("Update Group", text(edit, R.id.et_title));
        assertEquals("Private", text(edit, R.id.privacyDropdown));
        tap(edit, R.id.green_btn); // nothing changed: no request, the screen stays
        assertEquals("Your Group has been Updated successfully!", lastToast());
        assertFalse(edit.isFinishing());
        idle2();
        fillGroup(edit, "Reading Club", "We read", R.id.tvPublic);
        tap(edit, R.id.green_btn);
        waitFor("the edit screen to close", edit::isFinishing);
        JsonObject stored = list("ann", "get-my-groups", "my_groups").get(0).getAsJsonObject();
        assertEquals("Reading Club", stored.get("group_title").getAsString());
        assertEquals("1", stored.get("privacy").getAsString());

        groups.pause().resume();
        waitFor("the renamed group", () -> shows(root, "Reading Club"));
        idle2();
        click(root, R.id.editBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the delete answer", () -> "Group deleted".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.noDataLayoutHorzental).getVisibility());
        assertEquals(0, list("ann", "get-my-groups", "my_groups").size());
    }

    @Test
    public void groupDetailShowsHeaderAndPostsWrittenInTheGroup() throws Exception {
        users("ann");
        group("ann", "Book Club", "We read", "1");
        GroupsActivity groups = menu("ann", R.id.groupsBtn, GroupsActivity.class).get();
        waitFor("the group", () -> shows(decor(groups), "Book Club"));
        ((RecyclerView) groups.findViewById(R.id.mRecyclerViewHorizental)).getChildAt(0).performClick();
        ActivityController<GroupDetailsActivity> detail = Robolectric.buildActivity(GroupDetailsActivity.class, nextStarted(GroupDetailsActivity.class)).setup();
        View root = decor(detail.get());
        waitFor("the header", () -> shows(root, "We Read"));
        click(root, R.id.settingBtn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.createPagePost));
        ShadowActivity.IntentForResult started = shadowOf(detail.get()).getNextStartedActivityForResult();
        assertEquals(403, started.requestCode);
        writePost(launch(CreatePostActivity.class, started.intent), "Chapter one tonight");
        detail.pause().resume();
        waitFor("the post in the group", () -> shows(root, "Chapter one tonight"));
    }

    @Test
    public void privateGroupShowsItsPostsToTheOwnerOnly() throws Exception {
        users("ann", "bob");
        String open = group("ann", "Open Club", "", "1"), closed = group("ann", "Closed Club", "", "2");
        api("ann", "new_post", "group_id", open, "postText", "open news");
        api("ann", "new_post", "group_id", closed, "postText", "secret news");
        assertTrue(api("bob", "new_post", "group_id", closed, "postText", "hi").toString().contains("This group is private"));
        loginThroughApp("bob", "secret1");
        View openRoot = decor(launch(GroupDetailsActivity.class, new Intent(app(), GroupDetailsActivity.class).putExtra("Group_ID", open)));
        View closedRoot = decor(launch(GroupDetailsActivity.class, new Intent(app(), GroupDetailsActivity.class).putExtra("Group_ID", closed)));
        waitFor("both groups", () -> shows(openRoot, "open news") && shows(closedRoot, "Closed Club"));
        assertFalse(shows(closedRoot, "secret news"));
    }

    @Test
    public void pagesTabsListOwnInvitedAndLikedPages() throws Exception {
        users("ann", "bob");
        page("ann", "Ann Bakes", "2");
        api("bob", "page_add", "page_id", page("bob", "Bob Cars", "1"), "user_id", ids.get("ann"));
        api("ann", "like-page", "page_id", page("bob", "Bob Games", "7"));
        PagesActivity pages = menu("ann", R.id.pageBtn, PagesActivity.class).get();
        waitFor("my pages", () -> shows(tab(pages, 0), "Ann Bakes"));
        assertFalse(shows(tab(pages, 0), "Bob"));
        selectTab(pages, 1);
        waitFor("the invitation", () -> shows(tab(pages, 1), "invited you to like") && shows(tab(pages, 1), "Bob Cars"));
        selectTab(pages, 2);
        waitFor("the liked page", () -> shows(tab(pages, 2), "Bob Games") && shows(tab(pages, 2), "Gaming"));
    }

    @Test
    public void createPageRefusesMissingFieldsThenShowsUnderMyPage() throws Exception {
        users("ann");
        ActivityController<PagesActivity> pages = menu("ann", R.id.pageBtn, PagesActivity.class);
        CreatePageActivity create = openCreatePage(pages.get());
        String[] refusals = {"Please enter page name", "Please select category", "Please select profile pic", "Please select cover pic"};
        for (int i = 0; i < refusals.length; i++) {
            if (i == 1) ((EditText) create.findViewById(R.id.pageNameEt)).setText("Ann Bakes");
            if (i == 2) chooseCategory(create, "Comedy");
            if (i == 3) {
                tap(create, R.id.rlSelectPageIcon);
                pick(create);
            }
            tap(create, R.id.green_btn);
            assertEquals(refusals[i], lastToast());
            idle2();
        }
        assertEquals(0, list("ann", "get-my-pages", "my_pages").size());
        submitPage(create);
        JsonObject stored = list("ann", "get-my-pages", "my_pages").get(0).getAsJsonObject();
        assertEquals("AnnBakes", stored.get("page_name").getAsString());
        assertEquals("Comedy", stored.get("category").getAsString());
        assertFalse(stored.get("avatar").getAsString().isEmpty() || stored.get("cover").getAsString().isEmpty());

        pages.pause().resume();
        waitFor("the new page under My Page", () -> shows(tab(pages.get(), 0), "Ann Bakes"));
        pages.recreate(); // a rotation: the tabs come back from the fragment manager
        waitFor("My Page after the rotation", () -> shows(tab(pages.get(), 0), "Ann Bakes"));
    }

    @Test
    public void ownPageMenuPostsEditsAndDeletes() throws Exception {
        users("ann");
        String pageId = page("ann", "Ann Bakes", "2");
        ActivityController<PagesActivity> pages = menu("ann", R.id.pageBtn, PagesActivity.class);
        waitFor("my page", () -> shows(tab(pages.get(), 0), "Ann Bakes"));
        click(tab(pages.get(), 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.createPostBtn);
        writePost(launch(CreatePostActivity.class, nextStarted(CreatePostActivity.class)), "Fresh bread");
        assertTrue(api("ann", "get-page-data", "type", "get_page_posts", "page_id", pageId).toString().contains("Fresh bread"));

        idle2();
        click(tab(pages.get(), 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreatePageActivity about = launch(CreatePageActivity.class, nextStarted(CreatePageActivity.class));
        ((EditText) about.findViewById(R.id.pageDescription)).setText("Cakes to order");
        tap(about, R.id.green_btn); // only the description changed: still sent
        waitFor("the edit screen to close", about::isFinishing);
        assertEquals("Cakes to order", list("ann", "get-my-pages", "my_pages").get(0).getAsJsonObject().get("page_description").getAsString());

        pages.pause().resume();
        waitFor("the reload", () -> shows(tab(pages.get(), 0), "Ann Bakes"));
        idle2();
        click(tab(pages.get(), 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreatePageActivity edit = launch(CreatePageActivity.class, nextStarted(CreatePageActivity.class));
        assertEquals("Update Page", text(edit, R.id.et_title));
        ((EditText) edit.findViewById(R.id.pageNameEt)).setText("Ann Cakes");
        tap(edit, R.id.green_btn);
        waitFor("the edit screen to close", edit::isFinishing);
        JsonObject stored = list("ann", "get-my-pages", "my_pages").get(0).getAsJsonObject();
        assertEquals("Ann Cakes", stored.get("page_title").getAsString());
        assertEquals("Comedy", stored.get("category").getAsString());

        pages.pause().resume(); // the tabs are built anew: the page shows once, renamed
        waitFor("the renamed page", () -> shows(tab(pages.get(), 0), "Ann Cakes"));
        idle2();
        click(tab(pages.get(), 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the delete answer", () -> "Page deleted".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab(pages.get(), 0).findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(0, list("ann", "get-my-pages", "my_pages").size());
    }

    @Test
    public void invitedFriendAcceptsOneInvitationAndDeclinesAnother() throws Exception {
        users("ann", "bob");
        api("ann", "follow-user", "user_id", ids.get("bob"));
        api("bob", "follow-request-action", "user_id", ids.get("ann"), "request_action", "accept");
        api("ann", "page_add", "page_id", page("ann", "Ann Cakes", "2"), "user_id", ids.get("bob"));
        CreatePageActivity create = openCreatePage(menu("ann", R.id.pageBtn, PagesActivity.class).get());
        ((EditText) create.findViewById(R.id.pageNameEt)).setText("Ann Bakes");
        chooseCategory(create, "Comedy");
        tap(create, R.id.rlSelectPageIcon);
        pick(create);
        submitPage(create);
        FriendsActivity friends = open(create, R.id.black_btn, FriendsActivity.class);
        assertEquals(View.GONE, friends.findViewById(R.id.rightButton).getVisibility());
        waitFor("the friend", () -> shows(decor(friends), "bob"));
        tap(friends, R.id.tvInvite);
        waitFor("the invitation", () -> shows(decor(friends), "Sent"));

        PagesActivity pages = menu("bob", R.id.pageBtn, PagesActivity.class).get();
        selectTab(pages, 1);
        waitFor("two invitations", () -> shows(tab(pages, 1), "Ann Bakes") && shows(tab(pages, 1), "Ann Cakes"));
        RecyclerView invites = tab(pages, 1).findViewById(R.id.mRecyclerView);
        invites.getChildAt(0).findViewById(R.id.AcceptBtn).performClick();
        waitFor("the accept answer", () -> "Invitation has been accepted".equals(lastToast()));
        idle2();
        invites.getChildAt(0).findViewById(R.id.CancelBtn).performClick();
        waitFor("the decline answer", () -> "Invitation has been rejected".equals(lastToast()));
        selectTab(pages, 2);
        waitFor("the liked page", () -> shows(tab(pages, 2), "Ann Cakes"));
        assertFalse(shows(tab(pages, 2), "Ann Bakes"));
        assertEquals(0, api("bob", "get_invites", "type", "get_invites").getAsJsonArray("invites").size());
    }

    @Test
    public void likedPageOpensDetailWithLikesAndUnlikeRemovesIt() throws Exception {
        users("ann", "bob");
        String pageId = page("bob", "Bob Games", "7");
        api("bob", "new_post", "page_id", pageId, "postText", "New level out");
        api("ann", "like-page", "page_id", pageId);
        PagesActivity pages = menu("ann", R.id.pageBtn, PagesActivity.class).get();
        selectTab(pages, 2);
        waitFor("the liked page", () -> shows(tab(pages, 2), "Bob Games"));
        click(tab(pages, 2), R.id.itemContainer);
        PageDetailActivity detail = launch(PageDetailActivity.class, nextStarted(PageDetailActivity.class));
        waitFor("the page header and post", () -> shows(decor(detail), "New level out"));
        assertEquals("1", text(detail, R.id.tvtoallike));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sendMessageContainer).getVisibility());

        idle2();
        click(tab(pages, 2), R.id.tvAction);
        waitFor("the row to go", () -> tab(pages, 2).findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, list("ann", "get-my-pages", "liked_pages").size());
        assertEquals("liked", api("ann", "like-page", "page_id", pageId).get("like_status").getAsString());
    }

    // ---- helpers ----

    private void users(String... names) {
        for (String n : names) ids.put(n, server.createUser(n, n + "@example.com", "secret1", n.toUpperCase().charAt(0) + n.substring(1), "Lee"));
    }


    /** The user's groups (get-my-groups) or own / liked pages (get-my-pages), by type. */
    private JsonArray list(String user, String path, String type) throws Exception {
        JsonObject o = api(user, path, "type", type);
        return o.getAsJsonArray(o.has("data") ? "data" : "liked_pages");
    }

    private String group(String user, String title, String about, String privacy) throws Exception {
        return api(user, "create-group", "group_name", title.replace(" ", ""), "group_title", title, "about", about,
                "privacy", privacy).getAsJsonObject("group_data").get("group_id").getAsString();
    }

    private String page(String user, String title, String category) throws Exception {
        return api(user, "create-page", "page_name", title.replace(" ", ""), "page_title", title, "page_category", category)
                .getAsJsonObject("page_data").get("page_id").getAsString();
    }

    /** Signs in, opens the Menu tab and taps one of its entries. */
    private <T extends Activity> ActivityController<T> menu(String user, int button, Class<T> cls) {
        HomeActivity home = loginThroughApp(user, "secret1");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        click(decor(home), button);
        return Robolectric.buildActivity(cls, nextStarted(cls)).setup();
    }

    private static <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        tap(from, button);
        return launch(cls, nextStarted(cls));
    }

    private static void tap(Activity a, int id) {
        click(decor(a), id);
    }

    /** Fills the group form; privacyOption (tvPrivate / tvPublic) is chosen in the privacy popup when not 0. */
    private static void fillGroup(CreateGroupsActivity a, String name, String about, int privacyOption) {
        ((EditText) a.findViewById(R.id.groupName)).setText(name);
        ((EditText) a.findViewById(R.id.groupAbout)).setText(about);
        if (privacyOption == 0) return;
        tap(a, R.id.privacyDropdown);
        ShadowDialog.getLatestDialog().findViewById(privacyOption).performClick();
        idle2();
    }

    private static void writePost(CreatePostActivity post, String text) {
        ((EditText) post.findViewById(R.id.etPostText)).setText(text);
        tap(post, R.id.tvPost);
        waitFor("the post to be sent", post::isFinishing);
    }

    private static CreatePageActivity openCreatePage(PagesActivity pages) {
        CreatePage_IntroductionActivity intro = open(pages, R.id.createPageButton, CreatePage_IntroductionActivity.class);
        waitFor("the cached categories", () -> !Preference.getInstance().getPreferenceString("pages_category").isEmpty());
        return open(intro, R.id.green_btn, CreatePageActivity.class);
    }

    private static void chooseCategory(CreatePageActivity a, String title) {
        tap(a, R.id.tvCategory);
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(list, title));
        idle2();
    }

    /** Picks the cover, sends the form and waits for the server's answer. */
    private static void submitPage(CreatePageActivity a) throws Exception {
        idle2();
        tap(a, R.id.ivSelectPageCover);
        pick(a);
        tap(a, R.id.green_btn);
        waitFor("the page to be created", () -> "Your page has been submitted successfully!".equals(lastToast()));
        assertEquals("Visit Page", text(a, R.id.green_btn));
    }

    private static void selectTab(PagesActivity pages, int i) {
        ((TabLayout) pages.findViewById(R.id.tabs)).getTabAt(i).select();
    }

    /** The view of tab i of the pages screen. */
    private static View tab(PagesActivity pages, int i) {
        for (androidx.fragment.app.Fragment f : pages.getSupportFragmentManager().getFragments())
            if (("android:switcher:" + R.id.pager + ":" + i).equals(f.getTag())) return f.getView();
        throw new AssertionError("no tab " + i);
    }

}
