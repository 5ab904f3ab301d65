/*
 * Shows a training task's result, using the same fragment_service_task_result layout as the
 * general result fragment and also looking up a company view, dcv_company, in it.
 * onActivityCreated parses the argument JSON with Gson into a ServiceInfoBean and spreads it over
 * the live record, courseware, photo, video and personnel views. The remark is shown only through
 * showRemark. The company list does not come from the JSON; callers supply it through showCompany
 * after the view exists.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.commonview.tasks.details.detailCompany.DetailCompany;
import com.cs.commonview.tasks.details.detailCompany.DetailCompanyView;
import com.cs.commonview.tasks.details.detailCourseware.DetailCoursewareView;
import com.cs.commonview.tasks.details.detailLiveRecord.DetailLiveRecordView;
import com.cs.commonview.tasks.details.detailLiveVideo.DetailLiveVideoView;
import com.cs.commonview.tasks.details.detailPersonnel.DetailPersonnelView;
import com.cs.commonview.tasks.details.detailPhoto.DetailPhotoView;
import com.cs.commonview.tasks.details.detailRemark.DetailRemarkView;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceInfoBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ServiceTaskResultTrainFragment extends Fragment {
    private DetailLiveRecordView liveRecordView;
    private DetailCoursewareView coursewareView;
    private DetailPhotoView photoView;
    private DetailLiveVideoView liveVideoView;
    private DetailPersonnelView personnelView;
    private DetailRemarkView remarkView;
    private DetailCompanyView companyView;
    /**
     * Package-private, unlike the view fields, and replaced on each onActivityCreated.
     */
    ServiceInfoBean serviceInfo;


    /**
     * Puts the JSON under the "json" key that onActivityCreated reads.
     */
    public static ServiceTaskResultTrainFragment newInstance(String jsonStr) {
        ServiceTaskResultTrainFragment fragment = new ServiceTaskResultTrainFragment();

        // 创建bundle，并传入参数
        Bundle bundle = new Bundle();
        bundle.putString("json", jsonStr);

        // 将bundle设置给fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_task_result, container, false);
        liveRecordView = (DetailLiveRecordView) view.findViewById(R.id.dlr_record);
        coursewareView = (DetailCoursewareView) view.findViewById(R.id.dcv_ware);
        photoView = (DetailPhotoView) view.findViewById(R.id.dpv_photo);
        liveVideoView = (DetailLiveVideoView) view.findViewById(R.id.dlv_video);
        personnelView = (DetailPersonnelView) view.findViewById(R.id.dpv_person);
        remarkView = (DetailRemarkView) view.findViewById(R.id.drv_remark);
        // companyView is filled only by showCompany, never from the task JSON.
        companyView = (DetailCompanyView) view.findViewById(R.id.dcv_company);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Bundle arguments = getArguments();
        String json = arguments.getString("json");
        // The bean is used without a null check, so the argument must contain JSON object text.
        serviceInfo = new Gson().fromJson(json, ServiceInfoBean.class);
        liveRecordView.setValue(serviceInfo.getActivity_scene());
        coursewareView.setValue(serviceInfo.getAttachmentAtt());
        photoView.setValue(serviceInfo.getMedia_image());
        liveVideoView.setValue(serviceInfo.getMedia_video());
        personnelView.setValue(serviceInfo.getParticipants());
        showRemark(serviceInfo);

    }
    /**
     * Makes remarkView visible and sets its text and images when the remark object has non-empty
     * text or attachment ids. Otherwise the view is left as inflated.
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

    /**
     * Must be called after onCreateView, because companyView is assigned there. It makes the view
     * visible before setting the list, and nothing in this class hides it again.
     */
    public void showCompany(ArrayList<DetailCompany> companys){
        companyView.setVisibility(View.VISIBLE);
        companyView.setValue(companys);
    }
}
