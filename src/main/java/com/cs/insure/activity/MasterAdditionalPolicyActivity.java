/*
 * Lists either the main or the additional products of an insurer organization, chosen by the
 * "type" extra: 1 selects main products and any other value selects additional ones. setupViews
 * reads the extras, sets the matching toolbar title and attaches an empty adapter. showPolicies
 * then fills the adapter with one item per product, each given the organization's insured amount
 * for that type, or reveals the empty view with a message when there are no products.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.MainAdditionalItem;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.MainAdditionalProducts;

import java.util.ArrayList;
import java.util.List;

public class MasterAdditionalPolicyActivity extends BaseToolbarActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_text)
    TextView empty_txt;

    private InsureOrgan organ;
    private int policyType;
    private ItemAdapter<MainAdditionalItem> policyAdapter;

    /**
     * Pass type 1 to show main products; any other value shows additional products.
     */
    public static void start(Context context, InsureOrgan organ, int type){
        Intent intent = new Intent(context, MasterAdditionalPolicyActivity.class);
        intent.putExtra("insureOrgan", organ);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_policy);
        setupViews();
        showPolicies();
    }

    private void setupViews(){
        if(getIntent().hasExtra("insureOrgan")){
            organ = getIntent().getParcelableExtra("insureOrgan");
        }
        // Without a "type" extra, policyType stays 0 and no toolbar title is set, yet the list
        // still shows additional products.
        if(getIntent().hasExtra("type")){
            policyType = getIntent().getIntExtra("type", 0);
            if(policyType == 1){
                setToolbarConfig(new ToolbarConfig()
                        .setTitle(getString(R.string.master_policy))
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
            }else{
               setToolbarConfig(new ToolbarConfig()
                       .setTitle(getString(R.string.additional_policy))
                       .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
            }
        }
        policyAdapter = new ItemAdapter<>(this);
        policyAdapter.initializeListeners(this);
        recyclerview.setAdapter(policyAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showPolicies(){
        // Without an "insureOrgan" extra nothing is listed, and the empty view is not shown
        // either.
        if(organ != null){
            List<MainAdditionalProducts> list = null;
            if(policyType == 1){
                list = organ.getMain_products();
            }else{
                list = organ.getAdditional_products();
            }
            int size = 0;
            // A null or empty product list both leave size at 0.
            if(StringUtils.isNotEmpty(list)){
                size = list.size();
            }
            if(size == 0){
                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                // The message is "暂无" followed by the matching policy title, so an empty main list
                // reads as having no main policies.
                empty_txt.setText(policyType == 1 ? ("暂无" +getString(R.string.master_policy)) : ( "暂无" + getString(R.string.additional_policy)));
            }
            List<MainAdditionalItem> mainAdditionalItems = new ArrayList<>();
            for(int i=0; i<size; i++){
                MainAdditionalProducts mainAdditionalPolicy = list.get(i);
                // Every item gets the same organization-wide insured amount for its type, not a
                // per-product value.
                mainAdditionalItems.add(new MainAdditionalItem(mainAdditionalPolicy, policyType, policyType == 1 ? organ.getMain_insure_money() : organ.getAdditional_insure_money()));
            }
            // Items are inserted at position 0 into an adapter that is still empty here, so they
            // keep the product list's order.
            policyAdapter.addItems(0, mainAdditionalItems);
            policyAdapter.notifyDataSetChanged();
        }
    }

}
