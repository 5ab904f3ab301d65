/*
 * Shows the insurance companies for one insurance type and returns the tapped one to the caller.
 * start passes the type as the "type" extra. onCreate then sets the layout and calls applyConfig,
 * which wires the toolbar and adapter and reads the type. Only after that does createBodyParams
 * put the type into the request and load the list. Pull-to-refresh is disabled, so the list loads
 * once, and the chosen Organ goes back in the "organ" extra with RESULT_OK.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.ToastUtil;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ChooseInsureItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.ChooseInsureCompanyList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class SelectInsuranceActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.refreshview_select)
    SwipeRefreshview<ChooseInsureItem> srefreshview;
    @Bind(R.id.recyclerview_select)
    RecyclerView recyclerview;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.empty_image)
    ImageView emptyImage;
    @Bind(R.id.empty_text)
    TextView emptyText;

    private int insuranceType;

    public static void start(Activity activity, int insuranceType) {
        Intent intent = new Intent(activity, SelectInsuranceActivity.class);
        intent.putExtra("type",insuranceType);
        // Request code 10000 identifies this picker in the caller's onActivityResult.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_insurance);
        applyConfig();
        // The order matters: applyConfig must set insuranceType before createBodyParams copies it
        // into the request parameters.
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_choose_insurance))
        );
        srefreshview.getAdapter().initializeListeners(this);
        srefreshview.setAdapter(recyclerview);
        srefreshview.setMode(SwipeRefreshview.Mode.DISABLED);
        // Defaults to 0 when the caller passed no type.
        insuranceType = getIntent().getIntExtra("type",0);
    }

    private void createBodyParams() {
        Map<String,Object> params = new HashMap<>();
        params.put("type",insuranceType);
        ChooseInsureCompanyList task = new ChooseInsureCompanyList(this);
        srefreshview.setRequestBuilder(new SwipeRefreshview.Builder().setParams(params).setTask(task));
        srefreshview.load();

        srefreshview.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String message, boolean isLoadMore) {
                // Only completion code 20000 shows a toast; every other code is left to the
                // refresh view.
                if(code == 20000)
                    ToastUtil.show(getApplicationContext(), "没有相关信息！");
            }
        });
    }



    @Override
    public boolean onItemClick(int position) {
        Organ organ = srefreshview.getItem(position).getData();
        // Reuses the launching intent as the result, so the caller gets its original extras,
        // including "type", along with "organ".
        Intent intent = getIntent();
        intent.putExtra("organ",organ);
        setResult(RESULT_OK,intent);
        finish();
        return false;
    }
}
