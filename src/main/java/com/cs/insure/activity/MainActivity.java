/*
 * Runs the home screen: four tab fragments share one container and are switched from the bottom
 * bar, a centre button opens a grid menu dialog, and back must be pressed twice to exit. onCreate
 * restores the selected tab and the fragments by tag after recreation, runs initData to send
 * startup handler messages and a request, subscribes to the relogin event, then calls showTab.
 * showTab hides every known fragment and adds or shows only the chosen one in a single
 * transaction. selectedTab is shared by showTab, onSaveInstanceState, onCreateOptionsMenu and
 * onActivityResult.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseActivity;
import com.cs.common.loading.RequestHelper;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.SharedPrefsUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.ChildFragment1;
import com.cs.insure.activity.fragment.ChildFragment2;
import com.cs.insure.activity.fragment.ChildFragment3;
import com.cs.insure.activity.fragment.ChildFragment4;
import com.cs.insure.adapter.DialogGridAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.AccountOrgan;
import com.cs.insure.startup.HomeHandler;
import com.cs.insure.utils.StartIntent;
import com.cs.insure.view.dialog.dialogplus.DialogPlus;
import com.cs.insure.view.dialog.dialogplus.GridHolder;
import com.cs.insure.view.dialog.dialogplus.OnItemClickListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

	/**
	 * Static, so it is shared by every instance; it is true only in the one second after a first
	 * back press.
	 */
	private static Boolean exitPressed = false;
	// 记录当前选中项
	private int selectedTab;

	@Bind(R.id.bottom_bar1) RadioButton bottomBar1;
	@Bind(R.id.bottom_center) ImageButton imageButton;

	private ChildFragment1 fragment1;
	private ChildFragment2 fragment2;
	private ChildFragment3 fragment3;
	private ChildFragment4 fragment4;
	//底部显示弹框
	private DialogPlus centerDialog;
	// 判断右上角菜单按钮
	private Boolean menuEnabled = true;

	/**
	 * 启动主界面
	 * 
	 * @param activity
	 */
	public static final void startMainActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//键盘顶起布局
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_main);
		
		// Only after recreation: the fragments kept by the FragmentManager are found under the
		// same tags showTab adds them with, so showTab shows them again instead of adding second
		// copies.
		if (savedInstanceState != null) {
			//目标子界面的id或position
			selectedTab = savedInstanceState.getInt("currentItem");
			FragmentManager fm = getSupportFragmentManager();
			fragment1 = (ChildFragment1) fm.findFragmentByTag("fragment1");
			fragment2 = (ChildFragment2) fm.findFragmentByTag("fragment2");
			fragment3 = (ChildFragment3) fm.findFragmentByTag("fragment3");
			fragment4 = (ChildFragment4) fm.findFragmentByTag("fragment4");
		}
		// initData can hide the centre button and clear menuEnabled, which onCreateOptionsMenu
		// reads later.
		initData();
		//注册重新登录的监听
		registerReloginListener();
		showTab(selectedTab);
		SharedPrefsUtils.putBoolean(this, "version_State", false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same "currentItem" key that onCreate reads back.
		outState.putInt("currentItem", selectedTab);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The three empty messages and the request's result are all delivered to this one
		// HomeHandler, which decides what each code does.
		HomeHandler handler = new HomeHandler(this);
		handler.sendEmptyMessage(13);
		handler.sendEmptyMessage(14);
		handler.sendEmptyMessage(15);
		Map<String, Object> params = new HashMap<>();
		params.put("packageName", getPackageName());
		RequestHelper.request(params, handler, 21);
		AccountOrgan organ = App.getInstance().getAccount().getOrgan();
		// Organs of type 2 get neither the centre button nor the notify menu.
		if (organ != null && organ.getType() == 2) {
			imageButton.setVisibility(View.GONE);
			menuEnabled = false;
		}
	}

	private void registerReloginListener() {
		// When the RELOGIN_ACTION event arrives, this screen hands over to StartIntent.startExit.
		eventHelper.subscribe("RELOGIN_ACTION", new Action1<Object>() {
			@Override
			public void call(Object event) {
				StartIntent.startExit(MainActivity.this);
			}
		});
	}

	/**
	 * 显示中间按钮的菜单
	 * @param view
	 */
	@OnClick(R.id.bottom_center)
	public void onCenterClick(View view) {
		// The icons appear in this order, and their positions 0 to 2 are the cases onItemClick
		// handles.
		Integer[] icTmp = { R.drawable.ic_main_safe_menu_7,
				R.drawable.ic_main_insure_menu_8,R.drawable.ic_main_insure_menu_2 };
		showCenterMenu(icTmp);
	}

	/**
	 * 菜单按钮触发事件
	 * @param icTmp
	 */
	private void showCenterMenu(Integer[] icTmp) {
		ImageView iv = new ImageView(this);
		DialogGridAdapter dialogGridAdapter = new DialogGridAdapter(this);
		dialogGridAdapter.setData(Arrays.asList(icTmp));
		// GridHolder receives the icon count, and the bottom margin is 60 dp converted to pixels
		// for the screen density. Each call builds a new dialog and replaces centerDialog, which
		// onKeyDown checks.
		centerDialog = new DialogPlus.DialogPlusBuilder(this)
				.setContentHolder(new GridHolder(icTmp.length))
				.setContentBackgroundResource(R.color.white).setHeader(iv)
				.setMargin(10, 10, 10, DensityUtil2.dip2px(this, 60))
				.setAdapter(dialogGridAdapter)
				.setGravity(DialogPlus.Gravity.BOTTOM).setCancelable(true).setOnItemClickListener(this).create();
		centerDialog.getHolderView().setBackgroundResource(R.drawable.ic_bg_dialog_grid);
		centerDialog.show();
	}

	/**
	 * 弹框菜单项的点击监听
	 */
	@Override
	public void onItemClick(DialogPlus dialog, Object item, View view, final int position) {
		// The dialog is dismissed first and the chosen screen starts 300 ms later; any position
		// outside 0 to 2 does nothing.
		dialog.dismiss();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				switch (position) {
					case 0:
						ChooseServiceEnterpriseActivity.start(MainActivity.this);
						break;
					case 1:
						// 进入客户拜访
						ChooseCustomerVisitActivity.start(MainActivity.this);
						break;
					case 2:
						CreateEvaluateTaskActivity.start(MainActivity.this);
						break;
				}
			}
		}, 300);
	}

	private void showTab(int idx) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// 隐藏所有Fragment
		hideAllFragments(ft);
		// The title is taken from the main_tabs array by index, so idx must lie inside that array
		// or this throws; fragment2 is created without it.
		String title = getResources().getStringArray(R.array.main_tabs)[idx];

		switch (idx) {
		case 0:
			// 如果Fragment还没有create，就先add进来
			if (fragment1 == null) {
				fragment1 = ChildFragment1.newInstance(title);
				ft.add(R.id.fragment, fragment1, "fragment1");
			} else {
				ft.show(fragment1);
			}
			// The transaction is not yet committed, so isVisible reflects the state before this
			// tap. Tapping tab 0 while it is already showing posts the refresh; switching to tab 0
			// from tab 2, or creating it on first launch, does not.
			if (fragment1.isVisible()){
				//发送刷新
				eventHelper.post("main_fragment1_refresh","");
			}
			break;
		case 1:
			if (fragment2 == null) {
				fragment2 = ChildFragment2.newInstance();
				ft.add(R.id.fragment, fragment2, "fragment2");
			} else {
				ft.show(fragment2);
			}
			break;
		case 2:
			if (fragment3 == null) {
				fragment3 = ChildFragment3.newInstance(title);
				ft.add(R.id.fragment, fragment3, "fragment3");
			} else {
				ft.show(fragment3);
			}
			break;
		case 3:
			if (fragment4 == null) {
				fragment4 = ChildFragment4.newInstance(title);
				ft.add(R.id.fragment, fragment4, "fragment4");
			} else {
				ft.show(fragment4);
			}
			break;
		}
		// The hides and the add or show are applied together in this single commit.
		ft.commit();
	}

	private void hideAllFragments(FragmentTransaction ft) {
		if (fragment1 != null)
			ft.hide(fragment1);
		if (fragment2 != null)
			ft.hide(fragment2);
		if (fragment3 != null)
			ft.hide(fragment3);
		if (fragment4 != null)
			ft.hide(fragment4);
	}

	@OnClick({R.id.bottom_bar1,R.id.bottom_bar2,R.id.bottom_bar3,R.id.bottom_bar4})
	@Override
	public void onClick(View view) {
		// The tab index is parsed from the view's tag. A view without a tag is ignored, and a
		// non-numeric tag throws NumberFormatException.
		if (view.getTag() != null) {
			selectedTab = Integer.parseInt(view.getTag().toString());
			showTab(selectedTab);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is rebuilt from scratch each time. Only tab 0 with menuEnabled set inflates the
		// notify menu, and menu_space is hidden in that case.
		menu.clear();
		switch (selectedTab) {
		case 0:
			if (menuEnabled){
				findViewById(R.id.menu_space).setVisibility(View.GONE);
				getMenuInflater().inflate(R.menu.notify, menu);
			}
			break;
		default:
			break;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key is handled. With the dialog open, back just
		// closes it. Otherwise the first press shows a toast and opens a one-second window in
		// which a second press exits the app and finishes this screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (centerDialog != null && centerDialog.isShowing()) {
				centerDialog.dismiss();
			} else {
				Timer timer;
				if (!exitPressed) {
					exitPressed = true;
					ToastUtil.show(getApplicationContext(), "再按一次退出程序");
					// The Timer runs on its own thread and resets the static flag after 1000 ms.
					timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							exitPressed = false;
						}
					}, 1000);
				} else {
					StartIntent.startExitApp(this);
					finish();
				}
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only code 10010 with RESULT_OK is acted on. It sets selectedTab to 0, checks the first
		// bar button and opens the risk check screen.
		if (isValidResult(requestCode) && resultCode == RESULT_OK) {
			switch (requestCode) {
			case 10010:
				selectedTab = 0;
				bottomBar1.setChecked(true);
				RiskCheckActivity.startRiskCheck(this, getString(R.string.risk_control));
				break;
			}
		}
	}

}
