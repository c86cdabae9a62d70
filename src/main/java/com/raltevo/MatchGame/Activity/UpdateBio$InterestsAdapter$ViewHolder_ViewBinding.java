/*
 * Binds the one text view of an interest row holder and releases it again. The constructor finds
 * the required view in the row layout and stores it on the holder, while unbind clears both that
 * field and the held reference to the holder.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class UpdateBio$InterestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateBio.InterestsAdapter.ViewHolder target;

  @UiThread
  public UpdateBio$InterestsAdapter$ViewHolder_ViewBinding(UpdateBio.InterestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout has no view with this id or the view is not a
    // TextView.
    target.tvintrest = Utils.findRequiredViewAsType(source, R.id.tvintrest, "field 'tvintrest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBio.InterestsAdapter.ViewHolder target = this.target;
    // The reference is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvintrest = null;
  }
}
