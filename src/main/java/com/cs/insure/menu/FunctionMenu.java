/*
 * Builds the home screen's function menu and launches the screen behind a chosen entry.
 * buildFunctionMap maps string keys to ChildFuction entries. Each entry pairs an icon from
 * mainInsureIcons or mainSafeIcons with the activity class at the same index of insureActivities
 * or safeActivities, optionally with a custom title. dispatchFunction later starts two actions
 * through their own start methods, and every other one by an intent carrying the entry's name as
 * the "title" extra.
 */
package com.cs.insure.menu;

import android.content.Context;
import android.content.Intent;

import com.cs.insure.R;
import com.cs.insure.activity.ChooseCustomerVisitActivity;
import com.cs.insure.activity.CompensationNewActivity;
import com.cs.insure.activity.ComputeActivity;
import com.cs.insure.activity.CustomerManageActivity;
import com.cs.insure.activity.CustomersPoolActivity;
import com.cs.insure.activity.EnterpriseServiceActivity;
import com.cs.insure.activity.EnvInsureActivity;
import com.cs.insure.activity.EvaluatedActivity;
import com.cs.insure.activity.InsuranceInfoActivity;
import com.cs.insure.activity.InsuranceInformationActivity;
import com.cs.insure.activity.MainRiskActivity;
import com.cs.insure.activity.OpenJeeancapsuleActivity;
import com.cs.insure.activity.PotentialCustomersActivity;
import com.cs.insure.activity.RestsTypesInsuranceActivity;
import com.cs.insure.activity.RiskCheckActivity;
import com.cs.insure.activity.RiskCompanyListActivity;
import com.cs.insure.activity.RiskWarningActivity;
import com.cs.insure.activity.SafeFileActivity;
import com.cs.insure.activity.SafeInsureActivity;
import com.cs.insure.activity.ServiceScheduleActivity;
import com.cs.insure.entity.RiskCompany;
import com.cs.insure.entity.function.ChildFuction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description app主页功能菜单
 */
public class FunctionMenu {

    /**
     * Replaced by a fresh map on every buildFunctionMap call; maps returned earlier are left as
     * they were.
     */
    private static Map<String, ChildFuction> childFunctions;
    /**
     * Index i here must match index i of insureActivities; there are more icons than activities,
     * so the last two are reached by no call here.
     */
    static int[] mainInsureIcons={
            R.drawable.ic_main_insure_menu_1,R.drawable.ic_main_insure_menu_2,
            R.drawable.ic_main_insure_menu_3,R.drawable.ic_main_insure_menu_4,
            R.drawable.ic_main_insure_menu_7,R.drawable.ic_main_insure_menu_8,
            R.drawable.ic_main_insure_menu_9,R.drawable.ic_main_insure_menu_10,
            R.drawable.ic_main_insure_menu_11,R.drawable.ic_main_insure_menu_12,
            R.drawable.ic_main_insure_menu_13,R.drawable.ic_main_insure_menu_14,
            R.drawable.ic_main_insure_menu_5,R.drawable.ic_main_insure_menu_6,
    };
    /**
     * Paired by index with safeActivities, eight entries each.
     */
    static int[] mainSafeIcons={
            R.drawable.ic_main_safe_menu_1,R.drawable.ic_main_safe_menu_6,
            R.drawable.ic_main_safe_menu_2,R.drawable.ic_main_safe_menu_3,
            R.drawable.ic_main_safe_menu_4,R.drawable.ic_main_safe_menu_7,
            R.drawable.ic_main_safe_menu_9,R.drawable.ic_main_safe_menu_8,
    };
    /**
     * 获取功能列表
     */
    public static Map<String, ChildFuction> buildFunctionMap(Context context) {
       // Map keys are unique, so putting a key twice keeps only the later entry.
       childFunctions=new HashMap<>();

        //保险相关功能
        childFunctions.put("toubaoxiaoxi", createInsureFunction(0));//投保消息

        childFunctions.put("baoqianpinggu", createInsureFunction(1));//保前评估

        childFunctions.put("baodanguanli", createInsureFunction(2,"保单管理"));//保单管理

        childFunctions.put("lipeianjian", createInsureFunction(3));//理赔案件

        childFunctions.put("qianzaikehu", createInsureFunction(4));//潜在客户

        childFunctions.put("kehubaifang", createInsureFunction(5));//客户拜访

        childFunctions.put("kehuguanli", createInsureFunction(6));//客户管理

        childFunctions.put("baofeishisuan",createInsureFunction(7));//保费试算

        childFunctions.put("xianzhongshentou", createInsureFunction(8));//险种申投

        // Overwritten below by the titled "kehuchi" entry, so this untitled one never reaches the
        // returned map.
        childFunctions.put("kehuchi", createInsureFunction(9));

        childFunctions.put("anzexiangaikuang", createInsureFunction(10,"安责险概况"));//安责险概况

        childFunctions.put("huanzexiangaikuang",createInsureFunction(11,"环责险概况"));//环责险概况

        childFunctions.put("kehuchi",createInsureFunction(9,"客户池"));//客户池

        //安全相关功能
        childFunctions.put("fengxianchakan",createSafeFunction(0,"风险查勘"));

        childFunctions.put("zhuyaofengxian",createSafeFunction(1));

        childFunctions.put("yinhuanqingdan", createSafeFunction(2));

        childFunctions.put("fuwutishi",createSafeFunction(3));

        childFunctions.put("anquandangan", createSafeFunction(4));

        childFunctions.put("fuwushenqing", createSafeFunction(5));

        childFunctions.put("fuwujindu", createSafeFunction(6));

        childFunctions.put("anquanjiaonang",createSafeFunction(7));
        return childFunctions;
    }

