/*
 * Shows one compensation record in a fragment. newInstance packs the record id, a day count and
 * the isEnv flag into arguments, onCreate reads them back, and initView starts the load. On
 * success the result is kept in compensationInfo, one of two layouts is inflated into infoLayout
 * by its status, and the result is turned into JSON by Gson so fillFields can walk it key by key,
 * writing each value into the view whose tag equals that key. Nested objects are walked the same
 * way, and the companyInsurance object also feeds the date-range line.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.AbsFormView;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.activity.CustomerDisplaySafeActivity;
import com.cs.insure.activity.CustomerSafeInsuranceInfoActivity;
import com.cs.insure.activity.InsuranceInformationDetailsActivity;
import com.cs.insure.entity.CompensationInfo;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompensationInfoRequest;
import com.cs.insure.view.customview.MoreItemView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理赔信息界面
 */

public class CompensationInfoNewFragment extends BaseFragment {
    /* 显示查看他更多*/
    private MoreItemView moreItem;
    /**
     * Set by the generated ViewBinder; every inflated info layout is added here, and the later
     * view lookups search it.
     */
    @Bind(R.id.info_layout)
    LinearLayout infoLayout;
    /* 查看详情*/
    private TextView checkDetailsButton;
    private TextView userTimeNotView;
    private DetailLineView dateIsEnvView;
    private DetailLineView dateNoEnvView;
    private CompensationInfo compensationInfo;
    private Gson gson = new Gson();
    /**
     * The layout chosen in showInfoView; fillFields searches it for tagged views, so it must be
     * assigned before fillFields runs.
     */
    private View inflatedView;
    /**
     * Day count shown in the not-closed reminder text; stays 0 unless passed through newInstance.
     */
    private int days = 0;
    private long id = 0;
    private int type = 0;
    /**
     * Picks the request variant and the navigation targets; when true it also hides the reminder
     * and swaps which date line shows.
     */
    private Boolean isEnv = false;

