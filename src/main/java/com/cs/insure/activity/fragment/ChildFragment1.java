/*
 * Builds a screen from three loads. The menu list of AppFunction entries comes from the server, or
 * offline from JSON stored under APPFUNCTION. A statistics request supplies three numbers for the
 * title counters. A task search covering the current day feeds the list in the swipe view.
 * initView starts all three loads. A "main_fragment1_refresh" event on the shared eventHelper bus,
 * which onRefresh posts, repeats them, while other events on that bus add or update tasks and
 * toggle the apply badge. The badge lookup and the guide both run after the menus are laid out and
 * read menuTagMap, which each menu path fills before registering the layout listener.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.Space;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseFragment;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DateUtils;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.SharedPrefsUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.menu.FunctionMenu;
import com.cs.insure.activity.CustomerToVisitActivity;
import com.cs.insure.activity.FormListActivity;
import com.cs.insure.activity.PremiumsChartActivity;
import com.cs.insure.activity.PreviewActivity;
import com.cs.insure.activity.RQScanActivity;
import com.cs.insure.activity.RiskStatisticsActivity;
import com.cs.insure.activity.TasksDisplayActivity;
import com.cs.insure.activity.ValidCompanyChartActivity;
import com.cs.insure.adapter.item.TasksHeaderItem;
import com.cs.insure.adapter.item.TasksItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.AccountOrgan;
import com.cs.insure.entity.SimpleComponent;
import com.cs.insure.entity.Tasks;
import com.cs.insure.entity.action.PushAction;
import com.cs.insure.entity.action.TasksAction;
import com.cs.insure.entity.function.AppFunction;
import com.cs.insure.entity.function.ChildFuction;
import com.cs.insure.function.UnreadFunctionMapper;
import com.cs.insure.request.AppMenuRequest;
import com.cs.insure.request.StringRequest;
import com.cs.insure.request.TaskSearchRequest;
import com.cs.insure.mainMenu.MainMenuView;
import com.cs.insure.view.customview.MyScrollview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Home-page fragment. It shows the function menus, three statistic counters, today's task list,
 * and a one-time two-step guide. The global layout listener is registered once per menu load and
 * removes itself on first call. onItemClick(int) opens the clicked task.
 */
public class ChildFragment1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ViewTreeObserver.OnGlobalLayoutListener,FlexibleAdapter.OnItemClickListener{

