/*
 * Shows a compensation record's acceptance details and accident details, with its attachments, in
 * a scrolling fragment. onCreate takes the Compensation from the arguments, and initView then
 * registers for accident-type events, installs the grid adapter and requests the full
 * CompensationInfo by the compensation's id. On success both sections are filled and the scroll
 * view is shown. A later ACTION_ACCIDENT_TYPE event refills only the accident section and replaces
 * the stored compensationInfo, which edit hands to the editing screen. Attachments open from a
 * local cache or are downloaded first.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.android.download.FileDownloader;
import com.cs.common.base.BaseFragment;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.activity.AccidentEditActivity;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.Compensation;
import com.cs.insure.entity.CompensationInfo;
import com.cs.insure.request.CompensationInfoRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CompensationOtherFragment extends BaseFragment {
    @Bind(R.id.accept_status)
    TextView acceptStatus;
    @Bind(R.id.accept_number)
    TextView acceptNumber;
    @Bind(R.id.accept_date)
    TextView acceptDate;
    @Bind(R.id.accept_amount)
    TextView acceptAmount;
    @Bind(R.id.accept_compensation_amount)
    TextView acceptCompensationAmount;
    @Bind(R.id.accept_compensation_date)
    TextView acceptCompensationDate;
    @Bind(R.id.accident_edit)
    TextView accidentEdit;
    @Bind(R.id.accident_address)
    TextView accidentAddress;
    @Bind(R.id.accident_date)
    TextView accidentDate;
    @Bind(R.id.accident_type)
    TextView accidentType;
    @Bind(R.id.accident_is_person_hurt)
    TextView accidentIsPersonHurt;
    @Bind(R.id.accident_desc)
    TextView accidentDesc;
    @Bind(R.id.accident_other)
    TextView accidentOther;
    @Bind(R.id.attach_layout)
    LinearLayout attachLayout;
    @Bind(R.id.images)
    GridView images;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Comes from the arguments; its id is what the load request sends, so the arguments must carry
     * it before initView runs.
     */
    private Compensation compensation;
    /**
     * Latest record, from the load or from the accident-type event; edit passes it on.
     */
    private CompensationInfo compensationInfo;
    private AttachmentAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compensation = getArguments().getParcelable("compensation");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compensation_other;
    }

    @Override
    protected void initView() {
        // The adapter must exist before loading, since fillAccidentInfo hands attachments to it.
        registerAccidentTypeEvent();
        initImageAdapter();
        loadCompensationInfo();
    }

    private void registerAccidentTypeEvent() {
        eventHelper.subscribe("ACTION_ACCIDENT_TYPE", new Action1<CompensationInfo>() {
            @Override
            public void call(CompensationInfo compensationInfo) {
                // The views are filled before the new record is kept, so a later edit starts from
                // what is on screen.
                fillAccidentInfo(compensationInfo);
                CompensationOtherFragment.this.compensationInfo = compensationInfo;
            }
        });
    }

    private void initImageAdapter() {
        adapter = new AttachmentAdapter2(getContext());
        images.setAdapter(adapter);
    }

    private void loadCompensationInfo() {
        DataRequest dataRequest = new DataRequest(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("id", compensation.getId());
        dataRequest.setRequest(params, new CompensationInfoRequest(getActivity()));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                compensationInfo = (CompensationInfo) map.get("result");
                // Both sections read the result directly, so a successful response must carry one.
                fillAcceptInfo(compensationInfo);
                fillAccidentInfo(compensationInfo);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    private void fillAcceptInfo(CompensationInfo compensationInfo) {
        // Status starts at 1: status 1 shows the first entry of accept_status.
        String[] accept_status = getResources().getStringArray(R.array.accept_status);
        setFieldText(acceptStatus, R.string.accident_status, accept_status[compensationInfo.getStatus() - 1]);
        setFieldText(acceptNumber, R.string.report_number, compensationInfo.getCompensate_number());
        // A zero timestamp means no date, and the empty text then passes through setFieldText's
        // unknown fallback; other values are seconds, scaled by 1000 for formatDate.
        if (compensationInfo.getCompensate_at() == 0) {
            setFieldText(acceptDate, R.string.accept_date, "");
        } else {
            setFieldText(acceptDate, R.string.accept_date, DateUtils.formatDate(compensationInfo.getCompensate_at() * 1000L));
        }
        // The amount is joined to 元 as it is, with no number formatting.
        setFieldText(acceptAmount, R.string.accept_amount, compensationInfo.getApply_money() + "元");
        setFieldText(acceptCompensationAmount, R.string.accept_compensation_amount, compensationInfo.getComp_money() + "元");
        if (compensationInfo.getComp_at() == 0) {
            setFieldText(acceptCompensationDate, R.string.accept_compensation_date, "");
        } else {
            setFieldText(acceptCompensationDate, R.string.accept_compensation_date, DateUtils.formatDate(compensationInfo.getComp_at() * 1000L));
        }
    }

    private void fillAccidentInfo(CompensationInfo compensationInfo) {
        String[] person_hurts = getResources().getStringArray(R.array.person_hurts);
        setFieldText(accidentAddress, R.string.accident_address, compensationInfo.getAccident_address());
        if (compensationInfo.getAccident_at() == 0) {
            setFieldText(accidentDate, R.string.accident_date, "");
        } else {
            setFieldText(accidentDate, R.string.accident_date, DateUtils.formatDate(compensationInfo.getAccident_at() * 1000L));
        }

        setFieldText(accidentType, R.string.accident_type, compensationInfo.getAccident_type_name());
        // is_involve_people also starts at 1, so 2 picks person_hurts[1].
        setFieldText(accidentIsPersonHurt, R.string.accident_is_person_hurt, person_hurts[compensationInfo.getIs_involve_people() - 1]);
        // With no label resource, the description and remark show raw, without the unknown
        // fallback.
        setFieldText(accidentDesc, compensationInfo.getAccident_desc());
        setFieldText(accidentOther, compensationInfo.getRemark());

        //上传的两个文件
        List<AttachMent> accidentAttachment = compensationInfo.getAccidentAttachment();
        List<AttachMent> ThingAttachment = compensationInfo.getThingsAttachment();
        AttachMent accident = null;
        AttachMent thing = null;
        // Only the first entry of each of the two lists gets its own titled row; a list that fails
        // isNotEmpty gives no row.
        if (StringUtils.isNotEmpty(accidentAttachment)) {
            accident = accidentAttachment.get(0);
        }
        if (StringUtils.isNotEmpty(ThingAttachment)) {
            thing = ThingAttachment.get(0);
        }
        String[] titles = getResources().getStringArray(R.array.compensation_files);
        // Clearing first keeps refills from the event from stacking duplicate rows.
        attachLayout.removeAllViews();
        addAttachmentItem(accident, titles[0]);
        addAttachmentItem(thing, titles[1]);
        // The general attachment list goes to the grid instead.
        List<AttachMent> attachment = compensationInfo.getAttachment();
        adapter.setAttachments(attachment);
        adapter.notifyDataSetChanged();
        // Scrolls back to the top after each fill.
        scrollView.smoothScrollTo(0, 0);
    }

    private void addAttachmentItem(final AttachMent attachment, String title) {
        // A null attachment adds nothing.
        if (attachment != null) {
            // Inflating against attachLayout without attaching gives the row the parent's layout
            // params; the row is then added explicitly.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_compensation_attach_item, attachLayout, false);
            attachLayout.addView(view);
            final TextView name = (TextView) view.findViewById(R.id.attach_name);
            TextView titleView = (TextView) view.findViewById(R.id.attach_title);
            name.setText(attachment.getName());
            titleView.setText(title);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAttachment(attachment);
                }
            });
        }
    }


    private void openAttachment(AttachMent attachMent) {
        FileDownloader downloader = new FileDownloader(getContext());
        // A cached file opens at once through FileOpener with the app's file provider authority;
        // otherwise it is downloaded behind a loading indicator.
        if (downloader.isCached(attachMent.getAttachment_path())) {
            ToastUtil.show(getContext(), "打开中...");
            FileOpener.open(getContext(), AppConstants.fileProviderAuthority, downloader.getLocalPath(attachMent.getAttachment_path()));
        } else {
            String url = attachMent.getAttachment_path();
            showLoading("下载中...");
            downloader.load(url, new DownloadCallback() {
                @Override
                public void onLoadSuccess(String localUrl) {
                    // Success only reports and hides the loading indicator; the file is not opened
                    // in this callback.
                    ToastUtil.show(getContext(), "下载成功");
                    hideLoading();
                }

                @Override
                public void onLoadProgress(int progress, int total) {

                }

                @Override
                public void onLoadFail(String url) {
                    ToastUtil.show(getContext(), "下载失败");
                    hideLoading();
                }
            });
        }
    }

    private void setFieldText(TextView textView, int resId, String value) {
        // Every field gets 14sp text. A non-zero resId is a format string that receives the value,
        // with missing values replaced by the unknown label; resId 0 shows the value alone.
        textView.setTextSize(14.0f);
        if (resId != 0) {
            value = valueOrUnknown(value);
            textView.setText(getString(resId, value));
        } else {
            textView.setText(value);
        }
    }

    private void setFieldText(TextView textView, String value) {
        setFieldText(textView, 0, value);
    }

    private String valueOrUnknown(String value) {
        // Any value that StringUtils.hasText rejects becomes the unknown string.
        return !StringUtils.hasText(value) ? getString(R.string.unknown) : value;
    }

    /**
     * Called through the generated binder's debounced listener; passes whatever compensationInfo
     * currently holds.
     */
    @OnClick(R.id.accident_edit)
    public void edit() {
        AccidentEditActivity.start(getContext(), compensationInfo);
    }
}
