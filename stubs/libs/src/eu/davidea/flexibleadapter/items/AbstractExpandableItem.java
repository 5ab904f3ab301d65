// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of an item with sub items; collapsed unless set otherwise.
 */
public abstract class AbstractExpandableItem<VH extends RecyclerView.ViewHolder, S extends IFlexible>
        extends AbstractFlexibleItem<VH> implements IExpandable<VH, S> {

    protected boolean mExpanded = false;
    protected List<S> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<S> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<S> subItems) {
        mSubItems = subItems;
    }

    public void addSubItem(S subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<S>();
        }
        mSubItems.add(subItem);
    }
}
