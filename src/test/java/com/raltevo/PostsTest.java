package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.AlbumModule.AlbumActivity;
import com.raltevo.Activities.AlbumModule.CreateAlbumActivity;
import com.raltevo.Activities.AuthModule.LoginActivity;
import com.raltevo.Activities.CreatePostModule.CreatePostActivity;
import com.raltevo.Activities.FriendsActivity;
import com.raltevo.Activities.GroupsModule.GroupDetailsActivity;
import com.raltevo.Activities.ImageDetailActivity;
import com.raltevo.Activities.PagesModule.PageDetailActivity;
import com.raltevo.Activities.PlayVideoActivity;
import com.raltevo.Activities.UserProfile.MyProfileActivity;
import com.raltevo.Base.AppController;
import com.raltevo.Tabs.HomeTabs.TabFragments.HomeFragment;
import com.raltevo.Tabs.HomeTabs.TabFragments.MediaFragment;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Posts: feed, likes, comments and replies, creating, editing, sharing, deleting, albums, media. */
public class PostsTest extends AppTestBase {
    private static final String NEW_POST = "/api-v3/new_post", COMMENTS = "/api-v3/comments", ALBUMS = "/api-v3/albums";
    private static final String UPLOADED = "Your post has been uploaded successfully";
    private String token, annId;
    private ActivityController<HomeActivity> home;

    /** Ann signs up and writes the given posts (oldest first; her id is 1, the posts' 2, 3...). */
    private void ann(String... posts) throws Exception {
        annId = server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        token = server.login("ann", "secret1");
        for (String text : posts) apiWithToken(NEW_POST, "postText", text);
    }

    /** Bob signs up and becomes Ann's friend; returns his id. */
    private String bob() throws Exception {
        String id = server.createUser("bob", "bob@example.com", "secret1", "Bob", "Ray");
        String annToken = token;
        token = server.login("bob", "secret1");
        apiWithToken("/api-v3/follow-user", "user_id", annId);
        token = annToken;
        apiWithToken("/api-v3/follow-request-action", "user_id", id, "request_action", "accept");
        return id;
    }

    private String apiWithToken(String path, String... fields) throws Exception {
        return post(path + "?access_token=" + token, withKey(fields));
    }

    /** Multipart post with n files in field (field[i] when n > 1) and more name, value pairs. */
    private String upload(String path, String text, String field, String ext, int n, String... more) throws Exception {
        String[] fields = Arrays.copyOf(new String[]{"postText", text}, 2 + more.length), files = new String[2 * n];
        System.arraycopy(more, 0, fields, 2, more.length);
        for (int i = 0; i < n; i++) {
            files[2 * i] = n > 1 ? field + "[" + i + "]" : field;
            files[2 * i + 1] = "f" + ext;
        }
        return postFiles(path + "?access_token=" + token, fields, files);
    }

    private String feedJson() throws Exception {
        return apiWithToken("/api-v3/posts", "type", "get_news_feed", "limit", "200");
    }

    /** Ann signs in; returns the Home tab's list once it holds rows rows (header included). */
    private RecyclerView feed(int rows) {
        LoginActivity login = launch(LoginActivity.class);
        type(field(login, R.id.et_login_email), "ann");
        type(field(login, R.id.et_login_password), "secret1");
        login.findViewById(R.id.btn_login).performClick();
        home = Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup();
        return rows(home.get(), R.id.mRecyclerView, rows);
    }

