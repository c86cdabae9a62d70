/*
 * Connects FriendsActivity to its layout: it looks up searchContainer and makes a tap on
 * headerContainer call onViewClicked, keeping that view so unbind can detach the listener. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.raltevo.Activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  private View view7f0a023f;

  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or its view has another type; the quoted text names the field in
    // that error.
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    // Clearing target makes a second unbind throw here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContainer = null;

    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
  }
}
