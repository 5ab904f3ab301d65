/*
 * Routes a service item to the screen that matches its process model. The two StartActionList
 * overloads open a list activity picked from the model string; the five-argument one also forwards
 * isReSubmit to result-returning starters. startActionDetails turns the model into a base code: 1
 * for "task", and 4 for "service_task", "other" and "task_some". chooseService then adds an offset
 * taken from the item's source, and actionDetails opens the detail activity for the final code,
 * which runs from 1 to 6. A model string that matches no case starts nothing.
 */
package com.cs.insure.utils;

import android.app.Activity;

import com.cs.insure.activity.ServiceScheduleDetailsActivity;
import com.cs.insure.activity.ServiceScheduleExecuteDetailsActivity;
import com.cs.insure.activity.ServiceScheduleFinishDetailsActivity;
import com.cs.insure.activity.ServiceScheduleListActivity;
import com.cs.insure.activity.ServiceScheduleNoDetailsActivity;
import com.cs.insure.activity.ServiceScheduleOtherListActivity;
import com.cs.insure.activity.ServiceScheduleTaskListActivity;
import com.cs.insure.activity.ServiceScheduleTaskSomeListActivity;
import com.cs.insure.entity.ServiceMainListBean;
import com.cs.insure.entity.ServiceRequestDetail;
import com.cs.insure.entity.ServiceSchedule;

public class ServiceStartActionUtil {


    /**
     * Uses the result-returning entry points so the calling activity can get a result back, and
     * forwards isReSubmit unchanged. A null process model makes the String switch throw
     * NullPointerException.
     */
    public static void StartActionList(Activity activity, ServiceMainListBean.ServiceTypeObjBean object, long accountID, int jumpType,Boolean isReSubmit) {
        switch (object.getProcessModel()) {
            case "task":
                //单服务执行流程
                ServiceScheduleListActivity.startActivityWithResultType(activity, object.getServiceName(), object.getServiceType(), accountID, jumpType,isReSubmit);
                break;
            case "service_task":
                //服务任务执行流程
                ServiceScheduleTaskListActivity.startWithResultType(activity, object, accountID, jumpType,isReSubmit);
                break;
            case "other":
                ServiceScheduleOtherListActivity.startWithResult(activity, object, accountID, jumpType,isReSubmit);
                break;
            case "task_some":
                ServiceScheduleTaskSomeListActivity.startWithResult(activity, object, accountID, jumpType,isReSubmit);
                break;
        }
    }
    /**
     * Same routing as the overload above, but through the plain start methods and with no
     * isReSubmit argument.
     */
    public static void StartActionList(Activity activity, ServiceMainListBean.ServiceTypeObjBean object, long accountID, int jumpType) {
        switch (object.getProcessModel()) {
            case "task":
                //单服务执行流程
                ServiceScheduleListActivity.startActivity(activity, object.getServiceName(), object.getServiceType(), accountID, jumpType);
                break;
            case "service_task":
                //服务任务执行流程
                ServiceScheduleTaskListActivity.start(activity, object, accountID, jumpType);
                break;
            case "other":
                ServiceScheduleOtherListActivity.start(activity, object, accountID, jumpType);
                break;
            case "task_some":
                ServiceScheduleTaskSomeListActivity.start(activity, object, accountID, jumpType);
                break;
        }
    }

    /**
     * Only "task" gets base code 1, which leads to the shared details screen; the other three
     * models share base 4. Example: a "service_task" item whose source is "fuwuzhong" gives 4 + 1
     * = 5 and opens ServiceScheduleExecuteDetailsActivity.
     */
    public static void startActionDetails(Activity activity, ServiceRequestDetail.Service bean) {
        switch (bean.getService_type_obj().getProcessModel()) {
            case "task":
                //单服务执行流程
                chooseService(activity, bean.getSource(), bean, 1);
                break;
            case "service_task":
                //服务任务执行流程
                chooseService(activity, bean.getSource(), bean, 4);
                break;
            case "other":
                chooseService(activity, bean.getSource(), bean, 4);
                break;
            case "task_some":
                chooseService(activity, bean.getSource(), bean, 4);
                break;
        }
    }


    /**
     * Adds an offset to the base code by source: "weifuwu" adds 0, "fuwuzhong" adds 1, and
     * "yiwancheng" or any other non-null source adds 2. An unknown source is therefore treated the
     * same as "yiwancheng", so "task" becomes 3 and the other models become 6.
     */
    private static void chooseService(Activity activity, String source, ServiceRequestDetail.Service bean, int type) {
        switch (source) {
            case "weifuwu":
                actionDetails(activity, type, bean);
                break;
            case "fuwuzhong":
                actionDetails(activity, type + 1, bean);
                break;
            case "yiwancheng":
            default:
                actionDetails(activity, type + 2, bean);
                break;
        }
    }


    /**
     * @param type     1~3  服务详情
     *                 4  未服务
     *                 5  服务进行中
     *                 6  服务已完成
     */
    private static void actionDetails(Activity activity, int type, ServiceRequestDetail.Service bean) {
        // Builds a ServiceSchedule that carries only the task id, stored in both id and task_id,
        // for the code 4 to 6 screens that take a schedule object.
        ServiceSchedule bean2 = new ServiceSchedule();
        bean2.setId(bean.getTask_id());
        bean2.setTask_id(bean.getTask_id());
        switch (type) {
            case 1:
                // Codes 1 to 3 all open ServiceScheduleDetailsActivity with the task id and pass
                // the code itself along.
                ServiceScheduleDetailsActivity.start(activity, bean.getTask_id(), type);
                break;
            case 2:
                ServiceScheduleDetailsActivity.start(activity, bean.getTask_id(), type);
                break;
            case 3:
                ServiceScheduleDetailsActivity.start(activity, bean.getTask_id(), type);
                break;
            case 4:
                ServiceScheduleNoDetailsActivity.start(activity, bean2);
                break;
            case 5:
                // The in-progress screen also receives the process model string.
                ServiceScheduleExecuteDetailsActivity.start(activity, bean2, bean.getService_type_obj().getProcessModel());
                break;
            case 6:

                // The finished screen receives the schedule together with the item's type value.
                ServiceScheduleFinishDetailsActivity.start(activity, bean2, bean.getType());

                break;
        }

    }
}
