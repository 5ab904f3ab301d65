/*
 * Loads a page of users grouped by organisation unit with a GET. It turns them into ChooseUserItem
 * rows, each tagged with a group header. Groups already seen are remembered across pages in
 * groupMap, which prepareParams clears when page 1 is requested. So one instance must be reused
 * for all pages of the same list, in page order.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ChooseUserHeadItem;
import com.cs.insure.adapter.item.ChooseUserItem;
import com.cs.insure.entity.Group;
import com.cs.insure.entity.UsersBean;
import com.cs.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取组织结构人员信息(有组别的)
 *
 */
public class UsersByGroupRequest extends JsonRequest {

    /**
     * The constructor's type value, passed unchanged into every ChooseUserItem built.
     */
    private int userType;
    /**
     * Group IDs mapped to group names for every group that has produced a header since the last
     * page-1 request; used only to avoid a second header for the same group.
     */
    private Map<String, String> groupMap;

    public UsersByGroupRequest(Context context, int type) {
        super(context);
        userType = type;
        groupMap = new HashMap<String, String>();
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/user/users_by_group");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public void prepareParams(Map<String, Object> params) {
        super.prepareParams(params);
        // 第一页时清空已记录的组
        if (params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1) {
            groupMap.clear();
        }

    }

    @Override
    public Object parseData(String result) throws JSONException {
        // The response must be an object with a "list" array of users; getString throws
        // JSONException if "list" is missing.
        JSONObject jsonObject = new JSONObject(result);
        String response = jsonObject.getString("list");
        List<UsersBean> beans = new Gson().fromJson(response, new TypeToken<List<UsersBean>>() {
        }.getType());
        List<ChooseUserItem> itemList = new ArrayList<>();

        // Starts as null on every call, so a user whose group was already seen on an earlier page,
        // before any new group appears in this page, gets a null header.
        ChooseUserHeadItem headItem = null;
        // An empty or null list produces no items, and an empty list is still put into results.
        if (StringUtils.isNotEmpty(beans)) {
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                UsersBean bean = beans.get(i);
                Group group = bean.getGroup();

                // 判断加载组头
                if (StringUtils.isNotEmpty(group.getGroupID()) && !groupMap.containsKey(group.getGroupID())) {
                    // Example: users in groups A, A, B give one header for A shared by both A
                    // users, then a new header for B. The same entry stops B from getting a second
                    // header if it appears on the next page.
                    groupMap.put(group.getGroupID(), group.getGroupName()); // 组id加进去 排重
                    headItem = buildGroupItem(group); // 组头
                }

                // Users with an empty group ID, or whose group was already recorded, carry forward
                // whatever header the previous user had.
                itemList.add(new ChooseUserItem(bean, userType, headItem));
            }
        }
        // Display rows go into results under "items", while the parsed beans are the return value.
        results.put("items", itemList); // 将ChooseUserItem单独加进去

        return beans;
    }

    /**
     * 创建组头部实体
     */
    private ChooseUserHeadItem buildGroupItem(Group group) {

        // The header carries only the group name; the second constructor argument is null.
        ChooseUserHeadItem headItem = new ChooseUserHeadItem(group.getGroupName(), null);

        return headItem;
    }

}
