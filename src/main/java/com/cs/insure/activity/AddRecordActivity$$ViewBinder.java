package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * Binds the views and clicks of AddRecordActivity by id. A missing id fails at bind time, and unbind clears the
 * fields.
 */
public class AddRecordActivity$$ViewBinder<T extends AddRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.intention, "field 'intention'");
    target.intention = finder.castView(view, R.id.intention, "field 'intention'");
    view = finder.findRequiredView(source, R.id.visit_type, "field 'visitType'");
    target.visitType = finder.castView(view, R.id.visit_type, "field 'visitType'");
    view = finder.findRequiredView(source, R.id.nexttime, "field 'nexttime'");
    target.nexttime = finder.castView(view, R.id.nexttime, "field 'nexttime'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.photo_picker, "field 'photoPicker'");
    target.photoPicker = finder.castView(view, R.id.photo_picker, "field 'photoPicker'");
    view = finder.findRequiredView(source, R.id.intention, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.visit_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.nexttime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.companyName = null;
    target.intention = null;
    target.visitType = null;
    target.nexttime = null;
    target.remark = null;
    target.photoPicker = null;
  }
}
