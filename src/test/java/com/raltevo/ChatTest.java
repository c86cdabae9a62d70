/*
 * Drives the app's chat screens under Robolectric against the stub server. Ann acts through the
 * app's inbox and conversation screens, while Bob's messages and every check of what got stored go
 * through direct calls to the server's endpoints. Each test creates its users with twoUsers and
 * seeds messages with send-message. It then logs Ann in and opens the inbox from Home, and waits
 * on the main looper until server answers fill the RecyclerViews. Media tests register PickedFiles
 * under the "picked" authority so picked files arrive as content Uris. The call test reads static
 * fields that CometChatCallListener and CallUtils record.
 */
package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cometchat.pro.models.User;
import com.cometchat.pro.uikit.ui_components.calls.call_manager.listener.CometChatCallListener;
import com.cometchat.pro.uikit.ui_resources.utils.CallUtils;
import com.raltevo.Activities.ChatModule.ChatActivity;
import com.raltevo.Activities.ChatModule.ChatListActivity;
import com.raltevo.Activities.PlayVideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The inbox, conversations (text, photo, video, audio), deleting a chat and the call buttons. */
public class ChatTest extends AppTestBase {
    /**
     * Ids returned by server.createUser, set by twoUsers; the tests send them as user_id and
     * recipient_id and compare them with stored from_id and user_id values.
     */
    private String ann, bob;

    /** Ann (who uses the app) and Bob (who talks through the server's endpoints). */
    private void twoUsers() {
        // Both users get the password "secret1", the one apiReply logs in with, so either can be
        // driven by direct calls.
        ann = server.createUser("ann", "ann@example.com", "secret1", "Ann", "Lee");
        bob = server.createUser("bob", "bob@example.com", "secret1", "Bob", "Ray");
    }


    /** Bob's view of his conversation with Ann, newest first. */
    private JSONArray bobsMessages() throws Exception {
        // Index 0 is the latest message, which is why the tests read getJSONObject(0) right after
        // each send.
        return new JSONObject(apiReply("bob", "get_user_messages", "recipient_id", ann, "user_id", bob)).getJSONArray("messages");
    }

    private ChatListActivity openInbox() {
        HomeActivity home = loginThroughApp("ann", "secret1");
        // The ivsearch icon on Home opens the inbox; nextStarted fails unless ChatListActivity is
        // the activity started.
        click(home.getWindow().getDecorView(), R.id.ivsearch);
        return launch(ChatListActivity.class, nextStarted(ChatListActivity.class));
    }

    /**
     * Measures and lays out the list at 1080x1920 on every call, so
     * findViewHolderForAdapterPosition can return bound holders and bubble positions are real for
     * onRight.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The inbox's first chat row, once it is loaded. */
    private static View firstChat(ChatListActivity inbox) {
        View[] row = new View[1];
        // The row goes out through a one-slot array because the lambda cannot assign a local.
        waitFor("a chat row", () -> {
            RecyclerView.ViewHolder h = list(inbox, R.id.mRecyclerViewComments).findViewHolderForAdapterPosition(0);
            return h != null && (row[0] = h.itemView.findViewById(R.id.itemContainer)) != null;
        });
        return row[0];
    }

    /** Opens Ann's inbox and her conversation with Bob through its row. */
    private ChatActivity openChatWithBob() {
        firstChat(openInbox()).performClick();
        return launch(ChatActivity.class, nextStarted(ChatActivity.class));
    }

    /**
     * Re-lays out the conversation list before each lookup; null means no bound row at pos.
     */
    private static RecyclerView.ViewHolder row(ChatActivity chat, int pos) {
        return list(chat, R.id.mRecyclerView).findViewHolderForAdapterPosition(pos);
    }

    /** Whether a text message's bubble sits on the right (mine) rather than on the left (theirs). */
    private static boolean onRight(RecyclerView.ViewHolder h) {
        View bubble = h.itemView.findViewById(R.id.llTextMessage);
        // Compares the bubble's left gap with its right gap: a bubble at 700..1060 in a 1080-wide
        // row has 700 > 20, so it is on the right.
        return bubble.getLeft() > h.itemView.getWidth() - bubble.getRight();
    }

    private static void waitRows(ChatActivity chat, int n) {
        // Waits for both the adapter count and a bound last row, so row(chat, 0..n-1) can be read
        // right after.
        waitFor(n + " messages", () -> list(chat, R.id.mRecyclerView).getAdapter().getItemCount() == n && row(chat, n - 1) != null);
    }