    /**
     * Stores the title in the argument bundle, which initTitleAndToolbar reads back through
     * getArguments(). A fragment created any other way has null arguments when that read happens.
     */
    public static ChildFragment1 newInstance(String title) {
        Bundle bundle = new Bundle();
        ChildFragment1 fragment = new ChildFragment1();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return  fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    /**
     * The fields are package-private so that the generated view binder in this package can assign
     * them.
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    @Bind(R.id.main_menu_layout)
    LinearLayout mainMenuLayout;
    @Bind(R.id.main_title_layout)
    LinearLayout mainTitleLayout;

    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;

    @Bind(R.id.scrollview)
    MyScrollview scrollView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.menu_space)
    Space space;

    @Bind(R.id.today)
    TextView today;

    @Bind(R.id.today_job)
    LinearLayout jobLayout;

    @Bind(R.id.icon_slogan)
    ImageView iconSlogan;

    /**
     * Cleared in initTitleAndToolbar for organs of type 2. onOptionsItemSelected then skips the
     * notify and scan actions.
     */
    private Boolean actionsEnabled = true;



    /**
     * Order matters here. The counters are filled with zeros before statistics arrive.
     * initTitleAndToolbar must give swipeRefresh its adapter and listeners before setupRefresh
     * starts the first refresh. showGuide is read last, but it is still set before onGlobalLayout,
     * which runs only on a later layout pass.
     */
    @Override
    protected void initView() {
        setHasOptionsMenu(true);
        // Stays hidden until showSlogan finds an image on the account's organ.
        iconSlogan.setVisibility(View.GONE);
        initTitleAndToolbar();
        // With null counts, every counter shows 0 and the unit 元. This call also attaches the
        // counters' click listeners.
        updateTitleCounts(null);
        loadAppFunctions();
        registerRefreshEvent();
        registerTaskActionListener();
        setupRefresh();
        loadStatistics();
        showGuide = SharedPrefsUtils.getBoolean(getActivity(), "showguideview");//控制是否显示几个引导页面
    }

    /**
     * Offline, the menus are rebuilt from the JSON list stored under APPFUNCTION; online,
     * requestAppFunctions fetches them. Both paths end with the same three steps, so menuTagMap is
     * set before the layout listener can read it.
     */
    private void loadAppFunctions() {
        if(!App.getInstance().getNetworkMng().isConnected()
                ) {
            String appfunction = SharedPrefsUtils.getString(getActivity(),"APPFUNCTION", "");
            // The TypeToken keeps the generic element type, so Gson builds AppFunction objects
            // rather than untyped maps.
            Type type = new TypeToken<List<AppFunction>>() {
            }.getType();
            appFunctions = new Gson().fromJson(appfunction, type);
            menuTagMap = createMenuTagMap(appFunctions);
            addMainMenus(appFunctions);
            registerLayoutListener();
        }else{
            requestAppFunctions();
        }
    }

    /**
     * Uses the response's result entry as the menu list. onFailure does nothing, so the menus
     * already shown stay as they are.
     */
    private void requestAppFunctions(){
        DataRequest dataRequest = new DataRequest(getActivity());
        dataRequest.setRequest(new HashMap<String, Object>(), new AppMenuRequest(getContext()));
        // Turns off the loading indicator, so the request runs without blocking the screen.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));

        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                appFunctions = (List) response.get("result");
                menuTagMap = createMenuTagMap(appFunctions);
                addMainMenus(appFunctions);
                registerLayoutListener();
            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }

    private List<AppFunction> appFunctions;

    /**
     * Shows the co-insurance image only when the account has an organ whose co-insurance carries a
     * non-empty image. Otherwise the view keeps the GONE state set in initView. The method is
     * called on each successful statistics load, so the image appears only after that request
     * succeeds.
     */
    private void showSlogan() {
        Account account = App.getInstance().getAccount();
        if (account.getOrgan() != null) {
            AccountOrgan organ = account.getOrgan();
            AccountOrgan.CoInsurance coInsurance = organ.getCoInsurance();
            if(coInsurance != null && StringUtils.isNotEmpty(coInsurance.getImage())) {
                iconSlogan.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getActivity(), iconSlogan, coInsurance.getImage(),
                        R.color.activity_bg_default,0
                        );
            }
        }
    }

    /**
     * Maps an app key to the tag of its badge view; findBadgeView looks keys up here. It must be
     * built from the same list the menus are drawn from.
     */
    private Map<String, String> menuTagMap;
    private Map createMenuTagMap(List<AppFunction> appFunctions) {
        return UnreadFunctionMapper.buildUnreadMap(appFunctions);
    }

    /**
     * Rebuilds the menu area from scratch, and removeAllViews keeps a reload from stacking
     * duplicate menus. Only the first three keys of app_functions_appkey are used, in that order,
     * so the array needs at least three entries. A key with no matching function yields null and
     * is skipped.
     */
    private void addMainMenus(List<AppFunction> appFunctions) {
        mainMenuLayout.setVisibility(View.VISIBLE);
        mainMenuLayout.removeAllViews();

        String[] appKeys = getResources().getStringArray(R.array.app_functions_appkey);
        List<View> views = new ArrayList<>();
        views.add(createMenuView(appFunctions, appKeys[0]));
        views.add(createMenuView(appFunctions, appKeys[1]));
        views.add(createMenuView(appFunctions, appKeys[2]));

        int menuCount = views.size();
        for (int i = 0; i < menuCount; i++) {
            MainMenuView mainMenuView = (MainMenuView) views.get(i);
            if (mainMenuView != null) {
                mainMenuLayout.addView(mainMenuView);
            }
        }
    }

