/*
 * Wires seven views of a ChatActivity to its onViewClicked handler and later detaches them. The
 * constructor looks up each required view by id in the source view, keeps it in a field and sets a
 * debouncing click listener that hands the clicked view to the activity. unbind clears the target
 * and removes every listener. It may run only once after construction, because a second call finds
 * the target null and throws.
 */
package com.raltevo.Activities.ChatModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChatActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; the activity gets no fields
   * for them.
   */
  private View headerContainerClickable;
  private View sendBtnClickable;
  private View attachmentIVClickable;
  private View rlFullLayClickable;
  private View llSendPhotoClickable;
  private View llSendVideoClickable;
  private View llSendAudioClickable;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string is
    // put into that error, so the layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerClickable = view;
    // All seven listeners call the same method, so the activity has to tell the clicks apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'onViewClicked'");
    sendBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentIV, "method 'onViewClicked'");
    attachmentIVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFullLay, "method 'onViewClicked'");
    rlFullLayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendPhoto, "method 'onViewClicked'");
    llSendPhotoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendVideo, "method 'onViewClicked'");
    llSendVideoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSendAudio, "method 'onViewClicked'");
    llSendAudioClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    headerContainerClickable.setOnClickListener(null);
    headerContainerClickable = null;
    sendBtnClickable.setOnClickListener(null);
    sendBtnClickable = null;
    attachmentIVClickable.setOnClickListener(null);
    attachmentIVClickable = null;
    rlFullLayClickable.setOnClickListener(null);
    rlFullLayClickable = null;
    llSendPhotoClickable.setOnClickListener(null);
    llSendPhotoClickable = null;
    llSendVideoClickable.setOnClickListener(null);
    llSendVideoClickable = null;
    llSendAudioClickable.setOnClickListener(null);
    llSendAudioClickable = null;
  }
}
