/*
 * Butter Knife binding for CreateAlbumActivity. The constructor looks up each annotated view under
 * the given root and assigns it to the activity's fields. It also attaches debounced click
 * listeners that all forward to onViewClicked. The clickable views are held here so unbind can
 * detach their listeners and drop every reference; one binding serves one activity, and unbind may
 * run only once.
 */
package com.raltevo.Activities.AlbumModule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CreateAlbumActivity_ViewBinding implements Unbinder {
  private CreateAlbumActivity target;

  /**
   * These are kept so unbind can clear their click listeners; headerContainer, uploadPhotoVideoBtn
   * and ivClose have no field on the activity, so these are their only references.
   */
  private View tvPostView;
  private View bottomSheetExpandBtnView;
  private View headerContainerView;
  private View uploadPhotoVideoBtnView;
  private View ivCloseView;

  public CreateAlbumActivity_ViewBinding(CreateAlbumActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAlbumActivity_ViewBinding(final CreateAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an IllegalStateException naming the field when an id is
    // missing, and castView throws when the view has the wrong class, so a layout change fails at
    // bind time rather than later.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.txtPhotoVideoBtn = Utils.findRequiredViewAsType(source, R.id.txtPhotoVideoBtn, "field 'txtPhotoVideoBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPost, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tvPost, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // doClick, and every listener here passes the clicked view on so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPostText = Utils.findRequiredViewAsType(source, R.id.etPostText, "field 'etPostText'", EditText.class);
    target.rvMediaToUpload = Utils.findRequiredViewAsType(source, R.id.rvMediaToUpload, "field 'rvMediaToUpload'", RecyclerView.class);
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.llDropDown, "field 'llDropDown'", LinearLayout.class);
    target.llSelectMedia = Utils.findRequiredViewAsType(source, R.id.llSelectMedia, "field 'llSelectMedia'", LinearLayout.class);
    target.rlVideoItem = Utils.findRequiredViewAsType(source, R.id.rlVideoItem, "field 'rlVideoItem'", RelativeLayout.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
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
    CreateAlbumActivity target = this.target;
    // A second unbind fails immediately instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.txtPhotoVideoBtn = null;
    target.tvPost = null;
    target.etPostText = null;
    target.rvMediaToUpload = null;
    target.llDropDown = null;
    target.llSelectMedia = null;
    target.rlVideoItem = null;
    target.ivVideoThumb = null;
    target.ivPlay = null;
    target.bottomSheetExpandBtn = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    bottomSheetExpandBtnView.setOnClickListener(null);
    bottomSheetExpandBtnView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    uploadPhotoVideoBtnView.setOnClickListener(null);
    uploadPhotoVideoBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
