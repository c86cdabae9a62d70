/*
 * Butter Knife binding for AddCommentsActivity. The constructor looks up five required views into
 * the activity's fields. It also gives the header, the right button and the send button debouncing
 * click listeners that all forward to onViewClicked(View), which switches on the clicked view's
 * id. unbind clears the fields and detaches the listeners, and may run only once per binding.
 */
package com.raltevo.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private AddCommentsActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View headerContainerView;

  private View rightButtonView;

  private View sendCommentBtnView;

  public AddCommentsActivity_ViewBinding(AddCommentsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentsActivity_ViewBinding(final AddCommentsActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is absent or of another type makes Butter Knife throw here, naming the
    // field in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewComments, "field 'mRecyclerView'", RecyclerView.class);
    target.mPulltoRefresh = Utils.findRequiredViewAsType(source, R.id.mPulltoRefresh, "field 'mPulltoRefresh'", SwipeRefreshLayout.class);
    target.addCommentProfileImage = Utils.findRequiredViewAsType(source, R.id.addCommentProfileImage, "field 'addCommentProfileImage'", CircleImageView.class);
    target.addCommentTextInput = Utils.findRequiredViewAsType(source, R.id.addCommentTextInput, "field 'addCommentTextInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rightButton, "method 'onViewClicked'");
    rightButtonView = view;
    // Butter Knife's debouncing sits in front of the activity's own 1000 ms check. Passing the
    // clicked view lets one handler serve all three ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendCommentBtn, "method 'onViewClicked'");
    sendCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws because target is already null. Nulling the fields keeps the activity
   * from holding views after unbinding.
   */
  @Override
  public void unbind() {
    AddCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.mRecyclerView = null;
    target.mPulltoRefresh = null;
    target.addCommentProfileImage = null;
    target.addCommentTextInput = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    sendCommentBtnView.setOnClickListener(null);
    sendCommentBtnView = null;
  }
}
