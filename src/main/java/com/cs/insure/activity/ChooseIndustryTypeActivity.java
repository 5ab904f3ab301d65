package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cs.insure.entity.IndustrySmallType;

import rx.functions.Action1;

/**
 * The industry-type picker for a result: the industry list of ChooseBigIndustryTypeActivity, then
 * ChooseSmallIndustryTypeActivity (request 10000), whose pick arrives as
 * "ACTION_CHOOSE_INDUSTRY_TYPE". The picked IndustrySmallType goes back under "industryType"
 * (request 10012); "industryType" at start is the current one, returned if nothing new arrives.
 */
public class ChooseIndustryTypeActivity extends ChooseBigIndustryTypeActivity {

    private static final int REQUEST_INDUSTRY_TYPE = 10012;
    /** Fixed by ChooseSmallIndustryTypeActivity.start. */
    private static final int REQUEST_SMALL_TYPE = 10000;

    private IndustrySmallType industryType;

    public static void start(Activity activity, IndustrySmallType current) {
        Intent intent = new Intent(activity, ChooseIndustryTypeActivity.class);
        intent.putExtra("industryType", current);
        activity.startActivityForResult(intent, REQUEST_INDUSTRY_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        industryType = getIntent().getParcelableExtra("industryType");
        eventHelper.subscribe("ACTION_CHOOSE_INDUSTRY_TYPE", new Action1<IndustrySmallType>() {
            @Override
            public void call(IndustrySmallType type) {
                industryType = type;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SMALL_TYPE && resultCode == RESULT_OK && industryType != null) {
            Intent result = new Intent();
            result.putExtra("industryType", industryType);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
