/*
 * Shows one Compute.ListBean as a two-text row in item_compute_extent. The bean's val goes into
 * the view called name, and the bean's name goes into the view called content. The bean is the
 * only state: it is set at construction and exposed through getListBean.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.Compute;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class ComputeExtentItem extends AbstractFlexibleItem<ComputeExtentItem.ComputeExtentViewHolder> {
    private Compute.ListBean listBean;

    public ComputeExtentItem(Compute.ListBean listBean) {
        this.listBean = listBean;
    }

    public boolean equals(Object o) {

        // Equality is delegated to the wrapped bean. This item therefore matches a
        // Compute.ListBean, or another ComputeExtentItem wrapping an equal bean.
        if (o instanceof ComputeExtentItem) {
            // listBean must be non-null here, because its equals is called directly.
            return this.listBean.equals(((ComputeExtentItem) o).listBean);
        }
        if (o != null && o instanceof Compute.ListBean) {
            return this.listBean.equals(o);

        }

        return false;
    }

    public Compute.ListBean getListBean() {
        return listBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_compute_extent;
    }

    @Override
    public ComputeExtentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                     ViewGroup parent) {
        return new ComputeExtentViewHolder(inflater.inflate(getLayoutRes(), parent, false),
                adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ComputeExtentViewHolder holder,
                  int position, List payloads) {
        // val becomes text by concatenation, while a null name falls back to an empty string.
        holder.name.setText(listBean.getVal() + "");
        holder.content.setText((listBean.getName()) == null ? "" : listBean.getName());


    }

    static class ComputeExtentViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView name;
        TextView content;

        public ComputeExtentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            name = view.findViewById(R.id.name);
            content = view.findViewById(R.id.content);
        }
    }
}