    /** The activity's list once it holds n rows, the last one loaded (not the loading row). */
    private static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView list = a.findViewById(id);
        waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n && list.getAdapter().getItemViewType(n - 1) != 0);
        return list;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextStarted(cls)).setup();
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A tap, then the main looper runs (ButterKnife re-enables taps from there). */
    private static void tap(View root, int id) {
        click(root, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picker the activity opened with n temp files. */
    private static void pick(Activity a, String ext, int n) throws Exception {
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            Uri uri = pngFile(ext);
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent().setData(clip.getItemAt(0).getUri());
        if (n > 1) data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmSweetAlert() {
        waitFor("the success alert", () -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private static void typePost(Activity a, String text) {
        ((EditText) a.findViewById(R.id.etPostText)).setText(text);
        tap(decor(a), R.id.tvPost);
    }

    private static void posted(Activity a, String toast) {
        waitFor("the screen to close", a::isFinishing);
        assertEquals(toast, lastToast());
    }

    // ---- feed and likes ----

    @Test
    public void feedPagesAfterLastPostIdRefreshesAndShowsNoDataWhenEmpty() throws Exception {
        ann();
        for (int i = 1; i <= 101; i++) apiWithToken(NEW_POST, "postText", "post " + i);
        RecyclerView list = feed(101);
        assertEquals("post 101", text(row(list, 1), R.id.post_discription));
        assertEquals("post 2", text(row(list, 100), R.id.post_discription)); // scrolled to the end
        rows(home.get(), R.id.mRecyclerView, 102);
        assertEquals("post 1", text(row(list, 101), R.id.post_discription));
        row(list, 101);
        waitFor("the loading row to go", () -> list.getAdapter().getItemCount() == 102);
        idle2();
        assertEquals(102, list.getAdapter().getItemCount()); // an empty page ends the paging
        for (int i = 2; i <= 102; i++) apiWithToken("/api-v3/post-actions", "post_id", "" + i, "action", "delete");
        home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment)
                .forEach(f -> ((HomeFragment) f).onRefresh()); // the pull-to-refresh listener
        waitFor("the no-data row", () -> list.getAdapter().getItemCount() == 2 && list.getAdapter().getItemViewType(1) == 2);
        assertEquals("No data found", ((TextView) ((ViewGroup) row(list, 1)).getChildAt(0)).getText().toString());
        apiWithToken(NEW_POST, "postText", "back");
        tap(decor(home.get()), R.id.refresh_homebtn);
        rows(home.get(), R.id.mRecyclerView, 2);
        assertEquals("back", text(row(list, 1), R.id.post_discription));
    }

    @Test
    public void likeAndDislikeFollowTheServerAndASecondTapUndoes() throws Exception {
        ann("hello");
        RecyclerView list = feed(2);
        tap(row(list, 1), R.id.post_likeContainer);
        waitFor("liked", () -> text(row(list, 1), R.id.like_countTv).equals("1 Likes"));
        assertEquals(R.drawable.ic_icon_post_like_filed, icon(row(list, 1), R.id.ic_icon_post_like));
        tap(row(list, 1), R.id.post_likeContainer);
        waitFor("unliked", () -> text(row(list, 1), R.id.like_countTv).equals("0 Likes"));
        assertEquals(R.drawable.ic_icon_post_like, icon(row(list, 1), R.id.ic_icon_post_like));
        tap(row(list, 1), R.id.post_dislikeContainer);
        waitFor("disliked", () -> text(row(list, 1), R.id.dislike_countTv).equals("1 Dislikes"));
        assertEquals(R.drawable.ic_post_dislike_filled, icon(row(list, 1), R.id.ic_icon_post_dislike));
        tap(row(list, 1), R.id.post_likeContainer); // a like replaces the dislike
        waitFor("liked", () -> text(row(list, 1), R.id.like_countTv).equals("1 Likes"));
        assertEquals("0 Dislikes", text(row(list, 1), R.id.dislike_countTv));
        assertEquals(R.drawable.ic_post_dislike, icon(row(list, 1), R.id.ic_icon_post_dislike));
        assertTrue(feedJson().contains("\"is_liked\":true,\"is_disliked\":false,\"post_likes\":\"1\",\"post_dislikes\":\"0\""));
    }

    // ---- comments ----

    /** Opens the comments of the feed row pos; returns the comments screen. */
    private static ActivityController<AddCommentsActivity> comments(RecyclerView list, int pos, int rows) {
        tap(row(list, pos), R.id.post_commentContainer);
        ActivityController<AddCommentsActivity> c = open(AddCommentsActivity.class);
        rows(c.get(), R.id.mRecyclerViewComments, rows);
        return c;
    }

    @Test
    public void commentsListSendAndTheFeedRowFollowsOnReturn() throws Exception {
        ann("hello");
        apiWithToken(COMMENTS, "type", "create", "post_id", "2", "text", "c1");
        apiWithToken(COMMENTS, "type", "create", "post_id", "2", "text", "c2");
        RecyclerView list = feed(2);
        assertEquals("2 Comments", text(row(list, 1), R.id.comment_countTv));
        ActivityController<AddCommentsActivity> c = comments(list, 1, 2);
        RecyclerView l = c.get().findViewById(R.id.mRecyclerViewComments);
        assertEquals("Comments", text(decor(c.get()), R.id.et_title));
        assertEquals("c2", text(row(l, 0), R.id.commenttxt)); // the newest at the bottom
        assertEquals("c1", text(row(l, 1), R.id.commenttxt));
        EditText input = c.get().findViewById(R.id.addCommentTextInput);
        input.setText("   ");
        tap(decor(c.get()), R.id.sendCommentBtn);
        idle2();
        assertEquals(2, l.getAdapter().getItemCount());
        input.setText("c3");
        tap(decor(c.get()), R.id.sendCommentBtn);
        waitFor("the new comment", () -> l.getAdapter().getItemCount() == 3);
        assertEquals("c3", text(row(l, 0), R.id.commenttxt));
        assertEquals("Comment successfully Added", lastToast());
        assertEquals("", input.getText().toString());
        c.pause();
        home.pause().resume();
        assertEquals("3 Comments", text(row(list, 1), R.id.comment_countTv));
        assertEquals(3, ((RecyclerView) row(list, 1).findViewById(R.id.recyclerViewPostComment)).getAdapter().getItemCount());
        assertTrue(apiWithToken(COMMENTS, "type", "fetch_comments", "post_id", "2").contains("\"c3\""));
    }

    @Test
    public void olderCommentsPageAfterTheLastCommentId() throws Exception {
        ann("hello");
        for (int i = 1; i <= 101; i++) apiWithToken(COMMENTS, "type", "create", "post_id", "2", "text", "c" + i);
        // All rows fit on the screen, so the older page is asked for at once.
        RecyclerView l = comments(feed(2), 1, 101).get().findViewById(R.id.mRecyclerViewComments);
        assertEquals("c101", text(row(l, 0), R.id.commenttxt));
        assertEquals("c2", text(row(l, 99), R.id.commenttxt));
        assertEquals("c1", text(row(l, 100), R.id.commenttxt));
    }

    @Test
    public void replyLikeEditAndDeleteOwnComment() throws Exception {
        ann("hello");
        apiWithToken(COMMENTS, "type", "create", "post_id", "2", "text", "c1");
        apiWithToken(COMMENTS, "type", "create_reply", "comment_id", "3", "text", "r1");
        AddCommentsActivity c = comments(feed(2), 1, 1).get();
        RecyclerView l = c.findViewById(R.id.mRecyclerViewComments);
        tap(row(l, 0), R.id.commentLikeBtn);
        waitFor("liked", () -> text(row(l, 0), R.id.commentLikeBtn).equals("Liked"));
        idle2();
        tap(row(l, 0), R.id.commentReplyBtn);
        AddCommentsActivity reply = open(AddCommentsActivity.class).get();
        assertEquals("Reply", text(decor(reply), R.id.et_title));
        RecyclerView rl = rows(reply, R.id.mRecyclerViewComments, 1);
        ((EditText) reply.findViewById(R.id.addCommentTextInput)).setText("r2");
        tap(decor(reply), R.id.sendCommentBtn);
        waitFor("the new reply", () -> rl.getAdapter().getItemCount() == 2);
        assertEquals("r2", text(row(rl, 0), R.id.commenttxt));
        tap(row(rl, 1), R.id.post_optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the reply deleted", () -> rl.getAdapter().getItemCount() == 1);
        String replies = apiWithToken(COMMENTS, "type", "fetch_comments_reply", "comment_id", "3");
        assertTrue(replies.contains("r2") && !replies.contains("r1"));

        tap(row(l, 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.EditBtn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText edit = sheet.findViewById(R.id.etcomment);
        assertEquals("c1", edit.getText().toString());
        edit.setText("c1 edited");
        sheet.findViewById(R.id.okshareBtn).performClick();
        confirmSweetAlert();
        assertEquals("c1 edited", text(row(l, 0), R.id.commenttxt));
        assertTrue(apiWithToken(COMMENTS, "type", "fetch_comments", "post_id", "2").contains("\"c1 edited\""));
        tap(row(l, 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the no-data row", () -> l.getAdapter().getItemCount() == 1 && l.getAdapter().getItemViewType(0) == 2);
        assertEquals("Comment successfully deleted", lastToast());
        assertTrue(apiWithToken(COMMENTS, "type", "fetch_comments", "post_id", "2").contains("\"data\":[]"));
    }

    // ---- creating, editing, deleting, sharing ----

    @Test
    public void createTextPostShowsAtTopAndEmptyPostIsRefused() throws Exception {
        ann("old");
        RecyclerView list = feed(2);
        tap(row(list, 0), R.id.newpostbtn);
        CreatePostActivity create = open(CreatePostActivity.class).get();
        typePost(create, "  ");
        assertEquals("Please write something or add a photo, video or audio", lastToast());
        assertFalse(create.isFinishing());
        idle2();
        typePost(create, "brand new");
        posted(create, UPLOADED);
        home.pause().resume();
        rows(home.get(), R.id.mRecyclerView, 3);
        assertEquals("brand new", text(row(list, 1), R.id.post_discription));
    }

    @Test
    public void createPostWithPhotosTagsAndWithVideo() throws Exception {
        ann();
        String bob = bob();
        tap(row(feed(2), 0), R.id.photo_videobtn);
        CreatePostActivity create = open(CreatePostActivity.class).get();
        tap(decor(create), R.id.uploadPhotoVideoBtn);
        chooseMenuItem(1); // Photos
        pick(create, ".png", 2);
        assertEquals(2, ((RecyclerView) create.findViewById(R.id.rvMediaToUpload)).getAdapter().getItemCount());
        idle2();
        tap(decor(create), R.id.tagFriendBtn);
        Intent tagIntent = shadowOf(create).peekNextStartedActivityForResult().intent;
        FriendsActivity friends = open(FriendsActivity.class).get();
        RecyclerView fl = rows(friends, R.id.mRecyclerViewHome, 1);
        tap(row(fl, 0), R.id.radioContainerBtn);
        tap(decor(friends), R.id.rightButton);
        shadowOf(create).receiveResult(tagIntent, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        assertEquals("1 Tags", text(decor(create), R.id.txtTagBtn));
        idle2();
        typePost(create, "holiday");
        posted(create, UPLOADED);
        String json = feedJson();
        assertTrue(json, json.contains("\"tagged_users\":[{\"user_id\":\"" + bob + "\"}]"));
        assertTrue(json, json.matches("(?s).*\"post_images\":\\[\\{[^]]*\\},\\{[^]]*\\}\\].*"));

        CreatePostActivity video = launch(CreatePostActivity.class);
        tap(decor(video), R.id.uploadPhotoVideoBtn);
        chooseMenuItem(2); // Video
        pick(video, ".mp4", 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.rlVideoItem).getVisibility());
        idle2(); // past the screen's one-second tap guard
        typePost(video, "clip");
        posted(video, UPLOADED);
        assertTrue(feedJson().contains("\"postText\":\"clip\",\"Orginaltext\":\"clip\",\"page_id\":\"0\",\"group_id\":\"0\",\"postType\":\"post\",\"postCustomType\":\"video\""));

        // the photo post edited into a video loses its photos in the same request
        home.pause().resume();
        RecyclerView list = rows(home.get(), R.id.mRecyclerView, 3);
        tap(row(list, 2), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreatePostActivity edit = open(CreatePostActivity.class).get();
        tap(decor(edit), R.id.uploadPhotoVideoBtn);
        chooseMenuItem(2); // Video
        pick(edit, ".mp4", 1);
        idle2();
        typePost(edit, "holiday film");
        posted(edit, "Your post has been updated successfully");
        json = feedJson();
        assertTrue(json, json.matches("(?s).*\"postText\":\"holiday film\"[^]]*\"postCustomType\":\"video\"[^]]*\"post_images\":\\[\\].*"));
    }

    @Test
    public void createPostInAGroupAndOnAPage() throws Exception {
        ann();
        String group = apiWithToken("/api-v3/create-group", "group_name", "club", "group_title", "Club", "category", "1", "privacy", "1")
                .replaceAll("(?s).*\"group_id\":\"(\\d+)\".*", "$1");
        String page = apiWithToken("/api-v3/create-page", "page_name", "shop", "page_title", "Shop", "page_category", "1")
                .replaceAll("(?s).*\"page_id\":\"(\\d+)\".*", "$1");
        feed(2);
        postFrom(launch(GroupDetailsActivity.class, new Intent(app(), GroupDetailsActivity.class).putExtra("Group_ID", group)), "for the club");
        postFrom(launch(PageDetailActivity.class, new Intent(app(), PageDetailActivity.class).putExtra("PAGE_ID", page)), "for the shop");
        String json = feedJson();
        assertTrue(json, json.contains("the club\",\"page_id\":\"0\",\"group_id\":\"" + group + "\""));
        assertTrue(json, json.contains("the shop\",\"page_id\":\"" + page + "\",\"group_id\":\"0\""));
    }

    /** Writes a post through the create-post entry of a group's or page's menu. */
    private static void postFrom(Activity detail, String text) {
        tap(decor(detail), R.id.settingBtn);
        chooseMenuItem(R.id.createPagePost);
        CreatePostActivity create = open(CreatePostActivity.class).get();
        typePost(create, text);
        posted(create, UPLOADED);
    }

    @Test
    public void editOwnPostTextThenDeleteIt() throws Exception {
        ann("typo");
        RecyclerView list = feed(2);
        tap(row(list, 1), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreatePostActivity edit = open(CreatePostActivity.class).get();
        assertEquals("typo", text(decor(edit), R.id.etPostText));
        typePost(edit, "fixed");
        posted(edit, "Your post has been updated successfully");
        home.pause().resume();
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 2 && list.getAdapter().getItemViewType(1) == 1
                && text(row(list, 1), R.id.post_discription).equals("fixed"));
        tap(row(list, 1), R.id.post_optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the row gone", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(feedJson().contains("\"data\":[]"));
        assertTrue(AppController.getInstanceHelper().isRequireRefreshForMyMediaFragment());
    }

    @Test
    public void shareToAFriendToOtherAppsAndRepostWithComment() throws Exception {
        ann("hello");
        String bob = bob();
        tap(row(feed(2), 1), R.id.post_shareContainer);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText comment = sheet.findViewById(R.id.etcomment);
        assertEquals("hello", comment.getText().toString());
        String url = "https://raltevo.com/post/2";
        sheet.findViewById(R.id.llmoreshare).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), app().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0).activityInfo.name);

        sheet.findViewById(R.id.tvsharefriends).performClick();
        FriendsActivity friends = open(FriendsActivity.class).get();
        tap(row(rows(friends, R.id.mRecyclerViewHome, 1), 0), R.id.tvInvite);
        waitFor("sent", () -> "Message sent".equals(lastToast()));
        assertTrue(apiWithToken("/api-v3/get_user_messages", "recipient_id", bob).contains(url));

        comment.setText("look at this");
        sheet.findViewById(R.id.okshareBtn).performClick();
        confirmSweetAlert();
        assertFalse(sheet.isShowing());
        String json = feedJson();
        assertTrue(json, json.contains("\"postText\":\"look at this\"") && json.contains("\"shared_info\":{\"id\":\"2\""));
    }

    // ---- albums, media, full screen, post detail ----

    private void menuTab(int buttonId) {
        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        tap(decor(home.get()), buttonId);
    }

    @Test
    public void albumsFromMenuCreateRenameAndDelete() throws Exception {
        ann();
        feed(2);
        menuTab(R.id.ablumBtn);
        ActivityController<AlbumActivity> albums = open(AlbumActivity.class);
        RecyclerView list = rows(albums.get(), R.id.mRecyclerView, 1);
        assertEquals("My Album", text(decor(albums.get()), R.id.et_title));
        assertEquals(2, list.getAdapter().getItemViewType(0)); // no data
        tap(decor(albums.get()), R.id.createPageButton);
        CreateAlbumActivity create = open(CreateAlbumActivity.class).get();
        typePost(create, " ");
        assertEquals("Enter Album Name", lastToast());
        typePost(create, "Trip");
        assertEquals("Please Select Album Image", lastToast());
        tap(decor(create), R.id.uploadPhotoVideoBtn);
        pick(create, ".png", 2);
        tap(decor(create), R.id.tvPost);
        posted(create, "Your Album has been created successfully!");
        albums.pause().resume();
        waitFor("the album", () -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 1);
        assertTrue(text(row(list, 0), R.id.post_userName).contains("Trip"));
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());

        tap(row(list, 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.pageNameEt)).setText("Holiday");
        rename.findViewById(R.id.okBtn).performClick();
        waitFor("renamed", () -> "Your Album has been Updated successfully!".equals(lastToast()));
        assertTrue(text(row(list, 0), R.id.post_userName).contains("Holiday"));
        assertTrue(apiWithToken(ALBUMS, "type", "fetch", "user_id", annId).contains("\"album_name\":\"Holiday\""));
        tap(row(list, 0), R.id.post_optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the no-data row", () -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 2);
        assertTrue(apiWithToken(ALBUMS, "type", "fetch", "user_id", annId).contains("\"data\":[]"));
    }

    @Test
    public void editAlbumImagesFromTheFeed() throws Exception {
        ann();
        String first = upload(ALBUMS, "", "postPhotos", ".png", 2, "type", "create", "album_name", "Trip")
                .replaceAll("(?s).*?\"image\":\"[^\"]*/([^\"/]+)\".*", "$1");
        tap(row(feed(2), 1), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreateAlbumActivity edit = open(CreateAlbumActivity.class).get();
        assertEquals("Edit Album", text(decor(edit), R.id.et_title));
        RecyclerView media = edit.findViewById(R.id.rvMediaToUpload);
        assertEquals(2, media.getAdapter().getItemCount());
        tap(row(media, 0), R.id.iv_edit);
        tap(decor(edit), R.id.uploadPhotoVideoBtn);
        pick(edit, ".png", 1);
        assertEquals(2, media.getAdapter().getItemCount());
        tap(decor(edit), R.id.tvPost);
        posted(edit, "Your Album has been Updated successfully!");
        String json = apiWithToken(ALBUMS, "type", "fetch", "user_id", annId);
        assertEquals(json, 4, json.split("\"image\"").length - 1); // 2 in post_images, 2 in photo_album
        assertFalse(json, json.contains(first));
    }

    @Test
    public void fullScreenImageAndMediaTabAndMenuMediaWithOwnVideos() throws Exception {
        ann();
        upload(NEW_POST, "photo", "postPhotos", ".png", 1);
        String video = upload(NEW_POST, "clip", "postVideo", ".mp4", 1).replaceAll("(?s).*\"postFile_full\":\"([^\"]+)\".*", "$1");
        bob();
        token = server.login("bob", "secret1");
        upload(NEW_POST, "friend's clip", "postVideo", ".mp4", 1);
        RecyclerView list = feed(4);
        tap(row(list, 3), R.id.mContentImage);
        ImageDetailActivity image = open(ImageDetailActivity.class).get();
        assertTrue(image.getIntent().getStringExtra("IMAGE_URL").endsWith("_photo.png"));
        tap(decor(image), R.id.ivClose);
        assertTrue(image.isFinishing());

        ((TabLayout) home.get().findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView media = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        waitFor("the video", () -> media.getAdapter() != null && media.getAdapter().getItemCount() == 1 && media.getAdapter().getItemViewType(0) == 1);
        assertEquals(View.VISIBLE, row(media, 0).findViewById(R.id.playerContainer).getVisibility());
        tap(row(media, 0), R.id.mVideoThumbnailImage);
        PlayVideoActivity play = open(PlayVideoActivity.class).get();
        assertEquals(video, shadowOf((VideoView) play.findViewById(R.id.playVideoView)).getVideoURIString());
        tap(decor(play), R.id.ivClose);
        assertTrue(play.isFinishing());

        menuTab(R.id.mediaBtn);
        AlbumActivity mine = open(AlbumActivity.class).get();
        assertEquals("My Media", text(decor(mine), R.id.et_title));
        assertEquals("clip", text(row(rows(mine, R.id.mRecyclerView, 1), 0), R.id.post_discription));
    }

    @Test
    public void postDetailFromALinkAndFromTheProfilePhotoGrid() throws Exception {
        ann();
        String[] urls = new String[6];
        for (int i = 1; i <= 5; i++) urls[i] = upload(NEW_POST, "photo " + i, "postPhotos", ".png", 1).replaceAll("(?s).*\"url\":\"([^\"]+)\".*", "$1");
        RecyclerView list = feed(6);
        launch(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("INTENT_URL_PATH", urls[2]));
        AlbumActivity linked = open(AlbumActivity.class).get();
        assertEquals("Post", text(decor(linked), R.id.et_title));
        assertEquals("photo 2", text(row(rows(linked, R.id.mRecyclerView, 1), 0), R.id.post_discription));

        tap(row(list, 1), R.id.post_userName);
        MyProfileActivity profile = open(MyProfileActivity.class).get();
        RecyclerView pl = profile.findViewById(R.id.mRecyclerView);
        waitFor("the photo grid", () -> pl.getAdapter().getItemCount() > 1 && row(pl, 0).findViewById(R.id.mRecyclerView) != null);
        RecyclerView grid = row(pl, 0).findViewById(R.id.mRecyclerView);
        assertEquals(6, grid.getAdapter().getItemCount()); // 5 photos and the "+N" tile
        tap(row(grid, 0), R.id.ivPageCover);
        AlbumActivity detail = open(AlbumActivity.class).get();
        assertEquals("photo 5", text(row(rows(detail, R.id.mRecyclerView, 1), 0), R.id.post_discription));
        tap(row(grid, 5), R.id.count);
        AlbumActivity photos = open(AlbumActivity.class).get();
        assertEquals("Photo", text(decor(photos), R.id.et_title));
        rows(photos, R.id.mRecyclerView, 5);
    }
}
