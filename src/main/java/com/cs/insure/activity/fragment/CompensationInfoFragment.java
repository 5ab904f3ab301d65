/*
 * Shows one claim's details. Given a Compensation in its arguments, it requests the full
 * CompensationInfo by id. On success it fills the insurance section, the report fields, the
 * company section and a status image, then reveals the info layout. setFieldText gives every
 * report field one text style and puts an "unknown" string in place of empty values, formatting
 * them into a string resource when one is given.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.OrganInfoView;
import com.cs.insure.entity.Compensation;
import com.cs.insure.entity.CompensationInfo;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompensationInfoRequest;
import com.cs.insure.view.customview.InsuranceInfoView;
import com.cs.insure.view.customview.PhoneView;

import java.util.HashMap;
import java.util.Map;

public class CompensationInfoFragment extends BaseFragment {
    @Bind(R.id.report_name)
    TextView reportName;
    @Bind(R.id.report_phone)
    PhoneView reportPhone;
    @Bind(R.id.report_type)
    TextView reportType;
    @Bind(R.id.report_date)
    TextView reportDate;
    @Bind(R.id.report_contact)
    TextView reportContact;
    @Bind(R.id.report_contact_phone)
    PhoneView reportContactPhone;
    @Bind(R.id.info_view)
    InsuranceInfoView infoView;
    @Bind(R.id.organ_info)
    OrganInfoView organInfoView;
    @Bind(R.id.basic_status)
    ImageView basicStatus;

    @Bind(R.id.info_layout)
    View infoLayout;

    private Compensation compensation;
    private CompensationInfo compensationInfo;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData reads compensation.getId(), so the fragment must be created with a
        // "compensation" parcelable.
        if (getArguments() != null) {
            compensation = getArguments().getParcelable("compensation");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compensation_info;
    }

    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {
        DataRequest request = new DataRequest(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("id", compensation.getId());
        request.setRequest(params, new CompensationInfoRequest(getActivity()));

        request.setCallback(new RequestCallback() {
            @Override public void onSuccess(Map<String, Object> response) {
                // The container is shown only after all three sections are filled from the result.
                compensationInfo = (CompensationInfo) response.get("result");
                showInsuranceInfo(compensationInfo.getCompanyInsurance());
                showCompensationInfo(compensationInfo);
                showOrganInfo(compensationInfo.getCompany());
                infoLayout.setVisibility(View.VISIBLE);
            }

            @Override public void onFailure(Map<String, Object> response) {

            }
        });
    }

    /**
     * Uses the same size 14 and font_2 color as the report fields.
     */
    private void showInsuranceInfo(InsureOrgan insuranceInfo) {
        infoView.setTextSize(14);
        infoView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_2));
        infoView.setData(insuranceInfo);
    }

    private void showCompensationInfo(CompensationInfo info) {
        setFieldText(reportName, R.string.report_name, info.getUser_name());
        // The phone is formatted into contact_phones here, and the two-argument overload passes
        // resId 0, so setFieldText does no further formatting.
        setFieldText(reportPhone, getString(R.string.contact_phones, info.getPhone()));
        setFieldText(reportType, R.string.report_type, info.getAccident_type_name());
        // report_at holds seconds. Casting to long before multiplying by 1000 keeps large values
        // such as 1500000000 from overflowing int on the way to milliseconds. Zero or a negative
        // value shows the unknown text instead.
        if (info.getReport_at() > 0) {
            setFieldText(reportDate, R.string.report_date, DateUtils.formatDate(((long) info.getReport_at()) * 1000));
        } else {
            setFieldText(reportDate, R.string.report_date, getString(R.string.unknown));
        }
        setFieldText(reportContact, R.string.report_contact, info.getContacts());
        setFieldText(reportContactPhone, R.string.contact_phones, info.getContacts_phone());
    }

    private void showOrganInfo(Organ organ) {
        organInfoView.bindOrgan(organ);
        organInfoView.setTextSizes(14f);
        organInfoView.setTitleTextSize(18f);
        int[] resources =
                new int[] { R.drawable.ic_compensation_1, R.drawable.ic_compensation_2, R.drawable.ic_compensation_3, R.drawable.ic_compensation_4 };
        // Status 1 to 4 picks the matching image; for example, status 3 gives index 2,
        // ic_compensation_3. The status comes from the Compensation argument, not from the loaded
        // info.
        basicStatus.setImageResource(resources[compensation.getStatus() - 1]);
    }

    /**
     * Sets size 14 and color font_2, then writes through setTextValue for a PhoneView and setText
     * otherwise; a resId of 0 means the value is used as is instead of being formatted into that
     * string.
     */
    private void setFieldText(TextView textView, int resId, String text) {
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_2));
        if (textView instanceof PhoneView) {
            PhoneView phoneView = (PhoneView) textView;
            if (resId != 0) {
                phoneView.setTextValue(getString(resId, valueOrUnknown(text)));
            } else {
                phoneView.setTextValue(valueOrUnknown(text));
            }
        } else {
            if (resId != 0) {
                textView.setText(getString(resId, valueOrUnknown(text)));
            } else {
                textView.setText(valueOrUnknown(text));
            }
        }
    }

    private void setFieldText(TextView textView, String text) {
        setFieldText(textView, 0, text);
    }

    /**
     * Null or empty text, as judged by StringUtils.isNotEmpty, becomes the unknown string.
     */
    private String valueOrUnknown(String text) {
        return StringUtils.isNotEmpty(text) ? text : getString(R.string.unknown);
    }

}
