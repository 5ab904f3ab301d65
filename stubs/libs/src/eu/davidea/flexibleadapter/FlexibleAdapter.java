// Stand-in for the FlexibleAdapter library (eu.davidea:flexible-adapter 5.0.0-b8 API), written for this app.
package eu.davidea.flexibleadapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RecyclerView adapter over IFlexible items. It keeps the top-level items as added and derives the
 * rows from them: the header of a sectionable item before the first item of its section (when
 * headers are shown; sticky headers are shown inline), the sub items of expanded items right after
 * them, and the progress item at the end while more items load. Positions are row positions.
 */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row click; the holder calls it with the row position. */
    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    /** Called once the last row is bound, to load the next items (then call onLoadMoreComplete). */
    public interface EndlessScrollListener {
        void onLoadMore();
    }

    private final List<T> mItems;
    private final List<T> mRows = new ArrayList<T>();
    private final Map<Integer, IFlexible> mTypes = new HashMap<Integer, IFlexible>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecyclerView mRecyclerView;
    private ItemTouchHelper mTouchHelper;
    public OnItemClickListener mItemClickListener;
    private boolean mHeadersShown, mUnlinkOnRemoveHeaders = true;
    private boolean mLongPressDrag, mHandleDrag, mSwipe;
    private EndlessScrollListener mEndlessScrollListener;
    private T mProgressItem;
    private boolean mLoading, mEndReached;

    public FlexibleAdapter(List<T> items) {
        this(items, null);
    }

    public FlexibleAdapter(List<T> items, Object listeners) {
        mItems = items != null ? new ArrayList<T>(items) : new ArrayList<T>();
        buildRows();
        initializeListeners(listeners);
    }

    /** Takes the listeners the object implements (OnItemClickListener). */
    public FlexibleAdapter<T> initializeListeners(Object listener) {
        // Only OnItemClickListener is taken and any other listener the object implements is
        // ignored, unlike the library, which also takes long-click, move, swipe and update
        // listeners.
        if (listener instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listener;
        }
        return this;
    }

    public FlexibleAdapter<T> addListener(Object listener) {
        return initializeListeners(listener);
    }

    // ---- items ----

    public T getItem(int position) {
        return position >= 0 && position < mRows.size() ? mRows.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Rows are matched by identity, so an equal but distinct item gives -1; the library looks the
     * item up with equals.
     */
    public int getGlobalPositionOf(IFlexible item) {
        for (int i = 0; i < mRows.size(); i++) {
            if (mRows.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEnabled(int position) {
        T item = getItem(position);
        return item != null && item.isEnabled();
    }

    /** Replaces all items (an empty list clears the adapter) and ends a pending load. */
    public void updateDataSet(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mLoading = false;
        mEndReached = false;
        buildRows();
        notifyDataSetChanged();
    }

    public boolean addItem(int position, T item) {
        if (item == null) {
            return false;
        }
        return addItems(position, Collections.singletonList(item));
    }

    /**
     * Adds the items before the row at position (a position past the end, or a negative one on an
     * empty list, appends).
     */
    public boolean addItems(int position, List<T> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        mItems.addAll(topLevelIndex(Math.max(position, 0)), items);
        applyChanges();
        return true;
    }

    /** Removes the row: a top-level item, a sub item from its parent, or a header from its items. */
    public void removeItem(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        if (!removeIdentity(mItems, item)) {
            for (T parent : mRows) {
                if (parent instanceof IExpandable && ((IExpandable) parent).getSubItems() != null
                        && removeIdentity(((IExpandable) parent).getSubItems(), item)) {
                    break;
                }
            }
        }
        if (item instanceof IHeader && mUnlinkOnRemoveHeaders) {
            for (T other : mItems) {
                if (other instanceof ISectionable && item.equals(((ISectionable) other).getHeader())) {
                    ((ISectionable) other).setHeader(null);
                }
            }
        }
        applyChanges();
    }

    // ---- expandable items ----

    public boolean isExpandable(IFlexible item) {
        return item instanceof IExpandable;
    }

    public boolean isExpanded(int position) {
        T item = getItem(position);
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /** Shows the sub items of the row; returns how many rows were added. */
    public int expand(int position) {
        return setExpanded(position, true);
    }

    /** Hides the sub items of the row; returns how many rows were removed. */
    public int collapse(int position) {
        return setExpanded(position, false);
    }

    private int setExpanded(int position, boolean expanded) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded() == expanded) {
            return 0;
        }
        int before = mRows.size();
        ((IExpandable) item).setExpanded(expanded);
        applyChanges();
        return Math.abs(mRows.size() - before);
    }

    // ---- headers ----

    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (mHeadersShown != displayHeaders) {
            mHeadersShown = displayHeaders;
            applyChanges();
        }
        return this;
    }

    public FlexibleAdapter<T> showAllHeaders() {
        return setDisplayHeadersAtStartUp(true);
    }

    /** Sticky headers are shown inline, as the first row of their section. */
    public FlexibleAdapter<T> enableStickyHeaders() {
        return showAllHeaders();
    }

    public FlexibleAdapter<T> setUnlinkAllItemsOnRemoveHeaders(boolean unlink) {
        mUnlinkOnRemoveHeaders = unlink;
        return this;
    }

    // ---- drag and swipe ----

    public FlexibleAdapter<T> setLongPressDragEnabled(boolean enabled) {
        mLongPressDrag = enabled;
        attachTouchHelper();
        return this;
    }

    public FlexibleAdapter<T> setHandleDragEnabled(boolean enabled) {
        mHandleDrag = enabled;
        attachTouchHelper();
        return this;
    }

    public FlexibleAdapter<T> setSwipeEnabled(boolean enabled) {
        mSwipe = enabled;
        attachTouchHelper();
        return this;
    }

    /** Starts a drag of the holder's row (drag handles call this when handle drag is enabled). */
    public void startDrag(RecyclerView.ViewHolder holder) {
        if (mTouchHelper != null && mHandleDrag) {
            mTouchHelper.startDrag(holder);
        }
    }

    private void attachTouchHelper() {
        if (mTouchHelper != null || mRecyclerView == null || !(mLongPressDrag || mHandleDrag || mSwipe)) {
            return;
        }
        mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                T item = getItem(holder.getAdapterPosition());
                if (item == null) {
                    return 0;
                }
                int drag = (mLongPressDrag || mHandleDrag) && item.isDraggable()
                        ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
                int swipe = mSwipe && item.isSwipeable() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
                return makeMovementFlags(drag, swipe);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return mLongPressDrag;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                T moved = getItem(from.getAdapterPosition());
                T target = getItem(to.getAdapterPosition());
                int i = indexOfIdentity(mItems, moved), j = indexOfIdentity(mItems, target);
                if (i < 0 || j < 0) {
                    return false;
                }
                mItems.add(j, mItems.remove(i));
                buildRows();
                notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // A swiped row is removed at once here, whereas the library reports the swipe to
                // its swipe listener and leaves the removal to the app.
                removeItem(holder.getAdapterPosition());
            }
        });
        mTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    // ---- endless scroll ----

    /** The progress item is shown as the last row while more items load. */
    public FlexibleAdapter<T> setEndlessScrollListener(EndlessScrollListener listener, T progressItem) {
        mEndlessScrollListener = listener;
        mLoading = false;
        mEndReached = false;
        applyChanges();
        mProgressItem = progressItem;
        return this;
    }

    /**
     * Ends a load: hides the progress item and appends the new items not already in the adapter.
     * A null or empty list means no more items: loading stops until the data set is replaced.
     */
    public void onLoadMoreComplete(List<T> newItems) {
        mLoading = false;
        List<T> add = new ArrayList<T>();
        if (newItems != null) {
            for (T item : newItems) {
                if (indexOfIdentity(mItems, item) < 0) {
                    add.add(item);
                }
            }
        }
        mEndReached = newItems == null || newItems.isEmpty();
        mItems.addAll(add);
        applyChanges();
    }

    // ---- RecyclerView.Adapter ----

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        attachTouchHelper();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mTouchHelper != null) {
            mTouchHelper.attachToRecyclerView(null);
            mTouchHelper = null;
        }
        mRecyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        int type = item.getLayoutRes();
        mTypes.put(type, item);
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IFlexible item = mTypes.get(viewType);
        return item.createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        T item = getItem(position);
        item.bindViewHolder(this, holder, position, payloads);
        if (mEndlessScrollListener != null && !mLoading && !mEndReached && item != mProgressItem
                && position == getItemCount() - 1) {
            mLoading = true;
            // Rows may not change while the RecyclerView binds, so the load starts in the next turn.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyChanges();
                    if (mEndlessScrollListener != null) {
                        mEndlessScrollListener.onLoadMore();
                    }
                }
            });
        }
    }

    // ---- rows ----

    /** Index in the top-level items for an insertion before the row at position. */
    private int topLevelIndex(int position) {
        for (int i = position; i < mRows.size(); i++) {
            int index = indexOfIdentity(mItems, mRows.get(i));
            if (index >= 0) {
                return index;
            }
        }
        return mItems.size();
    }

    private void buildRows() {
        mRows.clear();
        Set<Object> shown = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        List<IFlexible> headers = new ArrayList<IFlexible>();
        for (T item : mItems) {
            if (item.isHidden() || shown.contains(item)) {
                continue;
            }
            if (mHeadersShown && item instanceof ISectionable) {
                IHeader header = ((ISectionable) item).getHeader();
                if (header != null && !header.isHidden() && !shown.contains(header) && !headers.contains(header)) {
                    addRow(header, shown, headers);
                }
            }
            if (!shown.contains(item)) {
                addRow(item, shown, headers);
            }
        }
        if (mLoading && mProgressItem != null) {
            mRows.add(mProgressItem);
        }
    }

    @SuppressWarnings("unchecked")
    private void addRow(IFlexible item, Set<Object> shown, List<IFlexible> headers) {
        mRows.add((T) item);
        shown.add(item);
        if (item instanceof IHeader) {
            headers.add(item);
        }
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
            List subItems = ((IExpandable) item).getSubItems();
            if (subItems != null) {
                for (Object sub : subItems) {
                    if (sub != null && !((IFlexible) sub).isHidden() && !shown.contains(sub)) {
                        addRow((IFlexible) sub, shown, headers);
                    }
                }
            }
        }
    }

    /** Rebuilds the rows and notifies the change as one inserted or removed range when it is one. */
    private void applyChanges() {
        List<T> old = new ArrayList<T>(mRows);
        buildRows();
        int start = 0;
        while (start < old.size() && start < mRows.size() && old.get(start) == mRows.get(start)) {
            start++;
        }
        int end = 0;
        while (end < old.size() - start && end < mRows.size() - start
                && old.get(old.size() - 1 - end) == mRows.get(mRows.size() - 1 - end)) {
            end++;
        }
        int removed = old.size() - start - end, inserted = mRows.size() - start - end;
        if (removed == 0 && inserted > 0) {
            notifyItemRangeInserted(start, inserted);
        } else if (inserted == 0 && removed > 0) {
            notifyItemRangeRemoved(start, removed);
        } else if (inserted > 0) {
            notifyDataSetChanged();
        }
    }

    private static int indexOfIdentity(List<?> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    private static boolean removeIdentity(List<?> list, Object item) {
        int index = indexOfIdentity(list, item);
        if (index >= 0) {
            list.remove(index);
        }
        return index >= 0;
    }
}
