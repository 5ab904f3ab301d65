/*
 * Callback for UpgradeDialog checks: parsed outcome with a success flag, or the raw response map
 * otherwise.
 */
package com.cs.upgradeapp;

import com.cs.upgradeapp.entity.Upgrade;

import java.util.Map;

public interface UpgradeListener {
    //成功的返回及提示
    void onUpgradeChecked(boolean isUpdate, Upgrade upgrade);

    //失败的提示
    void onResponse(Map<String, Object> result);
}
