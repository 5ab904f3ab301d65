/*
 * Butter Knife binder for PersonalInfoActivity. bind finds each view by id in the given source and
 * casts it into the matching target field. It also attaches debounced click listeners that call
 * onClickPhone and onChickPicture, and unbind clears the fields again. findRequiredView fails,
 * using the description string, when an id is missing, so the layout and the field list must stay
 * in step.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The third argument only appears in the error message raised when the view is missing or
        // cannot be cast.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClickPhone'");
        target.phone = (MoreItemView) finder.castView(view, R.id.phone, "field 'phone'");
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not open the phone screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.department, "field 'department'");
        target.department = (TextView) finder.castView(view, R.id.department, "field 'department'");
        view = finder.findRequiredView(source, R.id.role, "field 'role'");
        target.role = (TextView) finder.castView(view, R.id.role, "field 'role'");
        view = finder.findRequiredView(source, R.id.position, "field 'position'");
        target.position = (TextView) finder.castView(view, R.id.position, "field 'position'");
        view = finder.findRequiredView(source, R.id.other_role, "field 'otherRole'");
        target.otherRole = (TextView) finder.castView(view, R.id.other_role, "field 'otherRole'");
        view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
        target.photo = (ImageView) finder.castView(view, R.id.photo, "field 'photo'");
        // photo_layout gets no field; only its click is wired, and it calls onChickPicture with
        // the method name as spelled.
        view = finder.findRequiredView(source, R.id.photo_layout, "method 'onChickPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChickPicture();
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.phone = null;
        target.department = null;
        target.role = null;
        target.position = null;
        target.otherRole = null;
        target.photo = null;
    }
}
