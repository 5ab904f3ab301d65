package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cs.insure.entity.Grid;

import java.util.ArrayList;

/**
 * Region picker, one level per screen: a tapped region with sub-regions opens the next level
 * here again, and the level without sub-regions (or "no choose") returns the Grid under "grid".
 * Every level is started with request 10000, so BaseActivity (finishOnResult) hands the chosen
 * grid back down the chain to the first caller.
 */
public class ChooseRegionActivity1 extends BaseChooseRegionActivity {

    private static final int REQUEST_REGION = 10000;

    /**
     * @param grids the top regions (Grid)
     */
    public static void start(Activity activity, ArrayList grids) {
        start(activity, grids, null);
    }

    private static void start(Activity activity, ArrayList grids, Grid parent) {
        Intent intent = new Intent(activity, ChooseRegionActivity1.class);
        intent.putParcelableArrayListExtra("grids", grids);
        intent.putExtra("grid", parent);
        activity.startActivityForResult(intent, REQUEST_REGION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnResult(true);
    }

    @Override
    public void onRegionsLoaded(ArrayList<Grid> grids, Grid parent) {
        start(this, grids, parent);
    }
}
