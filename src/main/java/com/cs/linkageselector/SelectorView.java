/*
 * A cascading picker: a ViewPager of SelectorFragment pages tied to a TabLayout, with a parallel
 * list holding each page's SelectorTab. setTab resets everything to a single root page. Tapping an
 * option renames its page's tab to the option's name. If the option has children, a page for them
 * is appended and shown, after any pages beyond the current one are dropped if this page already
 * spawned one. A leaf fires the complete listener, and the close icon and parent layout fire the
 * close listener.
 */
package com.cs.linkageselector;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SelectorView extends LinearLayout{
    /**
     * Index i pairs with page i of the pager and tab i of the TabLayout; setTabTitle,
     * updateTabTitles and removeTabsFrom rely on that order.
     */
    private ArrayList<SelectorTab> tabs;
    private TabPagerAdapter adapter;


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView titleView;
    private ImageView closeIcon;
    private LinearLayout parent;
    /**
     * Applied to each page only when the page is created, so it must be set before setTab for the
     * root page to use it.
     */
    private int selectIcon;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(closeListener!=null)
                closeListener.onClose();
        }
    };

    public SelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectorView(Context context) {
        this(context, null, 0);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        tabs = new ArrayList<>();
        View view=View.inflate(getContext(),R.layout.layout_selector,this);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout)view.findViewById(R.id.tabLayout);
        parent=(LinearLayout)view.findViewById(R.id.parent);
        closeIcon=(ImageView)view.findViewById(R.id.menu_close);
        titleView=(TextView)view.findViewById(R.id.menu_title);

        adapter = new TabPagerAdapter();

        viewPager.setAdapter(adapter);
        // The TabLayout rebuilds its tabs whenever the adapter reports a change, so titles are
        // rewritten afterwards from tabs by updateTabTitles.
        tabLayout.setupWithViewPager(viewPager);
        closeIcon.setOnClickListener(clickListener);
        // Both views share one listener, so tapping either closes.
        parent.setOnClickListener(clickListener);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setCloseIcon(int resId){
        closeIcon.setImageResource(resId);
    }


    public void setSelectIcon(int resId){
        selectIcon=resId;
    }

    /**
     * A null tab is ignored and leaves the current pages in place.
     */
    public void setTab(SelectorTab tab){
        if(tab!=null)
            resetTabs(tab);
    }

    private OnCompleteListener completeListener;

    private OnCloseListener closeListener;

    public void setOnCompleteListener(OnCompleteListener completeListener){
        this.completeListener=completeListener;
    }

    public void setOnCloseListener(OnCloseListener closeListener){
        this.closeListener=closeListener;
    }



    private SelectorFragment createFragment(SelectorTab tab) {
        final SelectorTab tab0 = tab;
       final SelectorFragment fragment=new SelectorFragment(getContext(),tab0);
        fragment.setSelectIcon(selectIcon);
        fragment.setChecked(false);
        fragment.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        fragment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag is its Selector, set by SelectorFragment's adapter.
                Selector selector = (Selector) v.getTag();

                // The current pager index is used as this page's index into tabs.
                int position = viewPager.getCurrentItem();

                setTabTitle(selector,position);

                // On the first parent pick on a page, a children page is appended. On later picks,
                // every page after this one is dropped first. Example: with pages 0, 1 and 2, a
                // parent option tapped again on page 0 runs removeTabsFrom(1), leaving only page
                // 0, and then a new page 1 is added.
                if(selector.getList()!=null && selector.getList().size()>0){
                    if(!fragment.isChecked()){
                        fragment.setChecked(true);
                        addTab(createTab(selector));
                    }else{
                        removeTabsFrom(position + 1);
                        addTab(createTab(selector));
                    }
                }else{//表示该选项没有子选项
                    if(completeListener!=null)
                        completeListener.onComplete(selector);
                }
            }
        });
        return fragment;
    }

    private void addTab(SelectorTab tab) {
        tabs.add(tab);
        // A tab with a null or empty list is recorded in tabs but gets no page.
        if (tab.getList() != null && tab.getList().size() > 0) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText(tab.getTitle());
            adapter.addItem(createFragment(tab));
            adapter.notifyDataSetChanged();
            // After notifyDataSetChanged the TabLayout has been rebuilt, so its last index is the
            // page just added.
            viewPager.setCurrentItem(tabLayout.getTabCount() - 1);
            updateTabTitles();
        }

    }

    public void resetTabs(SelectorTab tab) {
        // All three parallel collections are cleared before the root is added, so indices start
        // again at 0.
        tabs.clear();
        adapter.clear();
        adapter.notifyDataSetChanged();
        tabLayout.removeAllTabs();
        addTab(tab);
    }

    private SelectorTab createTab(Selector selector) {
        SelectorTab tab = new SelectorTab();
        tab.setList(selector.getList());
        tab.setTitle("请选择");
        return tab;
    }

    private void updateTabTitles() {
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            SelectorTab tab = tabs.get(i);
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);
            tabItem.setText(tab.getTitle());
        }
    }

    private void setTabTitle(Selector selector, int position) {
        // The tab's title becomes the picked option's name, and updateTabTitles later copies it
        // onto the TabLayout.
        tabs.get(position).setTitle(selector.getName());
    }

    /**
     * Removes at the same index each pass because later entries shift down, so the loop runs count
     * minus position times. Example: with 4 tabs and position 1, three removals leave tab 0. The
     * pager is refreshed by the addTab call that follows.
     */
    private void removeTabsFrom(int position) {
        int count = tabLayout.getTabCount();
        for (int i = position; i < count; i++) {
            tabLayout.removeTabAt(position);
            adapter.removeItem(position);
            tabs.remove(position);
        }
    }

}
