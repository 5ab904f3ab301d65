/*
 * Connects the views of a ChildFragment2 layout to the fragment's fields and routes click events
 * to its handler methods, using ButterKnife's Finder to look up and cast each view by id. bind
 * fills thirteen fields and sets six debounced click listeners. unbind sets the same thirteen
 * fields back to null.
 */
package com.cs.insure.activity.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cs.insure.R;

/**
 * The type parameter lets a subclass of ChildFragment2 reuse this binder, because every access
 * goes through the fields and methods that ChildFragment2 declares.
 */
public class ChildFragment2$$ViewBinder<T extends ChildFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views, and target is the fragment that receives
   * them. The description string in each call is used only to build the error message when a
   * lookup or cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout missing any of these ids stops
    // binding at that view.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClickSearch'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled. This keeps a double tap from running onClickSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The three menu buttons share OnClickMenu, and the handler works out the mode from the
    // checked button, not from which listener fired.
    view = finder.findRequiredView(source, R.id.map_menu1, "field 'menu1' and method 'OnClickMenu'");
    target.menu1 = finder.castView(view, R.id.map_menu1, "field 'menu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to RadioButton to match OnClickMenu's parameter. Its
        // string and index arguments only describe the parameter in the error message if the cast
        // fails.
        target.OnClickMenu(finder.<RadioButton>castParam(p0, "doClick", 0, "OnClickMenu", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.map_menu2, "field 'menu2' and method 'OnClickMenu'");
    target.menu2 = finder.castView(view, R.id.map_menu2, "field 'menu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMenu(finder.<RadioButton>castParam(p0, "doClick", 0, "OnClickMenu", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.map_menu3, "field 'menu3' and method 'OnClickMenu'");
    target.menu3 = finder.castView(view, R.id.map_menu3, "field 'menu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMenu(finder.<RadioButton>castParam(p0, "doClick", 0, "OnClickMenu", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.fragment_map, "field 'panelLayout'");
    target.panelLayout = finder.castView(view, R.id.fragment_map, "field 'panelLayout'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpLayout'");
    target.mSlidingUpLayout = finder.castView(view, R.id.sliding_layout, "field 'mSlidingUpLayout'");
    view = finder.findRequiredView(source, R.id.map_change, "field 'mapChange' and method 'onClickMapChange'");
    target.mapChange = finder.castView(view, R.id.map_change, "field 'mapChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickMapChange takes a TextView, so the clicked view is cast here. onClickCurrentLocal
        // below takes a plain View and gets p0 unchanged.
        target.onClickMapChange(finder.<TextView>castParam(p0, "doClick", 0, "onClickMapChange", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.current_local, "field 'currentLocal' and method 'onClickCurrentLocal'");
    target.currentLocal = finder.castView(view, R.id.current_local, "field 'currentLocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCurrentLocal(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_map_menu_layout, "field 'menuLayout'");
    target.menuLayout = finder.castView(view, R.id.view_map_menu_layout, "field 'menuLayout'");
  }
  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.search = null;
    target.llSearch = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.radiogroup = null;
    target.panelLayout = null;
    target.mSlidingUpLayout = null;
    target.mapChange = null;
    target.currentLocal = null;
    target.toolbar = null;
    target.menuLayout = null;
  }
}