    /**
     * Returns a menu for the first function whose app key equals menuKey. It returns null if none
     * matches or if the list is null. The 4dp top margin is dropped only when the match sits at
     * index 0 of the list. For example, a function at index 2 still gets 4dp even when it is the
     * first menu added.
     */
    private MainMenuView createMenuView(List<AppFunction> appFunctions, String menuKey) {
        int count = appFunctions != null ? appFunctions.size() : 0;
        for (int i = 0; i < count; i++) {
            final MainMenuView mainMenuView;
            final AppFunction appFunction = appFunctions.get(i);
            int marginTop = DensityUtil2.dp2px(getActivity(), 4);
            // Functions with a null key are skipped, so they never match.
            if (appFunction.getAppKey() != null) {
                if (menuKey.equals(appFunction.getAppKey())) {
                    mainMenuView = new MainMenuView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, i == 0 ? 0 : marginTop,0,0);
                    mainMenuView.setLayoutParams(params);
                    mainMenuView.showAppFunction(appFunction);

                    mainMenuView.setOnMenuItemClickListener(new MainMenuView.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(ChildFuction childFuction,int itemIndex) {
                            // Type 0 opens the child function through FunctionMenu, but only when
                            // it names an activity. Type -1 shows a short toast. Any other type
                            // does nothing.
                            switch (childFuction.getType()) {
                                case 0:
                                    if (childFuction.getActivity() != null) {
                                        FunctionMenu.dispatchFunction(getContext(), childFuction);
                                    }
                                    break;
                                case -1:
                                    Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });
                    return mainMenuView;
                }
            }
        }
      return null;
    }

    /**
     * Whether the insure-apply badge should show, as last stored. It is read from preferences in
     * onGlobalLayout and applied a second later.
     */
    boolean insureApplyShown;

    private void loadInsureApplyFlag() {
        insureApplyShown = SharedPrefsUtils.getBoolean(getActivity(), "insurance_apply_SHOW");
    }

    /**
     * For organs of type 2, hides the job section and the statistic counters and disables the
     * toolbar actions. The swipe view is then put in DISABLED mode and given the recycler view.
     * initializeListeners(this) lets its adapter route item clicks to onItemClick.
     */
    private void initTitleAndToolbar() {
        Account account = App.getInstance().getAccount();
        AccountOrgan organ = account.getOrgan();
        if (organ != null && organ.getType() == 2) {
            jobLayout.setVisibility(View.GONE);
            mainTitleLayout.setVisibility(View.GONE);
            actionsEnabled = false;
        }
        title.setText(getArguments().getString("title"));
        // Casts the host to AppCompatActivity, so the fragment must be placed in one. The toolbar
        // becomes the action bar, and together with setHasOptionsMenu its items reach
        // onOptionsItemSelected.
        AppCompatActivity app = ((AppCompatActivity) getActivity());
        app.setSupportActionBar(toolbar);


        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
        swipeRefresh.getAdapter().initializeListeners(this);
    }


