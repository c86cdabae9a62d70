/*
 * Hooks the profile image, the user name and the option button of an AllFriendAdapter row to
 * target.onViewClicked, which receives the tapped view and can tell the three apart by id. The
 * views are kept in fields so unbind can detach their listeners. unbind is single-use and throws
 * on a second call.
 */
package com.raltevo.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class AllFriendAdapter_ViewBinding implements Unbinder {
  private AllFriendAdapter target;

  private View view7f0a03f6;

  private View view7f0a05ce;

  private View view7f0a03e4;

  public AllFriendAdapter_ViewBinding(final AllFriendAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile_image, "method 'onViewClicked'");
    view7f0a03f6 = view;
    // ButterKnife's DebouncingOnClickListener drops further taps on any such listener until its
    // reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usernameTxt, "method 'onViewClicked'");
    view7f0a05ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_optionBtn, "method 'onViewClicked'");
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding the adapter through these anonymous
    // classes.
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
    view7f0a05ce.setOnClickListener(null);
    view7f0a05ce = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
  }
}
