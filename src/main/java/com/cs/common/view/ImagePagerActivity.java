/*
 * Builds its screen in code: a black FrameLayout that holds a ViewPager and a bottom-centred
 * TextView for the page count. The URL list and start index come from intent extras written by the
 * static start methods; after the activity is recreated, the index saved in onSaveInstanceState
 * wins. The inner adapter makes one ImageView per page, hands it to ImageLoader and removes it
 * when the pager drops the page, while the page-change listener keeps the indicator in step.
 */
package com.cs.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen pictures (URLs or local paths) to page through, starting at the given one, with
 * "n/total" below. A tap on a picture closes the screen.
 */
public class ImagePagerActivity extends Activity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ArrayList<String> urls;
    private TextView indicator;
    private ViewPager pager;

    public static void startWithUrls(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> urls, int position) {
        startWithUrls(context, urls, position);
    }

    public static void startWithUrl(Context context, String url) {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(url);
        startWithUrls(context, urls, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing list becomes an empty one, so the adapter shows no pages and the indicator
        // stays blank.
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (savedInstanceState != null) {
            // The index saved on rotation takes precedence over the one in the intent.
            index = savedInstanceState.getInt(EXTRA_IMAGE_INDEX, index);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // A ViewPager needs an id for its own state to be saved and restored.
        pager.setId(ViewCompat.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16 dp in pixels: at density 2 this is 32 px on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An index outside the list leaves the pager on page 0, and index is reset to 0 to match;
        // for example, index 7 with 3 URLs shows "1/3".
        if (index >= 0 && index < urls.size()) {
            pager.setCurrentItem(index);
        } else {
            index = 0;
        }
        // The indicator is also set directly here, so it shows the start page even when page 0 is
        // current and no page change happens.
        showIndicator(index);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page on screen when the activity is torn down is read back in onCreate.
        outState.putInt(EXTRA_IMAGE_INDEX, pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are 0-based, so position 2 of 5 shows "3/5".
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's view itself, so a view belongs to an object only
            // when the two are the same.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.load(ImagePagerActivity.this, image, urls.get(position));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager no longer keeps are removed here; the pager makes them again through
            // instantiateItem when they come back.
            container.removeView((View) object);
        }
    }
}