    /**
     * Builds a new activity list on each call and takes the entry at index. An index at or beyond
     * its twelve entries throws IndexOutOfBoundsException even though the icon array is longer.
     */
    private static ChildFuction createInsureFunction(int index){
        return new ChildFuction(mainInsureIcons[index],insureActivities().get(index));
    }

    /**
     * 自定义标题
     */
    private static ChildFuction createInsureFunction(int index,String title){
        return new ChildFuction(mainInsureIcons[index],insureActivities().get(index),title);
    }

    /**
     * Same index pairing for the safety list; icon and activity positions must stay aligned
     * whenever either list is reordered.
     */
    private static ChildFuction createSafeFunction(int index){
        return new ChildFuction(mainSafeIcons[index], safeActivities().get(index));
    }

    /**
     * 自定义标题
     */
    private static ChildFuction createSafeFunction(int index,String title){
        return new ChildFuction(mainSafeIcons[index], safeActivities().get(index),title);
    }

    //保险相关功能
    private static List<Class> insureActivities() {
        List<Class> activities = new ArrayList<>();
        activities.add(InsuranceInfoActivity.class);
        activities.add(EvaluatedActivity.class);
        activities.add(InsuranceInformationActivity.class);
        activities.add(CompensationNewActivity.class);
        activities.add(PotentialCustomersActivity.class);
        activities.add(ChooseCustomerVisitActivity.class);
        activities.add(CustomerManageActivity.class);
        activities.add(ComputeActivity.class);
        activities.add(RestsTypesInsuranceActivity.class);
        activities.add(CustomersPoolActivity.class);
        activities.add(SafeInsureActivity.class);
        activities.add(EnvInsureActivity.class);
        return activities;
    }

    private static List<Class> safeActivities(){
        List<Class> safeActivities=new ArrayList<>();
        safeActivities.add(RiskCheckActivity.class);//风险查勘
        safeActivities.add(MainRiskActivity.class);//主要风险
        safeActivities.add(RiskCompanyListActivity.class);//隐患清单
        safeActivities.add(RiskWarningActivity.class);//服务提示
        safeActivities.add(SafeFileActivity.class);//安全档案
        safeActivities.add(EnterpriseServiceActivity.class);//服务申请
        safeActivities.add(ServiceScheduleActivity.class);//服务进度
        safeActivities.add(OpenJeeancapsuleActivity.class);//安全胶囊
        return safeActivities;
    }

    /**
     * Switches on the entry's action string. The two named actions pass extra arguments (a title
     * resource plus a status or numeric value) through their activities' own start methods instead
     * of the generic intent.
     */
    public static void dispatchFunction(Context context, ChildFuction fuction) {
        switch (fuction.getAction()) {
            case "yinhuanqingdan":
                RiskCompanyListActivity.startRiskCompanyList(context, context.getString(R.string.risk_list), RiskCompany.STATUS_FEEDBACK);
                break;
            case "fuwutishi":
                RiskWarningActivity.start(context, context.getString(R.string.title_risk_warning), 1);
                break;
            default:
                context.startActivity(createActivityIntent(context, fuction.getName(), fuction.getActivity()));
                break;
        }
    }

    /**
     * Creates an explicit intent for the class, with the entry's name stored under the "title"
     * key.
     */
    private static Intent createActivityIntent(Context context, String title, Class _class) {
        Intent intent = new Intent(context, _class);
        intent.putExtra("title", title);
        return intent;
    }
}
