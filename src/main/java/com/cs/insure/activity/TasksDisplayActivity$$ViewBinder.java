/*
 * Binds the twelve views of the task display screen to fields of the activity by resource id and
 * sets them back to null on unbind. Every lookup uses findRequiredView, so each id must exist in
 * the inflated layout. The detail rows are cast to their declared widget types, while the root is
 * stored without a cast.
 */
package com.cs.insure.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;

public class TasksDisplayActivity$$ViewBinder<T extends TasksDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.task_type, "field 'taskType'");
    target.taskType = finder.castView(view, R.id.task_type, "field 'taskType'");
    view = finder.findRequiredView(source, R.id.task_content, "field 'taskContent'");
    target.taskContent = finder.castView(view, R.id.task_content, "field 'taskContent'");
    view = finder.findRequiredView(source, R.id.task_creator, "field 'taskCreator'");
    target.taskCreator = finder.castView(view, R.id.task_creator, "field 'taskCreator'");
    // The field is spelled tasktroubleshoot; the description string must match it for error
    // messages.
    view = finder.findRequiredView(source, R.id.task_troubleshoot, "field 'tasktroubleshoot'");
    target.tasktroubleshoot = finder.castView(view, R.id.task_troubleshoot, "field 'tasktroubleshoot'");
    view = finder.findRequiredView(source, R.id.task_escort, "field 'taskEscort'");
    target.taskEscort = finder.castView(view, R.id.task_escort, "field 'taskEscort'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.troubleshoot_time, "field 'troubleshootTime'");
    target.troubleshootTime = finder.castView(view, R.id.troubleshoot_time, "field 'troubleshootTime'");
    view = finder.findRequiredView(source, R.id.task_remark, "field 'taskRemark'");
    target.taskRemark = finder.castView(view, R.id.task_remark, "field 'taskRemark'");
    view = finder.findRequiredView(source, R.id.final_score, "field 'finalScore'");
    target.finalScore = finder.castView(view, R.id.final_score, "field 'finalScore'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The target field is a plain View, so the found view is assigned directly with no castView.
    view = finder.findRequiredView(source, R.id.activity_tasks_display, "field 'activityTasksDisplay'");
    target.activityTasksDisplay = view;
  }

  /**
   * Clears every bound field; using them after unbinding throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.taskType = null;
    target.taskContent = null;
    target.taskCreator = null;
    target.tasktroubleshoot = null;
    target.taskEscort = null;
    target.taskTime = null;
    target.troubleshootTime = null;
    target.taskRemark = null;
    target.finalScore = null;
    target.recyclerview = null;
    target.activityTasksDisplay = null;
  }
}
