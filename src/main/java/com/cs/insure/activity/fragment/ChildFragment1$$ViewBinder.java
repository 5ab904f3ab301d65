/*
 * Binds the eleven view fields of a ChildFragment1 to views found by resource id, and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, which requires the
 * view to exist. It then casts the view to the field's type. unbind sets the same fields to null,
 * so the fragment keeps no references to views once its layout is gone. bind must run before any
 * code reads these fields, and the ids here must match the @Bind fields declared on the fragment.
 */
package com.cs.insure.activity.fragment;

import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.view.customview.MyScrollview;

/**
 * The binder is generic over subclasses of ChildFragment1, so it can fill the package-private
 * fields on any of them from within the same package.
 */
public class ChildFragment1$$ViewBinder<T extends ChildFragment1> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of steps reuses the one local view. findRequiredView fails if the id is missing
     * and puts the quoted field name in its message. castView narrows the view to the field's
     * declared type, so a layout whose view has a different class fails during binding rather than
     * at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.main_menu_layout, "field 'mainMenuLayout'");
        target.mainMenuLayout = finder.castView(view, R.id.main_menu_layout, "field 'mainMenuLayout'");
        view = finder.findRequiredView(source, R.id.main_title_layout, "field 'mainTitleLayout'");
        target.mainTitleLayout = finder.castView(view, R.id.main_title_layout, "field 'mainTitleLayout'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        // The id is scrollview in lowercase while the field is scrollView. The quoted string only
        // labels the field in error messages.
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The id and field names differ here and below: menu_space fills space, and today_job
        // fills jobLayout.
        view = finder.findRequiredView(source, R.id.menu_space, "field 'space'");
        target.space = finder.castView(view, R.id.menu_space, "field 'space'");
        view = finder.findRequiredView(source, R.id.today, "field 'today'");
        target.today = finder.castView(view, R.id.today, "field 'today'");
        view = finder.findRequiredView(source, R.id.today_job, "field 'jobLayout'");
        target.jobLayout = finder.castView(view, R.id.today_job, "field 'jobLayout'");
        view = finder.findRequiredView(source, R.id.icon_slogan, "field 'iconSlogan'");
        target.iconSlogan = finder.castView(view, R.id.icon_slogan, "field 'iconSlogan'");
    }

    /**
     * Nulls every field that bind set, in the same order. Reading any of them after this gives
     * null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.mainMenuLayout = null;
        target.mainTitleLayout = null;
        target.swipeRefresh = null;
        target.scrollView = null;
        target.toolbar = null;
        target.title = null;
        target.space = null;
        target.today = null;
        target.jobLayout = null;
        target.iconSlogan = null;
    }
}
