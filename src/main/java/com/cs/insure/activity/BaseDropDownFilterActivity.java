/*
 * Abstract screen that builds a drop-down filter menu, optionally with a search box. onCreate sets
 * the layout and calls applyConfig. applyConfig sets the toolbar, adds the search view only when
 * isSearchEnabled returns TRUE, and fills the menu with the subclass's titles, views and content
 * view. Typed search text is debounced and passed to onSearchTextChanged on the main thread. The
 * tab and close helpers forward to the menu.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.insure.R;
import com.cs.insure.view.DropDownMenu_bak;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 结合 DropDownMenu & SearchView 的 Activity
 */
abstract public class BaseDropDownFilterActivity extends BaseToolbarActivity
{

	@Bind(R.id.base_dropDownMenu)
	DropDownMenu_bak mDropDownMenu;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_filter_view);
		applyConfig();
	}

	protected void applyConfig()
	{
		ToolbarConfig config = new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
		if (getToolbarTitle() != null)
		{
			config.setTitle(getToolbarTitle());
		}
		setToolbarConfig(config);
		// Boolean.TRUE.equals treats the default null from isSearchEnabled as false and avoids an
		// unboxing NullPointerException.
		if (Boolean.TRUE.equals(isSearchEnabled()))
		{
			mDropDownMenu.setSearchView(createSearchView());
		}
		mDropDownMenu.setDropDownMenu(getMenuTitles(), getMenuViews(), getMenuContentView());
	}

	protected View createSearchView()
	{
		View bodyParams = getLayoutInflater().inflate(R.layout.layout_search_white, null);
		final EditText mEditSearch = (EditText) bodyParams.findViewById(R.id.search);
		ImageView mDelete = (ImageView) bodyParams.findViewById(R.id.delete);
		LinearLayout mLlSearch = (LinearLayout) bodyParams.findViewById(R.id.ll_search);

		ProgressBar waiting = (ProgressBar) bodyParams.findViewById(R.id.waiting);
		TextView toast = (TextView) bodyParams.findViewById(R.id.toast);
		// The watcher gets the delete icon and the edit field here. Its change callback is
		// attached later, when the Observable below is subscribed.
		final SearchTextWatcher watcher = new SearchTextWatcher(mDelete, mEditSearch);
		mEditSearch.addTextChangedListener(watcher);
		mEditSearch.setHint(getSearchHint());
		// Puts the cursor after any existing text.
		mEditSearch.setSelection(mEditSearch.getText().length());
		// forward search text changes to onSearchTextChanged
		Observable
			.create(new Observable.OnSubscribe<String>()
			{
				@Override
				public void call(final Subscriber<? super String> subscriber)
				{
					// Subscribing registers this callback, so each text change is emitted.
					// Debounce then passes on only text that stays unchanged for 300 ms: typing
					// "ab" quickly gives one call, with "ab".
					watcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback()
					{
						@Override
						public void onTextChanged(String text)
						{
							subscriber.onNext(text);
						}
					});
				}
			})
			.debounce(300, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Action1<String>()
			{
				@Override
				public void call(String text)
				{
					onSearchTextChanged(text);
				}

			});
		return bodyParams;
	}

	protected String getToolbarTitle()
	{
		return null;
	}

	protected Boolean isSearchEnabled()
	{
		return null;
	}

	protected String getSearchHint()
	{
		return null;
	}

	abstract protected List<String> getMenuTitles();

	abstract protected List<View> getMenuViews();

	abstract protected View getMenuContentView();

	/**
	 * The default does nothing, and subclasses override it to react to search text.
	 */
	protected void onSearchTextChanged(String text)
	{

	}

	protected void setFirstTabText(String text)
	{
		mDropDownMenu.setTabText(text);
	}

	protected void setTabText(String text, int index)
	{
		mDropDownMenu.setTabText(text, index);
	}

	protected void closeMenu()
	{
		mDropDownMenu.closeMenu();
	}


}
