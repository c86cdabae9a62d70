/*
 * Fills the views of a feed post: a header line saying what the publisher did, the post text with
 * link handling and a long-press copy menu, and a private routine that chooses between a video
 * layout, a single image or an image pager. Each header builder tests its cases in a fixed order
 * and renders the first match as HTML. In that HTML the user and target names are escaped and the
 * gray phrase is markup. In the description methods a tapped link may go to an ACTION_VIEW intent
 * aimed at Chrome, falling back to a text share chooser when starting it throws. The class keeps
 * no fields, so every method works only through its arguments.
 */
package com.raltevo.Adapter.ViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.readmoreoption.ReadMoreOption;
import com.raltevo.Activities.ImageDetailActivity;
import com.raltevo.Adapter.ViewPagerAdapter;
import com.raltevo.Callback.BaseCallBackUrl;
import com.raltevo.Callback.PostType;
import com.raltevo.Utils.SDUtil;
import com.raltevo.Utils.Utils;
import com.raltevo.modals.Post;
import com.raltevo.modals.PostImagesArray;
import com.raltevo.modals.PostShareModel;

import java.util.ArrayList;

public class PostAdapterViewHelper implements PostType {

    /**
     * TextUtils.htmlEncode escapes <, >, &, ' and " so a name cannot add tags to the HTML built
     * around it; null is passed through as null instead of being encoded.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }


    /**
     * The first case that matches wins, so a shared post always gets the "share a Post" line even
     * if it also has a stream name or a page. postType only matters in the album case.
     */
    public static void setUserNameText(TextView userName, final Post post, int postType) {
        String userNamestr = Utils.toTitleCase(Utils.getUserName(post.getPublisher()));
        // The share case is tested before everything else; for example, a post with both a share
        // model and a group title shows "share a Post" and never names the group.
        if (post.getPostShareModel() != null) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> share a Post </font>  ";
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {
                }
            });
        } else {
            // A non-empty stream name takes priority over page, group, product, profile picture
            // and album.
            if (post.getStreamName() != null && !TextUtils.isEmpty(post.getStreamName())) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> added a Live Streaming Video </font>  ";
                Log.d("asdfasdf", newTitle + "_");
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {
                    }
                });
            } else if (post.getPage_info() != null && post.getPage_info().getPageTitle() != null) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new post in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getPage_info().getPageTitle())));
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {

                    }
                });
            } else if (post.getGroup_recipient() != null && post.getGroup_recipient().getGroupTitle() != null) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new post in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getGroup_recipient().getGroupTitle())));
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {

                    }
                });
            } else if (post.getProduct() != null && post.getProduct().getName() != null) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new Product </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getProduct().getName())));
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {

                    }
                });
            } else if (post.getPostType().equalsIgnoreCase("profile_picture")) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> Updated his Profile Pic </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getAlbumName())));
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {

                    }
                });
            } else if (postType != 1 && post.getAlbumName() != null && !post.getAlbumName().isEmpty()) {
                String newTitle = htmlText(userNamestr) + "<font color='gray'> Added new photos in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getAlbumName())));
                SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                    @Override
                    public void onResponse(String url) {
                    }
                });
            } else {
                // Unlike the other cases this one goes through Utils.showHtmlonTextView, so no
                // link callback is set up for the header.
                String newTitle = htmlText(Utils.toTitleCase(userNamestr)) + "<font color='gray'> Added a new post </font>  ";
                Utils.showHtmlonTextView(userName, newTitle);
            }
        }
    }

    /**
     * Same case order and wording as the Post overload, minus the share case that the Post
     * overload tests first.
     */
    public static void setUserNameText(TextView userName, PostShareModel post, int postType) {
        String userNamestr = Utils.toTitleCase(Utils.getUserName(post.getPublisher()));
        if (post.getStreamName() != null && !TextUtils.isEmpty(post.getStreamName())) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> added a Live Streaming Video </font>  ";
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {
                }
            });
        } else if (post.getPage_info() != null && post.getPage_info().getPageTitle() != null) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new post in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getPage_info().getPageTitle())));
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {

                }
            });
        } else if (post.getGroup_recipient() != null && post.getGroup_recipient().getGroupTitle() != null) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new post in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getGroup_recipient().getGroupTitle())));
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {

                }
            });
        } else if (post.getProduct() != null && post.getProduct().getName() != null) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> Added a new Product </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getProduct().getName())));
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {

                }
            });
        } else if (post.getPostType().equalsIgnoreCase("profile_picture")) {
            String newTitle = htmlText(userNamestr) + "<font color='gray'> Updated his Profile Pic </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getAlbumName())));
            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {

                }
            });


        } else if (postType != 1 && post.getAlbumName() != null && !post.getAlbumName().isEmpty()) {

            String newTitle = htmlText(userNamestr) + "<font color='gray'> Added new photos in </font>  " + htmlText(Utils.toTitleCase(Utils.toTitleCase(post.getAlbumName())));

            SDUtil.setTextViewHTML(userName, newTitle, new BaseCallBackUrl() {
                @Override
                public void onResponse(String url) {

                }
            });

        } else {

            String newTitle = htmlText(Utils.toTitleCase(userNamestr)) + "<font color='gray'> Added a new post </font>  ";
            Utils.showHtmlonTextView(userName, newTitle);


        }


    }

    /**
     * Hides the view for empty text; otherwise it renders the HTML with a link handler and then
     * wraps the result in a MORE/LESS collapse. It also adds a long-press menu whose only item
     * copies the post text.
     */
    public static void handlePostDiscription(TextView pstDiscription, Post getPost, Activity mActivity) {
        // On the empty path the method returns before any text, read-more or listener is set.
        if(Utils.isEmpty(getPost.getPostText())){
            pstDiscription.setVisibility(View.GONE);
            return;
        }
        // Undoes a GONE left on the same view by an earlier call with empty text.
        pstDiscription.setVisibility(View.VISIBLE);

        // Kept as the raw string given to setTextViewHTML; the copy action below copies this
        // source string, not the rendered text.
        String finalNewText = getPost.getPostText();

        SDUtil.setTextViewHTML(pstDiscription, finalNewText, new BaseCallBackUrl() {
            @Override
            public void onResponse(String url) {

                try
        {
            // The tapped URL is opened with a plain VIEW intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Limiting the intent to the Chrome package makes startActivity throw when no matching
            // activity exists, which sends control to the share chooser in the catch block.
            intent.setPackage("com.android.chrome");
            mActivity.startActivity(intent);
        }catch(Exception e)
        {
            // Chrome could not open the link, so offer it through the share chooser
            ShareCompat.IntentBuilder.from(mActivity)
                    .setType("text/plain")
                    .setChooserTitle("My Face")
                    .setText(url)
                    .startChooser();
        }

            }
        });
        // This runs after setTextViewHTML, so the read-more call sets the text last, built from
        // the text and link spans that setTextViewHTML left on the view.
        CharSequence displayText = pstDiscription.getText();
        // Copying the current text into a SpannableStringBuilder keeps the link spans that
        // setTextViewHTML attached, so they survive the read-more rewrite.
        SpannableStringBuilder spanned = new SpannableStringBuilder(displayText);
        ReadMoreOption readMoreOption = new ReadMoreOption.Builder(mActivity)
                .textLength(3, 1)
                .moreLabel(" MORE")
                .lessLabel(" LESS")
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.RED)
                .labelUnderLine(true)
                .expandAnimation(true)
                .build();

        readMoreOption.addReadMoreTo(pstDiscription,spanned);



        // Each long press builds a new PopupMenu anchored to the pressed view, with a single item
        // whose id is 1.
        pstDiscription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                PopupMenu popupMenu = new PopupMenu (mActivity, view);
                popupMenu.getMenu().add(Menu.NONE, 1, 1, "Copy Text"  );
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener () {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch ( item.getItemId())
                        {
                            case 1:
                                // Copies finalNewText, so any HTML tags in the post text end up on
                                // the clipboard as they are.
                                Utils.copyTextToClipBoard(mActivity,finalNewText);
                                return true  ;
                        }
                        // Any other item id is reported as not handled.
                        return false  ;
                    }
                });
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling still runs after the popup is shown.
                return  false;
            }
        })  ;

    }

    /**
     * Takes the text directly and skips the empty check, the visibility change and the read-more
     * collapse. The copy popup is anchored to pstMenu instead of the pressed text view.
     */
    public static void handlePostDiscription(TextView pstDiscription, String finalNewText, View pstMenu, Activity mActivity) {

        SDUtil.setTextViewHTML(pstDiscription, finalNewText, new BaseCallBackUrl() {
            @Override
            public void onResponse(String url) {

                try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            mActivity.startActivity(intent);
        }catch(Exception e)
        {
            // Chrome could not open the link, so offer it through the share chooser
            ShareCompat.IntentBuilder.from(mActivity)
                    .setType("text/plain")
                    .setChooserTitle("My Face")
                    .setText(url)
                    .startChooser();
        }

            }
        });

        pstDiscription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Anchoring to pstMenu places the popup next to that view, with setGravity
                // aligning it to the left edge.
                PopupMenu popupMenu = new PopupMenu (mActivity, pstMenu);
                popupMenu.getMenu().add(Menu.NONE, 1, 1, "Copy Text"  );
                popupMenu.setGravity(Gravity.LEFT);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener () {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch ( item.getItemId())
                        {
                            case 1:
                                Utils.copyTextToClipBoard(mActivity,finalNewText);

                                return true  ;
                        }
                        return false  ;
                    }
                });
                return  false;
            }
        })  ;
    }

    /**
     * Like the Post overload, it hides the view for empty text and adds the copy menu. It has no
     * read-more step, and a tapped link only writes its URL to the log instead of opening it.
     */
    public static void handlePostDiscription(TextView pstDiscription, PostShareModel getPost,  Activity mActivity) {
        if(Utils.isEmpty(getPost.getPostText())){
            pstDiscription.setVisibility(View.GONE);
            return;
        }
        pstDiscription.setVisibility(View.VISIBLE);

        String newText = getPost.getPostText();

        SDUtil.setTextViewHTML(pstDiscription, newText, new BaseCallBackUrl() {
            @Override
            public void onResponse(String url) {
                // The link is logged at verbose level and nothing is opened.
                Log.v("mTagUser", url);
            }
        });
        pstDiscription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                PopupMenu popupMenu = new PopupMenu (mActivity, view);
                popupMenu.getMenu().add(Menu.NONE, 1, 1, "Copy Text"  );
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener () {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch ( item.getItemId())
                        {
                            case 1:
                                Utils.copyTextToClipBoard(mActivity,newText);
                                return true  ;
                        }
                        return false  ;
                    }
                });
                return  false;
            }
        })  ;

    }

    /**
     * Three video checks run in order, and the first match shows the video layout with the
     * thumbnail and returns. The checks are a custom type of "video", a full-file string
     * containing ".mp4", and a full-file string containing "video". Otherwise it picks an image
     * list and shows nothing, one image or a pager depending on its size.
     */
    private void handleContent(Activity mActivity, FrameLayout videoLayout, RecyclerView viewpager, View content , final ImageView image, ImageView thumb, Post post) {


        if(post.getPostCustomType()!=null &&post.getPostCustomType().equalsIgnoreCase("video")){

            videoLayout.setVisibility(View.VISIBLE);

            viewpager.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            Utils.loadGlideImage(mActivity,thumb, post.getPostFileThumb());

            return;

        }else if(post.getPostFileFull() instanceof String && post.getPostFileFull().toString().contains(".mp4") ){

            videoLayout.setVisibility(View.VISIBLE);

            viewpager.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            Utils.loadGlideImage(mActivity,thumb, post.getPostFileThumb());

            return;


        }else{

            // An exception during this last video check is only printed, and the method goes on to
            // the image handling below.
            try {
                String postFile_full= post.getPostFileFull();
                if(postFile_full != null && !Utils.isEmpty(postFile_full) && postFile_full.contains("video")){
                    videoLayout.setVisibility(View.VISIBLE);

                    viewpager.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    Utils.loadGlideImage(mActivity,thumb, post.getPostFileThumb());
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // From here the post is treated as images, so the video layout is hidden before the
            // image views are set.
            videoLayout.setVisibility(View.GONE);

            // Post images are used first, then the photo album when those are null or empty.
            // Non-empty product images replace either list: a post with 2 images and a product
            // with 3 images shows the 3 product images.
            ArrayList<PostImagesArray> list = post.getPost_images();

            if (list == null || list.isEmpty()) {
                list = post.getPhotoAlbum();
            }

            if(post.getProduct()!=null && post.getProduct().getImages() != null && !post.getProduct().getImages().isEmpty()
                    ){
                list = post.getProduct().getImages();
            }
            {

                // The list must be non-null here; it would be null only if both the post images
                // were missing and getPhotoAlbum returned null with no product images.
                if (list.isEmpty()) {
                    viewpager.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);

                } else if (list.size() == 1) {
                    final ArrayList<PostImagesArray> post_images = list;
                    // A single image string shorter than 10 characters after trimming is treated
                    // as no image, so both image views are hidden.
                    if(post_images.get(0).getImage().trim().length()<10){
                        viewpager.setVisibility(View.GONE);
                        content.setVisibility(View.GONE);
                        return;
                    }
                    viewpager.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    Utils.loadGlideImage(mActivity,image,post_images.get(0).getImage());

                    // Tapping the single image opens ImageDetailActivity with the same image
                    // string in the IMAGE_URL extra.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.startActivity(new Intent(mActivity, ImageDetailActivity.class).putExtra("IMAGE_URL",post_images.get(0).getImage()));
                        }
                    });


                } else {

                    content.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                    // The third argument is true only when the post has a product, whether or not
                    // its images were the ones chosen.
                    viewpager.setAdapter(new ViewPagerAdapter(list,post.getId(),(post.getProduct() !=null),mActivity));
                    // The pager starts on the last item; with 4 images it scrolls to position 3.
                    viewpager.scrollToPosition(list.size()-1);
                }
            }
        }


    }

}
