/*
 * Connects CreatePostActivity's fields and click handling to its layout views. The constructor
 * finds each view by id under a root view and assigns fourteen fields. It also gives eight views a
 * debouncing click listener that forwards to target.onViewClicked, so the activity tells the
 * clicks apart by view id. Three views are both fields and click sources, while five are click
 * sources only and are kept in private fields so unbind can reach them. unbind clears the fields
 * and detaches every listener, and it may run only once.
 */
package com.raltevo.Activities.CreatePostModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import io.github.luckyandyzhang.mentionedittext.MentionEditText;

public class CreatePostActivity_ViewBinding implements Unbinder {
  private CreatePostActivity target;

  /**
   * Each of the eight private View fields keeps a view that got a click listener, including those
   * with no field on the activity, so unbind can remove the listener.
   */
  private View tvPostView;

  private View ivCloseView;

  private View bottomSheetExpandBtnView;

  private View headerContainerView;

  private View uploadPhotoVideoBtnView;

  private View tagFriendBtnView;

  private View ivEditView;

  private View ivEditAudioView;

  public CreatePostActivity_ViewBinding(CreatePostActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePostActivity_ViewBinding(final CreatePostActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.txtTagBtn = Utils.findRequiredViewAsType(source, R.id.txtTagBtn, "field 'txtTagBtn'", TextView.class);
    target.txtPhotoVideoBtn = Utils.findRequiredViewAsType(source, R.id.txtPhotoVideoBtn, "field 'txtPhotoVideoBtn'", TextView.class);
    // Found as a plain View first because the same view also gets a listener; castView then checks
    // it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tvPost, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tvPost, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap forwards to
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mentionEditText = Utils.findRequiredViewAsType(source, R.id.etPostText, "field 'mentionEditText'", MentionEditText.class);
    target.rvMediaToUpload = Utils.findRequiredViewAsType(source, R.id.rvMediaToUpload, "field 'rvMediaToUpload'", RecyclerView.class);
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.llDropDown, "field 'llDropDown'", LinearLayout.class);
    target.llSelectMedia = Utils.findRequiredViewAsType(source, R.id.llSelectMedia, "field 'llSelectMedia'", LinearLayout.class);
    // The two item containers are bound as plain View, so any view class in the layout fits.
    target.rlVideoItem = Utils.findRequiredView(source, R.id.rlVideoItem, "field 'rlVideoItem'");
    target.rlaudioItem = Utils.findRequiredView(source, R.id.rlaudioItem, "field 'rlaudioItem'");
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottomSheetExpandBtn, "field 'bottomSheetExpandBtn' and method 'onViewClicked'");
    target.bottomSheetExpandBtn = Utils.castView(view, R.id.bottomSheetExpandBtn, "field 'bottomSheetExpandBtn'", ImageView.class);
    bottomSheetExpandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because the header container has no field on the activity;
    // the view is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadPhotoVideoBtn, "method 'onViewClicked'");
    uploadPhotoVideoBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editaudio, "method 'onViewClicked'");
    ivEditAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePostActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.txtTagBtn = null;
    target.txtPhotoVideoBtn = null;
    target.tvPost = null;
    target.mentionEditText = null;
    target.rvMediaToUpload = null;
    target.llDropDown = null;
    target.llSelectMedia = null;
    target.rlVideoItem = null;
    target.rlaudioItem = null;
    target.ivVideoThumb = null;
    target.ivClose = null;
    target.ivPlay = null;
    target.bottomSheetExpandBtn = null;

    // Clearing each listener drops the view's reference to the activity, and each stored view is
    // nulled right after its listener is removed.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    bottomSheetExpandBtnView.setOnClickListener(null);
    bottomSheetExpandBtnView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    uploadPhotoVideoBtnView.setOnClickListener(null);
    uploadPhotoVideoBtnView = null;
    tagFriendBtnView.setOnClickListener(null);
    tagFriendBtnView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivEditAudioView.setOnClickListener(null);
    ivEditAudioView = null;
  }
}
