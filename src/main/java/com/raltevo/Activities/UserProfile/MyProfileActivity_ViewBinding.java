/*
 * Connects MyProfileActivity to its layout. The constructor finds each required view in the source
 * view and stores it in the activity's fields. It also routes taps on editBtn, headerContainer and
 * editBtnContainer to onViewClicked through debouncing listeners. unbind reverses all of this and
 * may run only once.
 */
package com.raltevo.Activities.UserProfile;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

import im.ene.toro.widget.Container;

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then acts as the marker that bindings are cleared.
     */
    private MyProfileActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View view7f0a019b;
    private View view7f0a023f;
    private View view7f0a019c;

    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", Container.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // editBtn is both a field and a click target, so it is looked up once and used for both;
        // as a plain View it needs no cast.
        view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
        target.editBtn = view;
        view7f0a019b = view;
        // Debounced so that a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
        view7f0a023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editBtnContainer, "method 'onViewClicked'");
        view7f0a019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyProfileActivity target = this.target;
        // A second unbind fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.editBtn = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        view7f0a019b.setOnClickListener(null);
        view7f0a019b = null;
        view7f0a023f.setOnClickListener(null);
        view7f0a023f = null;
        view7f0a019c.setOnClickListener(null);
        view7f0a019c = null;
    }
}
