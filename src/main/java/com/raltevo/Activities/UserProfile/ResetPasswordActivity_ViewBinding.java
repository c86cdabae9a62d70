/*
 * Connects ResetPasswordActivity to its layout. The constructor finds the title, the save button
 * and the three password fields in the source view and assigns them to the activity. It then binds
 * green_btn to onSaveViewClicked, and headerContainer and black_btn to onViewClicked, all with
 * debouncing listeners. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.raltevo.Activities.UserProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevo.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View view7f0a023f;
    private View view7f0a0228;
    private View view7f0a00da;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // The window's decor view is the root that every lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
        // green_btn is both a typed field and a click target, so it is found once and then cast to
        // Button; a view of another type fails with an exception naming greenBtn.
        view = Utils.findRequiredView(source, R.id.green_btn, "field 'greenBtn' and method 'onSaveViewClicked'");
        target.greenBtn = Utils.castView(view, R.id.green_btn, "field 'greenBtn'", Button.class);
        view7f0a0228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onSaveViewClicked takes no argument, so the tapped view is dropped.
                target.onSaveViewClicked();
            }
        });
        target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.oldPasswordEt, "field 'oldPasswordEt'", EditText.class);
        target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
        target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEt, "field 'confirmPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.headerContainer, "method 'onViewClicked'");
        view7f0a023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The header and black_btn both call the same no-argument handler, which closes
                // the screen.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.black_btn, "method 'onViewClicked'");
        view7f0a00da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.greenBtn = null;
        target.oldPasswordEt = null;
        target.newPasswordEt = null;
        target.confirmPasswordEt = null;

        // Each listener is detached before its reference is dropped, so the views no longer point
        // back to the activity.
        view7f0a0228.setOnClickListener(null);
        view7f0a0228 = null;
        view7f0a023f.setOnClickListener(null);
        view7f0a023f = null;
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
    }
}
