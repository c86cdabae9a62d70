/*
 * Connects the holder's six view fields to views found by id in the row layout, and clears them
 * again. findRequiredViewAsType fails when an id is missing or its view has another type, naming
 * the field in its message. unbind works only once, because the target reference is nulled on the
 * first call.
 */
package com.raltevo.Activities.PagesModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class PageDetaiViewHolder_ViewBinding implements Unbinder {
  private PageDetaiViewHolder target;

  public PageDetaiViewHolder_ViewBinding(PageDetaiViewHolder target, View source) {
    this.target = target;

    // Each lookup is scoped to source, the row's item view, so the ids resolve within that row
    // only.
    target.ivPageCover = Utils.findRequiredViewAsType(source, R.id.ivPageCover, "field 'ivPageCover'", ImageView.class);
    target.ivPageIcon = Utils.findRequiredViewAsType(source, R.id.ivPageIcon, "field 'ivPageIcon'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.pageNameTxt, "field 'titleTxt'", TextView.class);
    target.tvtoallike = Utils.findRequiredViewAsType(source, R.id.tvtoallike, "field 'tvtoallike'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
    target.sendMessageContainer = Utils.findRequiredViewAsType(source, R.id.sendMessageContainer, "field 'sendMessageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PageDetaiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind reach the
    // IllegalStateException above.
    this.target = null;

    target.ivPageCover = null;
    target.ivPageIcon = null;
    target.titleTxt = null;
    target.tvtoallike = null;
    target.descriptionTxt = null;
    target.sendMessageContainer = null;
  }
}
