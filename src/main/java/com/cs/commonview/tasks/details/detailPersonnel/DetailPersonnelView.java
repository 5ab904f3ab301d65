/*
 * Detail section that previews participants in a five-column grid, capped at maxDisplayCount, with
 * an "all" button that opens AllPersonnelActivity. setValue keeps a full copy in participants for
 * the button, then builds a new adapter from the possibly truncated list. getContentView must run
 * before setValue or setOnAllClickListener, because it assigns participantList and allButton. It
 * works like DetailLiveVideoView apart from the item type and the column count.
 */
package com.cs.commonview.tasks.details.detailPersonnel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

/**
 * 显示参与的人员的详情
 */

public class DetailPersonnelView extends AbsDetailView<List<Participants>> {
    RecyclerView participantList;
    TextView allButton;
    private View rootView4;
    /**
     * Full copy of the last non-null list; the "all" button passes this list rather than the
     * preview subset.
     */
    private List<Participants> participants = new ArrayList<>();

    public DetailPersonnelView(Context context) {
        this(context, null);
    }

    public DetailPersonnelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPersonnelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected View getContentView() {
        rootView4 = LayoutInflater.from(getContext()).inflate(R.layout.detail_personnel_view, null);
        participantList = (RecyclerView) rootView4.findViewById(R.id.join_recyclerview);
        allButton = (TextView) rootView4.findViewById(R.id.all_join);
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw cast holds because participants is created as an ArrayList and never
                // reassigned here.
                AllPersonnelActivity.start(getContext(), (ArrayList) participants);
            }
        });
        return rootView4;
    }

    @Override
    public void setValue(List<Participants> list) {
        // On null, the previous participants are kept, but count below is 0, so the section is
        // hidden.
        if(list!=null){
            participants.clear();
            participants.addAll(list);
        }

        participantList.setHasFixedSize(true);
        // Nested scrolling is turned off, so the grid scrolls with its parent instead of on its
        // own.
        participantList.setNestedScrollingEnabled(false);
        participantList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ItemAdapter<PersonnelItem> adapter = new ItemAdapter<>(getContext());
        participantList.setAdapter(adapter);

        int count = StringUtils.isNotEmpty(list) ? list.size() : 0;
        rootView.setVisibility(VISIBLE);

        if (count == 0) {
            rootView.setVisibility(GONE);
        }
        // Example: if maxDisplayCount were 10 and twelve participants arrived, ten PersonnelItems
        // are added and the button shows, while participants still has all twelve.
        if (count > maxDisplayCount) {
            allButton.setVisibility(VISIBLE);
            list = list.subList(0, maxDisplayCount);
            count = maxDisplayCount;
        } else {
            allButton.setVisibility(GONE);
        }

        for (int i = 0; i < count; i++) {
            adapter.addItem(new PersonnelItem(list.get(i)));
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnAllClickListener(OnClickListener listener) {
        allButton.setOnClickListener(listener);
    }
}
