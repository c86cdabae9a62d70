/*
 * Connects the views of an UpdateBio screen to its fields and routes four clicks to its methods:
 * tvsave to SaveData, tvaddInterests to AddInterests, llpickimage to GetProfilePhoto and
 * llextraphoto to AddExrtaPhoto. Binding happens once, in a constructor. unbind later clears every
 * field and detaches the listeners, and it may be called only once.
 */
package com.raltevo.MatchGame.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateBio_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private UpdateBio target;

  /**
   * This field and the three view fields after it each keep a clickable view, so unbind can remove
   * its listener.
   */
  private View view7f0a05a6;

  private View view7f0a059b;

  private View view7f0a02f6;

  private View view7f0a02ef;

  @UiThread
  public UpdateBio_ViewBinding(UpdateBio target) {
    // Binds against the activity's window decor view, so the layout must already be set on target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBio_ViewBinding(final UpdateBio target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvsave, "field 'tvsave' and method 'SaveData'");
    // castView checks the view's type and fails with the same field description if it is not a
    // TextView.
    target.tvsave = Utils.castView(view, R.id.tvsave, "field 'tvsave'", TextView.class);
    view7f0a05a6 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // on any debounced view is still pending, which limits repeated SaveData calls from quick
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SaveData();
      }
    });
    // Views without a click method are found and cast in one step.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvaddInterests, "field 'tvaddInterests' and method 'AddInterests'");
    target.tvaddInterests = Utils.castView(view, R.id.tvaddInterests, "field 'tvaddInterests'", TextView.class);
    view7f0a059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetProfilePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.llextraphoto, "field 'llextraphoto' and method 'AddExrtaPhoto'");
    target.llextraphoto = Utils.castView(view, R.id.llextraphoto, "field 'llextraphoto'", LinearLayout.class);
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddExrtaPhoto();
      }
    });
    target.civprofilephoto = Utils.findRequiredViewAsType(source, R.id.civprofilephoto, "field 'civprofilephoto'", CircleImageView.class);
    target.recycler_Interests = Utils.findRequiredViewAsType(source, R.id.recycler_Interests, "field 'recycler_Interests'", RecyclerView.class);
    target.recycler_online_photos = Utils.findRequiredViewAsType(source, R.id.recycler_online_photos, "field 'recycler_online_photos'", RecyclerView.class);
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateBio target = this.target;
    // A second unbind throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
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
    target.recycler_online_photos = null;
    target.recycler_photos = null;

    // Each listener captures target, so removing it also releases target from the view.
    view7f0a05a6.setOnClickListener(null);
    view7f0a05a6 = null;
    view7f0a059b.setOnClickListener(null);
    view7f0a059b = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
  }
}
