package com.raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevo.Activities.AddCommentsActivity;
import com.raltevo.Activities.ChatModule.ChatActivity;
import com.raltevo.Activities.MarketPlace.CreateProductActivity;
import com.raltevo.Activities.MarketPlace.MarketPlaceActivity;
import com.raltevo.Activities.MarketPlace.ProductCategoryActivity;
import com.raltevo.Activities.MarketPlace.ProductDetailActivity;
import com.raltevo.Activities.MarketPlace.ProductListingActivity;
import com.raltevo.Activities.MarketPlace.ProductListingAdapter;
import com.raltevo.RestClient.Api;
import com.raltevo.modals.Products;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;


/** Marketplace: home by category, search, categories, listings with paging, create/edit/delete, detail, contact. */
public class MarketplaceTest extends AppTestBase {

    @Test
    public void homeShowsProductsByCategorySearchesAndOpensThem() throws Exception {
        user("ann");
        user("bob");
        sell("bob", "Red bike", "103", "120");
        sell("bob", "Old phone", "201", "50");
        sell("bob", "Sofa", "301", "999", "1"); // hidden from bob's friends, ann is one
        api("ann", "follow-user", "user_id", ids.get("bob"));
        api("bob", "follow-request-action", "user_id", ids.get("ann"), "request_action", "accept");
        MarketPlaceActivity market = openMarket(loginThroughApp("ann", "secret1"));
        RecyclerView list = market.findViewById(R.id.mRecyclerView);
        waitFor("the sections", () -> listShows(list, "Electronics") && listShows(list, "Vehicles"));
        assertTrue(listShows(list, "$ 120"));
        assertFalse(listShows(list, "Home & Garden"));
        int limit = Api.DEFAULT_POST_COMMENT_LIMIT;
        Api.DEFAULT_POST_COMMENT_LIMIT = 3; // two sections fill a page: the answer held them all
        try {
            scrollToEndKeeps(list, 2);
        } finally {
            Api.DEFAULT_POST_COMMENT_LIMIT = limit;
        }

        ((EditText) market.findViewById(R.id.searchboxET)).setText("bike");
        Thread.sleep(250); // the search box's check compares wall-clock times
        idle2();
        waitFor("the search result", () -> !listShows(list, "Electronics") && listShows(list, "Vehicles"));
        ((EditText) market.findViewById(R.id.searchboxET)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listShows(list, "Electronics"));

        View vehicles = row(list, 0);
        assertEquals("Vehicles", ((TextView) vehicles.findViewById(R.id.et_title)).getText().toString());
        click(vehicles, R.id.seeAllBtn);
        Intent all = nextStarted(ProductListingActivity.class);
        assertEquals("PRODUCT_FOR_CATEGORY", all.getStringExtra("INTENT_TYPE"));
        assertEquals("1", all.getStringExtra("ID"));
    }

