/*
 * Detail section listing companies. getContentView builds a short list plus an "all companies"
 * link. setValue copies the incoming list, shows at most maxDisplayCount rows and reveals the link
 * only when more companies exist. The link opens AllCompanyActivity with the stored full copy, not
 * the shortened one.
 */
package com.cs.commonview.tasks.details.detailCompany;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.base.AbsDetailView;

import java.util.ArrayList;
import java.util.List;

public class DetailCompanyView extends AbsDetailView<List<DetailCompany>> {
    TextView allCompanyView;
    RecyclerView recyclerView;
    private View contentView;
    /**
     * Holds a full copy of the last non-null list given to setValue; the "all" link sends this
     * list, so a null value keeps the previous companies.
     */
    private List<DetailCompany> companies = new ArrayList<>();

    public DetailCompanyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailCompanyView(Context context) {
        this(context, null, 0);
    }

    public DetailCompanyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected View getContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_company_view, null);
        allCompanyView = (TextView) contentView.findViewById(R.id.all_company);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);

        // Reads companies at click time, so it sends whatever setValue stored last;
        // setOnAllClickListener replaces this listener.
        allCompanyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //进去新页面显示所有
                AllCompanyActivity.start(getContext(), (ArrayList) companies);
            }
        });
        return contentView;
    }

    @Override
    public void setValue(List<DetailCompany> value) {
        if (value != null) {
            companies.clear();
            companies.addAll(value);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Creates a fresh layout manager and adapter on every call, so rows from an earlier
        // setValue are discarded rather than appended.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemAdapter adapter = new ItemAdapter(getContext());
        recyclerView.setAdapter(adapter);
        int valueSize = StringUtils.isNotEmpty(value) ? value.size() : 0;

        //整个view的可见性
        rootView.setVisibility(View.VISIBLE);
        // Hides the whole section, title included, when there is nothing to show.
        if (valueSize == 0) {
            rootView.setVisibility(View.GONE);
        }
        //给view赋值
        if (valueSize > maxDisplayCount) {
            // Example with a cap of 4 and 6 companies: the link shows, value becomes a view of the
            // first 4, and the loop adds 4 rows. With 4 or fewer companies, every row shows and
            // the link hides.
            allCompanyView.setVisibility(View.VISIBLE);
            value = value.subList(0, maxDisplayCount);
            valueSize = maxDisplayCount;
        } else {
            allCompanyView.setVisibility(View.GONE);
        }

        for (int i = 0; i < valueSize; i++) {
            DetailCompany item = value.get(i);
            CompanyItem companyItem = new CompanyItem(item);
            companyItem.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            adapter.addItem(companyItem);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the default handler, which opens AllCompanyActivity with the stored list.
     */
    public void setOnAllClickListener(OnClickListener clickListener) {
        allCompanyView.setOnClickListener(clickListener);
    }
}
