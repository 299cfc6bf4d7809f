/*
 * Connects the layout's views to EngagementFragment's fields and disconnects them again. The
 * constructor looks up each view by id and assigns it to the matching field. unbind nulls those
 * fields and can be called only once.
 */
package com.syvavia.Group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.github.mikephil.charting.charts.LineChart;

public class EngagementFragment_ViewBinding implements Unbinder {
  private EngagementFragment target;

  public EngagementFragment_ViewBinding(EngagementFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name is used in
    // the error raised when the lookup fails.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // This id is taken from a different R class than the other views, matching the @BindView on
    // the field.
    target.next = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.next, "field 'next'", ImageView.class);
    target.txtCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'txtCalendar'", TextView.class);
    target.progressResult = Utils.findRequiredViewAsType(source, R.id.progressResult, "field 'progressResult'", ProgressBar.class);
    target.kpiTitle = Utils.findRequiredViewAsType(source, R.id.kpiTitle, "field 'kpiTitle'", TextView.class);
    target.kpiSubTitle = Utils.findRequiredViewAsType(source, R.id.kpiSubTitle, "field 'kpiSubTitle'", TextView.class);
    target.kpiDetail = Utils.findRequiredViewAsType(source, R.id.kpiDetail, "field 'kpiDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    EngagementFragment target = this.target;
    // A second unbind throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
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
