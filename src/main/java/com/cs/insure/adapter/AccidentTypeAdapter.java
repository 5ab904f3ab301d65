/*
 * Binds each AccidentTypeStatistics item to an icon-and-label row: the icon is fetched from the
 * item's URL through ImageLoader.loadIcon, and the label shows the item's name, or a string
 * resource as a fallback when the name is empty.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.AccidentTypeStatistics;

public class AccidentTypeAdapter extends BaseListAdapter<AccidentTypeStatistics> {

    /**
     * Set once in the constructor and used only to resolve the fallback label from resources.
     */
    Context context;
    public AccidentTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView,
                               ViewGroup parent, int position) {
        // A row is inflated only when the list has no recycled view to offer. Both the icon and
        // the label are rewritten on every bind, so a reused row never keeps the previous item's
        // content.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.icon_image, parent, false);
        }

        ImageView iv_menu = (ImageView)convertView.findViewById(R.id.iv_menu);
        TextView tv_menu = (TextView)convertView.findViewById(R.id.tv_menu);

        AccidentTypeStatistics statistics = getItem(position);

        ImageLoader.loadIcon(iv_menu.getContext(), iv_menu, statistics.getUrl());

        if (StringUtils.isNotEmpty(statistics.getName())) {
            tv_menu.setText(statistics.getName());
        } else {
            tv_menu.setText(context.getString(R.string.unknown));
        }




        return convertView;
    }


}
