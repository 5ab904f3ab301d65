/*
 * Loads and shows the details of a main risk. start puts the item in the intent, applyConfig reads
 * it back and prepares the list, and createBodyParams requests the full details by the item's id.
 * On success the result fills the detail lines, the attachment grid and a RecyclerView of accident
 * types; on failure nothing changes.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.adapter.item.AccidentTypeItem3;
import com.cs.insure.entity.AccidentsType;
import com.cs.insure.entity.MainRiskDetails;
import com.cs.insure.request.MainRiskDetailLoader;
import com.cs.insure.view.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one main risk's details, loaded by the id of the MainRiskDetails passed in.
 */
public class MainRiskDetailsActivity extends BaseToolbarActivity {
    /**
     * Holds one AccidentTypeItem3 for each accident type in the loaded details.
     */
    private ItemAdapter<AccidentTypeItem3> adapter;

    private LinearLayout emptyView;
    private TextView emptyButton, emptyText;

    private RecyclerView recyclerView;
    private AttachmentAdapter2 attachmentAdapter;
    @Bind(R.id.risk_details_title)
    DetailLineView mTitle;
    @Bind(R.id.risk_details_content)
    DetailLineView mContent;
    @Bind(R.id.image_grid)
    MyGridView mImage;
    @Bind(R.id.entrust_party)
    DetailLineView mEntrustParty;
    @Bind(R.id.experts_name)
    DetailLineView mExpertsName;
    @Bind(R.id.contact_way)
    DetailLineView mContactWay;
    @Bind(R.id.finish_time)
    DetailLineView mFinishTime;
    @Bind(R.id.activity_main_risk)
    LinearLayout mainRisk;
    @Bind(R.id.linear_img)
    LinearLayout linearImg;
    @Bind(R.id.details_address)
    DetailLineView detailsAddress;
    /**
     * risk is the item from the intent and is used only for its id; details is the loaded result.
     */
    private MainRiskDetails risk;
    private MainRiskDetails details;
    public static void start(Activity activity, MainRiskDetails risk,String organName) {
        Intent intent = new Intent(activity, MainRiskDetailsActivity.class);
        // The key must match the one applyConfig checks and reads.
        intent.putExtra("mianrisk",risk);
        intent.putExtra("title",organName);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_risk);
        // applyConfig must run before createBodyParams, which uses risk and the adapter that
        // applyConfig sets up.
        applyConfig();
        createBodyParams();
    }

    /**
     * 初始化界面
     */
    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_mainrisk);

        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        emptyButton = (TextView) findViewById(R.id.empty_btn);
        emptyText = (TextView) findViewById(R.id.empty_text);
        // Reads the item under the same key that start writes it with.
        if (getIntent().hasExtra("mianrisk")) {
            risk = getIntent().getParcelableExtra("mianrisk");
        }
        adapter = new ItemAdapter<>(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    //对象作为参数请求后台的参数的
    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent, and the loaded object comes back in the callback under "result".
        params.put("id", risk.getId());
        dataRequest.setRequest(params, new MainRiskDetailLoader(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // The container is shown even when the result is null, and the fields then stay
                // unfilled. onFailure does nothing, so after a failure the container is never made
                // visible by this code.
                details = (MainRiskDetails) data.get("result");
                mainRisk.setVisibility(View.VISIBLE);
                if (details!=null){
                    fillDetails(details);
                    showAccidents(details.getAccidents());
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });

    }
    private void fillDetails(MainRiskDetails details) {
        mTitle.setValue(details.getRisk_name());
        mContent.setValue(details.getRisk_content());
        // With no attachment list the whole image block is hidden. With a list, a fresh grid
        // adapter is created and filled.
        if(details.getAttachment() != null){
            attachmentAdapter = new AttachmentAdapter2(this);
            mImage.setAdapter(attachmentAdapter);
            attachmentAdapter.setData(details.getAttachment());
        }else{
            linearImg.setVisibility(View.GONE);
        }
        mEntrustParty.setValue(details.getOrgan());
        detailsAddress.setValue(details.getDiscovered_address());
        // Expert name and phone are set only when a specialist is present; otherwise those lines
        // keep their layout values.
        if (details.getSpecialist()!=null){
            mExpertsName.setValue(details.getSpecialist().getUserName());
            mContactWay.setValue(details.getSpecialist().getPhone());
        }
        // The discovered time is multiplied by 1000L, so the product is a long in milliseconds
        // that cannot overflow int; for example 1500000000 becomes 1500000000000. Zero or negative
        // values leave the line unset.
        if (details.getDiscovered_time() > 0) {
            String day = DateUtils.formatDate(details.getDiscovered_time()*1000L);
            mFinishTime.setValue(day);
        }

    }

    /**
     * 展示风险信息
     * @param _accidents
     */
    private void showAccidents(List<AccidentsType> _accidents) {
        // Non-empty lists add one item per accident type and notify the adapter once after the
        // loop.
        if (StringUtils.isNotEmpty(_accidents)) {
            showRecyclerView();
            for (int i = 0, size = _accidents.size(); i < size; i++) {
                AccidentsType accidents = _accidents.get(i);
                adapter.addItem(createAccidentItem(accidents));
            }
            adapter.notifyDataSetChanged();
        } else {
            hideRecyclerView();
        }
    }

    private AccidentTypeItem3 createAccidentItem(AccidentsType accidentsType) {
        AccidentTypeItem3 accidentTypeItem3 = new AccidentTypeItem3(accidentsType);
        return accidentTypeItem3;
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        emptyButton.setVisibility(View.GONE);
    }
    /**
     * Both the list and the empty view are hidden, so an empty accident list shows neither of
     * them.
     */
    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);

        emptyView.setVisibility(View.GONE);
        emptyButton.setVisibility(View.GONE);
    }
}
