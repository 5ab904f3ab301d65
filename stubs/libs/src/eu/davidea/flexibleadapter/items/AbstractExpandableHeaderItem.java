// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * An expandable item that is also a header: its sub items are the items of its section.
 */
public abstract class AbstractExpandableHeaderItem<VH extends RecyclerView.ViewHolder, S extends ISectionable>
        extends AbstractExpandableItem<VH, S> implements IHeader<VH> {
}