    @Test
    public void categoriesListSubCategoriesAndOpenTheirProductsAndMyListings() throws Exception {
        user("ann");
        user("bob");
        sell("bob", "Old phone", "201", "50");
        sell("bob", "Laptop", "202", "500");
        sell("ann", "Lamp", "3", "10");
        MarketPlaceActivity market = openMarket(loginThroughApp("ann", "secret1"));
        click(decor(market), R.id.categoriesBtn);
        ProductCategoryActivity cats = launch(ProductCategoryActivity.class, nextStarted(ProductCategoryActivity.class));
        RecyclerView catList = cats.findViewById(R.id.mRecyclerViewComments);
        waitFor("the categories", () -> listShows(catList, "All Categories"));
        assertTrue(listShows(catList, "Top Categories"));
        assertTrue(clickText(row(catList, 3), "Phones")); // Electronics, the second top category
        Intent sub = nextStarted(ProductListingActivity.class);
        assertEquals("201", sub.getStringExtra("ID"));
        ProductListingActivity phones = launch(ProductListingActivity.class, sub);
        RecyclerView grid = phones.findViewById(R.id.mRecyclerViewComments);
        waitFor("the grid", () -> shows(decor(phones), "$ 50"));
        assertEquals(1, grid.getAdapter().getItemCount());

        idle2();
        assertTrue(clickText(row(catList, 0), "My Listings"));
        ProductListingActivity mine = launch(ProductListingActivity.class, nextStarted(ProductListingActivity.class));
        waitFor("my listing", () -> shows(decor(mine), "$ 10"));
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.mRecyclerViewComments)).getAdapter().getItemCount());
    }

    @Test
    public void createProductFromMarketplaceShowsItsDetailAndRefreshesHome() throws Exception {
        user("ann");
        MarketPlaceActivity market = openMarket(loginThroughApp("ann", "secret1"));
        waitFor("the empty market", () -> shows(decor(market), "No data found"));
        CreateProductActivity create = openCreate(market);
        assertTrue(clickText(decor(create), "Add Photos"));
        pick(create, 11);
        assertFalse(shows(decor(create), "Add Photos")); // full at 10
        fill(create, "Red bike", "120", "Barely used");
        chooseCategory(create, "Bicycles");
        place(create, "Springfield");
        ((SwitchMaterial) create.findViewById(R.id.eCommentSwitch)).setChecked(true);
        click(decor(create), R.id.green_btn);
        ProductDetailActivity detail = launch(ProductDetailActivity.class, nextStarted(ProductDetailActivity.class));
        waitFor("the detail", () -> shows(decor(detail), "$ 120"));
        assertTrue(shows(decor(detail), "in Springfield"));
        assertEquals(View.GONE, detail.findViewById(R.id.chatContainer).getVisibility()); // no chat with oneself
        JsonObject stored = mine("ann").get(0).getAsJsonObject();
        assertEquals("Red bike", stored.get("name").getAsString());
        assertEquals("103", stored.get("category").getAsString());
        assertEquals("1", stored.get("hide_from_friends").getAsString());
        assertEquals(10, stored.getAsJsonArray("images").size());

        reopen(market);
        waitFor("the new product at home", () -> shows(decor(market), "Vehicles"));
    }

    @Test
    public void formWithoutPhotoTitleOrPriceIsRefused() throws Exception {
        user("ann");
        CreateProductActivity create = openCreate(openMarket(loginThroughApp("ann", "secret1")));
        fill(create, "Red bike", "120", "Barely used");
        chooseCategory(create, "Vehicles");
        place(create, "Springfield");
        click(decor(create), R.id.green_btn);
        assertEquals("Please select product image", lastToast());
        pickPhoto(create);
        fill(create, " ", "120", "Barely used");
        click(decor(create), R.id.green_btn);
        assertEquals("Please enter product title", lastToast());
        idle2();
        fill(create, "Red bike", "", "Barely used");
        click(decor(create), R.id.green_btn);
        assertEquals("Please enter product price", lastToast());
        idle2();
        assertEquals(0, mine("ann").size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void editFromMyListingsReplacesPhotoAndPriceAndFeedOpensTheEditor() throws Exception {
        user("ann");
        String post = sell("ann", "Lamp", "3", "10");
        String oldImage = mine("ann").get(0).getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject().get("id").getAsString();
        HomeActivity home = loginThroughApp("ann", "secret1");
        RecyclerView feed = home.findViewById(R.id.mRecyclerView);
        waitFor("the feed", () -> findRow(feed, R.id.post_optionBtn) != null);
        click(findRow(feed, R.id.post_optionBtn), R.id.post_optionBtn);
        chooseMenuItem(R.id.editBtn);
        assertEquals("Lamp", ((Products) nextStarted(CreateProductActivity.class).getSerializableExtra("PRODUCT_DATA")).getName());
        idle2();
        ProductListingActivity listing = openMyListings(home);
        RecyclerView grid = listing.findViewById(R.id.mRecyclerViewComments);
        waitFor("my listing", () -> shows(decor(listing), "$ 10"));
        click(row(grid, 0), R.id.optionBtn);
        chooseMenuItem(R.id.editBtn);
        CreateProductActivity edit = launch(CreateProductActivity.class, nextStarted(CreateProductActivity.class));
        waitFor("the filled form", () -> edit.findViewById(R.id.ContentContainer).getVisibility() == View.VISIBLE);
        assertEquals("Lamp", ((EditText) edit.findViewById(R.id.titleName)).getText().toString());
        assertEquals("Home & Garden", ((TextView) edit.findViewById(R.id.CategoryDropdown)).getText().toString());
        assertEquals("Update Product", ((TextView) edit.findViewById(R.id.green_btn)).getText().toString());
        RecyclerView photos = edit.findViewById(R.id.rvMediaToUpload);
        click(row(photos, 0), R.id.iv_edit);
        pickPhoto(edit);
        ((EditText) edit.findViewById(R.id.priceEt)).setText("15");
        click(decor(edit), R.id.green_btn);
        assertEquals(post, nextStarted(ProductDetailActivity.class).getStringExtra("PRODUCT_DATA"));
        JsonObject stored = mine("ann").get(0).getAsJsonObject();
        assertEquals("15", stored.get("price").getAsString());
        assertEquals("Springfield", stored.get("location").getAsString());
        JsonArray images = stored.getAsJsonArray("images");
        assertEquals(1, images.size());
        assertFalse(oldImage.equals(images.get(0).getAsJsonObject().get("id").getAsString()));
    }

    @Test
    public void onlyTheSellerSeesTheMenuAndDeletes() throws Exception {
        user("ann");
        user("bob");
        String chair = sell("bob", "Chair", "3", "30");
        sell("ann", "Lamp", "3", "10");
        MarketPlaceActivity market = openMarket(loginThroughApp("ann", "secret1"));
        waitFor("the section", () -> shows(decor(market), "Home & Garden"));
        click(row(market.findViewById(R.id.mRecyclerView), 0), R.id.seeAllBtn);
        ProductListingActivity listing = launch(ProductListingActivity.class, nextStarted(ProductListingActivity.class));
        RecyclerView grid = listing.findViewById(R.id.mRecyclerViewComments);
        waitFor("both products", () -> grid.getAdapter().getItemCount() == 2 && shows(decor(listing), "$ 30"));
        assertEquals(View.INVISIBLE, row(grid, 1).findViewById(R.id.optionBtn).getVisibility()); // bob's chair
        click(row(grid, 0), R.id.optionBtn);
        chooseMenuItem(R.id.deleteBtn);
        waitFor("the lamp gone", () -> grid.getAdapter().getItemCount() == 1);
        assertTrue(shows(decor(listing), "$ 30"));
        assertEquals(0, mine("ann").size());
        assertEquals("This post isn't yours", api("ann", "post-actions", "post_id", chair, "action", "delete")
                .getAsJsonObject("errors").get("error_text").getAsString());
        assertEquals(1, mine("bob").size());
    }

    @Test
    public void myListingsPagesOnAfterTheLastPostId() throws Exception {
        user("ann");
        for (int i = 0; i < 105; i++) sell("ann", "Item " + i, "7", String.valueOf(i));
        ProductListingActivity listing = openMyListings(loginThroughApp("ann", "secret1"));
        RecyclerView grid = listing.findViewById(R.id.mRecyclerViewComments);
        waitFor("the first page", () -> grid.getAdapter().getItemCount() == 100);
        row(grid, 99);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 105);
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Products p : ((ProductListingAdapter) grid.getAdapter()).mList) seen.add(p.getPostId());
        assertEquals(105, seen.size());
        row(grid, 104);
        waitFor("the loading row to go", () -> grid.getAdapter().getItemCount() == 105);
        idle2();
        assertEquals(105, grid.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheSellerAndContactingHimSendsTheDescription() throws Exception {
        user("ann");
        user("bob");
        String post = sell("bob", "Old phone", "201", "50");
        MarketPlaceActivity market = openMarket(loginThroughApp("ann", "secret1"));
        RecyclerView list = market.findViewById(R.id.mRecyclerView);
        waitFor("the section", () -> listShows(list, "Electronics"));
        click(row(row(list, 0).findViewById(R.id.mRecycler), 0), R.id.productImage);
        Intent open = nextStarted(ProductDetailActivity.class);
        assertEquals(post, open.getStringExtra("PRODUCT_DATA"));
        ProductDetailActivity detail = launch(ProductDetailActivity.class, open);
        waitFor("the detail", () -> shows(decor(detail), "$ 50"));
        assertTrue(shows(decor(detail), "Old phone for sale"));
        assertTrue(shows(decor(detail), "Bob Lee"));
        assertEquals(1, ((SliderView) detail.findViewById(R.id.imageSlider)).getAdapter().getCount());
        click(decor(detail), R.id.llSendMessage);
        Intent chat = nextStarted(ChatActivity.class);
        assertEquals(ids.get("bob"), chat.getStringExtra("chat_user_id"));
        assertEquals("Bob Lee", chat.getStringExtra("chat_user_name"));
        launch(ChatActivity.class, chat);
        waitFor("the description sent", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the app sends it 100 ms after the empty history
            return messagesWith("bob").contains("Old phone for sale");
        });
        idle2();
        click(decor(detail), R.id.commentContainerBtn);
        assertEquals(post, nextStarted(AddCommentsActivity.class).getStringExtra("POST_ID"));
        idle2();
        click(decor(detail), R.id.shareContainerBtn);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(post));
    }

    // ---- helpers ----

    private String messagesWith(String peer) {
        try {
            return api("ann", "get_user_messages", "recipient_id", ids.get(peer), "limit", "100").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static CreateProductActivity openCreate(MarketPlaceActivity market) {
        click(decor(market), R.id.sellBtn);
        CreateProductActivity create = launch(CreateProductActivity.class, nextStarted(CreateProductActivity.class));
        waitFor("the form", () -> create.findViewById(R.id.ContentContainer).getVisibility() == View.VISIBLE);
        return create;
    }

    private static ProductListingActivity openMyListings(HomeActivity home) {
        click(decor(openMarket(home)), R.id.myListingsBtn);
        Intent intent = nextStarted(ProductListingActivity.class);
        assertEquals("PRODUCT_FOR_USER", intent.getStringExtra("INTENT_TYPE"));
        return launch(ProductListingActivity.class, intent);
    }

    private static void fill(CreateProductActivity a, String title, String price, String description) {
        ((EditText) a.findViewById(R.id.titleName)).setText(title);
        ((EditText) a.findViewById(R.id.priceEt)).setText(price);
        ((EditText) a.findViewById(R.id.productDescription)).setText(description);
    }

    /** Taps the form's add-photos tile and answers the picker. */
    private static void pickPhoto(CreateProductActivity a) throws Exception {
        assertTrue(clickText(decor(a), "Add Photos"));
        pick(a, 1);
    }

    /** Whether a row of the list shows text. */
    private static boolean listShows(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (shows(row(list, i), text)) return true;
        return false;
    }

    /** The first row of a list that has a shown view id. */
    private static View findRow(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            if (r != null && r.findViewById(id) != null && r.findViewById(id).getVisibility() == View.VISIBLE) return r;
        }
        return null;
    }

    /** Pauses and resumes an activity (as leaving it and coming back does). */
    private static void reopen(Activity a) {
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "test"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final Map<String, String> ids = new HashMap<>();

    private void user(String name) {
        ids.put(name, server.createUser(name, name + "@example.com", "secret1",
                name.substring(0, 1).toUpperCase() + name.substring(1), "Lee"));
    }


    private JsonArray mine(String user) throws Exception {
        return api(user, "get-products", "user_id", ids.get(user), "limit", "500").getAsJsonArray("products");
    }

    /** A product of user's in category cat, with one photo, as the app's form sends it. */
    private String sell(String user, String title, String cat, String price) throws Exception {
        return sell(user, title, cat, price, "0");
    }

    private String sell(String user, String title, String cat, String price, String hide) throws Exception {
        String reply = postFiles("/api-v3/create-product?access_token=" + server.login(user, "secret1"), new String[]{
                "hide_from_friends", hide, "product_title", title, "product_category", cat, "product_price", price,
                "product_description", title + " for sale", "product_location", "Springfield"}, "images[0]", "a.png");
        return new JsonParser().parse(reply).getAsJsonObject().get("product_post_id").getAsString();
    }

    private static MarketPlaceActivity openMarket(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        click(decor(home), R.id.marketPlaceeBtn);
        return launch(MarketPlaceActivity.class, nextStarted(MarketPlaceActivity.class));
    }

    private static void chooseCategory(CreateProductActivity create, String name) {
        click(decor(create), R.id.CategoryDropdown);
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(list, name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a place into the Places box and confirms it with the keyboard's action. */
    private static void place(Activity a, String name) {
        org.robolectric.shadows.ShadowGeocoder.setIsPresent(false); // no geocoder service here: no coordinates, no wait
        EditText input = a.findViewById(com.google.android.libraries.places.R.id.places_autocomplete_search_input);
        input.setText(name);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Answers the picker with n images (n > 1: a multiple selection). */
    private static void pick(Activity a, int n) throws Exception {
        ClipData clip = null;
        Uri uri = null;
        for (int i = 0; i < n; i++) {
            uri = pngFile(".png");
            if (n > 1 && clip == null) clip = new ClipData("images", new String[]{"image/png"}, new ClipData.Item(uri));
            else if (n > 1) clip.addItem(new ClipData.Item(uri));
        }
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        Intent answer = n > 1 ? new Intent() : new Intent().setData(uri);
        if (clip != null) answer.setClipData(clip);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, answer);
        idle2();
    }

}
