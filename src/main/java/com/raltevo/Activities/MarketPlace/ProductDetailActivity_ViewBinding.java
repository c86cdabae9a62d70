/*
 * Connects ProductDetailActivity's annotated fields to views found under a root view and sends
 * clicks on eight of them to its onViewClicked. The constructor looks up every view, casting where
 * the field has a narrower type, and keeps each clickable view in a field of its own. unbind then
 * uses those fields to detach the listeners and sets every activity field it assigned back to
 * null. unbind works only once per binding.
 */
package com.raltevo.Activities.MarketPlace;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ProductDetailActivity target;

  /**
   * Each of the eight View fields holds one clickable view found in the constructor and is kept
   * only so unbind can remove that view's click listener.
   */
  private View view7f0a05ce;

  private View view7f0a00a5;

  private View view7f0a05dc;

  private View view7f0a03f6;

  private View view7f0a023f;

  private View view7f0a04ae;

  private View view7f0a013f;

  private View view7f0a02e9;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the layout lacks the id or the view has another type, the call
    // throws, and the quoted text names the field in the message.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextView.class);
    target.producttitle = Utils.findRequiredViewAsType(source, R.id.producttitle, "field 'producttitle'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.productDescription, "field 'productDescription'", TextView.class);
    // usernameTxt is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.usernameTxt, "field 'usernameTxt' and method 'onViewClicked'");
    target.usernameTxt = Utils.castView(view, R.id.usernameTxt, "field 'usernameTxt'", TextView.class);
    view7f0a05ce = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, then
    // passes the clicked view to onViewClicked so its id can be switched on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.posttime_location = Utils.findRequiredViewAsType(source, R.id.posttime_location, "field 'posttime_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'userProfile_image' and method 'onViewClicked'");
    target.userProfile_image = Utils.castView(view, R.id.profile_image, "field 'userProfile_image'", CircleImageView.class);
    view7f0a03f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
    target.ContentContainer = Utils.findRequiredViewAsType(source, R.id.ContentContainer, "field 'ContentContainer'", NestedScrollView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
    target.pbHeaderProgress = Utils.findRequiredViewAsType(source, R.id.pbHeaderProgress, "field 'pbHeaderProgress'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // No cast is needed, since the field is declared as a plain View.
    target.chatContainerView = Utils.findRequiredView(source, R.id.chatContainer, "field 'chatContainerView'");
    // This and the views after it have no field in the activity; they are looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentContainerBtn, "method 'onViewClicked'");
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareContainerBtn, "method 'onViewClicked'");
    view7f0a04ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewProfileBtnTxt, "method 'onViewClicked'");
    view7f0a05dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendMessage, "method 'onViewClicked'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommentTextInput, "method 'onViewClicked'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its view tree.
    target.et_title = null;
    target.producttitle = null;
    target.priceTxt = null;
    target.productDescription = null;
    target.usernameTxt = null;
    target.posttime_location = null;
    target.userProfile_image = null;
    target.imageSlider = null;
    target.ContentContainer = null;
    target.noDataLayout = null;
    target.pbHeaderProgress = null;
    target.mSwipeRefreshLayout = null;
    target.chatContainerView = null;

    // Removing each listener breaks the link from that view back to the activity through the
    // anonymous listener.
    view7f0a05ce.setOnClickListener(null);
    view7f0a05ce = null;
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
    view7f0a04ae.setOnClickListener(null);
    view7f0a04ae = null;
    view7f0a05dc.setOnClickListener(null);
    view7f0a05dc = null;
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
