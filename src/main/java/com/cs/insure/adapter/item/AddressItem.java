/*
 * Renders one AMap point of interest as a row in a FlexibleAdapter list. The adapter calls
 * createViewHolder, which inflates item_address_arround and wraps it in AddressViewHolder. It then
 * calls bindViewHolder, which writes the title and snippet and shows or hides the icon according
 * to the selected flag. When keyword is non-empty, both texts go through highlightText so that the
 * first match shows in red. setSelected only changes the stored flag, and the row reflects it on
 * the next bind.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;

import java.util.List;

public class AddressItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private PoiItem poiItem;
    /**
     * Read only in bindHolder. false makes the icon INVISIBLE rather than GONE, so the row keeps
     * the icon's space and its width does not shift between selected and unselected rows.
     */
    private boolean selected;
    private String keyword;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (AddressViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public AddressItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    /**
     * Two items are equal when their POI ids match. TextUtils.equals treats two null ids as equal,
     * and anything that is not an AddressItem is unequal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof AddressItem) {
            AddressItem item = (AddressItem) o;
            if (TextUtils.equals(poiItem.getPoiId(), item.getPoiItem().getPoiId())) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_address_arround;
    }

    public AddressViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AddressViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, AddressViewHolder holder, int position, List payloads) {
        if (StringUtils.isNotEmpty(keyword)) {
            highlightText(holder.titleText, poiItem.getTitle());
        } else {
            holder.titleText.setText(poiItem.getTitle());
        }
        // An empty or null snippet hides the address line with GONE, so the row shrinks to the
        // title alone.
        if (StringUtils.isNotEmpty(poiItem.getSnippet())) {
            if (StringUtils.isNotEmpty(keyword)) {
                highlightText(holder.addressText, poiItem.getSnippet());
            } else {
                holder.addressText.setText(poiItem.getSnippet());
            }
            holder.addressText.setVisibility(View.VISIBLE);
        } else {
            holder.addressText.setVisibility(View.GONE);
        }
        if (selected) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    static class AddressViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleText;
        TextView addressText;
        ImageView icon;

        public AddressViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            addressText = (TextView) view.findViewById(R.id.address);
            icon = (ImageView) view.findViewById(R.id.iv);
            titleText = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Wraps only the first occurrence of keyword in a red font tag and renders the result through
     * Html.fromHtml. Empty text, or text that does not contain the keyword, is set as is. For
     * example, "Central Park" with keyword "Park" gives index 8 and length 4, so the output is
     * "Central " followed by a red "Park" and an empty tail.
     */
    private void highlightText(TextView textView, String text) {
        if (StringUtils.isNotEmpty(text) && text.contains(keyword)) {
            int index = text.indexOf(keyword);
            int length = keyword.length();
            textView.setText(Html.fromHtml(text.substring(0, index) + "<font color=#FF0000>" + text.substring(index, index + length) + "</font>"
                    + text.substring(index + length, text.length())));
        } else {
            textView.setText(text);
        }
    }
}