    /**
     * Searches the current user's tasks between the start and end of today. getCurrentDate must
     * give year, month and day joined by "-", in that order, for the split and parseInt calls to
     * work. Each refresh event runs this again, rebuilding the request for the day at that moment
     * and setting a new complete listener.
     */
    private void setupRefresh() {

        Map<String, Object> requestParam = new HashMap<>();
        String str = DateUtils.getCurrentDate();
        String[] date = str.split("-");
        requestParam.put("since_at", DateUtils.getStartOfDay(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])));
        requestParam.put("max_at", DateUtils.getEndOfDay(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])));
        requestParam.put("user_id", App.getInstance().getAccount().getUserID());
        TaskSearchRequest taskSearchRequest = new TaskSearchRequest(getContext());

        swipeRefresh.setup(new SwipeRefreshview.Builder().setRequest(taskSearchRequest).setParams(requestParam));
        // Load more is switched off, so only the first page is requested.
        swipeRefresh.setLoadMoreEnabled(false);
        swipeRefresh.startRefresh();
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {

            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                // Only code 20000 on the first page (isLoadMore false) sets today's date and shows
                // the today layout. Otherwise the today layout is hidden.
                boolean changed = code == 20000 && !isLoadMore;
                if (changed) {
                    // Divides by 1000 to pass whole seconds instead of milliseconds.
                    String day = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000);
                    today.setText(day);
                }



                // getActivity() is null once the fragment is detached, so a late response skips
                // the layout change. today_layout is looked up in the activity, not in the
                // fragment's own view.
                android.app.Activity activity = getActivity();
                if (activity != null) {
                    activity.findViewById(R.id.today_layout).setVisibility(changed ? View.VISIBLE : View.GONE);
                }
            }
        });
    }


    //刷新头部列表消息
    private void registerRefreshEvent() {
        // Refreshes the task list, statistics and menus together. loadAppFunctions registers a new
        // one-shot layout listener, so the badges and the guide are checked again after the menus
        // are rebuilt.
        eventHelper.subscribe("main_fragment1_refresh", new Action1<String>() {

            @Override
            public void call(String s) {
                setupRefresh();
                loadStatistics();
                loadAppFunctions();
            }
        });
    }

    /**
     * Fetches /home_page/statistics and reads three numbers from the JSON in result. A missing or
     * null field counts as 0. Malformed JSON is only printed, and the counters keep their old
     * values.
     */
    private void loadStatistics(){
        DataRequest dataRequest = new DataRequest(getActivity());
        dataRequest.setRequest(new HashMap<String, Object>(), new StringRequest(getContext(),"/home_page/statistics"));
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));

        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // The slogan is shown before parsing, so it appears even when the JSON cannot be
                // read.
                showSlogan();

                String result = response.get("result").toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The order insurance_money, insure_company, risk_total must match the order
                    // of the title layout's children, because updateTitleCounts indexes by child
                    // position.
                    double[] counts = new double[]{
                            jsonObject.isNull("insurance_money") ? 0 : jsonObject.getDouble("insurance_money"),
                            jsonObject.isNull("insure_company") ? 0 : jsonObject.getDouble("insure_company"),
                            jsonObject.isNull("risk_total") ? 0 : jsonObject.getDouble("risk_total")};
                    updateTitleCounts(counts);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }
    /**
     * Fills each child of the title layout by position. Child 0 gets a formatted amount and unit,
     * and children 1 and 2 get whole numbers with fixed units. counts needs an entry for every
     * child. Click listeners and tags are set again on every call. A click picks its page by the
     * child's view id, not by its tag.
     */
    private void updateTitleCounts(double[] counts) {
        // Returns early if called before the views are bound or after unbind.
        if (mainTitleLayout == null) return;
        int titleCount = mainTitleLayout.getChildCount();
        for (int i = 0; i < titleCount; i++) {
            View titleItem = mainTitleLayout.getChildAt(i);
            titleItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStatisticsPage(v.getId());
                }
            });
            titleItem.setTag(i);
            TextView valueTv = (TextView) titleItem.findViewById(R.id.count_num);
            TextView unitTv = (TextView) titleItem.findViewById(R.id.count_unit);
            TextView nameTv = (TextView) titleItem.findViewById(R.id.count_name);

            double count = counts == null ? 0 : counts[i];
            String value = counts == null ? "0" : StringUtils.formatAmount(counts[i], "0");
            String unit = counts == null ? "元" : StringUtils.getAmountUnit(counts[i]);
            // The pattern "0" rounds to a whole number with half-even rounding, so 12.6 shows as
            // 13 and 2.5 shows as 2.
            DecimalFormat df1 = new DecimalFormat("0");

            switch (i) {
                case 0:
                    valueTv.setText(value);
                    unitTv.setText(unit);
                    nameTv.setText("保费");
                    break;
                case 1:
                    valueTv.setText(df1.format(count));
                    unitTv.setText("家");
                    nameTv.setText("在保企业");
                    break;
                case 2:
                    valueTv.setText(df1.format(count));
                    unitTv.setText("处");
                    nameTv.setText("隐患");
                    break;
            }
        }
    }

    /**
     * Listens on the window's decor view so the callback runs after the next layout pass, when the
     * newly added menu views exist and can be found by tag.
     */
    private void registerLayoutListener() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Removes itself first, so each registration runs only once. The badge lookup waits 1000 ms
     * before finding the view and applying the stored flag. The guide starts only if showGuide was
     * read as true.
     */
    @Override
    public void onGlobalLayout() {
        unregisterLayoutListener();
        loadInsureApplyFlag();
        // new Handler() binds to the calling thread's looper, which is the UI thread during a
        // layout callback, so the runnable can touch views.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                insureApplyBadge = findBadgeView("unread_insure_apply");

                if (insureApplyBadge != null)
                    setBadgeVisible(insureApplyShown, insureApplyBadge);

            }
        }, 1000);
        registerPushListener();

        if(showGuide){
            showMainGuide(findApplyMessageView());
        }
    }

    /**
     * Finds the view carrying the tag that menuTagMap gives for appKey. An unknown key gives a
     * null tag, and findViewWithTag returns null for a null tag or when no view carries it.
     */
    private BGABadgeImageView findBadgeView(String appKey) {
        String tag = menuTagMap.get(appKey);
        return (BGABadgeImageView) mainMenuLayout.findViewWithTag(tag);
    }

    /**
     * removeGlobalOnLayoutListener is the older name, used below API 16, where
     * removeOnGlobalLayoutListener does not exist.
     */
    private void unregisterLayoutListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    /**
     * shown draws a plain circle point, not a number.
     */
    private void setBadgeVisible(boolean shown, BGABadgeImageView badgeView) {

        if (shown) {
            badgeView.showCirclePointBadge();
        } else {
            badgeView.hiddenBadge();
        }
    }

    //顺便判断显示那个引导页面的标示
    boolean showGuide;
    /**
     * Kept so that push events can toggle the badge without another lookup. It stays null until
     * the delayed lookup has run and found the view.
     */
    BGABadgeImageView insureApplyBadge;

    /**
     * Target of the first guide step, found through menuTagMap under its app key. It is null if
     * that menu is absent.
     */
    private View findApplyMessageView(){

        return findBadgeView("toubaoxiaoxi");
    }
    private View findClaimView(){

        return findBadgeView("lipeianjian");
    }

    Guide guideView;
    /**
     * First guide step. When its listener's onDismiss() runs, the second step starts on the claim view.
     * The first guide is kept in guideView.
     */
    public  void showMainGuide(View view) {
        GuideBuilder builder= new GuideBuilder();
        builder.setTargetView(view)
                .setTargetViewId(R.id.main_menu_layout)//布局id
                .setAlpha(100)// 透明背景色
                .setHighTargetGraphStyle(1)
                .setEnterAnimationId(android.R.anim.fade_in)//这两个属性是进入和消失时的动画效果
                .setExitAnimationId(android.R.anim.fade_out)
                .setOverlayTarget(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
                // The claim view is looked up only when the first step closes.
                showCompanyGuide(findClaimView());
            }
        });
        //添加上信息描述组件
        SimpleComponent component = new SimpleComponent();
        component.setHintWord("理赔信息在这里哦！");
        builder.addComponent(component);
        guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(false);
        guideView.show(getActivity());
    }

    /**
     * Second guide step. Its onDismiss() clears "showguideview", so guides stop only after this step
     * finishes. If the flow stops earlier, they show again.
     */
    public  void showCompanyGuide(View view) {
        // Uses the same builder settings as the first step, except that no target view id is set.
        GuideBuilder builder= new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(100)// 透明背景色
                .setHighTargetGraphStyle(1)
                .setEnterAnimationId(android.R.anim.fade_in)//这两个属性是进入和消失时的动画效果
                .setExitAnimationId(android.R.anim.fade_out)
                .setOverlayTarget(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
                //写入标风位
                SharedPrefsUtils.putBoolean(getActivity(), "showguideview", false);
                // Clears the in-memory flag as well, so a later onGlobalLayout in this fragment
                // does not start the guide again.
                showGuide = false;

            }
        });
        //添加上信息描述组件
        SimpleComponent component = new SimpleComponent();
        component.setHintWord("企业自查信息在这里哦！");
        builder.addComponent(component);

        Guide guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(false);
        guideView.show(getActivity());
    }

    /**
     * Maps a counter's view id to its chart page. An id outside the three cases does nothing.
     */
    private void openStatisticsPage(int viewId) {
        switch (viewId) {
            case R.id.insure_company_taticks:
                ValidCompanyChartActivity.start(getContext());
                break;
            case R.id.premium_staticks:
                PremiumsChartActivity.start(getContext());
                break;
            case R.id.risk_staticks:
                RiskStatisticsActivity.start(getContext(), "");
                break;
        }
    }

    /**
     * Posts the event instead of reloading directly, so the reloads run the same way whoever posts
     * it.
     */
    @Override
    public void onRefresh() {
        eventHelper.post("main_fragment1_refresh", "");
    }

    //注册刷新任务
    private void registerTaskActionListener() {
        // Type 0 adds the new task at the top and opens it, and type 1 only adds it. Type 2
        // replaces the matching item's data in place and reloads statistics even if no item
        // matches. Other types are ignored.
        eventHelper.subscribe("ACTION_CREATE_TASK", new Action1<TasksAction>() {
            @Override
            public void call(TasksAction event) {
                ItemAdapter adapter = swipeRefresh.getAdapter();

                switch (event.type) {
                    case 0:
                        addTaskItem(adapter, event.tasks);
                        recyclerview.scrollToPosition(0);
                        openTaskDetail(event.tasks);
                        break;
                    case 1:
                        addTaskItem(adapter, event.tasks);
                        recyclerview.scrollToPosition(0);
                        break;
                    //刷新状态
                    case 2:
                        // findTaskItem sets taskPosition as a side effect, so notifyItemChanged
                        // must follow it with no other search in between.
                        TasksItem findTaskItem = findTaskItem(event.tasks.getTask_id());
                        if (findTaskItem != null) {
                            findTaskItem.setTasks(event.tasks);
                            adapter.notifyItemChanged(taskPosition);
                        }
                        //刷新统计
                        loadStatistics();
                        break;
                }
            }
        });
    }

    /**
     * A type 0 push sets the apply badge and stores the flag under insurance_apply_SHOW, so the
     * next onGlobalLayout restores the same state. The badge step is skipped if the badge has not
     * been found yet.
     */
    private void registerPushListener() {
        eventHelper.subscribe("ACTION_PUSH_DATA", new Action1<PushAction>() {
            @Override
            public void call(PushAction event) {
                boolean shown = event.isshow;
                switch (event.type) {
                    case 0:
                        if (insureApplyBadge != null)
                            setBadgeVisible(shown, insureApplyBadge);
                        SharedPrefsUtils.putBoolean(getActivity(),"insurance_apply_SHOW", shown);
                        break;
                }
            }
        });

    }


    //添加新创建projectlist 通知以满足效果
    private void addTaskItem(ItemAdapter<TasksItem> adapter, Tasks tasks) {
        Activity activity = getActivity();
        activity.findViewById(R.id.today_layout).setVisibility(View.GONE);
        String date = DateUtils.formatDate(tasks.getCreated_at() * 1000L);
        TasksHeaderItem headerItem = new TasksHeaderItem(date);
        TasksItem tasksItem = new TasksItem(tasks, headerItem);
        adapter.addItem(0, tasksItem);
        //假如列表里面还有数据，判断后面那条的日期是否与新任务的日期相同，如果相同就去掉它的头部
        if (adapter.getItemCount() > 1) {
            IFlexible abstractFlexibleItem = adapter.getItem(2);
            if (abstractFlexibleItem instanceof TasksItem) {
                TasksItem nextTask = (TasksItem) abstractFlexibleItem;
                String nextDate = DateUtils.formatDate(nextTask.getTasks().getCreated_at() * 1000L);
                if (nextDate.equals(date)) {
                    nextTask.setHeaderItem(null);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Position of the item last found by findTaskItem. It is only meaningful right after a
     * non-null return.
     */
    private int taskPosition;

    /**
     * Scans every adapter item in order for a TasksItem with the given id. The first match wins,
     * and items that are not tasks are skipped.
     */
    private TasksItem findTaskItem(long taskId) {
        ItemAdapter adapter = swipeRefresh.getAdapter();
        int count = adapter.getItemCount();

        for (int i = 0; i < count; i++) {
            IFlexible abstractFlexibleItem = adapter.getItem(i);
            if (abstractFlexibleItem instanceof TasksItem) {
                TasksItem tasksItem = (TasksItem) abstractFlexibleItem;
                long newTaskId = tasksItem.getTasks().getTask_id();
                if (taskId == newTaskId) {
                    taskPosition = i;
                    return tasksItem;

                }
            }
        }
        return null;
    }

    /**
     * Clicks on items that are not tasks do nothing. Returning false tells FlexibleAdapter not to
     * activate the clicked item.
     */
    @Override
    public boolean onItemClick(int position) {
        IFlexible abstractFlexibleItem = swipeRefresh.getAdapter().getItem(position);
        if (abstractFlexibleItem instanceof TasksItem) {
            TasksItem tasksItem = (TasksItem) abstractFlexibleItem;
            openTaskDetail(tasksItem.getTasks());
        }
        return false;
    }

    /**
     * Chooses a screen by owner and status. The current user's own task with STATUS_NON opens
     * FormListActivity. Any other user's task, or one with no user id, opens PreviewActivity with
     * its form id when the status is STATUS_NON. Every other status opens TasksDisplayActivity
     * with 1. The owner check compares user_id with the account id converted to a string, so an id
     * of 7 matches "7".
     */
    private void openTaskDetail(Tasks tasks) {
        Account account = App.getInstance().getAccount();
        if (StringUtils.isNotEmpty(tasks.getUser_id())) {
            if (tasks.getUser_id().equals(account.getUserID() + "")) {
                if (tasks.getStatus() == Tasks.STATUS_NON) {
                    FormListActivity.start(getActivity(), tasks);
                } else {
                    TasksDisplayActivity.start(getActivity(), tasks, 1);
                }
            } else {
                if (tasks.getStatus() == Tasks.STATUS_NON) {
                    PreviewActivity.start(getActivity(), tasks.getForm_id(), tasks);
                } else {
                    TasksDisplayActivity.start(getActivity(), tasks, 1);
                }
            }
        } else {
            if (tasks.getStatus() == Tasks.STATUS_NON) {
                PreviewActivity.start(getActivity(), tasks.getForm_id(), tasks);
            } else {
                TasksDisplayActivity.start(getActivity(), tasks, 1);

            }
        }
    }


    /**
     * When actionsEnabled is false, both actions are ignored. The home button starts the scanner
     * and notify opens CustomerToVisitActivity. super is called in every case, so the return value
     * always comes from the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(!actionsEnabled){
            return super.onOptionsItemSelected(item);
        }
        if(item.getItemId() == R.id.notify){
            Intent intent = new Intent(getActivity(), CustomerToVisitActivity.class);
            startActivity(intent);
        }else if(item.getItemId() == android.R.id.home){
            openScanner();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Requests the camera permission first. The scanner opens only if the permission is granted,
     * and a denial does nothing.
     */
    private void openScanner() {
        Acp.getInstance(getActivity())
                .request(new AcpOptions.Builder().setPermissions("android.permission.CAMERA").build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                RQScanActivity.start(getActivity());
                            }
                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                            }
                        });
    }

}
