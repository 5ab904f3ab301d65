/*
 * Builds a drop-down menu bar as a vertical stack of a top area, a tab strip, an underline and a
 * content frame. setDropDownMenu fills the strip with tabs and dividers. It also layers the
 * content view, a click-to-close mask and a popup frame holding one view per tab inside the
 * content frame. Tab clicks go through switchTab, which opens the popup and mask with animations
 * and highlights the tab; closeMenu undoes this. setSearchView must come before setDropDownMenu,
 * and setDropDownMenu before any tab click or closeMenu, because the mask and popup frame are
 * created there.
 */
package com.cs.insure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.utils.SystemUtils;

import java.util.List;

/**
 * 顶部下拉菜单
 */

public class DropDownMenu_bak extends LinearLayout {

    /**
     * Child index in tabLayout of the open tab, not its tab position, so it is even (tab k sits at
     * child 2k because dividers interleave); -1 means no popup is open.
     */
    private int selectedTab = -1;
    private int dividerColor = 0xffffffff;
    private int selectedTextColor = 0xff890c85;
    private int unselectedTextColor = 0xff111111;
    private int maskColor = 0x00000000;

    /**
     * Used as a pixel size: the default 14 passes through getDimensionPixelSize when the attribute
     * is absent and is applied with COMPLEX_UNIT_PX.
     */
    private int tabTextSize = 14;

    private int selectedIconRes;
    private int unselectedIconRes;

    public FrameLayout popupLayout;
    private View maskView;
    public LinearLayout topLayout;
    public LinearLayout tabLayout;
    public FrameLayout contentLayout;
    private View searchView;
    private OnTabSelectedListener tabMenuListener;


    /**
     * Fraction of the screen height given to the popup frame; 0.5 on a screen 1920 px tall gives a
     * 960 px frame.
     */
    private float menuHeightRatio = 0.5f;


    public DropDownMenu_bak(Context context) {
        this(context, null);
    }

