/*
 * Grid cell for one participant, showing an avatar and a name, used by both the preview section
 * and the full participant page. The adapter creates a PersonnelViewHolder through
 * createViewHolder, which inflates item_all_personnel and finds the two views once. It then calls
 * bindViewHolder, which loads the profile image through ImageLoader.loadAvatar and sets the name.
 * A null participant leaves the holder untouched.
 */
package com.cs.commonview.tasks.details.detailPersonnel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class PersonnelItem extends AbstractFlexibleItem {
    private Participants participant ;
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the holder having been made by createViewHolder for this item's
        // layout.
        bindHolder(adapter,(PersonnelViewHolder) holder,position,payloads);
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter,inflater,parent);
    }

    public PersonnelItem(Participants participant) {
        this.participant = participant;
    }

    /**
     * Items compare by identity only, so two items for the same participant stay distinct.
     */
    @Override
    public boolean equals(Object inObject) {
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_all_personnel;
    }


    public PersonnelViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new PersonnelViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, PersonnelViewHolder holder, int position, List payloads) {
        if(participant!=null){
            // getUserProfile and getUserName never return null, so empty strings rather than null
            // reach the loader and the text helper.
            ImageLoader.loadAvatar(holder.avatar.getContext(), holder.avatar, participant.getUserProfile());
            StringUtils.setText(holder.nameView, participant.getUserName());
        }

    }

    /**
     * Caches the avatar and name views, so each bind avoids findViewById.
     */
    static class PersonnelViewHolder extends FlexibleViewHolder {
        ImageView avatar;
        TextView nameView;
        public PersonnelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            avatar = (ImageView) view.findViewById(R.id.iv_header);
            nameView =( TextView) view.findViewById(R.id.join_name);
        }
    }


}
