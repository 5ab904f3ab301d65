package com.cs.linkageselector;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter over a list of prebuilt views; each page's key object is the view itself.
 */
public class TabPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public TabPagerAdapter(){
        views=new ArrayList<>();
    }

    public void removeItem(int pos){
        views.remove(pos);
    }

    public void clear(){
        views.clear();
    }


    public void addItem(View view){
        views.add(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After removeItem the list can be shorter than the pager's pages, and positions can have
        // shifted, so the page's own view object is removed rather than looked up by position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports as changed, so notifyDataSetChanged rebuilds all pages and removals
        // become visible.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
