/*
 * Binds the thirteen views of the task details screen to fields of the activity by resource id and
 * clears them again on unbind. Only the address icon gets a click listener, which forwards to the
 * activity's toNav. Each findRequiredView call throws when its id is missing, so every id listed
 * here must exist in the layout the activity inflates.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;
import com.cs.insure.view.customview.PhoneView;

public class TaskDetailsActivity$$ViewBinder<T extends TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_title, "field 'mTaskTitle'");
    target.mTaskTitle = finder.castView(view, R.id.task_title, "field 'mTaskTitle'");
    view = finder.findRequiredView(source, R.id.check_status, "field 'mCheckStatus'");
    target.mCheckStatus = finder.castView(view, R.id.check_status, "field 'mCheckStatus'");
    view = finder.findRequiredView(source, R.id.linkman, "field 'mLinkman'");
    target.mLinkman = finder.castView(view, R.id.linkman, "field 'mLinkman'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.tv_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.client, "field 'mClient'");
    target.mClient = finder.castView(view, R.id.client, "field 'mClient'");
    view = finder.findRequiredView(source, R.id.client_linkman, "field 'mClientLinkman'");
    target.mClientLinkman = finder.castView(view, R.id.client_linkman, "field 'mClientLinkman'");
    view = finder.findRequiredView(source, R.id.tv_lient_phone, "field 'mLientPhone'");
    target.mLientPhone = finder.castView(view, R.id.tv_lient_phone, "field 'mLientPhone'");
    view = finder.findRequiredView(source, R.id.deadline_time, "field 'mDeadlineTime'");
    target.mDeadlineTime = finder.castView(view, R.id.deadline_time, "field 'mDeadlineTime'");
    view = finder.findRequiredView(source, R.id.task_des, "field 'mTaskDes'");
    target.mTaskDes = finder.castView(view, R.id.task_des, "field 'mTaskDes'");
    view = finder.findRequiredView(source, R.id.tesk_example, "field 'mTaskExample'");
    target.mTaskExample = finder.castView(view, R.id.tesk_example, "field 'mTaskExample'");
    // The description names both the field and the method, so an error message for a missing view
    // mentions both.
    view = finder.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'toNav'");
    target.iv_address = finder.castView(view, R.id.iv_address, "field 'iv_address'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not run toNav
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNav();
      }
    });
    // The root layout is fetched last, after the click wiring; the order of lookups does not
    // affect the result.
    view = finder.findRequiredView(source, R.id.activity_excute_dateils, "field 'mExcuteDetails'");
    target.mExcuteDetails = finder.castView(view, R.id.activity_excute_dateils, "field 'mExcuteDetails'");
  }

  /**
   * Clears the fields only; the listener stays attached to the icon view.
   */
  @Override public void unbind(T target) {
    target.mTaskTitle = null;
    target.mCheckStatus = null;
    target.mLinkman = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mClient = null;
    target.mClientLinkman = null;
    target.mLientPhone = null;
    target.mDeadlineTime = null;
    target.mTaskDes = null;
    target.mTaskExample = null;
    target.iv_address = null;
    target.mExcuteDetails = null;
  }
}
