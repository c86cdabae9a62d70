/*
 * Binds the CreateBio activity's views into its fields and wires click handlers for saving, adding
 * interests, picking the profile photo and adding an extra photo. The constructor looks up each
 * view under the given root, casts it to the field's type and attaches a debounced listener that
 * calls the matching activity method. unbind undoes this by nulling every field and detaching the
 * listeners. It may be called only once, and afterwards this object holds no views.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateBio_ViewBinding implements Unbinder {
  private CreateBio target;

  /**
   * Views that have click handlers are kept so unbind can detach their listeners; this one holds
   * the save view.
   */
  private View view2131231037;

  private View view2131231028;

  private View view2131231346;

  private View view2131230994;

  @UiThread
  public CreateBio_ViewBinding(CreateBio target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBio_ViewBinding(final CreateBio target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.tvsave, "field 'tvsave' and method 'SaveData'");
    target.tvsave = Utils.castView(view, R.id.tvsave, "field 'tvsave'", TextView.class);
    view2131231037 = view;
    // The debounced listener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run SaveData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SaveData();
      }
    });
    // Fields without handlers are looked up and cast in one step; a view of the wrong type throws
    // here.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvaddInterests, "field 'tvaddInterests' and method 'AddInterests'");
    target.tvaddInterests = Utils.castView(view, R.id.tvaddInterests, "field 'tvaddInterests'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddInterests();
      }
    });
    target.etfirstname = Utils.findRequiredViewAsType(source, R.id.etfirstname, "field 'etfirstname'", EditText.class);
    target.etabout = Utils.findRequiredViewAsType(source, R.id.etabout, "field 'etabout'", EditText.class);
    target.et_lastname = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastname'", EditText.class);
    target.spinner_gender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinner_gender'", Spinner.class);
    target.spinner_range = Utils.findRequiredViewAsType(source, R.id.spinner_range, "field 'spinner_range'", Spinner.class);
    target.spinner_Interested = Utils.findRequiredViewAsType(source, R.id.spinner_Interested, "field 'spinner_Interested'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.llpickimage, "field 'llpickimage' and method 'GetProfilePhoto'");
    target.llpickimage = Utils.castView(view, R.id.llpickimage, "field 'llpickimage'", LinearLayout.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetProfilePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.llextraphoto, "field 'llextraphoto' and method 'AddExrtaPhoto'");
    target.llextraphoto = Utils.castView(view, R.id.llextraphoto, "field 'llextraphoto'", LinearLayout.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddExrtaPhoto();
      }
    });
    target.civprofilephoto = Utils.findRequiredViewAsType(source, R.id.civprofilephoto, "field 'civprofilephoto'", CircleImageView.class);
    target.recycler_Interests = Utils.findRequiredViewAsType(source, R.id.recycler_Interests, "field 'recycler_Interests'", RecyclerView.class);
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBio target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this instance no longer refers to the activity.
    this.target = null;

    target.tvsave = null;
    target.tvAddress = null;
    target.tvaddInterests = null;
    target.etfirstname = null;
    target.etabout = null;
    target.et_lastname = null;
    target.spinner_gender = null;
    target.spinner_range = null;
    target.spinner_Interested = null;
    target.llpickimage = null;
    target.llextraphoto = null;
    target.civprofilephoto = null;
    target.recycler_Interests = null;
    target.recycler_photos = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
  }
}
