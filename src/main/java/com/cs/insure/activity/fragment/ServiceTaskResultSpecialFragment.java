/*
 * Shows a reduced task result with only the live record, courseware, photo and remark views,
 * inflated from fragment_service_task_spe_result. The JSON comes in through the "json" argument
 * and is loaded in onActivityCreated only when it is non-empty. loadData is public, so a caller
 * can also push new JSON later, once onCreateView has set the view fields.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.commonview.tasks.details.detailCourseware.DetailCoursewareView;
import com.cs.commonview.tasks.details.detailLiveRecord.DetailLiveRecordView;
import com.cs.commonview.tasks.details.detailPhoto.DetailPhotoView;
import com.cs.commonview.tasks.details.detailRemark.DetailRemarkView;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceInfoBean;
import com.google.gson.Gson;

public class ServiceTaskResultSpecialFragment extends Fragment {
    private DetailLiveRecordView liveRecordView;
    private DetailCoursewareView coursewareView;
    private DetailPhotoView photoView;
    private DetailRemarkView remarkView;
    private ServiceInfoBean serviceInfo;


    public static ServiceTaskResultSpecialFragment newInstance(String jsonStr) {
        ServiceTaskResultSpecialFragment fragment = new ServiceTaskResultSpecialFragment();

        // 创建bundle，并传入参数
        Bundle bundle = new Bundle();
        bundle.putString("json", jsonStr);

        // 将bundle设置给fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_task_spe_result, container, false);
        liveRecordView = (DetailLiveRecordView) view.findViewById(R.id.dlr_record);
        coursewareView = (DetailCoursewareView) view.findViewById(R.id.dcv_ware);
        photoView = (DetailPhotoView) view.findViewById(R.id.dpv_photo);
        // Unlike the general result fragment, no video, personnel or company views are looked up
        // here.
        remarkView = (DetailRemarkView) view.findViewById(R.id.drv_remark);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Bundle arguments = getArguments();
        String json = arguments.getString("json");
        // An empty or null argument skips loading, leaving the views as they were inflated.
        if (!TextUtils.isEmpty(json)) {
            loadData(json);
        }

    }

    /**
     * Each call parses the JSON afresh and overwrites serviceInfo. It needs the views from
     * onCreateView, so calling it earlier fails on a null field.
     */
    public void loadData(String json) {
        serviceInfo = new Gson().fromJson(json, ServiceInfoBean.class);

        liveRecordView.setValue(serviceInfo.getActivity_scene());
        coursewareView.setValue(serviceInfo.getAttachmentAtt());
        photoView.setValue(serviceInfo.getMedia_image());
        showRemark(serviceInfo);

    }

    /**
     * The remark view is changed only when a remark object exists and has text or attachment ids.
     * A later load without them does not hide it again.
     */
    private void showRemark(ServiceInfoBean serviceInfo) {

        ServiceInfoBean.ServiceRemarkBean service_remark = serviceInfo.getService_remark();
        if (service_remark != null) {

            if (!TextUtils.isEmpty(service_remark.getRemark())||
                    !TextUtils.isEmpty(service_remark.getAttachment_ids())){
                // 在这里，有其中一项不为空，就现实控件
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setValue(service_remark.getRemark());
                remarkView.setImage(service_remark.getAttachment());

            }
        }
    }
}
