/*
 * Binds the service schedule details screen's views into the activity's fields and sends clicks on
 * six items to the activity's single onClick method. bind runs first: it looks up each id in the
 * source object, casts it to the field's type and stores it. It also attaches a click listener to
 * each of the six items. unbind later clears the five stored view fields. Each lookup goes through
 * findRequiredView, so a missing id stops binding with the quoted field or method description.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.view.customview.MyScrollview;

public class ServiceScheduleDetailsActivity$$ViewBinder<T extends ServiceScheduleDetailsActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramT, Object paramObject)
  {
    // The cast is checked against the declared field type, so a layout whose layout_details is not
    // a MyScrollview fails here rather than at first use.
    paramT.mLayoutDetails = ((MyScrollview)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layout_details, "field 'mLayoutDetails'"), R.id.layout_details, "field 'mLayoutDetails'"));
    paramT.mLayoutRisk = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.layout_risk, "field 'mLayoutRisk'"), R.id.layout_risk, "field 'mLayoutRisk'"));
    paramT.scheduleRecordView = ((ScheduleRecordView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.scheduleRecordView, "field 'scheduleRecordView'"), R.id.scheduleRecordView, "field 'scheduleRecordView'"));
    paramT.parentLayout = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'"));
    // The remark view is looked up once and reused, both as the tvRemark field and as a click
    // target; the description names both uses for the error message.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.item_remark, "field 'tvRemark' and method 'onClick'");
    paramT.tvRemark = ((TextView)paramFinder.castView(localView, R.id.item_remark, "field 'tvRemark'"));
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled, so a double tap does not open two screens.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.item_jbqk, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.item_jcgl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.item_fxfx, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.item_yhms, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.item_gkjy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
  }
  
  @Override
  public void unbind(T paramT)
  {
    // Only the view fields are cleared; the click listeners stay on the views, which hold a
    // reference back to the activity through paramT.
    paramT.mLayoutDetails = null;
    paramT.mLayoutRisk = null;
    paramT.scheduleRecordView = null;
    paramT.parentLayout = null;
    paramT.tvRemark = null;
  }
}
