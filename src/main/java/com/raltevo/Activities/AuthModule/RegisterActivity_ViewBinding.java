/*
 * Binds termBox from a view tree into a RegisterActivity and clears it again; the one-argument
 * constructor uses the window's decor view as that tree.
 */
package com.raltevo.Activities.AuthModule;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.termBox = Utils.findRequiredViewAsType(source, R.id.termBox, "field 'termBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termBox = null;
  }
}
