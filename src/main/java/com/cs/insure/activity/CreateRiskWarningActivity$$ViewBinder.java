/*
 * Connects the views of the risk-warning creation screen to fields of a CreateRiskWarningActivity.
 * bind looks up each required view by its resource id in the source, casts it to the field's
 * declared type and assigns it. unbind clears the same twelve fields. One view, ll_area_cre, also
 * gets a click handler that forwards to the activity's chooseType. bind must run after the layout
 * is inflated, because every lookup needs its view to exist.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.common.view.xview.VoiceSpeehEditText;
import com.cs.insure.R;
import com.cs.insure.view.MyGridView;

public class CreateRiskWarningActivity$$ViewBinder<T extends CreateRiskWarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The text argument names the field in the error raised when the id is missing from the layout
    // or the view has another type, so a layout change fails here instead of as a later null
    // access.
    target.et_create = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText_create, "field 'et_create'"), R.id.editText_create, "field 'et_create'");
    target.textView_cre = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_cre, "field 'textView_cre'"), R.id.textView_cre, "field 'textView_cre'");
    target.task_create_risk = (VoiceSpeehEditText) finder.castView((View) finder.findRequiredView(source, R.id.task_create_risk, "field 'task_create_risk'"), R.id.task_create_risk, "field 'task_create_risk'");
    // The view is kept in a local because it is used twice: once cast for the field and once to
    // attach the click handler.
    View view = (View) finder.findRequiredView(source, R.id.ll_area_cre, "field 'll_area_cre' and method 'chooseType'");
    target.ll_area_cre = (LinearLayout) finder.castView(view, R.id.ll_area_cre, "field 'll_area_cre'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
    // region screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseType(v);
      }
    });
    target.cb_insured = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_insured, "field 'cb_insured'"), R.id.cb_insured, "field 'cb_insured'");
    target.cb_client = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_client, "field 'cb_client'"), R.id.cb_client, "field 'cb_client'");
    target.cb_release = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_release, "field 'cb_release'"), R.id.cb_release, "field 'cb_release'");
    target.tv_publisher = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publisher, "field 'tv_publisher'"), R.id.tv_publisher, "field 'tv_publisher'");
    target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
    target.imageGrid = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'"), R.id.image_grid, "field 'imageGrid'");
    target.textView2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the view references; any use of these fields after unbind reads
    // null.
    target.et_create = null;
    target.textView_cre = null;
    target.task_create_risk = null;
    target.ll_area_cre = null;
    target.cb_insured = null;
    target.cb_client = null;
    target.cb_release = null;
    target.tv_publisher = null;
    target.tvAdd = null;
    target.imageGrid = null;
    target.textView2 = null;
    target.listView = null;
  }
}
