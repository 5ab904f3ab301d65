/*
 * Shows risk-check tasks in a list steered by a month calendar. The query bounds sinceTime and
 * maxTime are set by the month page, a picked day or the refresh button, and loadTasks sends them
 * through the swipe-refresh view's request. When a load completes, the handler marks task days,
 * chooses between the list and an empty state, and opens the calendar to the month or folds it to
 * a week. TasksAction events under ACTION_CREATE_TASK insert or update rows in place, and
 * scrolling keeps the calendar selection and title on the top task's date.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.TasksHeaderItem;
import com.cs.insure.adapter.item.TasksItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.Tasks;
import com.cs.insure.entity.action.TasksAction;
import com.cs.insure.request.TaskSearchRequest;
import com.cs.insure.view.calenderv.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Task list of the month shown by the calendar, whose task days are marked. Picking a day narrows
 * the list to that day. Scrolling the list updates the year and month title to the date of the top
 * task.
 */
public class RiskCheckActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
  @Bind(R.id.recyclerview_task)
  RecyclerView recyclerview;
  @Bind(R.id.swipeRefresh)
  SwipeRefreshview swipeRefresh;
  @Bind(R.id.empty_image)
  ImageView emptyImage;
  @Bind(R.id.empty_text)
  TextView emptyText;
  @Bind(R.id.empty_btn)
  TextView emptyBtn;
  @Bind(R.id.empty_view)
  LinearLayout emptyView;
  @Bind(R.id.month_pager)
  MonthPager monthPager;
  @Bind(R.id.content)
  CoordinatorLayout content1;
  @Bind(R.id.refresh)
  ImageView refresh;
  @Bind(R.id.month)
  TextView month;
  @Bind(R.id.year)
  TextView year;
  @Bind(R.id.today)
  TextView today;

  /**
   * Replaced with the adapter's pages on each page selection; a page is found by taking the pager
   * position modulo their count.
   */
  private ArrayList<Calendar> calendars = new ArrayList<>();
  private CalendarViewAdapter calendarAdapter;
  private OnSelectDateListener calendarListener;

  /**
   * Adapter position of the last clicked or found task; set by onItemClick and findTaskItem, and
   * read when an update event redraws that row.
   */
  private int selectedPosition;

  /**
   * Query bounds in seconds (dates are multiplied by 1000 before formatting); a bound of zero is
   * left out of the request.
   */
  long sinceTime;
  long maxTime;
  /**
   * Date of the top visible task last shown, so scrolling only touches the calendar when that date
   * changes; null until the first scroll.
   */
  private String lastDate;

  /**
   * Only the title is passed. The first page selected (this month) sets the month's time bounds.
   */
  public static void startRiskCheck(Context context, String title) {
    Intent intent = new Intent(context, RiskCheckActivity.class);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_risk_check);

    // Order matters: applyConfig attaches the list adapter that loadTasks uses, initCalendar
    // creates calendarAdapter before the marks and the pager use it, and the page listener is
    // registered before setupMonthPager selects the current page.
    applyConfig();
    initCalendar();
    initListeners();
    initCalendarMarks();
    setupMonthPager();
    createBodyParams();
    loadTasks(false);
  }

  private void applyConfig() {
    // The pull gesture is disabled and the mode set to PULL_FROM_END; this activity is registered
    // on the adapter so row clicks reach onItemClick.
    swipeRefresh.setEnabled(false);
    swipeRefresh.setMode(SwipeRefreshview.Mode.PULL_FROM_END);
    swipeRefresh.setAdapter(recyclerview);
    swipeRefresh.getAdapter().initializeListeners(this);

    emptyView.setBackgroundResource(R.color.activity_bg_default);
    setToolbarConfig(
        new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    emptyBtn.setText(R.string.error_btn_create_task);
  }

  private void loadTasks(final boolean isDayQuery) {
    // Each call rebuilds the request from the current bounds, so callers set sinceTime and maxTime
    // first. The completion listener is also replaced, so it holds this call's isDayQuery.
    swipeRefresh.setBuilder(new SwipeRefreshview.Builder().setParams(buildQueryParams())
        .setRequest(new TaskSearchRequest(this)));
    swipeRefresh.startRefresh();
    swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
      @Override
      public void onComplete(int code, String msg, boolean isLoadMore) {
        try {
          // A next page (isLoadMore true) leaves visibility as it is; the day marks and the
          // animation below still run.
          if (!isDayQuery) {
            // Day results cover one day only, so the marks from the month load are kept rather
            // than replaced.
            markTaskDays();
          }
          if (!isLoadMore) {
            // 20000：没有任务数据
            if (code == 20000) {
              // Example for code 20000: a day query shows the day no-data text with that date and
              // hides the create button, while a month or full load shows the general text with
              // the button.
              emptyView.setVisibility(View.VISIBLE);
              recyclerview.setVisibility(View.GONE);
              emptyText.setVisibility(View.VISIBLE);

              String text = getString(R.string.error_task_nodata);
              if (isDayQuery) {
                // sinceTime holds the picked day's start in seconds, so it names the day in the
                // message.
                String createdAt = DateUtils.formatDate(sinceTime * 1000L);
                text = getString(R.string.error_task_day_nodata, createdAt);
                emptyBtn.setVisibility(View.GONE);
              } else {
                text = getString(R.string.error_task_nodata);
                emptyBtn.setVisibility(View.VISIBLE);
              }

              emptyText.setText(text);

            } else if (code != 0) {
              // Any other non-zero code is an error. The server message replaces the text when
              // present; an empty message leaves the earlier text and button as they were.
              emptyView.setVisibility(View.VISIBLE);
              recyclerview.setVisibility(View.GONE);
              if (!TextUtils.isEmpty(msg)) {
                emptyText.setText(msg);
                emptyBtn.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
              }
            } else {
              // Code 0 means rows arrived, so the list replaces the empty state.
              emptyView.setVisibility(View.GONE);
              recyclerview.setVisibility(View.VISIBLE);
            }
          }
          // The calendar opens to the full month whenever the empty state shows and folds to a
          // week otherwise; this also runs after a next-page load.
          if (emptyView.getVisibility() == View.VISIBLE) {
            animateView(true, emptyView);
          } else {
            animateView(false, recyclerview);
          }
        } catch (Exception e) {
          // A failure in the handler is printed and swallowed, leaving the views as they were at
          // that point.
          e.printStackTrace();
        }
      }
    });
  }

  private void createBodyParams() {
    // Type 1 inserts the new task at the top, scrolls to it and opens it; type 2 redraws the
    // matching row; other types are ignored.
    eventHelper.subscribe("ACTION_CREATE_TASK",
        new Action1<TasksAction>() {
          @Override
          public void call(TasksAction action) {
            ItemAdapter adapter = swipeRefresh.getAdapter();
            switch (action.type) {
              // 新建任务
              case 1:
                addTaskToAdapter(adapter, action.tasks);
                recyclerview.scrollToPosition(0);
                openTaskDetail(action.tasks);
                break;
              // 更新任务
              case 2:
                // findTaskItem also stores the row's position in selectedPosition, which is then
                // redrawn. If no row has that id, nothing changes.
                TasksItem item = findTaskItem(action.tasks.getTask_id());
                if (item != null) {
                  item.setTasks(action.tasks);
                  adapter.notifyItemChanged(selectedPosition);
                }
                break;
            }
          }
        });
  }

  private void addTaskToAdapter(ItemAdapter<TasksItem> adapter, Tasks tasks) {
    // Creation times are in seconds; dates are compared as formatted strings.
    String createdAt = DateUtils.formatDate(tasks.getCreated_at() * 1000L);

    TasksHeaderItem headerItem = new TasksHeaderItem(createdAt);

    TasksItem item = new TasksItem(tasks, headerItem);
    // The new task goes first with its own date header.
    adapter.addItem(0, item);

    // 同一天的任务只保留一个日期头
    if (adapter.getItemCount() > 1) {
      // The item at position 2 is compared with the new task; when it is a task of the same date,
      // its header is removed so that date keeps a single header.
      if (adapter.getItem(2) instanceof TasksItem) {
        TasksItem next = (TasksItem) adapter.getItem(2);
        String date = DateUtils.formatDate(next.getTasks().getCreated_at() * 1000L);
        if (date.equals(createdAt)) {
          next.setHeaderItem(null);
        }
      }
    }
    // Adding a task while the empty state shows brings the list back.
    emptyView.setVisibility(View.GONE);
    recyclerview.setVisibility(View.VISIBLE);
    adapter.notifyDataSetChanged();
  }

  private TasksItem findTaskItem(long taskId) {
    // Linear scan by task id; the first match wins and its position is kept in selectedPosition.
    ItemAdapter adapter = swipeRefresh.getAdapter();
    int size = adapter.getItemCount();
    for (int i = 0; i < size; i++) {
      IFlexible pItem = adapter.getItem(i);
      if (pItem instanceof TasksItem) {
        TasksItem item = (TasksItem) pItem;
        if (taskId == item.getTasks().getTask_id()) {
          selectedPosition = i;
          return item;
        }
      }
    }
    return null;
  }

  private void reloadTasks() {
    loadTasks(true);
  }

  private Map<String, Object> buildQueryParams() {
    Map<String, Object> params = new HashMap<>();
    // Example: after refresh both bounds are 0, so the map is empty and the request has no date
    // range; after a month page is selected, both keys are sent.
    if (sinceTime != 0) {
      params.put("since_at", sinceTime);
    }

    if (maxTime != 0) {
      params.put("max_at", maxTime);
    }

    return params;
  }

  @OnClick(R.id.empty_btn)
  public void onCreateTask() {
    // The toolbar create item makes the same call.
    ChooseOrganActivity.start(this,
        1,
        "选择客户");
  }

  @Override
  public boolean onItemClick(int position) {
    // Only task rows open a detail; other rows are ignored.
    if (swipeRefresh.getItem(position) instanceof TasksItem) {
      selectedPosition = position;
      openTaskDetail(((TasksItem) swipeRefresh.getItem(position)).getTasks());
    }
    return false;
  }

  private void openTaskDetail(Tasks tasks) {
    // Routing: an unstarted task (STATUS_NON) owned by the current account opens its form list. An
    // unstarted task with another owner or no owner opens a preview of its form. Any other status
    // opens the display screen with 1.
    Account account = App.getInstance().getAccount();
    if (StringUtils.isNotEmpty(tasks.getUser_id())) {
      // The account's id is turned into a string so it can be compared with the task's user id.
      if (tasks.getUser_id().equals(account.getUserID() + "")) {
        if (tasks.getStatus() == Tasks.STATUS_NON) {
          FormListActivity.start(this, tasks);
        } else {
          TasksDisplayActivity.start(this, tasks, 1);
        }
      } else {
        if (tasks.getStatus() == Tasks.STATUS_NON) {
          PreviewActivity.start(
              this, tasks.getForm_id(), tasks);
        } else {
          TasksDisplayActivity.start(this, tasks, 1);
        }
      }
    } else {
      if (tasks.getStatus() == Tasks.STATUS_NON) {
        PreviewActivity.start(
            this, tasks.getForm_id(), tasks);
      } else {
        TasksDisplayActivity.start(this, tasks, 1);
      }
    }
  }

  private void initCalendar() {
    // The month view is 240 dp tall, converted to pixels for this screen's density.
    monthPager.setViewheight(com.ldf.calendar.Utils.dpi2px(this, 240.0F));
    calendarListener = new OnSelectDateListener() {
      // Picking a day narrows the query to that day; a tap on another month's day moves the pager
      // by the given offset.
      @Override public void onSelectDate(CalendarDate calendarData) {
        onDateSelected(calendarData);
      }

      @Override public void onSelectOtherMonth(int offset) {
        monthPager.selectOtherMonth(offset);
      }
    };

    CustomDayView dayView = new CustomDayView(this, R.layout.custom_day);
    calendarAdapter =
        new CalendarViewAdapter(this, calendarListener, CalendarAttr.CalendayType.MONTH, dayView);
  }

  /**
   * Marks the days of the tasks listed (after a month or full load, not a day's).
   */
  private void markTaskDays() {
    // Each task's formatted creation date is split on "-" into year, month and day, and the
    // CalendarDate string of those becomes a key with the value "0". Tasks on the same day share
    // one key.
    HashMap<String, String> markData = new HashMap<>();
    ItemAdapter adapter = swipeRefresh.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.getItem(i) instanceof TasksItem) {
        String[] ymd = DateUtils.formatDate(((TasksItem) adapter.getItem(i)).getTasks()
            .getCreated_at() * 1000L).split("-");
        markData.put(new CalendarDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
            Integer.parseInt(ymd[2])).toString(), "0");
      }
    }
    // The new map replaces all earlier marks, so only the days of the rows now listed are marked.
    calendarAdapter.setMarkData(markData);
  }

  /**
   * 添加标注日期的适配器
   */
  private void initCalendarMarks() {
    // No dates are marked until the first month's tasks are loaded (markTaskDays).
    HashMap<String, String> markData = new HashMap<>();
    calendarAdapter.setMarkData(markData);
  }

  /**
   * 翻页时更新年月标题，列表滚动时同步日历选中的日期
   */
  private void initListeners() {
    monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override public void transformPage(View page, float position) {
        // Alpha is the square root of 1 minus the distance from the centre: a centred page (0) is
        // opaque, a page half off (0.5) is about 0.71, and a page fully off (1) is clear.
        page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
      }
    });

    monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        calendars = calendarAdapter.getPagers();
        // The position is taken modulo the number of pages to find the page shown.
        if (calendars.get(position % calendars.size()) instanceof Calendar) {
          CalendarDate date = ((Calendar) calendars.get(position
              % calendars.size())).getSeedDate();
          showDateTitle(date);
          // The list follows the month shown: since_at and max_at of its first and last second.
          sinceTime = DateUtils.getDayStart(date.year, date.month, 1);
          // Example: for March, maxTime is the start of 1 April minus one second, which is the
          // last second of March.
          maxTime = DateUtils.getDayStart(date.year, date.month + 1, 1) - 1;
          loadTasks(false);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Only the first visible row sets the date; a non-task row at the top leaves it unchanged.
        int position = layoutManager.findFirstVisibleItemPosition();
        ViewGroup view = (ViewGroup) layoutManager.findViewByPosition(position);
        if (view != null) {
          IFlexible item = swipeRefresh.getAdapter().getItem(position);

          if (item instanceof TasksItem) {
            String date = DateUtils.formatDate(((TasksItem) item).getTasks()
                .getCreated_at() * 1000L);
            // Comparing with lastDate stops the calendar and title from being reset on every
            // scrolled pixel within the same day.
            if (lastDate == null || !lastDate.equals(date)) {
              String[] ymd = date.split("-");

              CalendarDate calendarDate = new CalendarDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
              // Moves the calendar selection to that date without loading tasks.
              calendarAdapter.notifyDataChanged(calendarDate);
              showDateTitle(calendarDate);
              lastDate = date;
            }
          }
        }
      }
    });
  }

  private void onDateSelected(CalendarDate calendarDate) {
    // Example: a day query runs from the day's start to that start plus 86400 seconds, one full
    // day.
    sinceTime = DateUtils.getDayStart(calendarDate.year, calendarDate.month, calendarDate.day);
    maxTime = DateUtils.getDayStart(calendarDate.year, calendarDate.month, calendarDate.day)
        + 86400L;
    // This is a day query, so the marks stay and the empty state names the day.
    reloadTasks();
  }

  /**
   * 初始化当前月份
   */
  private void setupMonthPager() {
    // The pager starts on the current day's page.
    monthPager.setAdapter(calendarAdapter);
    monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
  }

  /**
   * 展开合并
   */
  private void animateView(boolean opened, final View view) {
    int duration = 200;
    animateViewTo(opened, view, duration);
  }

  private void animateViewTo(boolean opened, final View view, int duration) {
    if (opened) {
      // Opening scrolls content1 by the full month view height and shows the month; folding
      // scrolls by one cell height and shows only the row at getRowIndex.
      com.ldf.calendar.Utils.scrollTo(content1, view, monthPager.getViewHeight(), duration);
      calendarAdapter.switchToMonth();
    } else {
      com.ldf.calendar.Utils.scrollTo(content1, view, monthPager.getCellHeight(), duration);
      calendarAdapter.switchToWeek(monthPager.getRowIndex());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.create, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Same action as the empty-state button.
    if (item.getItemId() == R.id.create) {
      ChooseOrganActivity.start(this,
          1,
          "选择客户");
    }
    return super.onOptionsItemSelected(item);
  }

  private void showDateTitle(CalendarDate calendarData) {
    // Year and month are shown with their Chinese unit suffixes.
    year.setText(calendarData.getYear() + "年");
    month.setText(calendarData.getMonth() + "月");
  }

  @OnClick(R.id.refresh)
  public void refresh(View view) {
    // Zeroed bounds drop since_at and max_at, so this loads tasks with no date range and marks the
    // calendar from them.
    sinceTime = 0;
    maxTime = 0;
    loadTasks(false);
  }
}