    @Test
    public void inboxShowsPeersWithLastMessageAndSearchFindsFriends() throws Exception {
        twoUsers();
        String cat = server.createUser("cat", "cat@example.com", "secret1", "Cat", "Moss");
        // Cat follows Ann and Ann accepts, which makes Cat someone search can find; Cat sends
        // nothing, so Bob's chat stays the first row.
        apiReply("cat", "follow-user", "user_id", ann);
        apiReply("ann", "follow-request-action", "user_id", cat, "request_action", "accept");
        apiReply("bob", "send-message", "user_id", ann, "text", "Hi Ann", "message_hash_id", "1");
        ChatListActivity inbox = openInbox();
        assertEquals("Inbox", text(inbox.getWindow().getDecorView(), R.id.et_title));
        View row = firstChat(inbox);
        assertEquals("Bob Ray", text(row, R.id.usernameTxt));
        assertEquals("Hi Ann", text(row, R.id.lastMessageTxt));
        // The message was sent moments before, so its age shows as "Just now".
        assertEquals("Just now", text(row, R.id.timetxt));

        click(inbox.getWindow().getDecorView(), R.id.iv_search);
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.llSearchBox).getVisibility());
        ((EditText) inbox.findViewById(R.id.searchboxET)).setText("moss");
        Thread.sleep(300); // the search box compares wall-clock times
        // Advancing the fake clock lets the search's delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("Cat found", () -> {
            RecyclerView.ViewHolder h = list(inbox, R.id.mRecyclerViewComments).findViewHolderForAdapterPosition(0);
            return h != null && h.itemView.findViewById(R.id.usernameTxt) != null && text(h.itemView, R.id.usernameTxt).equals("Cat Moss");
        });
        // The lowercase "moss" must find "Cat Moss", and the results replace the list: one row,
        // with Bob's chat gone.
        assertEquals(1, list(inbox, R.id.mRecyclerViewComments).getAdapter().getItemCount());
        ((EditText) inbox.findViewById(R.id.searchboxET)).setText("");
        // Clearing the box brings the inbox back with Bob's chat first.
        assertEquals("Bob Ray", text(firstChat(inbox), R.id.usernameTxt));
    }

    @Test
    public void longPressDeletesTheChatForMeOnly() throws Exception {
        twoUsers();
        apiReply("bob", "send-message", "user_id", ann, "text", "Hi Ann", "message_hash_id", "1");
        ChatListActivity inbox = openInbox();
        assertTrue(firstChat(inbox).performLongClick()); // consumed: the row's click doesn't also open the chat
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 0 of chat_list_options_array is the one chosen at 701 to delete the chat.
        assertEquals(app().getResources().getStringArray(R.array.chat_list_options_array)[0], options.getListView().getAdapter().getItem(0));
        options.getListView().performItemClick(null, 0, 0);
        waitFor("the row to go", () -> list(inbox, R.id.mRecyclerViewComments).getAdapter().getItemCount() == 0);
        // Deleting is one-sided: Ann's chat list is empty while Bob's still holds the
        // conversation.
        assertEquals(0, new JSONObject(apiReply("ann", "get_chats", "user_id", ann, "data_type", "users")).getJSONArray("data").length());
        assertEquals(1, new JSONObject(apiReply("bob", "get_chats", "user_id", bob, "data_type", "users")).getJSONArray("data").length());
    }

    @Test
    public void conversationPutsMineAndTheirsOnTheirSidesAndRefreshShowsNewMessages() throws Exception {
        twoUsers();
        apiReply("bob", "send-message", "user_id", ann, "text", "Hi Ann", "message_hash_id", "1");
        apiReply("ann", "send-message", "user_id", bob, "text", "Hello Bob", "message_hash_id", "2");
        ChatActivity chat = openChatWithBob();
        // The title shows the peer's first name only.
        assertEquals("Bob", text(chat.getWindow().getDecorView(), R.id.et_title));
        waitRows(chat, 2);
        // Newest first: Ann's later reply is row 0, on the right; Bob's message is row 1, on the
        // left.
        assertEquals("Hello Bob", text(row(chat, 0).itemView, R.id.messageTxt));
        assertTrue(onRight(row(chat, 0)));
        assertEquals("Hi Ann", text(row(chat, 1).itemView, R.id.messageTxt));
        assertFalse(onRight(row(chat, 1)));

        apiReply("bob", "send-message", "user_id", ann, "text", "Still there?", "message_hash_id", "3");
        // Called directly, as a swipe-to-refresh would; Bob's new message then tops a three-row
        // list.
        chat.onRefresh();
        waitRows(chat, 3);
        assertEquals("Still there?", text(row(chat, 0).itemView, R.id.messageTxt));
        assertFalse(onRight(row(chat, 0)));
        assertEquals("Hi Ann", text(row(chat, 2).itemView, R.id.messageTxt));
    }

    @Test
    public void sendTextShowsItAtOnceStoresItForBobAndEmptyTextSendsNothing() throws Exception {
        twoUsers();
        apiReply("bob", "send-message", "user_id", ann, "text", "Hi Ann", "message_hash_id", "1");
        ChatActivity chat = openChatWithBob();
        waitRows(chat, 1);
        EditText box = chat.findViewById(R.id.messageET);
        box.setText("Hello Bob");
        click(chat.getWindow().getDecorView(), R.id.sendBtn);
        // The sent message must show before the server is checked, with the box cleared.
        waitRows(chat, 2);
        assertEquals("Hello Bob", text(row(chat, 0).itemView, R.id.messageTxt));
        assertEquals("Just now", text(row(chat, 0).itemView, R.id.messageTime));
        assertTrue(onRight(row(chat, 0)));
        assertEquals("", box.getText().toString());
        // Polls Bob's view because the send finishes off the main thread.
        waitFor("the server to store it", () -> bobsMessagesCount() == 2);
        JSONObject stored = bobsMessages().getJSONObject(0);
        assertEquals("Hello Bob", stored.getString("text"));
        assertEquals(ann, stored.getString("from_id"));
        JSONObject inboxRow = new JSONObject(apiReply("bob", "get_chats", "user_id", bob, "data_type", "users")).getJSONArray("data").getJSONObject(0);
        assertEquals(ann, inboxRow.getString("user_id"));
        assertEquals("Hello Bob", inboxRow.getJSONObject("last_message").getString("text"));

        // The box is empty now, so this tap must only toast "Enter message"; the second-long idle
        // lets any delayed post run before both counts are checked.
        click(chat.getWindow().getDecorView(), R.id.sendBtn);
        assertEquals("Enter message", lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list(chat, R.id.mRecyclerView).getAdapter().getItemCount());
        assertEquals(2, bobsMessagesCount());
    }

    /**
     * Wraps checked exceptions in AssertionError so it can run inside waitFor's BooleanSupplier
     * lambdas.
     */
    private int bobsMessagesCount() {
        try {
            return bobsMessages().length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A picked file as a gallery picker hands it over: a content Uri of a media provider (below). */
    private static Uri pickable(String name, int bytes) throws Exception {
        // Writes a zero-filled file of the given size into the cache dir; the size is what the 5
        // MB check reads.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), name))) {
            out.write(new byte[bytes]);
        }
        // The authority matches the setupContentProvider registration in openChatForMedia, and the
        // last path segment is the file name PickedFiles.query looks up.
        return Uri.parse("content://picked/" + name);
    }

    /** Stands for the system's media provider: a file's path, size, name and type. */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The type comes from the extension: photo.jpg gives image/jpeg, clip.mp4 video/mp4,
            // anim.gif image/gif.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File f = new File(app().getCacheDir(), uri.getLastPathSegment());
            // One row whatever the projection, holding the file's path (_data), size and display
            // name; big.mp4 reports 5243904 bytes.
            MatrixCursor c = new MatrixCursor(new String[]{"_data", OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{f.getPath(), f.length(), f.getName()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Pickers only read, so the write methods report that nothing changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the attachment overlay, taps one of its entries and answers the picker with the file. */
    private static void attach(ChatActivity chat, int entry, Uri file) {
        View root = chat.getWindow().getDecorView();
        click(root, R.id.attachmentIV);
        // The attachment overlay must be up after the tap and gone once an entry is chosen.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlFullLay).getVisibility());
        // Waits a second so the entry's tap is not dropped as a second tap within a second, the
        // click guard AppTestBase describes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(root, entry);
        assertEquals(View.GONE, root.findViewById(R.id.rlFullLay).getVisibility());
        // The picker the entry opened gets a RESULT_OK answer carrying the content Uri.
        ShadowActivity.IntentForResult r = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ChatActivity openChatForMedia() throws Exception {
        // Granted up front so the attachment flow is not held at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        twoUsers();
        apiReply("bob", "send-message", "user_id", ann, "text", "Hi Ann", "message_hash_id", "1");
        ChatActivity chat = openChatWithBob();
        waitRows(chat, 1);
        return chat;
    }

    @Test
    public void photoVideoAndAudioAreUploadedShownAndOpen() throws Exception {
        ChatActivity chat = openChatForMedia();
        attach(chat, R.id.llSendPhoto, pickable("photo.jpg", 2000));
        waitRows(chat, 2);
        waitFor("the photo upload", () -> bobsMessagesCount() == 2);
        // The stored media name keeps the picked file's extension.
        assertTrue(bobsMessages().getJSONObject(0).getString("media").endsWith(".jpg"));
        row(chat, 0).itemView.findViewById(R.id.llImageMessage).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rlPreview).getVisibility());
        click(chat.getWindow().getDecorView(), R.id.ivClose);
        assertEquals(View.GONE, chat.findViewById(R.id.rlPreview).getVisibility());

        attach(chat, R.id.llSendVideo, pickable("clip.mp4", 4000));
        waitRows(chat, 3);
        waitFor("the video upload", () -> bobsMessagesCount() == 3);
        JSONObject video = bobsMessages().getJSONObject(0);
        assertTrue(video.getString("media").endsWith(".mp4"));
        // A video message must be stored with a thumbnail as well as its media.
        assertFalse(video.getString("video_thumb").isEmpty());
        assertEquals(View.VISIBLE, row(chat, 0).itemView.findViewById(R.id.llVideoMessage).getVisibility());
        row(chat, 0).itemView.findViewById(R.id.ivVideoThumb).performClick();
        // Tapping the thumb opens PlayVideoActivity; nextStarted asserts the class.
        nextStarted(PlayVideoActivity.class);

        attach(chat, R.id.llSendAudio, pickable("song.mp3", 3000));
        waitRows(chat, 4);
        waitFor("the audio upload", () -> bobsMessagesCount() == 4);
        assertTrue(bobsMessages().getJSONObject(0).getString("media").endsWith(".mp3"));
        row(chat, 0).itemView.findViewById(R.id.ivPlayAudio).performClick();
        // Audio plays through the same PlayVideoActivity.
        nextStarted(PlayVideoActivity.class);

        // After the refresh, rows come from the server: audio at 0, video at 1, photo at 2; the
        // video's VIDEO_URL extra must equal its stored media.
        chat.onRefresh();
        waitRows(chat, 4);
        row(chat, 1).itemView.findViewById(R.id.ivVideoThumb).performClick();
        assertEquals(video.getString("media"), nextStarted(PlayVideoActivity.class).getStringExtra("VIDEO_URL"));
        assertEquals(View.VISIBLE, row(chat, 2).itemView.findViewById(R.id.llImageMessage).getVisibility());
    }

    @Test
    public void videoOverFiveMegabytesAndUnsupportedFilesAreRefused() throws Exception {
        ChatActivity chat = openChatForMedia();
        // 5*1024*1024+1024 = 5243904 bytes, 1 KB over the limit, so it is refused with a toast.
        attach(chat, R.id.llSendVideo, pickable("big.mp4", 5 * 1024 * 1024 + 1024));
        assertEquals("File size should be less than 5Mb", lastToast());
        // A GIF is refused as "Media Error!" even through the photo entry.
        attach(chat, R.id.llSendPhoto, pickable("anim.gif", 1000));
        assertEquals("Media Error!", lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither refused file added a row or reached the server.
        assertEquals(1, list(chat, R.id.mRecyclerView).getAdapter().getItemCount());
        assertEquals(1, bobsMessagesCount());

        // Exactly 5242880 bytes is accepted, so the limit is inclusive.
        attach(chat, R.id.llSendVideo, pickable("fits.mp4", 5 * 1024 * 1024));
        waitFor("the 5 MB upload", () -> bobsMessagesCount() == 2);
        assertEquals(2, list(chat, R.id.mRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void callButtonsCallBobThroughCometChat() throws Exception {
        // registeredTags is static, so it is cleared first; otherwise a listener registered in an
        // earlier test could satisfy the check at 890.
        CometChatCallListener.registeredTags.clear();
        twoUsers();
        apiReply("bob", "send-message", "user_id", ann, "text", "Call me", "message_hash_id", "1");
        ChatActivity chat = openChatWithBob();
        // Opening the chat must register the "AppController" call listener tag.
        assertTrue(CometChatCallListener.registeredTags.contains("AppController"));
        click(chat.getWindow().getDecorView(), R.id.iccall);
        assertEquals("Call Initiated Successfully", lastToast());
        // CallUtils records the last call's receiver, type and direction; the voice button calls
        // Bob as audio, outgoing, and the video button as video.
        assertEquals(bob, ((User) CallUtils.lastReceiver).getUid());
        assertEquals("audio", CallUtils.lastCallType);
        assertTrue(CallUtils.lastIsOutgoing);
        click(chat.getWindow().getDecorView(), R.id.icvideo);
        assertEquals(bob, ((User) CallUtils.lastReceiver).getUid());
        assertEquals("video", CallUtils.lastCallType);
    }
}
