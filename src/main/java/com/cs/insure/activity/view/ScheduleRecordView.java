/*
 * Builds a vertical list of task record sections from a server response. loadRecords sends the
 * given parameters to the task record list path and parses the "result" string as JSON; the
 * "record" and "dispatch_record" arrays each become a section through addRecordSection. A section
 * is a title, a divider, one inflated row per entry and a closing divider. Rows are filled by
 * matching each JSON key to a view tagged with that key. Sections are only appended, so each
 * successful load adds new sections after any already shown.
 */
package com.cs.insure.activity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DensityUtil2;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.FormSubTitleView;
import com.cs.insure.R;
import com.cs.insure.request.StringRequest;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleRecordView extends LinearLayout {

  public ScheduleRecordView(Context context) {
    this(context, null);
  }

  public ScheduleRecordView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScheduleRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    // Sections and rows are stacked top to bottom.
    this.setOrientation(VERTICAL);
    this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
  }

  public void loadRecords(Map<String, Object> params) {
    DataRequest dataRequest = new DataRequest(getContext());
    StringRequest stringRequest = new StringRequest(getContext(), "/report/task_record_list");
    // The request shows no loading indicator or error UI of its own.
    dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false).setShowError(false));
    dataRequest.setRequest(params, stringRequest);
    dataRequest.execute(new RequestCallback() {
      @Override public void onSuccess(Map<String, Object> map) {
        // The response body is expected as a JSON string under "result"; the two arrays are read
        // from that object.
        String result = map.get("result").toString();
        try {
          JSONObject jsonObject = new JSONObject(result);
          // A missing or JSON-null array adds no section; an empty array still adds a title and
          // two dividers with no rows.
          if (jsonObject.has("record") && !jsonObject.isNull("record")) {
            addRecordSection(jsonObject.getJSONArray("record"), "任务执行", true);
          }

          if (jsonObject.has("dispatch_record") && !jsonObject.isNull("dispatch_record")) {
            addRecordSection(jsonObject.getJSONArray("dispatch_record"), "运营调度", true);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void onFailure(Map<String, Object> map) {

      }
    });
  }

  /**
   * isService chooses the row layout: true inflates service rows, false inflates denial rows.
   */
  public void addRecordSection(JSONArray records, String title, Boolean isService)
      throws JSONException {
    // Title and a divider open the section; another divider closes it after the rows.
    this.addView(createSectionTitle(title));
    this.addView(createDivider());
    int count = records.length();
    for (int i = 0; i < count; i++) {
      JSONObject record = records.getJSONObject(i);
      View view;
      if (isService) {
        view = createServiceRecordItem(record);
      } else {
        view = createDenialRecordItem(record);
      }
      // Both row layouts must contain views with the ids line_view and icon, since these lookups
      // feed the calls just below.
      View lineView = view.findViewById(R.id.line_view);
      ImageView icon = (ImageView) view.findViewById(R.id.icon);
      // With 3 entries, row 0 gets the score_seekbar icon and rows 1 and 2 the other one; rows 0
      // and 1 show their line and row 2 hides it. A single entry is both first and last.
      icon.setImageResource(i == 0 ? R.drawable.score_seekbar : R.drawable.score_seekbar_not);
      lineView.setVisibility(i == count - 1 ? GONE : VISIBLE);
      if (view != null) {
        this.addView(view);
      }
    }
    this.addView(createDivider());
  }

  private View createDenialRecordItem(JSONObject record) throws JSONException {
    // Every key in the entry is matched to a view in the row's layout whose tag equals the key;
    // keys with no tagged view are ignored.
    Iterator param = record.keys();
    View recordView =
        LayoutInflater.from(getContext()).inflate(R.layout.item_denial_record, null, false);
    while (param.hasNext()) {
      String key = (String) param.next();
      // JSON-null values are skipped, so their views keep the layout's default content.
      if (record.has(key) && !record.isNull(key)) {
        View layout = recordView.findViewById(R.id.layout);

        if ("operate_reason".equals(key)) {
          DetailLineView detailLineView = (DetailLineView) layout.findViewWithTag(key);
          // The reason row is shown only for a non-empty value.
          if (detailLineView != null && !TextUtils.isEmpty(record.getString(key))) {
            detailLineView.setVisibility(VISIBLE);
            detailLineView.setValue(record.getString(key));
          }
        } else if ("operate_at".equals(key)) {
          TextView operateAt = (TextView) layout.findViewWithTag(key);
          if (operateAt != null) {
            // operate_at is taken as seconds and multiplied by 1000 for DateUtils; 60 becomes
            // 60000 milliseconds. A non-numeric value makes getLong throw JSONException.
            operateAt.setText(DateUtils.formatDateTime(record.getLong(key) * 1000L));
          }
        } else {
          TextView textView = (TextView) layout.findViewWithTag(key);
          if (textView != null) {
            textView.setText(record.getString(key));
          }
        }
      }
    }
    return recordView;
  }

  private View createServiceRecordItem(JSONObject record) throws JSONException {
    // Same key-to-tag matching as denial rows, but every matched value is written as plain text.
    Iterator params = record.keys();
    View recordView =
        LayoutInflater.from(getContext()).inflate(R.layout.item_service_record, null, false);
    while (params.hasNext()) {
      String key = (String) params.next();
      if (record.has(key) && !record.isNull(key)) {
        View layout = recordView.findViewById(R.id.layout);

        TextView textView = (TextView) layout.findViewWithTag(key);
        if (textView != null) {
          textView.setText(record.getString(key));
        }
      }
    }
    return recordView;
  }

  private FormSubTitleView createSectionTitle(String title) {
    Context context = getContext();
    // 16 dp converted to pixels for the current screen density is used as the left and right
    // padding.
    int padding = DensityUtil2.dp2px(context, 16);
    FormSubTitleView subTitleView = new FormSubTitleView(context);
    subTitleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_bg_default));
    subTitleView.setPadding(padding, 0, padding, 0);
    subTitleView.setTitle(title);
    return subTitleView;
  }

  private View createDivider() {
    // The same 16 dp value is used as the divider's height, not as padding; the divider spans the
    // full width.
    int padding = DensityUtil2.dp2px(getContext(), 16);
    View divider = new View(getContext());
    divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding);
    divider.setLayoutParams(params);
    return divider;
  }
}
