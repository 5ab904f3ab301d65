/*
 * Lists attachments by name in rows inflated fresh on each bind, with an optional delete icon and
 * right-aligned text. When the adapter is deletable, tapping a row's delete icon reports that
 * row's position to the IndexListener given to setListener. getAttachmentIds collects the ids of
 * the items that have one.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.listener.IndexListener;

import java.util.ArrayList;

public class FileAdapter extends BaseListAdapter<AttachMent> {


    /**
     * Set only by the Boolean constructor, and the other two leave it false. Passing null there
     * makes getItemView throw when the value is unboxed.
     */
    private Boolean deletable = false;
    private Boolean rightAligned = false;
    IndexListener listener;
    private String domain;

    public FileAdapter(Context context, Boolean deletable) {
        super(context);
        this.deletable = deletable;

    }

    public FileAdapter(Context context, String domain) {
        super(context);
        this.domain = domain;
    }

    public FileAdapter(Context context){
        this(context, "");
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView,
                               ViewGroup parent, final int position) {

        // Fresh inflation means the delete icon starts with the layout's default visibility on
        // every bind, and only the deletable branch changes it.
        convertView = inflater.inflate(R.layout.layout_item_file, parent, false);

        TextView textView = (TextView) convertView.findViewById(R.id.file_name);

        AttachMent attachMent = getItem(position);

        // A null name leaves whatever text the layout supplies.
        if (attachMent.getName() != null) {
            textView.setText(attachMent.getName());
        }

        if (deletable) {
            ImageView deleteView = (ImageView) convertView.findViewById(R.id.file_delete);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!= null){
                        // Only the position is reported, so the listener has to look up the item
                        // itself.
                        listener.onIndexSelected(position);
                    }
                }
            });
        }
        if (rightAligned){
            textView.setGravity(Gravity.RIGHT);
        }

        return convertView;
    }

    public void setListener(IndexListener listener){
        this.listener = listener;
    }

    /**
     * Returns ids in adapter order and leaves out items whose id is null.
     */
    public ArrayList<String> getAttachmentIds() {
        ArrayList<String> imageIds = new ArrayList<>();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            AttachMent attachment = items.get(i);
            if (attachment.getAttachment_id() != null) {
                imageIds.add(attachment.getAttachment_id());
            }
        }
        return imageIds;
    }
}
