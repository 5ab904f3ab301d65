/*
 * Connects a PreviewRecordActivity's view fields and click handling to the views found in a source
 * by resource id. bind runs first: for each id it looks the view up as required, casts it to the
 * field's type and stores it on the target, then gives two further views click listeners that
 * forward to the target's single onClick. unbind is the matching teardown, clearing every stored
 * field so the target stops holding the views. The quoted strings name the field or method and
 * only serve as the description in the error raised when a lookup or cast fails.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

// Generated code from Butter Knife. Do not modify!
public class PreviewRecordActivity$$ViewBinder<T extends com.cs.insure.activity.PreviewRecordActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls looks a view up and then assigns it. findRequiredView fails with an error
   * instead of returning null when the id is absent from source, and castView checks the view
   * against the field's declared type, so a layout lacking one of these ids stops binding at that
   * line. Fields bound before the failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customer_layout, "field 'customer_layout'");
    target.customer_layout = finder.castView(view, R.id.customer_layout, "field 'customer_layout'");
    view = finder.findRequiredView(source, R.id.count_layout, "field 'count_layout'");
    target.count_layout = finder.castView(view, R.id.count_layout, "field 'count_layout'");
    // The id and the field name differ here (company_name feeds tv_name); the description string
    // follows the field, so an error message names tv_name.
    view = finder.findRequiredView(source, R.id.company_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.company_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.region, "field 'tv_region'");
    target.tv_region = finder.castView(view, R.id.region, "field 'tv_region'");
    view = finder.findRequiredView(source, R.id.type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.contact_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'tv_register'");
    target.tv_register = finder.castView(view, R.id.register_number, "field 'tv_register'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.image_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.image_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.image_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.image_arrow_2, "field 'iv_arrow_2'");
    target.iv_arrow_2 = finder.castView(view, R.id.image_arrow_2, "field 'iv_arrow_2'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.intention, "field 'tv_intention'");
    target.tv_intention = finder.castView(view, R.id.intention, "field 'tv_intention'");
    view = finder.findRequiredView(source, R.id.nexttime, "field 'tv_nexttime'");
    target.tv_nexttime = finder.castView(view, R.id.nexttime, "field 'tv_nexttime'");
    view = finder.findRequiredView(source, R.id.time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.visit_type, "field 'tv_visitetype'");
    target.tv_visitetype = finder.castView(view, R.id.visit_type, "field 'tv_visitetype'");
    view = finder.findRequiredView(source, R.id.money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.username, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.username, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.customer_address, "field 'tv_cuaddress'");
    target.tv_cuaddress = finder.castView(view, R.id.customer_address, "field 'tv_cuaddress'");
    // more_info and count_info_layout are never stored in fields; they only get listeners, and
    // both call the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.more_info, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap toggles a section once instead of opening and closing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.count_info_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.customer_layout = null;
    target.count_layout = null;
    target.tv_name = null;
    target.tv_region = null;
    target.tv_type = null;
    target.tv_contact = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_register = null;
    target.iv_icon = null;
    target.iv_arrow = null;
    target.iv_arrow_2 = null;
    target.imageGrid = null;
    target.tv_intention = null;
    target.tv_nexttime = null;
    target.tv_time = null;
    target.tv_visitetype = null;
    target.tv_money = null;
    target.tv_remark = null;
    target.tv_user = null;
    target.tv_cuaddress = null;
  }
}
