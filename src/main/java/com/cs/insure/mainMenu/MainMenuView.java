/*
 * Builds its content entirely in code. showAppFunction clears the layout and adds a title. It then
 * walks the group's entries, copies icon and screen from the local function map onto each one, and
 * lays them out in horizontal rows of four equal-weight cells. createTile makes each tile; its
 * click handler reports the entry and its index to the listener set through
 * setOnMenuItemClickListener. That listener can be set before or after showing, since it is read
 * at click time. Because each icon view carries its action as a tag, badge code can find it later.
 */
package com.cs.insure.mainMenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.entity.function.AppFunction;
import com.cs.insure.entity.function.ChildFuction;
import com.cs.insure.menu.FunctionMenu;

import java.util.List;
import java.util.Map;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

/**
 * One group of the home function menu: the group title, then its functions as tiles, four per row.
 * Each tile's icon is a BGABadgeImageView tagged with the function's action, so badges can be found
 * with findViewWithTag. Icon and screen of a function come from FunctionMenu by its action.
 */
public class MainMenuView extends LinearLayout {

    private static final int COLUMNS = 4;
    private static final int TITLE_COLOR = 0xff333333;
    private static final int NAME_COLOR = 0xff666666;

    private OnMenuItemClickListener onMenuItemClickListener;

    public MainMenuView(Context context) {
        this(context, null);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting orientation after super means title and rows always stack vertically, whatever
        // the XML attributes say.
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(0, 0, 0, dp2px(8));
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Replaces the tiles with the group's functions. A function whose action FunctionMenu does not
     * know keeps no icon and no screen.
     */
    public void showAppFunction(AppFunction appFunction) {
        // Clearing first makes repeated calls replace rather than append, so the view can be
        // re-bound to a new group.
        removeAllViews();

        TextView titleView = new TextView(getContext());
        titleView.setText(appFunction.getName());
        titleView.setTextColor(TITLE_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(4));
        addView(titleView);

        List<ChildFuction> children = appFunction.getChildren();
        if (children == null) {
            return;
        }
        // Built fresh on each call. Its entries are the local defaults that supply icon and screen
        // by action.
        Map<String, ChildFuction> localFunctions = FunctionMenu.buildFunctionMap(getContext());
        LinearLayout row = null;
        for (int i = 0; i < children.size(); i++) {
            ChildFuction child = children.get(i);
            // An action the map lacks gives null here, leaving icon 0 and activity null on the
            // entry.
            ChildFuction local = localFunctions.get(child.getAction());
            if (local != null) {
                // Writes onto the server-sent entry itself, so the click listener later receives
                // an entry that already knows its screen.
                child.setIcon(local.getIcon());
                child.setActivity(local.getActivity());
            }
            // A new row starts at every fourth entry (indexes 0, 4, 8 …). Index 0 always starts
            // one, so row is never null when used below.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 splits the row into equal cells.
            row.addView(createTile(child, i), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        // Empty cells keep the last row's tiles as wide as the others.
        int rest = children.size() % COLUMNS;
        // Example: 6 entries give rest 2, so cells 2 and 3 of the second row get blank views. With
        // 8 entries rest is 0 and the check adds nothing. With no entries row stays null, but the
        // loop never runs.
        for (int i = rest; rest > 0 && i < COLUMNS; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1.0f));
        }
    }

    /**
     * index is the entry's position within this group, not across the whole menu.
     */
    private View createTile(final ChildFuction child, final int index) {
        LinearLayout tile = new LinearLayout(getContext());
        tile.setOrientation(VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(0, dp2px(10), 0, dp2px(10));

        BGABadgeImageView iconView = new BGABadgeImageView(getContext());
        // The tag is the action, which is the value UnreadFunctionMapper's map points to.
        iconView.setTag(child.getAction());
        // An icon of 0 (no local match) leaves the image empty instead of loading resource 0.
        if (child.getIcon() != 0) {
            iconView.setImageResource(child.getIcon());
        }
        tile.addView(iconView, new LayoutParams(dp2px(40), dp2px(40)));

        TextView nameView = new TextView(getContext());
        nameView.setText(child.getName());
        nameView.setTextColor(NAME_COLOR);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameView.setGravity(Gravity.CENTER);
        // Long names stay on one line and end in an ellipsis, so tiles keep the same height.
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp2px(6);
        tile.addView(nameView, nameParams);

        tile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a click before any listener is set does nothing.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(child, index);
                }
            }
        });
        return tile;
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating so the conversion rounds to the nearest pixel. Example: 6dp
        // at density 1.75 is 10.5, plus 0.5 is 11.0, which gives 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Receives the entry, with icon and activity already copied on when known, and its position in
     * the group.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(ChildFuction childFuction, int itemIndex);
    }
}
