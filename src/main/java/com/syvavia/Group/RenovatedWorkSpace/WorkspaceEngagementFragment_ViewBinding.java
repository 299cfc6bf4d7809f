/*
 * Connects each bound view field of the fragment to the view with its id in the inflated layout,
 * and sets all of them back to null on unbind. The fields are usable only between the constructor
 * and unbind, and unbind may run only once.
 */
package com.syvavia.Group.RenovatedWorkSpace;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.github.mikephil.charting.charts.LineChart;

public class WorkspaceEngagementFragment_ViewBinding implements Unbinder {
  private WorkspaceEngagementFragment target;

  public WorkspaceEngagementFragment_ViewBinding(WorkspaceEngagementFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field in the
    // given description.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.next, "field 'next'", ImageView.class);
    target.txtCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'txtCalendar'", TextView.class);
    target.progressResult = Utils.findRequiredViewAsType(source, R.id.progressResult, "field 'progressResult'", ProgressBar.class);
    target.kpiTitle = Utils.findRequiredViewAsType(source, R.id.kpiTitle, "field 'kpiTitle'", TextView.class);
    target.kpiSubTitle = Utils.findRequiredViewAsType(source, R.id.kpiSubTitle, "field 'kpiSubTitle'", TextView.class);
    target.kpiDetail = Utils.findRequiredViewAsType(source, R.id.kpiDetail, "field 'kpiDetail'", TextView.class);
  }

  @Override public void unbind() {
    WorkspaceEngagementFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.back = null;
    target.next = null;
    target.txtCalendar = null;
    target.progressResult = null;
    target.kpiTitle = null;
    target.kpiSubTitle = null;
    target.kpiDetail = null;
  }
}
