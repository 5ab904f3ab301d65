/*
 * Renders one service task as a list row whose layout and holder depend on a status string:
 * "unService", "process" or "done". createViewHolder inflates the layout chosen by getLayoutRes
 * and builds the matching holder subclass in createHolder. bindViewHolder then passes the
 * ServiceSchedule to that holder's bindData, which fills the title, contact, address and time
 * lines. Time values are multiplied by 1000 before DateUtils formats them, and a zero time shows
 * as blank. The numeric task status picks a badge image, and the taskType "task_some" swaps the
 * expert line for the contractor line in the process and done rows.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.ServiceSchedule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceScheduleItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    /**
     * Compared as exact, case-sensitive strings in getLayoutRes and createHolder. Any other value
     * gets the unService layout and holder.
     */
    private String status;
    /**
     * Only the value "task_some" changes the output, and only in the process and done holders.
     */
    private String taskType;
    private ServiceSchedule schedule;
    Map<String, Integer> layoutMap = new HashMap<>();

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (ScheduleViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ServiceScheduleItem(ServiceSchedule schedule, String status, String taskType) {
        this.schedule = schedule;
        this.status = status;
        this.taskType = taskType;
        layoutMap.put("unService", R.layout.item_service_schedule_unservice);
        layoutMap.put("process", R.layout.item_service_schedule_process);
        layoutMap.put("done", R.layout.item_service_schedule_done);
    }

    /**
     * Matches either an Evaluate whose risk task id equals this schedule's task id, or another
     * ServiceScheduleItem with the same task id. null fails both instanceof checks, so it is never
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o != null && o instanceof Evaluate) {
            Evaluate evaluate = (Evaluate) o;
            if (schedule.getTask_id() == evaluate.getRisk_task_id()) {
                equals = true;
            }
        } else if (o instanceof ServiceScheduleItem) {
            ServiceScheduleItem other = (ServiceScheduleItem) o;
            if (schedule.getTask_id() == other.getSchedule().getTask_id()) {
                equals = true;
            }
        }
        return equals;
    }

    public ServiceSchedule getSchedule() {
        return schedule;
    }

    @Override
    public int getLayoutRes() {
        // The initial value covers a status that matches no case. A null status makes the String
        // switch throw.
        int layout = R.layout.item_service_schedule_unservice;
        switch (status) {
            case "unService":
                layout = R.layout.item_service_schedule_unservice;
                break;
            case "process":
                layout = R.layout.item_service_schedule_process;
                break;
            case "done":
                layout = R.layout.item_service_schedule_done;
                break;
        }
        return layout;
    }

    /**
     * The holder type must agree with the layout from getLayoutRes(), because each holder looks up its own
     * set of view ids. Unknown statuses therefore fall back to UnserviceViewHolder, in step with
     * the default layout.
     */
    public ScheduleViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        ScheduleViewHolder viewHolder = new UnserviceViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
        switch (status) {
            case "unService":
                viewHolder = new UnserviceViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
                break;
            case "process":
                viewHolder = new ProcessViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
                break;
            case "done":
                viewHolder = new DoneViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
                break;
        }
        return viewHolder;
    }

    /**
     * Delegates to the holder's own bindData. Each subclass checks the holder's type again and
     * binds nothing if it does not match.
     */
    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ScheduleViewHolder holder, int position, List payloads) {
        ((ScheduleViewHolder) holder).bindData((ScheduleViewHolder) holder, schedule);
    }

    /**
     * Common base for the three stage holders. bindData receives the holder itself, so a subclass
     * can cast it to reach its own views.
     */
    abstract class ScheduleViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        public ScheduleViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
        }

        abstract void bindData(ScheduleViewHolder viewHolder, ServiceSchedule schedule);
    }

    class UnserviceViewHolder extends ScheduleViewHolder {
        DetailTitleView title;
        DetailLineView companyPeople;
        DetailLineView requestTime;
        ImageView statusIcon;

        public UnserviceViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.title);
            companyPeople = (DetailLineView) view.findViewById(R.id.company_people);
            requestTime = (DetailLineView) view.findViewById(R.id.request_time);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status);
        }

        @Override
        void bindData(ScheduleViewHolder viewHolder, ServiceSchedule schedule) {
            if (viewHolder instanceof UnserviceViewHolder) {
                UnserviceViewHolder holder = (UnserviceViewHolder) viewHolder;
                holder.title.setValue(schedule.getCompany_name());
                // A null phone becomes an empty string, so the line does not end in the word
                // "null".
                String phone = schedule.getCom_phone() == null ? "" : schedule.getCom_phone();
                holder.companyPeople.setValue(schedule.getCom_person() + "     " + phone);
                // Zero means no time has been recorded, and the line is left blank. Any other
                // value is multiplied by 1000 and then formatted.
                holder.requestTime.setValue(schedule.getCreated_at() == 0 ? "" : DateUtils.formatDateTime(schedule.getCreated_at() * 1000));
                // Status codes 1, 2 and 3 each set their own tag image. Other codes set no image,
                // so the icon keeps whatever drawable it had before.
                switch (schedule.getStatus()) {
                    case 1:
                        statusIcon.setImageResource(R.drawable.icon_no_service_tag_1);
                        break;
                    case 2:
                        statusIcon.setImageResource(R.drawable.icon_no_service_tag_2);
                        break;
                    case 3:
                        statusIcon.setImageResource(R.drawable.icon_no_service_tag_3);
                        break;
                }
            }
        }
    }

    class ProcessViewHolder extends ScheduleViewHolder {
        DetailTitleView title;
        DetailLineView contractorName;
        DetailLineView companyAddress;
        DetailLineView expertName;
        DetailLineView executeTime;
        ImageView statusIcon;

        public ProcessViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.title);
            contractorName = (DetailLineView) view.findViewById(R.id.contractor_name);
            companyAddress = (DetailLineView) view.findViewById(R.id.company_address);
            expertName = (DetailLineView) view.findViewById(R.id.expert_name);
            executeTime = (DetailLineView) view.findViewById(R.id.execute_time);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status);
        }

        @Override
        void bindData(ScheduleViewHolder viewHolder, ServiceSchedule schedule) {
            if (viewHolder instanceof ProcessViewHolder) {
                ProcessViewHolder holder = (ProcessViewHolder) viewHolder;
                holder.title.setValue(schedule.getSubject());
                holder.companyAddress.setValue(schedule.getAddress());
                holder.contractorName.setValue(schedule.getExecuted_organ_name());
                String phone = schedule.getPhone() == null ? "" : schedule.getPhone();
                holder.expertName.setValue(schedule.getUser_name() + "    " + phone);
                holder.executeTime.setValue(schedule.getExecuted_at() == 0 ? "" : DateUtils.formatDateTime(schedule.getExecuted_at() * 1000));
                setStatusIcon(holder.statusIcon, schedule.getStatus());
                // For "task_some" the expert line is hidden and the contractor line is shown.
                // Other task types leave the visibility of both lines untouched.
                if("task_some".equals(taskType))
                {
                    holder.expertName.setVisibility(View.GONE);
                    holder.contractorName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Holds the same lines as the process row plus the completion time. Its badge is drawn into
     * the view with id iv_overdue.
     */
    class DoneViewHolder extends ScheduleViewHolder {
        DetailTitleView title;
        DetailLineView contractorName;
        DetailLineView companyAddress;
        DetailLineView expertName;
        DetailLineView executeTime;
        DetailLineView endTime;
        ImageView overdueIcon;

        public DoneViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.title);
            contractorName = (DetailLineView) view.findViewById(R.id.contractor_name);
            companyAddress = (DetailLineView) view.findViewById(R.id.company_address);
            expertName = (DetailLineView) view.findViewById(R.id.expert_name);
            executeTime = (DetailLineView) view.findViewById(R.id.execute_time);
            endTime = (DetailLineView) view.findViewById(R.id.end_time);
            overdueIcon = (ImageView) view.findViewById(R.id.iv_overdue);
        }

        @Override
        void bindData(ScheduleViewHolder viewHolder, ServiceSchedule schedule) {
            if (viewHolder instanceof DoneViewHolder) {
                DoneViewHolder holder = (DoneViewHolder) viewHolder;
                holder.title.setValue(schedule.getSubject());
                holder.contractorName.setValue(schedule.getExecuted_organ_name());
                String phone = schedule.getPhone() == null ? "" : schedule.getPhone();
                holder.companyAddress.setValue(schedule.getAddress());
                holder.expertName.setValue(schedule.getUser_name() + "    " + phone);
                holder.executeTime.setValue(schedule.getExecuted_at() == 0 ? "" : DateUtils.formatDateTime(schedule.getExecuted_at() * 1000));
                // The completion time follows the same rule as the other times: zero stays blank,
                // and otherwise the value times 1000 is formatted.
                holder.endTime.setValue(schedule.getCompleted_at() == 0 ? "" : DateUtils.formatDateTime(schedule.getCompleted_at() * 1000));
                // The done row uses the same status-to-badge mapping as the process row.
                setStatusIcon(holder.overdueIcon, schedule.getStatus());
                if("task_some".equals(taskType))
                {
                    holder.expertName.setVisibility(View.GONE);
                    holder.contractorName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Shows the task badge for the given status code
    private void setStatusIcon(ImageView icon, int status) {
        // Beyond the existing comment: codes 12 and 22 share one image, and any code not listed
        // clears the image by setting resource 0.
        switch (status) {
            case 1:
                icon.setImageResource(R.drawable.icon_task_dzx);
                break;
            case 2:
                icon.setImageResource(R.drawable.icon_task_xcqd);
                break;
            case 3:
                icon.setImageResource(R.drawable.icon_task_bjbgz);
                break;
            case 10:
                icon.setImageResource(R.drawable.icon_task_ptsh);
                break;
            case 11:
                icon.setImageResource(R.drawable.icon_task_ywc);
                break;
            case 12:
                icon.setImageResource(R.drawable.icon_task_shwtg);
                break;
            case 20:
                icon.setImageResource(R.drawable.icon_task_jgsh);
                break;
            case 22:
                icon.setImageResource(R.drawable.icon_task_shwtg);
                break;
            default:
                icon.setImageResource(0);
                break;
        }
    }
}
