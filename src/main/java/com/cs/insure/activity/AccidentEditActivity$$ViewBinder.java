package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of AccidentEditActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class AccidentEditActivity$$ViewBinder<T extends AccidentEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.accident_type, "field 'accidentType'");
    target.accidentType = finder.castView(view, R.id.accident_type, "field 'accidentType'");
    view = finder.findRequiredView(source, R.id.accident_at, "field 'accidentAt'");
    target.accidentAt = finder.castView(view, R.id.accident_at, "field 'accidentAt'");
    view = finder.findRequiredView(source, R.id.accident_address, "field 'accidentAddress'");
    target.accidentAddress = finder.castView(view, R.id.accident_address, "field 'accidentAddress'");
    view = finder.findRequiredView(source, R.id.involve_people, "field 'involvePeople'");
    target.involvePeople = finder.castView(view, R.id.involve_people, "field 'involvePeople'");
    view = finder.findRequiredView(source, R.id.accident_desc, "field 'accidentDesc'");
    target.accidentDesc = finder.castView(view, R.id.accident_desc, "field 'accidentDesc'");
    view = finder.findRequiredView(source, R.id.apply_money, "field 'applyMoney'");
    target.applyMoney = finder.castView(view, R.id.apply_money, "field 'applyMoney'");
    view = finder.findRequiredView(source, R.id.accident_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.accident_at, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.involve_people, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.companyName = null;
    target.accidentType = null;
    target.accidentAt = null;
    target.accidentAddress = null;
    target.involvePeople = null;
    target.accidentDesc = null;
    target.applyMoney = null;
  }
}
