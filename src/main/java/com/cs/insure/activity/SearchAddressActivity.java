/*
 * Searches places by keyword with AMap PoiSearch and returns the tapped PoiItem to the caller as
 * the activity result. search resets to page 1 and calls searchPoi, which sends an asynchronous
 * query for 20 results per page. onPoiSearched appends AddressItem rows, saves the keyword to
 * history and marks the last page. Endless scrolling advances resultAdapter's page and pageNum
 * together. createRequest returns null and the other base hooks return empty values, because the
 * data here comes from PoiSearch.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cs.android.data.DataProvider;
import com.cs.common.adapter.item.LoadMoreItem;
import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.AddressItem;
import com.cs.insure.adapter.item.RiskCompanyItem2;
import com.cs.insure.db.HistoryDao;
import com.cs.insure.entity.History;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAddressActivity extends BaseMapSearchActivity implements PoiSearch.OnPoiSearchListener,FlexibleAdapter.OnItemClickListener {

    /**
     * The 1-based page that the next searchPoi call requests.
     */
    private int pageNum = 1;

    /**
     * Starts this screen for a result with request code 15256. The caller gets the chosen place
     * under the extra "poiitem".
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        activity.startActivityForResult(intent, 15256);
    }

    @Override
    protected void initViews() {
        super.initViews();
        resultAdapter.initializeListeners(this);
        initListeners();
    }

    private void initListeners() {
        resultAdapter.setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Once onPoiSearched has marked the last page, load-more ends at once with no new
                // items.
                if (!resultAdapter.isLastPage()) {
                    resultAdapter.setRefresh(false);
                    resultAdapter.setPage(resultAdapter.getPage() + 1);
                    // The next query page is resultAdapter's counter after the increment above.
                    pageNum = resultAdapter.getPage();
                    searchPoi();
                } else
                    resultAdapter.onLoadMoreComplete(null);
            }
        }, new LoadMoreItem());
        historyAdapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                RiskCompanyItem2 item = (RiskCompanyItem2) historyAdapter.getItem(position);
                if (item != null) {
                    // Fills the search box with the history name and queries again from the
                    // first page, replacing the current results.
                    search.setText(item.getHistory().getName());
                    search();
                }
                return false;
            }
        });
    }

    @Override
    public void search() {
        // The result list is cleared every time; an empty keyword sends no query and only
        // refreshes the now empty list.
        String keyword = search.getText().toString();
        resultAdapter.clear();
        if (StringUtils.isNotEmpty(keyword)) {
            pageNum = 1;
            resultAdapter.setPage(1);
            searchPoi();
        }else {
            resultAdapter.notifyDataSetChanged();
        }
    }

    private void searchPoi() {
        PoiSearch.Query query = new PoiSearch.Query(search.getText().toString(),"","");
        // The page size is fixed at 20 here, while onPoiSearched compares the result count with
        // resultAdapter.getPageSize().
        query.setPageSize(20);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(this,query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        // The loading dialog is shown only for the first page; later pages rely on the load-more
        // row.
        if (pageNum == 1){
            showLoading("请稍后...");
        }
    }

    /**
     * When no history exists for this type, the keyword is saved once. Otherwise addHistory runs
     * once for each stored entry whose name differs from the keyword, so nothing is added only
     * when every stored entry already has this name.
     */
    private void saveHistory() {
        HistoryDao historyDao = new HistoryDao(this);
        List<History> histories = historyDao.findByType(getType());
        if (StringUtils.isNotEmpty(histories)) {
            for (History old : histories) {
                if (!old.getName().equals(search.getText().toString())) {
                    addHistory(historyDao);
                }
            }
        } else {
            addHistory(historyDao);
        }
    }
    /**
     * Saves a single History record holding the current keyword, this screen's type and the
     * current time in milliseconds.
     */
    private void addHistory(HistoryDao historyDao) {
        History history = new History();
        List<History> histories = new ArrayList<>();
        history.setName(search.getText().toString());
        history.setType(getType());
        history.setTime(System.currentTimeMillis());
        histories.add(history);
        historyDao.saveAll(histories);
    }

    @Override
    protected String getHint() {
        return "搜索地点";
    }

    @Override
    protected String getListKey() {
        return "items";
    }

    @Override
    protected DataProvider createRequest() {
        return null;
    }

    @Override
    protected Map<String, Object> createParams() {
        return new HashMap<>();
    }

    @Override
    protected void onSearchResult(List items, List results) {
    }

    /**
     * Type 9 marks the history records saved by this screen.
     */
    @Override
    protected int getType() {
        return 9;
    }

    /**
     * Hides the loading dialog first. A null result, a non-success code or a null POI list ends
     * load-more with no items and leaves the list as it is.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        hideLoading();
        if (poiResult == null || i != AMapException.CODE_AMAP_SUCCESS || poiResult.getPois() == null) {
            resultAdapter.onLoadMoreComplete(null);
            return;
        }
        List list = new ArrayList<>();
        ArrayList<PoiItem> pois = poiResult.getPois();
        if (StringUtils.isNotEmpty(pois)){
            saveHistory();
        }
        showResults(true);
        for (int index = 0; index < pois.size(); index++){
            PoiItem poiItem = pois.get(index);
            AddressItem addressItem = new AddressItem(poiItem);
            list.add(addressItem);
        }
        // New rows are inserted before the adapter's current last item.
        resultAdapter.addItems(resultAdapter.getItemCount() - 1,list);
        resultAdapter.notifyDataSetChanged();
        // A page shorter than the page size ends paging; for example, 13 results against a page
        // size of 20 marks the last page.
        resultAdapter.setLastPage(pois.size() < resultAdapter.getPageSize());
        resultAdapter.onLoadMoreComplete(list);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Assumes every clickable result row is an AddressItem. It returns that row's PoiItem under
     * "poiitem" with RESULT_OK and closes the screen.
     */
    @Override
    public boolean onItemClick(int position) {
        AddressItem item = (AddressItem) resultAdapter.getItem(position);
        PoiItem poiItem = item.getPoiItem();
        Intent intent = new Intent();
        intent.putExtra("poiitem",poiItem);
        setResult(Activity.RESULT_OK,intent);
        finish();
        return false;
    }
}