    public DropDownMenu_bak(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu_bak(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Attributes are read by position in R.styleable.DropDownMenu, so reordering
        // that array changes which attribute each index reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = typedArray.getColor(9, 0xffcccccc);
        dividerColor = typedArray.getColor(0, dividerColor);
        selectedTextColor = typedArray.getColor(7, selectedTextColor);
        unselectedTextColor = typedArray.getColor(8, unselectedTextColor);
        int tabLayoutBackgroundColor = typedArray.getColor(2, 0xffffffff);
        maskColor = typedArray.getColor(1, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(5, tabTextSize);
        selectedIconRes = typedArray.getResourceId(4, selectedIconRes);
        unselectedIconRes = typedArray.getResourceId(6, unselectedIconRes);
        menuHeightRatio = typedArray.getFloat(3, menuHeightRatio);

        typedArray.recycle();

        //top
        topLayout = new LinearLayout(context);
        // Children are added at explicit indices 0 to 3, so from top to bottom the order is top
        // area, tab strip, underline, content frame.
        LayoutParams toplLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLayout.setOrientation(VERTICAL);
        topLayout.setBackgroundColor(tabLayoutBackgroundColor);
        topLayout.setLayoutParams(toplLayoutParams);
        addView(topLayout, 0);

        //tab
        tabLayout = new LinearLayout(context);
        LayoutParams tabLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabLayoutBackgroundColor);
        tabLayout.setLayoutParams(tabLayoutParams);
        addView(tabLayout, 1);

        //underLine
        View underLine = new View(getContext());
        // dp2px(0) rounds to (int)(0 + 0.5) = 0 px, so the underline takes no height.
        underLine.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(0)));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 2);

        //contentView
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentLayout, 3);

    }

    public void setTabMenuListener(OnTabSelectedListener tabMenuListener) {
        this.tabMenuListener = tabMenuListener;
    }

    /**
     * Throws before adding anything unless there is one popup view per tab text. Inside
     * contentLayout the content view goes to index 0, the mask to 1 and the popup frame to 2, so
     * the popup draws above the mask, which draws above the content.
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        contentLayout.addView(contentView, 0);
        // The search view is only picked up here, so setting it after this call has no effect.
        if (searchView != null) {
            topLayout.addView(searchView);
        }
        //mask
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area outside the popup closes the open menu.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
        contentLayout.addView(maskView, 1);
        maskView.setVisibility(GONE);
        // Drops whatever child already sits at index 2 so the new popup frame can take that slot.
        if (contentLayout.getChildAt(2) != null) {
            contentLayout.removeViewAt(2);
        }

        //popup menu views
        popupLayout = new FrameLayout(getContext());
        popupLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (SystemUtils.getScreenSize(getContext()).y * menuHeightRatio)));
        popupLayout.setVisibility(GONE);
        contentLayout.addView(popupLayout, 2);
        // Popup views are added in tab order, so popup child k belongs to the tab at tabLayout
        // child 2k; switchTab relies on that pairing.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            popupLayout.addView(popupViews.get(i), i);
        }
    }

    /**
     * Each tab has width 0 and weight 1, so all tabs share the strip width equally. The click
     * handler passes the tab position, not the child index, to the listener.
     */
    private void addTab(@NonNull List<String> tabTexts, final int index) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(unselectedTextColor);
        Drawable drawableRight = getResources().getDrawable(unselectedIconRes);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tab.setText(tabTexts.get(index));
        tab.setPadding(dp2px(10), dp2px(12), dp2px(20), dp2px(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(tab);
                if (tabMenuListener != null) {
                    tabMenuListener.onTabSelected(index);
                }
            }
        });
        this.tabLayout.addView(tab);

        //add divider
        if (index < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(dp2px(0.05f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            this.tabLayout.addView(view);
        }
    }

    /**
     * Reads child 0, the first tab, whichever tab is selected; returns an empty string before any
     * tab is added.
     */
    public String getTabText() {
        if (tabLayout.getChildCount() > 0)
            return ((TextView) tabLayout.getChildAt(0)).getText().toString();
        else
            return "";
    }

    /**
     * Only acts while a popup is open, renaming the tab that opened it.
     */
    public void setTabText(String tabText) {
        if (selectedTab != -1) {
            ((TextView) tabLayout.getChildAt(selectedTab)).setText(tabText);
        }
    }

    /**
     * pos counts dividers too, so tab k is addressed as 2k.
     */
    public void setTabText(String tabText, int pos) {
        ((TextView) tabLayout.getChildAt(pos)).setText(tabText);
    }

    public void setSearchView(View searchView) {
        this.searchView = searchView;
    }

    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            tabLayout.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * True while a tab's popup is open.
     */
    public boolean isShowing() {
        return selectedTab != -1;
    }

    /**
     * Does nothing when no popup is open. Otherwise it resets the open tab's color and icon, hides
     * the frame and mask with their out animations and clears selectedTab. The individual popup
     * child is left as it was until the next switchTab.
     */
    public void closeMenu() {
        if (selectedTab != -1) {
            ((TextView) tabLayout.getChildAt(selectedTab)).setTextColor(unselectedTextColor);
            ((TextView) tabLayout.getChildAt(selectedTab)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
            popupLayout.setVisibility(GONE);
            popupLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedTab = -1;
        }
    }

    /**
     * Walks the tabs at even child indices. Clicking the open tab closes the menu. Clicking
     * another tab opens or switches, and every other tab is reset and its popup child hidden.
     * Example: tabs at 0, 2 and 4 with selectedTab 2; clicking child 4 resets tabs 0 and 2, hides
     * popup children 0 and 1, shows popup child 2 and sets selectedTab to 4.
     */
    private void switchTab(View tab) {
        System.out.println(selectedTab);
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            if (tab == tabLayout.getChildAt(i)) {
                if (selectedTab == i) {
                    closeMenu();
                } else {
                    // The frame and mask only get their in animations when nothing was open; when
                    // switching they are already visible.
                    if (selectedTab == -1) {
                        popupLayout.setVisibility(VISIBLE);
                        popupLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        // i / 2 maps the tab's child index back to its popup index.
                        popupLayout.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        popupLayout.getChildAt(i / 2).setVisibility(VISIBLE);
                    }
                    selectedTab = i;
                    ((TextView) tabLayout.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIconRes), null);
                }
            } else {
                ((TextView) tabLayout.getChildAt(i)).setTextColor(unselectedTextColor);
                ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
                popupLayout.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; 10 dp at density 2.75
     * is 27.5, plus 0.5 gives 28.
     */
    public int dp2px(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Receives the tab position (0, 1, 2…), not the child index in the tab strip.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int pos);
    }
}
