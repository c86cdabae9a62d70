/*
 * Binds SharePostActivity's views by id onto its fields and routes clicks on five views
 * (bottomSheetExpandBtn, headerContainer, tagFriendBtn, tvPost, ivClose) to the activity's single
 * onViewClicked handler, which tells them apart by the clicked view. The constructor does all
 * lookups and listener wiring at once and keeps each clicked view in a field of its own. unbind
 * then clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.raltevo.Activities.CreatePostModule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class SharePostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the binding has already been cleared.
   */
  private SharePostActivity target;

  private View bottomSheetExpandBtnView;

  private View headerContainerView;

  private View tagFriendBtnView;

  private View tvPostView;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SharePostActivity_ViewBinding(SharePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePostActivity_ViewBinding(final SharePostActivity target, View source) {
    this.target = target;

    target.mentionEditText = Utils.findRequiredViewAsType(source, R.id.etPostText, "field 'mentionEditText'", EditText.class);
    target.txtTagBtn = Utils.findRequiredViewAsType(source, R.id.txtTagBtn, "field 'txtTagBtn'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the message string names both
    // uses for the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bottomSheetExpandBtn, "field 'bottomSheetExpandBtn' and method 'onViewClicked'");
    target.bottomSheetExpandBtn = Utils.castView(view, R.id.bottomSheetExpandBtn, "field 'bottomSheetExpandBtn'", ImageView.class);
    bottomSheetExpandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a click handler are kept in this class alone, so unbind can still
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagFriendBtn, "method 'onViewClicked'");
    tagFriendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPost, "method 'onViewClicked'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePostActivity target = this.target;
    // A second call fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentionEditText = null;
    target.txtTagBtn = null;
    target.bottomSheetExpandBtn = null;
    bottomSheetExpandBtnView.setOnClickListener(null);
    bottomSheetExpandBtnView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    tagFriendBtnView.setOnClickListener(null);
    tagFriendBtnView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
