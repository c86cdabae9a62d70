/*
 * Binds the header title TextView into CategoryHeaderViewHolder's et_title field when the holder
 * is created, and clears it on unbind.
 */
package com.raltevo.Adapter.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevo.R;

public class CategoryHeaderViewHolder_ViewBinding implements Unbinder {
    private CategoryHeaderViewHolder target;

    public CategoryHeaderViewHolder_ViewBinding(CategoryHeaderViewHolder categoryHeaderViewHolder, View view) {
        this.target = categoryHeaderViewHolder;
        // Throws if the row view has no TextView with id R.id.et_title.
        categoryHeaderViewHolder.et_title = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'et_title'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CategoryHeaderViewHolder categoryHeaderViewHolder = this.target;
        if (categoryHeaderViewHolder != null) {
            this.target = null;
            categoryHeaderViewHolder.et_title = null;
            return;
        }
        // Thrown when unbind is called a second time, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
