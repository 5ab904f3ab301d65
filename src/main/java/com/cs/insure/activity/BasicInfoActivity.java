/*
 * Loads the organisation record for the signed-in account and shows it as read-only lines.
 * onCreate sets up the toolbar and calls loadBasicInfo, which sends the account's organID through
 * OrganShowRequest. On success, the first record of the reply goes to showBasicInfo. Nothing is
 * written back, and a failed or empty reply leaves the screen as the layout draws it.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.entity.BasicInfo;
import com.cs.insure.request.OrganShowRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Basic information of the signed-in user's organisation (Me tab, 基本信息): name, address and
 * the safety, insurance and daily contacts, read from /base/organ/show.
 */
public class BasicInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.sc)
    ScrollView sc;
    @Bind(R.id.organ_name)
    DetailLineView organName;
    @Bind(R.id.address)
    DetailLineView address;
    @Bind(R.id.soc_person)
    DetailLineView socPerson;
    @Bind(R.id.soc_contact)
    DetailLineView socContact;
    @Bind(R.id.soc_email)
    DetailLineView socEmail;
    @Bind(R.id.insure_person)
    DetailLineView insurePerson;
    @Bind(R.id.insure_contact)
    DetailLineView insureContact;
    @Bind(R.id.insure_email)
    DetailLineView insureEmail;
    @Bind(R.id.daily_person)
    DetailLineView dailyPerson;
    @Bind(R.id.daily_contact)
    DetailLineView dailyContact;
    @Bind(R.id.daily_email)
    DetailLineView dailyEmail;

    /**
     * Takes any Context and starts without waiting for a result, since the screen only reads data.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BasicInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_basic_info))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        loadBasicInfo();
    }

    private void loadBasicInfo() {
        Map<String, Object> params = new HashMap<>();
        // Needs a signed-in account: organID is read from the App singleton's account at call
        // time.
        params.put("organID", App.getInstance().getAccount().getOrganID());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.execute(params, new OrganShowRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Map<String, Object> data) {
                // The endpoint answers with an array; the first record is the organisation.
                List<BasicInfo> infos = (List<BasicInfo>) data.get("result");
                // A null or empty result skips showBasicInfo, so the scroll view is never made
                // visible on this path.
                if (infos != null && !infos.isEmpty()) {
                    showBasicInfo(infos.get(0));
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    private void showBasicInfo(BasicInfo info) {
        // The scroll view is made visible only here, once a record exists, and before any line is
        // filled.
        sc.setVisibility(View.VISIBLE);
        organName.setValue(info.getOrganName());
        // Without an addon only the organisation name is filled; the address and all nine contact
        // lines keep their layout defaults.
        BasicInfo.AddonBean addon = info.getAddon();
        if (addon != null) {
            address.setValue(addon.getAddress());
            socPerson.setValue(addon.getSocPerson());
            socContact.setValue(addon.getSocContact());
            socEmail.setValue(addon.getSocEmail());
            insurePerson.setValue(addon.getInsurePerson());
            insureContact.setValue(addon.getInsureContact());
            insureEmail.setValue(addon.getInsureEmail());
            dailyPerson.setValue(addon.getDailyPerson());
            dailyContact.setValue(addon.getDailyContact());
            dailyEmail.setValue(addon.getDailyEmail());
        }
    }
}
