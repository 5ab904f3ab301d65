/*
 * Abstract screen whose toolbar title acts as a dropdown: tapping it opens a top-anchored dialog
 * listing the strings from createBodyParams. Picking one copies its text into the title and calls
 * onItemSelected with its position. setContentView inflates the title view into the toolbar, and
 * onCreate relies on that before initViews fills the list and sets the default title from
 * applyConfig. openDropdown and closeDropdown keep the expanded flag, the arrow icon and the
 * lazily built dialog in step. Any dismissal of the dialog also runs closeDropdown.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.adapter.item.SpinnerItem;
import com.cs.insure.view.dialog.dialogplus.DialogClickListener;
import com.cs.insure.view.dialog.dialogplus.DialogDismissListener;
import com.cs.insure.view.dialog.dialogplus.DialogListHolder;
import com.cs.insure.view.dialog.dialogplus.DialogPlus;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带Spinner的ToolbarActivity基类
 */
public abstract class BaseToolbarSpinnerActivity extends BaseToolbarActivity implements View.OnClickListener {

    private LinearLayout container;
    private TextView titleView;
    private RecyclerView listView;
    private ItemAdapter adapter;
    private DialogPlus dropdownDialog;
    /**
     * True while the dropdown is open; the title click and the item click read it to decide which
     * way to toggle.
     */
    private boolean expanded;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Each call inflates another toolbar_spinner into the toolbar and points titleView at the
        // newest one.
        super.setContentView(layoutResID);
        View titleLayout = View.inflate(this, R.layout.toolbar_spinner, getToolbar());
        titleView = (TextView) titleLayout.findViewById(R.id.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_toolbar_spinner);
        // initViews needs titleView from setContentView, and bindEvents needs the adapter built in
        // initViews, so these calls must keep this order.
        initViews(); // 初始化视图
        bindEvents(); // 绑定元素事件
    }

    private void bindEvents() {
        titleView.setOnClickListener(this);

        adapter.setItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // 当点击选项是，同步按钮上的文字
                SpinnerItem item = (SpinnerItem) adapter.getItem(position);
                // 切换下拉菜单的展开状态
                if (expanded) {
                    // Rows are only visible inside the open dialog, so a pick normally takes this
                    // branch and closes it.
                    closeDropdown();
                } else {
                    openDropdown();
                }
                // onItemSelected receives the adapter position. Rows were added at 0 in list
                // order, so it equals the string's index in createBodyParams.
                titleView.setText(item.getText());
                onItemSelected(position);
                return false;
            }
        });
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.layout);
        createHeaderView(container);
        //noinspection unchecked
        adapter = new ItemAdapter<>(this);
        listView = new RecyclerView(this);
        listView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        List<SpinnerItem> spinnerItems = new ArrayList<>();
        // createBodyParams is called on every pass and again for the title, so an override must
        // return the same non-null list each time; the default returns null.
        for (int i = 0; i < createBodyParams().size(); i++) {
            SpinnerItem  spinnerItem = new SpinnerItem(createBodyParams().get(i));
            spinnerItems.add(spinnerItem);
        }
        // applyConfig gives the index of the default title and must lie within the list, e.g. 0
        // shows the first string.
        titleView.setText(createBodyParams().get(applyConfig())); // 设置默认的title文字
        adapter.addItems(0, spinnerItems);
    }

    /**
     * 构建选项视图
     *
     * @param container
     * @return
     */
    protected View createHeaderView(ViewGroup container) {
        return null;
    }

    /**
     * Index of the string shown in the title at start.
     */
    protected int applyConfig() {
        return 0;
    }

    protected List<String> createBodyParams() {
        return null;
    }

    /**
     * 选项被选中后的回调事件
     *
     * @param index
     */
    protected abstract void onItemSelected(int index);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                if (expanded)
                    closeDropdown();
                else
                    openDropdown();
                break;
        }
    }

    private void openDropdown() {
        expanded = true;

        // The dialog is built on the first open and then reused with the same listView and
        // adapter.
        if (dropdownDialog == null)
            createDialog(); // 创建对话框

        dropdownDialog.show(); // 显示对话框
        // 添加向上的箭头图标
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(BaseToolbarSpinnerActivity.this, R.drawable.arrow_up), null);
    }

    /**
     * 创建下拉菜单的对话框
     */
    private void createDialog() {
        // The dialog is cancelable and anchored at the top with a 48dp top margin. Its dismiss
        // listener runs closeDropdown, so expanded and the arrow reset even when the dialog is
        // cancelled.
        dropdownDialog = new DialogPlus.DialogPlusBuilder(BaseToolbarSpinnerActivity.this)
                .setContentHolder(new DialogListHolder(listView))
                .setContentBackgroundResource(R.color.white)
                .setGravity(DialogPlus.Gravity.TOP)
                .setCancelable(true)
                .setMargin(0, DensityUtil2.dp2px(BaseToolbarSpinnerActivity.this, 48), 0, 0)
                .setOnDismissListener(new DialogDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        closeDropdown();
                    }
                })
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // TODO: 根据情况判断是否要执行
                    }
                })
                .create();
    }

    private void closeDropdown() {
        expanded = false;

        // The isShowing check lets closeDropdown run from onDismiss without dismissing the dialog
        // a second time; expanded is cleared first either way.
        if (dropdownDialog != null && dropdownDialog.isShowing())
            dropdownDialog.dismiss();
        // 添加向下的箭头图标
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(BaseToolbarSpinnerActivity.this, R.drawable.arrow_down), null);
    }
}
