/*
 * Shows a group's engagement as a colored title, a percent line, a tinted progress bar and a
 * Monday-to-Friday line chart for one week. onCreateView asks the network for the group and
 * subscribes to the group's Realm record. The first record emitted builds the view and draws an
 * empty chart, and later records only refresh the percent views. onResume and the week arrows call
 * getDataForLineChart, whose observer passes the response's details object to setData. The
 * isCreatedView flag decides between building and refreshing, and onStop clears it so the next
 * record builds the view again.
 */
package com.syvavia.Group.RenovatedWorkSpace;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.GroupDB;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Font;
import com.syvavia.eko.Utils.MyYAxisValueFormatter;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.messageforwarding.request.GetGroupRequest;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.util.Colors;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated public class WorkspaceEngagementFragment extends WSBaseFragment {

  /**
   * The blank first and last labels pad the x-axis, so the five weekday entries sit at indexes 1
   * to 5 and are not drawn on the chart's edges.
   */
  private static final String[] WEEK_DAY = { "", "Mon", "Tue", "Wed", "Thu", "Fri", "" };
  public static final String TAG = "tag.EngagementFragment";

  @BindView(R.id.chart) LineChart lineChart;

  @BindView(R.id.back) ImageView back;

  @BindView(com.ekocustom.cppc.R.id.next) ImageView next;

  @BindView(R.id.calendar) TextView txtCalendar;

  @BindView(R.id.progressResult) ProgressBar progressResult;

  @BindView(R.id.kpiTitle) TextView kpiTitle;

  @BindView(R.id.kpiSubTitle) TextView kpiSubTitle;

  @BindView(R.id.kpiDetail) TextView kpiDetail;

  private Typeface mTf;
  GroupDB groupDB;
  /**
   * True once initView has set up the listeners and the chart; queryData reads it to choose
   * between initView and refreshView.
   */
  private boolean isCreatedView = false;

  public static WorkspaceEngagementFragment newInstance(String groupId) {
    Bundle args = new Bundle();
    args.putString("com.syvavia.eko.GROUP_ID", groupId);
    WorkspaceEngagementFragment fragment = new WorkspaceEngagementFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The group id is read under the same key that newInstance stores it under.
    queryData(getArguments().getString("com.syvavia.eko.GROUP_ID"));
    return view;
  }

  private void queryData(String groupId) {
    // The response is not read here; the Realm subscription below is what drives the views.
    EkoSpiceExecutor.INSTANCE.execute(GetGroupRequest.Companion.create(groupId).params(groupId))
        .subscribe(new EkoSpiceBaseObserver());
    GroupDBGetter.with()._idEqualTo(groupId)
        .getAsync(RealmLogger.getInstance())
        .filter(RealmUtil.filterValidRealmObject())
        .compose(FlowableExtension.untilLifecycleEnd(this))
        .subscribe(groupDB -> {
          WorkspaceEngagementFragment.this.groupDB = groupDB;
          if (!isCreatedView) {
            this.initView();
            // With null details the loop in setData adds no entries, so only the axes and weekday
            // labels are drawn until the engagement request returns.
            setData(null, Colors.INSTANCE.theme());
          } else {
            this.refreshView();
          }
        });
  }

  @Override
  protected int getFragmentLayoutRes() {
    return R.layout.fragment_workspace_engagement;
  }

  @Override public void onResume() {
    super.onResume();
    // Each resume requests chart data for the range currently held by WorkspaceManager.
    getDataForLineChart();
  }

  @Override public String getSelfTag() {
    return TAG;
  }

  @Override public void onStop() {
    super.onStop();
    // Clearing the flag makes the next Realm emission run initView again instead of refreshView.
    isCreatedView = false;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  private void refreshView() {
    kpiTitle.setTextColor(WorkspaceManager.getColorResourceByPercentUse(getContext(), groupDB.getEngagementPercent()));
    // Engagement is a fraction, and the cast truncates it: 0.456 becomes 45.
    kpiDetail.setText(getString(R.string.workspace_engagement_subtitle_detail,
        (int) (groupDB.getEngagementPercent() * 100)));
    setEngagementPercent(groupDB.getEngagementPercent());
  }

  public void initView() {

    kpiTitle.setText(getString(R.string.workspace_engagement_title));
    kpiTitle.setTextColor(WorkspaceManager.getColorResourceByPercentUse(getContext(), groupDB.getEngagementPercent()));
    kpiSubTitle.setText(getString(R.string.workspace_engagement_subtitle));
    kpiDetail.setText(getString(R.string.workspace_engagement_subtitle_detail,
        (int) (groupDB.getEngagementPercent() * 100)));

    setEngagementPercent(groupDB.getEngagementPercent());

    final int actionColor = Colors.INSTANCE.action();
    // The first week shown is the one containing today, so the forward arrow starts greyed out.
    next.setColorFilter(getContext().getResources().getColor(R.color.inactive_color), PorterDuff.Mode.SRC_IN);
    back.setColorFilter(actionColor, PorterDuff.Mode.SRC_IN);
    txtCalendar.setText(WorkspaceManager.getWeek(new LocalDate()));
    next.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        String nextWeek = WorkspaceManager.getNextWeek();
        // An empty string means the week did not move, so the label and the chart are left as they
        // are.
        if (!nextWeek.isEmpty()) {
          txtCalendar.setText(nextWeek);
          getDataForLineChart();
        }
        if (WorkspaceManager.isCurrentWeek()) {
          next.setColorFilter(getContext().getResources().getColor(R.color.inactive_color), PorterDuff.Mode.SRC_IN);
        } else next.setColorFilter(actionColor, PorterDuff.Mode.SRC_IN);
      }
    });
    back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Stepping back always leaves a later week to return to, so the forward arrow is
        // re-enabled.
        next.setColorFilter(actionColor, PorterDuff.Mode.SRC_IN);
        back.setColorFilter(actionColor, PorterDuff.Mode.SRC_IN);
        txtCalendar.setText(WorkspaceManager.getBackWeek());
        getDataForLineChart();
      }
    });

    mTf = Font.RobotoMedium(getContext());

    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setTypeface(mTf);
    xAxis.setDrawGridLines(false);
    xAxis.setSpaceBetweenLabels(2);
    xAxis.setTextColor(getResources().getColor(R.color.secondary_text));

    MyYAxisValueFormatter valueFormatter = new MyYAxisValueFormatter();

    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.setTypeface(mTf);
    leftAxis.setValueFormatter(valueFormatter);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setAxisLineColor(getResources().getColor(R.color.content_divider));
    leftAxis.setTextColor(getResources().getColor(R.color.secondary_text));
    leftAxis.setSpaceTop(15f);
    leftAxis.setAxisMinValue(0f);
    // Points are fractions scaled by 100, so the left axis runs from 0 to 100 with a label every
    // 25.
    leftAxis.setAxisMaxValue(100f);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setGranularityEnabled(true);
    leftAxis.setTextSize(12);
    leftAxis.setGranularity(25f);

    lineChart.getLegend().setEnabled(false);
    lineChart.getAxisRight().setEnabled(false);
    lineChart.setTouchEnabled(false);
    lineChart.setDescription("");
    lineChart.notifyDataSetChanged();
    isCreatedView = true;
  }

  private void setData(JSONObject details, int color) {

    Timber.d("setData details %s", details);
    ArrayList<String> workingDayOfWeek = WorkspaceManager.getWorkingDayOfWeek();
    List<Integer> lineColors = new ArrayList<>();
    List<Integer> circleColors = new ArrayList<>();
    List<Integer> valueColors = new ArrayList<>();
    ArrayList<String> xVals = new ArrayList<>();
    ArrayList<Entry> yVals = new ArrayList<>();

    for (String item : WEEK_DAY) {
      xVals.add(item);
    }

    // The loop ends at the first day after now, so the line stops at today and future days get no
    // point.
    for (int j = 0; j < workingDayOfWeek.size() && details != null; j++) {
      Timber.d("setData lineColors.size(): %s", lineColors.size());
      DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(workingDayOfWeek.get(j));
      if (dateTime.isAfterNow()) break;
      // optDouble gives NaN for a missing or non-numeric day, and NaN falls outside the range, so
      // it is logged here too.
      double y = details.optDouble(workingDayOfWeek.get(j));
      if (!Range.closed(0d, 1d).contains(y)) {
        String msg = String.format("Engagement data : %s", details);
        Timber.e(new Exception(msg), msg);
        // Out-of-range values are clamped: 1.3 becomes 1 and -0.2 becomes 0. NaN passes through
        // min and max unchanged and is handled on the next line.
        y = Math.max(Range.closed(0d, 1d).lowerEndpoint(),
            Math.min(y, Range.closed(0d, 1d).upperEndpoint()));
      }
      // A NaN day is drawn as 0.
      y = Double.isNaN(y) ? 0 : y;
      // The x index is j + 1, so Monday lands on WEEK_DAY[1].
      Entry entry = new Entry((float) y * 100.0f, j + 1);

      // A JSON null for the day reads back as the text "null". The point is still drawn at 0 but
      // is marked so its value label is hidden.
      if (details.optString(workingDayOfWeek.get(j)).equals("null")) {
        entry.setData("null");
        // Hide the line segment leading into a point without data
        int previousPosColorLine = lineColors.size() == 0 ? 0 : lineColors.size() - 1;
        lineColors.add(previousPosColorLine, getResources().getColor(R.color.transparent));
        circleColors.add(getResources().getColor(R.color.secondary_text));
        valueColors.add(getResources().getColor(R.color.tertiary_text));
      } else {
        lineColors.add(color);
        circleColors.add(color);
        valueColors.add(color);
      }
      yVals.add(entry);
    }

    // create a dataset and give it a type
    LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
    set1.setLineWidth(2f);
    set1.setColor(color);
    set1.setCircleColor(color);
    set1.setCircleRadius(3f);
    set1.setHighlightEnabled(false);
    set1.setDrawCircleHole(false);
    set1.setValueTextColors(valueColors);
    set1.setColors(lineColors);
    set1.setCircleColors(circleColors);
    set1.setValueTextSize(10);
    set1.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        Timber.d("getFormattedValue value %s", value);
        // Marked entries get an empty label. Other values are truncated and given a percent sign,
        // so 45.6 is shown as "45%".
        return "null".equals(entry.getData()) ? "" : String.valueOf((int) value) + '%';
      }
    });

    // create a data object with the datasets
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);
    // The seven WEEK_DAY labels form the x-axis whether or not any entries exist.
    LineData data = new LineData(xVals, dataSets);

    // set data
    lineChart.setData(data);
    set1.notifyDataSetChanged();
    lineChart.notifyDataSetChanged();
    // The chart is told its data changed and then invalidated so the new set is redrawn at once.
    lineChart.invalidate();
  }

  @Override public boolean canScrollVertically(int direction) {
    // The page never reports that it can scroll vertically.
    return false;
  }

  @Override public void onFlingOver(int y, long duration) {

  }

  @Override public CharSequence getTitle(Resources resources) {
    return resources.getString(R.string.workspace_engagement);
  }

  // call api for draw data
  public void getDataForLineChart() {
    EkoSpiceExecutor.INSTANCE.execute(GroupRequestAction.GET_ENGAGEMENT_BY_DATE
        .toRequest()
        .params(getArguments().getString("com.syvavia.eko.GROUP_ID"), WorkspaceManager.getStartTime(), WorkspaceManager.getEndTime()))
        .subscribe(new GroupEngagementRequestObserver());
  }

  private void setEngagementPercent(float engagementPercent) {
    Drawable background = progressResult.getProgressDrawable();
    // The cast assumes the bar's progress drawable is a LayerDrawable with a layer whose id is
    // android.R.id.progress.
    LayerDrawable layerDrawable = (LayerDrawable) background;
    Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
    // The bar uses the same percent-based color as the title.
    progressDrawable.setColorFilter(WorkspaceManager.getColorResourceByPercentUse(getContext(), engagementPercent), PorterDuff.Mode.SRC_IN);
    progressResult.setProgress((int) (engagementPercent * 100));
  }

  private class GroupEngagementRequestObserver extends EkoSpiceBaseObserver {
    @Override
    public void onNext(RxRpcCallback.Result result) {
      // Empty results are skipped, and so are responses that arrive after the fragment has
      // stopped, so the chart is not redrawn then.
      if (!result.getResult1().isPresent() || WorkspaceEngagementFragment.this.isStopped()) return;
      // optJSONObject returns null when details is absent, and setData then draws an empty chart.
      JSONObject details = ((JSONObject) result.getResult1().get()).optJSONObject("details");
      setData(details, Colors.INSTANCE.theme());
    }
  }
}
