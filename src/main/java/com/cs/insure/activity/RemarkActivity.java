/*
 * Shows the remark text and attached images for one service task. start passes the task id and
 * service type as extras, the toolbar setup reads them back, and createBodyParams sends them to
 * the remark endpoint. The returned JSON string is parsed into ServiceRemarkInfo and bound to the
 * text view and the image grid.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.ServiceRemarkInfo;
import com.cs.insure.request.StringRequest;
import com.cs.insure.view.MyGridView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemarkActivity extends BaseToolbarActivity {

    @Bind(R.id.gv_img)
    MyGridView mGridView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.layout_remark)
    LinearLayout remarkLayout;

    private long taskId;
    private String serviceType = "xianchangfengkong";
    private ServiceRemarkInfo remarkInfo;
    private AttachmentAdapter2 attachmentAdapter;

    /**
     * Launched for a result with request code 10000. The id goes under the key "tasksId", which
     * applyConfig reads back.
     */
    public static void start(Activity act,long taskId,String title,String serviceType) {
        Intent in = new Intent(act,RemarkActivity.class);
        in.putExtra("tasksId",taskId);
        in.putExtra("serviceType",serviceType);
        in.putExtra("title",title);
        act.startActivityForResult(in,10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // applyConfig must come first because it sets taskId and serviceType, which the request
        // parameters read.
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("备注");
        setToolbarConfig(config);
        taskId = getIntent().getLongExtra("tasksId",0);
        // The extra replaces the field's default even when the caller did not pass it, so callers
        // must supply a service type.
        serviceType = getIntent().getStringExtra("serviceType");
    }

    private void createBodyParams() {

        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("data_id", taskId);
        params.put("service_type", serviceType);
        request.setParams(params, new StringRequest(this,"/insure_service/get_service_remark"));
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> target) {
                // The result is converted to a String and parsed locally in bindRemark.
                String s = target.get("result").toString();
                bindRemark(s);
            }
            @Override
            public void onFailure(Map<String, Object> target) {
            }
        });
    }

    private void bindRemark(String result) {
        remarkInfo = new Gson().fromJson(result,ServiceRemarkInfo.class);
        // Nothing is bound when parsing yields null, or when both the remark and attachment_ids
        // are empty; the views then keep their layout defaults.
        if (remarkInfo == null || (TextUtils.isEmpty(remarkInfo.getRemark()) && TextUtils.isEmpty(remarkInfo.getAttachment_ids())))
            return;
        List<AttachMent> attachments = remarkInfo.getAttachment();
        int size = StringUtils.isNotEmptyList(attachments) ? attachments.size() :0;
        if(size != 0) {
            // The adapter is created and attached only once, then reused. addAll appends, so a
            // second bind would add the images again.
            if (attachmentAdapter == null) {
                attachmentAdapter = new AttachmentAdapter2(this);
                mGridView.setAdapter(attachmentAdapter);
            }
            mGridView.setVisibility(View.VISIBLE);
            attachmentAdapter.addAll(attachments);
            attachmentAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(remarkInfo.getRemark())){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(remarkInfo.getRemark());
        }else{
            tvContent.setVisibility(View.GONE);
        }
    }

}
