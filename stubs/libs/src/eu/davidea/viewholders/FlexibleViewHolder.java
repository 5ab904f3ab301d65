// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.viewholders;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Holder of a FlexibleAdapter row: a click on the row goes to the adapter's OnItemClickListener
 * with the row position (disabled items take no clicks).
 */
public class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /** stickyHeader: sticky headers are shown inline, so the holder is the same either way. */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
    }

    /** Elevation of the row while it is activated (dragged or swiped). */
    public float getActivationElevation() {
        return 0f;
    }

    /** Adds the animators for the row appearing at position while scrolling (forward or back). */
    public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mAdapter.isEnabled(position)
                && mAdapter.mItemClickListener != null) {
            mAdapter.mItemClickListener.onItemClick(position);
        }
    }
}
