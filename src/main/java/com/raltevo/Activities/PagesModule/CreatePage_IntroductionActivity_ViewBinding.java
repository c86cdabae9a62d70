/*
 * Binds the title and button fields of CreatePage_IntroductionActivity from the layout and sends
 * clicks on the button and the header to onViewClicked through a debouncing wrapper. Both
 * clickable views are kept here so unbind can clear the activity's fields and detach their
 * listeners, and unbind throws if called a second time.
 */
package com.raltevo.Activities.PagesModule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CreatePage_IntroductionActivity_ViewBinding implements Unbinder {
  private CreatePage_IntroductionActivity target;

  private View greenBtnView;

  private View headerContainerView;

  public CreatePage_IntroductionActivity_ViewBinding(CreatePage_IntroductionActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePage_IntroductionActivity_ViewBinding(final CreatePage_IntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.green_btn, "field 'greenBtn' and method 'onViewClicked'");
    target.greenBtn = Utils.castView(view, R.id.green_btn, "field 'greenBtn'", Button.class);
    greenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header is bound only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
    headerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePage_IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.greenBtn = null;

    // Removing the listeners stops later taps from reaching the unbound activity.
    greenBtnView.setOnClickListener(null);
    greenBtnView = null;
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
  }
}
