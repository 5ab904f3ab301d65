/*
 * Lets the user pick a coefficient for one Compute entry and returns it to the caller as a result.
 * start opens this screen for a result with request code 128. onCreate reads the Compute from the
 * intent, lists its list beans, and shows the add option only when extend entries exist. Tapping a
 * list item offers that item's comma-split names, while the add option offers extend values
 * followed by a free-text name; either path sets RESULT_OK with val and name extras and then
 * finishes.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ComputeExtentItem;
import com.cs.insure.entity.Compute;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComputeExtentActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    public static void start(Activity context, Compute bean) {
        Intent intent = new Intent(context, ComputeExtentActivity.class);
        intent.putExtra("compute", bean);
        context.startActivityForResult(intent, 128);
    }

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private ItemAdapter adapter;
    private Compute compute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compute_extent);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        // The intent must carry compute, since the title, the list and the add option all read
        // from it.
        compute = getIntent().getParcelableExtra("compute");
        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(compute.getName() + "系数");
        setToolbarConfig(config);
        adapter = new ItemAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
    }

    private void createBodyParams() {
        List<Compute.ListBean> lists = compute.getList();
        // A null list counts as empty and leaves the adapter with no items.
        int size = lists != null ? lists.size() : 0;
        List<ComputeExtentItem> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(new ComputeExtentItem(lists.get(i)));
        }
        adapter.addItems(0, items);
        // Hiding the add option when extend is null also stops showExtendDialog, which iterates
        // extend, from being reached with a null list.
        extentAdd.setVisibility(compute.getExtend() == null ? View.GONE : View.VISIBLE);
    }

    @Bind(R.id.extent_add)
    TextView extentAdd;

    @OnClick(R.id.extent_add)
    public void showExtendDialog() {
        //额外添加
        final List<Compute.ExtendBean> extendList = compute.getExtend();
        DialogUtils.showListDialog(this, "添加" + compute.getName() + "系数", extendNames(compute.getExtend()), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                DialogUtils.showInputDialog(ComputeExtentActivity.this, "请输入", "请输入行业类型", "", new DialogUtils.OnInputListener() {
                    @Override
                    public void onInput(final String key) {
                        // Empty input sets no result, so the activity stays open.
                        if (StringUtils.isNotEmpty(key)) {
                            String val = extendList.get(position).getVal();
                            Intent intent = new Intent();
                            intent.putExtra("val", val);
                            intent.putExtra("name", key);
                            ComputeExtentActivity.this.setResult(RESULT_OK, intent);
                            ComputeExtentActivity.this.finish();
                        }
                    }
                });
            }
        });
    }

    private List<String> extendNames(List<Compute.ExtendBean> beans) {
        List<String> names = new ArrayList<>();
        // Labels follow list order, so a label's position matches its index in extendList.
        for (Compute.ExtendBean bean : beans) names.add(bean.getVal() + "");
        return names;
    }

    @Override
    public boolean onItemClick(int pos) {
        showIndustryPicker(pos);
        return false;
    }

    private void showIndustryPicker(int position) {
        // The item's name is split on commas; a name of "A,B" gives a two-entry picker, and
        // choosing B returns the bean's val with name B.
        final Compute.ListBean listBean = ((ComputeExtentItem) adapter.getItem(position)).getListBean();
        final List<String> items = Arrays.asList(StringUtils.split(listBean.getName(), ","));
        DialogUtils.showListDialog(this, "请选择行业类型", items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Intent intent = new Intent();
                intent.putExtra("val", listBean.getVal());
                intent.putExtra("name", items.get(index));
                ComputeExtentActivity.this.setResult(RESULT_OK, intent);
                ComputeExtentActivity.this.finish();
            }
        });
    }
}
