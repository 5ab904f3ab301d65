/*
 * Lets the user search companies by name and, on tapping a result, fetches that company's detail
 * and returns it to the calling activity in the "tyccompany" extra with RESULT_OK. The base
 * map-search class runs the search itself. This subclass supplies the list task, the parameter key
 * "name", the response list key "result", type 11 and the empty-state look. start stores the
 * keyword under "title" and initViews reads it back into the search box, so both must use that
 * key.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.adapter.item.TycCompanyItem;
import com.cs.insure.entity.TycCompany;
import com.cs.insure.request.TycCompanyListTask;
import com.cs.insure.request.TycCompanyTask;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTianyanchaActivity extends BaseMapSearchActivity<TycCompany, TycCompanyItem> implements FlexibleAdapter.OnItemClickListener {

    /**
     * Starts for a result with request code 13143, which the caller's onActivityResult must match
     * to read the chosen company.
     */
    public static void start(Activity activity,  String keyword) {
        Intent intent = new Intent(activity, SearchTianyanchaActivity.class);
        intent.putExtra("title",keyword);
        activity.startActivityForResult(intent, 13143);
    }

    private String searchKeyword;

    @Override
    protected void initViews() {
        super.initViews();

        // Runs after super.initViews so that the inherited search field and resultAdapter already
        // exist.
        this.searchKeyword = getIntent().getStringExtra("title");
        search.setText(searchKeyword);
        resultAdapter.initializeListeners(this);

    }

    @Override
    protected DataProvider createRequest() {
        return new TycCompanyListTask(this);
    }

    @Override
    protected Map<String, Object> createParams() {
        return new HashMap<>();
    }

    @Override
    protected void onSearchResult(List<TycCompany> list, List<TycCompanyItem> items) {

    }

    @Override
    protected String getListKey() {
        return "result";
    }

    @Override
    protected int getType() {
        return 11;
    }

    @Override
    public String getParamKey() {
        return "name";
    }

    @Override
    public int getEmptyImageVisibility() {
        return View.INVISIBLE;
    }

    @Override
    public CharSequence getEmptyMessage() {
        final String html = "<u>" + getString(R.string.tyc_nodata) + "</u>";
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form; flag 0 gives legacy parsing, and the underline tag makes the message
        // look like a link.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, 0) : Html.fromHtml(html);
    }


    @Override
    protected String getHint() {
        return "搜索企业";
    }

    @Override
    public boolean onItemClick(int position) {
        // The list entry is not returned as it is; its wrapped company only supplies the tyc_id
        // for a second, detail request.
        loadCompanyDetail(resultAdapter.getItem(position).getCompany());
        return false;
    }

    private void loadCompanyDetail(TycCompany cb) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tyc_id", cb.getTyc_id());
        DataRequest request = new DataRequest(this);
        request.setRequest(params, new TycCompanyTask(this));
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // The detail task's response map holds the company under "result"; it is passed
                // back and the screen closes.
                TycCompany tycCompany = (TycCompany) map.get("result");
                Intent i = new Intent();
                i.putExtra("tyccompany", tycCompany);
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> map) {
            }
        });
    }

    @Override
    public int getEmptyTextColor() {
        return ContextCompat.getColor(this, R.color.lite_blue);
    }

    /**
     * Tapping the empty message closes the screen without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    @Override
    public void onEmptyTextClick() {
        finish();

    }
}
