/*
 * A RecyclerView that lists InsureOrgan entries. On construction it sets a
 * FullyLinearLayoutManager, an ItemAdapter and an ItemDivider built with 3. setList wraps each
 * entry in a PotentialDetailyItem and adds it to that adapter.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.decoration.ItemDivider;
import com.cs.common.adapter.layoutmanager.FullyLinearLayoutManager;
import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.PotentialDetailyItem;
import com.cs.insure.entity.InsureOrgan;

import java.util.List;

public class InsuranceInfoListView extends RecyclerView {
    private android.content.Context context;
    private ItemAdapter adapter;

    public InsuranceInfoListView(Context context) {
        this(context, null);
    }

    public InsuranceInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        this.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new ItemAdapter(context);
        setAdapter(adapter);
        // The ItemDivider is built with 3 and separates the rows.
        addItemDecoration(new ItemDivider(3));
    }

    public void setList(List<InsureOrgan> list) {
        // A null or empty list leaves the adapter unchanged. Entries are added to what is already
        // shown, so calling this twice with two entries each shows four rows.
        if(StringUtils.isNotEmpty(list)){
            for (InsureOrgan insureOrgan : list) {
                PotentialDetailyItem item = new PotentialDetailyItem(insureOrgan);
                adapter.add(item);
            }
            // The adapter is refreshed once, after all entries have been added.
            adapter.notifyDataSetChanged();
        }
    }
}
