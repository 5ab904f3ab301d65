/*
 * Stores answer data for risk form items in shared preferences as Gson JSON, addressed by
 * evaluated company ID and item ID and reached through one lazily created instance. save
 * serialises an AnswerData and get deserialises it with the same pair of IDs turned into decimal
 * strings. clear is called with only the company ID string, which is the first argument save and
 * get also pass.
 */
package com.cs.insure.entity.cache;

import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.app.App;
import com.cs.insure.entity.RiskForm;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class EvaluatedFormCache {

    private static EvaluatedFormCache instance;
    private HashMap<String, List<String>> keys;
    private Gson gson;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static EvaluatedFormCache getInstance() {
        if (instance == null) {
            synchronized (EvaluatedFormCache.class) {
                if (instance == null) {
                    instance = new EvaluatedFormCache();
                }
            }
        }
        return instance;
    }

    private EvaluatedFormCache() {
        keys = new HashMap<String, List<String>>();
        gson = new Gson();
    }

    public void save(long evaluatedCompanyID, long itemID, RiskForm.TypeItems.AnswerData data) {
        String jsonData = gson.toJson(data);
        SharedPrefsUtils.putString(App.getInstance().getApplicationContext(),
                "" + evaluatedCompanyID, "" + itemID, jsonData);
    }

    public RiskForm.TypeItems.AnswerData get(long evaluatedCompanyID, long itemID) {
        String jsonData = SharedPrefsUtils.getString(App.getInstance().getApplicationContext(),
                "" + evaluatedCompanyID, "" + itemID, "");
        RiskForm.TypeItems.AnswerData data = gson.fromJson(jsonData, RiskForm.TypeItems.AnswerData.class);
        // A null result from Gson is replaced by a new AnswerData, so get never returns null.
        if(data == null) {
            data = new RiskForm.TypeItems.AnswerData();
        }
        return data;
    }

    public void clear(long evaluatedCompanyID){
        SharedPrefsUtils.clear(App.getInstance().getApplicationContext(), "" + evaluatedCompanyID);
    }
    
}
