/*
 * Runs a three-page image walkthrough in a ViewPager, with a row of dot indicators and a highlight
 * that slides with the scroll. Once layout completes, the step is measured as the pixel gap
 * between the first two dots, and onPageScrolled moves the highlight by that step per page. The
 * last page swaps the indicator area for an enter button, which saves the current version name and
 * closes the screen. The back key does not close it.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.ViewPagerAdapter;
import com.cs.insure.utils.UpgradeUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    /******************************************************************************************
     ****************************** Variables Declare ****************************
     ******************************************************************************************/

    ViewPager pager;
    List<View> pages;
    LinearLayout indicatorLayout;
    ImageView greenRect;
    /**
     * Each drawable gives one page and one indicator dot. The array length also decides which page
     * counts as last.
     */
    int[] guideImages = {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3};

    RelativeLayout guideLayout;
    ImageView enterButton;
    /**
     * Stays 0 until onGlobalLayout runs, so the highlight does not move before then.
     */
    int indicatorStep;                            //In the number of pixels

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome);               //Set the content view

        //Prepare components
        initGuidePages();
        // Indicator click handlers read pager only when tapped, so pager just has to be assigned
        // before the first tap, which the next lines do.
        initIndicators();

        //Add view pager with pages
        pager = (ViewPager) findViewById(R.id.vp);
        pager.setAdapter(new ViewPagerAdapter<>(pages));

        pager.addOnPageChangeListener(this);     //Add listener for pager page run
    }

    private void initGuidePages() {
        pages = new ArrayList<View>();                  //Prepare page container

        //Add guide image views into pager arrays
        for (int i = 0; i < guideImages.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(guideImages[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.add(view);
        }

        guideLayout = (RelativeLayout) findViewById(R.id.guid_layout);
        enterButton = (ImageView) findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stores the current version name with the flag true before finishing. This is the
                // only handler shown here that closes the screen.
                SharedPrefsUtils.saveVersionName(GuideActivity.this, UpgradeUtils.getVersionName(getPackageName(), GuideActivity.this), true);
                finish();
            }
        });
    }

    private void initIndicators() {
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_rect);
        //Construct indicator views
        for (int i = 0; i < guideImages.length; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.circle_2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Dots after the first get a 20 px left margin, and that margin is part of
            // indicatorStep.
            if (i > 0) params.leftMargin = 20;
            view.setLayoutParams(params);

            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            indicatorLayout.addView(view);
        }

        greenRect = (ImageView) findViewById(R.id.iv_greenRect);
        greenRect.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        removeLayoutListener();
        // Needs at least two dots. With dot left edges at 0 and 44 px, the step is 44.
        indicatorStep = indicatorLayout.getChildAt(1).getLeft() - indicatorLayout.getChildAt(0).getLeft();
    }

    @SuppressWarnings("deprecation")
    private void removeLayoutListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With a step of 44, scrolling from page 1 halfway to page 2 gives 44 * 1 + 0.5 * 44 = 66
        // px as the highlight's left margin.
        int startPosition = (int) (indicatorStep * position + positionOffset * indicatorStep);

        // The cast requires greenRect to sit directly inside a RelativeLayout in the welcome
        // layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) greenRect.getLayoutParams();
        params.leftMargin = startPosition;
        greenRect.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // guideImages.length - 1 is the last page, which is index 2 with three images.
        if (position == guideImages.length - 1) {
            enterButton.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.GONE);
        } else {
            enterButton.setVisibility(View.GONE);
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the guide cannot be dismissed with the back key. Other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
