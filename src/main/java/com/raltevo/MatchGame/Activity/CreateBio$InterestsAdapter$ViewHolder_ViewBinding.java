/*
 * Binds the interest row's text view: the constructor finds R.id.tvintrest in the row view and
 * stores it in the holder's tvintrest, and unbind clears that field.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CreateBio$InterestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateBio.InterestsAdapter.ViewHolder target;

  public CreateBio$InterestsAdapter$ViewHolder_ViewBinding(CreateBio.InterestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvintrest = Utils.findRequiredViewAsType(source, R.id.tvintrest, "field 'tvintrest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBio.InterestsAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, unbind works once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvintrest = null;
  }
}