    /**
     * Values go into a Bundle rather than fields so they are restored when the system recreates
     * the fragment; onCreate reads them back under the same keys.
     */
    public static CompensationInfoNewFragment newInstance(long id, int time, Boolean isEnv) {
        CompensationInfoNewFragment fragment = new CompensationInfoNewFragment();
        Bundle args = new Bundle();
        args.putInt("days", time);
        args.putLong("id", id);
        args.putBoolean("isEnv", isEnv);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the zero and false defaults stay in place.
        if (getArguments() != null) {
            id = getArguments().getLong("id");
            days = getArguments().getInt("days");
            isEnv = getArguments().getBoolean("isEnv");
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compensation_info_new;
    }


    /**
     * Only the request starts here; the views it needs are inflated later, when the request
     * succeeds.
     */
    @Override
    protected void initView() {
        loadCompensationInfo();
    }

    //更多信息点击
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // compensationInfo is set whenever this runs, because the listener is attached only in
            // showInfoView, which is reached only with a non-null result.
            switch (v.getId()) {
                // 查看详情
                case R.id.check_details:
                    // 当为环境险时，进入环境险公司详情，否则进入公司险信息控件
                    if (isEnv) {
                        // The target screen takes an Organ, so a fresh one carries only the
                        // company id.
                        Organ organ = new Organ();
                        organ.setOrganID(compensationInfo.getCompany_id());
                        CustomerSafeInsuranceInfoActivity.start(getActivity(),
                                organ);
                    } else {
                        InsuranceInformationDetailsActivity.launch(getActivity(),
                                compensationInfo.getCompany_insurance_id());
                    }
                    break;
                //更多信息
                case R.id.more_title:
                    //进入环境险公司详情，进入公司角色页面
                    if (isEnv) {
                        // The organ id becomes a String by concatenation with an empty string.
                        CustomerDisplaySafeActivity.startWithId(getActivity(),
                                "" + compensationInfo.getCompany()
                                .getOrganID());
                    } else {
                        CustomerDisplayActivity.start(getActivity(),
                                "" + compensationInfo.getCompany()
                                .getOrganID());
                    }
                    break;

            }

        }
    };

    /**
     * 填充信息布局
     *
     * @param status 理赔状态
     */
    private void showInfoView(int status) {
        // Status 3 picks one layout; every other status gets the other layout plus the reminder
        // text built from days.
        if (status == 3) {
            inflatedView = View.inflate(getActivity(), R.layout.layout_compensation_info_com, null);
        } else {
            inflatedView = View.inflate(getActivity(), R.layout.layout_compensation_info_non, null);
            /* 未关闭案件距离关闭提醒时间*/
            userTimeNotView = (TextView) inflatedView.findViewById(R.id.user_time_not);
            // days is turned into text and placed into the not_close_text resource string.
            StringUtils.setFormatText(days + "", userTimeNotView, R.string.not_close_text);
            if (isEnv) {
                userTimeNotView.setVisibility(View.GONE);
            }
        }
        // The lookups below search infoLayout after the add, so they find views from the layout
        // just inflated; the more item and the check button must exist in either layout, or
        // setting their listeners throws.
        infoLayout.addView(inflatedView);
        moreItem = (MoreItemView) infoLayout.findViewById(R.id.more_title);
        // 查看详情
        checkDetailsButton = (TextView) infoLayout.findViewById(R.id.check_details);
        /*环境不设置时间*/
        dateNoEnvView = (DetailLineView) infoLayout.findViewById(R.id.date_noEnv);
        /*环境险设置的时间*/
        dateIsEnvView = (DetailLineView) infoLayout.findViewById(R.id.date_isEnv);
        moreItem.setOnClickListener(onClickListener);
        checkDetailsButton.setOnClickListener(onClickListener);

        //当为环境险时，显示环境险的日期时间条
        if (isEnv == true) {
            dateHideShow();
        }
    }

    //设置显示/隐藏
    private void dateHideShow() {
        dateNoEnvView.setVisibility(View.GONE);
        dateIsEnvView.setVisibility(View.VISIBLE);
    }

    /**
     * The request carries only the record id; isEnv is handed to CompensationInfoRequest.
     */
    private void loadCompensationInfo() {
        DataRequest dataRequest = new DataRequest(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        dataRequest.setRequest(params, new CompensationInfoRequest(getActivity(), isEnv));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // Cast for typed access; the raw object is also serialized so its field names
                // become JSON keys that match view tags.
                compensationInfo = (CompensationInfo) map.get("result");
                Object result = map.get("result");
                String json = gson.toJson(result);
                // A null result leaves the screen untouched, as a failure does.
                if (compensationInfo != null) {
                    showInfoView(compensationInfo.getStatus());
                    infoLayout.setVisibility(View.VISIBLE);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(json);
                        // showInfoView must run first, because fillFields searches inflatedView,
                        // which is assigned there.
                        fillFields(inflatedView, object);
                    } catch (JSONException e) {
                        // A JSON error stops filling part way; fields already written keep their
                        // values.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    /**
     * 填充理赔信息
     *
     * @param ancestorView jsonObject 所代表的数据对应的VIEW
     * @param jsonObject   理赔信息数据
     * @throws JSONException
     */
    private void fillFields(View ancestorView, JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // Status values start at 1, so status 2 shows acceptStatus[1], the second entry.
            String[] acceptStatus = getResources().getStringArray(R.array.accept_status);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Each key is matched to a view by tag; keys with no view or with a JSON null are
            // skipped for display, but the nested-object handling below still runs for them.
            Iterator<String> iterators = jsonObject.keys();
            while (iterators.hasNext()) {
                String key = iterators.next();
                View view = ancestorView.findViewWithTag(key);
                if (view == null || jsonObject.isNull(key)) {

                } else {
                    //表单项
                    if (view instanceof AbsFormView) {
                        AbsFormView textView = (AbsFormView) view;
                        // The form view's own key, not the JSON key, chooses the format.
                        if ("date".equals(textView.getKey())) {
                            long time = jsonObject.getLong(key);
                            // A zero timestamp leaves the field unchanged; other values are
                            // seconds, multiplied by 1000 to give the milliseconds formatDate
                            // takes.
                            if (time != 0) {
                                textView.setValue(DateUtils.formatDate(time * 1000L));
                            }
                        } else if ("money".equals(textView.getKey())) {
                            // Always two decimals: 12.5 becomes 12.50 followed by 元.
                            textView.setValue(decimalFormat.format(jsonObject.getDouble(key)) + "元");
                        } else if ("status".equals(textView.getKey())) {
                            textView.setValue(acceptStatus[jsonObject.getInt(key) - 1]);
                        } else if ("data".equals(textView.getKey())) {
                            // For insure_date and done_at the single date is shown; any other key
                            // becomes a range whose start is the companyInsurance start_date,
                            // joined to this end date by ~.
                            String end = DateUtils.formatDate(jsonObject.getLong(key) * 1000L);
                            if ("insure_date".equals(key)) {
                                textView.setValue(end);
                            } else if ("done_at".equals(key)) {
                                textView.setValue(end);
                            } else {
                                String start = DateUtils.formatDate(compensationInfo.getCompanyInsurance().getStart_date() * 1000L);
                                textView.setValue(start + "~" + end);
                            }
                        } else {
                            textView.setValue(jsonObject.getString(key));
                        }
                    }
                    // A more item gets the raw string value as its text.
                    if (view instanceof MoreItemView) {
                        ((MoreItemView) view).setItemText(jsonObject.getString(key));
                    }
                }
                // These keys hold nested objects; getString returns their JSON text, which is
                // parsed again and filled into the same ancestor view, so nested keys share one
                // tag namespace with top-level ones.
                if ("company".equals(key) || "addon".equals(key) || "companyInsurance".equals(key)) {
                    String content = jsonObject.getString(key);
                    JSONObject o = new JSONObject(content);
                    fillFields(ancestorView, o);
                }
                // companyInsurance also fills the env date line, whatever the value of isEnv.
                if ("companyInsurance".equals(key)) {
                    fillDateRange(new JSONObject(jsonObject.getString(key)));
                }
            }
        }
    }

    /**
     * 填充时间
     *
     * @param jsonObject 当前时间对应的JSONOBJECT
     * @throws JSONException
     */
    private void fillDateRange(JSONObject jsonObject) throws JSONException {
        // Both values are seconds; the range is written as start ~ end into dateIsEnvView, the
        // line made visible only when isEnv is true.
        long end = jsonObject.getLong("done_at");
        long start = jsonObject.getLong("start_date");
        dateIsEnvView.setValue(DateUtils.formatDate(start * 1000L) + " ~ "
                + DateUtils.formatDate(end * 1000L));
    }


}
