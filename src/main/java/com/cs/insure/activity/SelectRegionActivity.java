/*
 * Lets the user tick regions in a list and returns the ticked ones. loadData builds the grid_ids
 * request parameter from the logged-in account's organ scope grids and loads the list. Tapping an
 * item flips its check and then recomputes the select-all box. Tapping the box flips the box's
 * state and applies it to every item. The select-all state lives in the ImageView's tag as a
 * Boolean, and its icon is always redrawn from that tag. clickBtn collects the checked regions
 * into the "user" extra and finishes with RESULT_OK.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.decoration.SpacingItemDecoration;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RegionCheckItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.request.RegionGridTask;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRegionActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.swipeRefresh_select)
    SwipeRefreshview<RegionCheckItem> sselect;
    @Bind(R.id.recyclerview_select)
    RecyclerView rselect;
    @Bind(R.id.cb_select)
    public ImageView cbselect;
    @Bind(R.id.btn_select)
    Button btnSelect;

    /**
     * Stays empty when the organ has no addon, in which case the request is sent with an empty
     * grid_ids.
     */
    private String gridIds = "";

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,SelectRegionActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);

        applyConfig();
        loadData();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.select_info))
        );

        sselect.getAdapter().initializeListeners(this);
        sselect.setAdapter(rselect);
        sselect.setMode(SwipeRefreshview.Mode.DISABLED);
        final int margin = getResources().getDimensionPixelSize(R.dimen.margin);
        rselect.addItemDecoration(new SpacingItemDecoration(margin));

        cbselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createBodyParams();
                // createBodyParams has already inverted the tag, so isSelectAll returns the new
                // state. A box that was unchecked becomes checked, and then every item is checked.
                setAllSelected(isSelectAll());
            }
        });
    }

    // Toggles the "select all" box state and its icon.
    private void createBodyParams() {
        boolean isSelectAll = isSelectAll();
        cbselect.setTag(!isSelectAll);
        cbselect.setImageResource(getSelectAllIcon());
    }


    private boolean isSelectAll() {
        // Parses the tag's string form; only "true", ignoring case, yields true.
        return Boolean.parseBoolean(cbselect.getTag().toString());
    }

    private int getSelectAllIcon() {
        return isSelectAll() ? R.drawable.bg_box_checked : R.drawable.bg_box_uncheck;
    }

    private void loadData() {

        Account account = App.getInstance().getAccount();
        if(account.getOrgan().getAddon()!=null) {
            List<String> mGrids = account.getOrgan().getAddon().getScopeGrid();
            // Joins the scope grid ids with commas; for example, ["11","12"] becomes "11,12".
            gridIds = StringUtils.join(mGrids.toArray(new String[mGrids.size()]), ",");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("grid_ids", gridIds);
        RegionGridTask task = new RegionGridTask(this);
        sselect.setRequestBuilder(new SwipeRefreshview.Builder().setParams(params).setTask(task));
        sselect.load();
    }

    @OnClick(R.id.btn_select)
    public void clickBtn() {
        Intent intent = getIntent();
        int itemCount = sselect.getAdapter().getItemCount();
        ArrayList selectedItems = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            RegionCheckItem userCheckItem = sselect.getItem(i);
            if (userCheckItem.isChecked()) {
                // Only checked items add their region, in list order; when none are checked, an
                // empty list is still returned.
                selectedItems.add(userCheckItem.getRegion());
            }
        }

        // The result goes into the launching intent, reused, so the caller also gets back its
        // original extras.
        intent.putParcelableArrayListExtra("user",selectedItems);
        setResult(RESULT_OK,intent);
        finish();


    }

    @Override
    public boolean onItemClick(int position) {
        RegionCheckItem userCheckItem = sselect.getItem(position);
        userCheckItem.setChecked(!userCheckItem.isChecked());
        // Redraws only this row so its check mark matches the flipped state.
        sselect.getAdapter().notifyItemChanged(position);

        updateSelectAllState();

        return false;
    }

    private void updateSelectAllState() {
        int count = sselect.getAdapter().getItemCount();
        boolean hasDeselect = false;
        for (int i = 0; i < count; i++) {
            if (!sselect.getItem(i).isChecked()) {
                hasDeselect = true;
                break;
            }
        }
        // The box is checked only when no item is unchecked; on an empty list the loop finds
        // nothing, so the box shows as checked.
        cbselect.setTag(!hasDeselect);
        cbselect.setImageResource(getSelectAllIcon());
    }

    private void setAllSelected(boolean selected) {
        int count = sselect.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            sselect.getItem(i).setChecked(selected);
        }
        // A full refresh is needed because every row's check state may have changed.
        sselect.getAdapter().notifyDataSetChanged();
    }


}
