/*
 * Shows a group's engagement figure as a tinted progress bar and percentage text, and draws a line
 * chart of per-working-day engagement for a chosen week. onCreateView starts a server fetch of the
 * group and subscribes to the group's local database record. The first emission runs initView and
 * draws an empty chart; later emissions only refresh the percentage widgets. onResume and the
 * next/back arrows request engagement for the week range held by WorkspaceManager, and
 * GroupEngagementRequestObserver passes the response's "details" object to setData. onStop clears
 * isCreatedView, so the next record emission runs initView again.
 */
package com.syvavia.Group.fragment;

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
import com.syvavia.Group.RenovatedWorkSpace.WSBaseFragment;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceManager;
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
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.util.Colors;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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

abstract class EngagementFragment extends WSBaseFragment {

    public static final String TAG = "tag." + EngagementFragment.class.getSimpleName();

    /**
     * Seven x-axis labels. The blank first and last entries pad the five weekday names, so entries
     * placed at x-index i+1 in setData fall on indices 1 to 5.
     */
    private static final String[] WEEK_DAY = {"", "Mon", "Tue", "Wed", "Thu", "Fri", ""};

    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.back)
    ImageView back;
    @BindView(com.ekocustom.cppc.R.id.next)
    ImageView next;
    @BindView(R.id.calendar)
    TextView txtCalendar;
    @BindView(R.id.progressResult)
    ProgressBar progressResult;
    @BindView(R.id.kpiTitle)
    TextView kpiTitle;
    @BindView(R.id.kpiSubTitle)
    TextView kpiSubTitle;
    @BindView(R.id.kpiDetail)
    TextView kpiDetail;

    private Typeface mTf;

    /**
     * Set true at the end of initView and false in onStop. queryData uses it to choose between a
     * full build and refreshView.
     */
    private boolean isCreatedView = false;

    /**
     * Latest group record from the database subscription. initView and refreshView read its
     * engagement percent, so they can only run after the first emission.
     */
    GroupDB groupDB;

    /**
     * Reads the id stored under getGroupIdKey(), so the fragment must be created with arguments
     * holding that key.
     */
    protected String getGroupId() {
        return getArguments().getString(getGroupIdKey());
    }

    protected String getEngagementTitle() {
        return getString(R.string.workspace_engagement_title);
    }

    protected String getEngagementSubTitle() {
        return getString(R.string.workspace_engagement_subtitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        queryData(getGroupId());
        return view;
    }

    private void queryData(String groupId) {

        // The result of this fetch is not handled here; the widgets change only through the
        // database subscription below.
        EkoSpiceExecutor.INSTANCE.execute(GetGroupRequest.Companion.create(groupId).params(groupId)).subscribe(new EkoSpiceBaseObserver());

        GroupDBGetter.with()
                ._idEqualTo(groupId)
                .getAsync(RealmLogger.getInstance())
                .filter(RealmUtil.filterValidRealmObject())
                .compose(FlowableExtension.untilLifecycleEnd(this))
                .subscribe(groupDB -> {
                    this.groupDB = groupDB;
                    // On the first build, setData gets null details, so its loop is skipped and
                    // the chart gets axes and labels but no points.
                    if (!isCreatedView) {
                        initView();
                        setData(null, Colors.INSTANCE.theme());
                    } else {
                        refreshView();
                    }
                }, new ErrorConsumer());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the chart on every resume for whatever week range WorkspaceManager currently
        // holds.
        getDataForLineChart();
    }

    @Override
    public boolean canScrollVertically(int i) {
        return false;
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_workspace_engagement;
    }

    @Override
    public void onStop() {
        super.onStop();
        isCreatedView = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFlingOver(int y, long duration) {
    }

    @Override
    public String getSelfTag() {
        return TAG;
    }

    /**
     * Updates only the title colour, detail text and progress bar; the chart, listeners and axes
     * set up by initView stay as they are. For example, a percent of 0.429 shows as 42, because
     * the cast truncates.
     */
    private void refreshView() {
        kpiTitle.setTextColor(WorkspaceManager.getColorResourceByPercentUse(getContext(), groupDB.getEngagementPercent()));
        kpiDetail.setText(getString(R.string.workspace_engagement_subtitle_detail, (int) (groupDB.getEngagementPercent() * 100)));
        setEngagementPercent(groupDB.getEngagementPercent());
    }

    public void initView() {
        kpiTitle.setText(getEngagementTitle());
        kpiTitle.setTextColor(WorkspaceManager.getColorResourceByPercentUse(getContext(), groupDB.getEngagementPercent()));
        kpiSubTitle.setText(getEngagementSubTitle());
        kpiDetail.setText(getString(R.string.workspace_engagement_subtitle_detail, (int) (groupDB.getEngagementPercent() * 100)));
        setEngagementPercent(groupDB.getEngagementPercent());
        // Next starts greyed because the calendar label opens on the week containing today.
        next.setColorFilter(getContext().getResources().getColor(R.color.inactive_color), PorterDuff.Mode.SRC_IN);
        int colorAccent = Colors.INSTANCE.action();
        back.setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
        txtCalendar.setText(WorkspaceManager.getWeek(new LocalDate()));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nextWeek = WorkspaceManager.getNextWeek();
                // An empty string from getNextWeek leaves both the label and the chart unchanged.
                if (!nextWeek.isEmpty()) {
                    txtCalendar.setText(nextWeek);
                    getDataForLineChart();
                }
                // The arrow colour is chosen after the move, so it turns grey again once the
                // current week is reached.
                if (!WorkspaceManager.isCurrentWeek()) {
                    next.setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                } else {
                    next.setColorFilter(getContext().getResources().getColor(R.color.inactive_color), PorterDuff.Mode.SRC_IN);
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back sets the next arrow to the accent colour without any check, since a step
                // back always leaves a later week to move to.
                next.setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
                back.setColorFilter(colorAccent, PorterDuff.Mode.SRC_IN);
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

        MyYAxisValueFormatter custom = new MyYAxisValueFormatter();

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.content_divider));
        leftAxis.setTextColor(getResources().getColor(R.color.secondary_text));
        leftAxis.setSpaceTop(15f);
        // With a fixed 0–100 range and granularity 25, the axis labels are 0, 25, 50, 75 and 100,
        // matching setData's ratio × 100 values.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setTextSize(12);
        leftAxis.setGranularity(25f);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        // Touch is off and highlight is off on the data set, so the chart is display-only.
        lineChart.setTouchEnabled(false);
        lineChart.setDescription("");
        lineChart.notifyDataSetChanged();
        isCreatedView = true;
    }

    /**
     * Turns a map keyed by "yyyy-MM-dd" date strings into one entry per working day, in
     * WorkspaceManager's order. Each ratio is scaled to percent and placed at x = i + 1. It also
     * builds per-entry line, circle and value-text colour lists in the same loop.
     */
    private void setData(JSONObject details, int color) {
        Timber.d("setData details %s", details);
        ArrayList<String> workingDayOfWeek = WorkspaceManager.getWorkingDayOfWeek();
        List<Integer> setLineColors = new ArrayList<>();
        List<Integer> setCircleColors = new ArrayList<>();
        List<Integer> setValueTextColor = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (String s : WEEK_DAY) {
            xVals.add(s);
        }
        // A null details object skips the loop entirely and produces an empty data set.
        for (int i = 0; (i < workingDayOfWeek.size()) && (details != null); i++) {
            Timber.d("setData lineColors.size(): %s", setLineColors.size());
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(workingDayOfWeek.get(i));
            // The loop stops at the first working day after now, so the line ends at today and
            // later days get no entry.
            if (dateTime.isAfterNow()) {
                break;
            }
            // optDouble yields NaN when the key is missing or its value is not numeric.
            double ratio = details.optDouble(workingDayOfWeek.get(i));

            // out-of-range ratios are logged and clamped to [0, 1]
            Range<Double> range = Range.closed(0.0, 1.0);
            if (!range.contains(ratio)) {
                String logMessage = String.format("Engagement data : %s", details);
                Exception exception = new Exception(logMessage);
                Timber.e(exception, logMessage);
                // Clamps the value, so 1.3 becomes 1.0 and -0.2 becomes 0.0. NaN also fails
                // contains(), gets logged, and passes through min/max unchanged as NaN, which the
                // next check handles.
                ratio = Math.max(range.lowerEndpoint(), Math.min(ratio, range.upperEndpoint()));
            }

            // A missing or non-numeric day is plotted at 0.
            if (Double.isNaN(ratio)) {
                ratio = 0;
            }
            float value = (float) ratio;
            Entry data = new Entry(value * 100, i + 1);
            // A JSON null value reads back as the string "null". The entry is tagged so the value
            // formatter hides its label. The transparent line colour is inserted one slot before
            // the end of the list instead of being appended, so [c, c] becomes [c, T, c].
            if (details.optString(workingDayOfWeek.get(i)).equals("null")) {
                data.setData("null");
                setLineColors.add(setLineColors.size() == 0 ? 0 : setLineColors.size() - 1, getResources().getColor(R.color.transparent));
                setCircleColors.add(getResources().getColor(R.color.secondary_text));
                setValueTextColor.add(getResources().getColor(R.color.tertiary_text));

            } else {
                setLineColors.add(color);
                setCircleColors.add(color);
                setValueTextColor.add(color);

            }
            yVals1.add(data);
        }
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.setLineWidth(2f);

        set1.setColor(color);
        set1.setCircleColor(color);
        set1.setCircleRadius(3f);
        set1.setHighlightEnabled(false);
        set1.setDrawCircleHole(false);

        set1.setValueTextColors(setValueTextColor);
        set1.setColors(setLineColors);
        set1.setCircleColors(setCircleColors);

        set1.setValueTextSize(10);
        // Hides labels on entries tagged "null" and otherwise truncates to a whole percent, so
        // 62.7 shows as "62%".
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                Timber.d("getFormattedValue value %s", value);
                if ("null".equals(entry.getData())) {
                    return "";
                }
                return String.valueOf((int) value) + "%";
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        lineChart.setData(data);
        set1.notifyDataSetChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        return resources.getString(R.string.workspace_engagement);
    }

    public void getDataForLineChart() {
        // The group id comes from a literal key equal to getGroupIdKey(). The start and end times
        // are the week state that the next and back handlers move.
        EkoSpiceExecutor.INSTANCE.execute(GroupRequestAction.GET_ENGAGEMENT_BY_DATE.toRequest().params(getArguments().getString("com.syvavia.eko.GROUP_ID"), WorkspaceManager.getStartTime(), WorkspaceManager.getEndTime())).subscribe(new GroupEngagementRequestObserver());
    }

    /**
     * Expects percent as a 0–1 fraction. It tints only the layer with id android.R.id.progress and
     * sets progress to the truncated percent, so 0.75 gives 75.
     */
    private void setEngagementPercent(float percent) {
        LayerDrawable progressDrawable = (LayerDrawable) progressResult.getProgressDrawable();
        Drawable progressLayer = progressDrawable.findDrawableByLayerId(android.R.id.progress);
        progressLayer.setColorFilter(WorkspaceManager.getColorResourceByPercentUse(getContext(), percent), PorterDuff.Mode.SRC_IN);
        progressResult.setProgress((int) (percent * 100));
    }

    protected static String getGroupIdKey() {
        return "com.syvavia.eko.GROUP_ID";
    }

    private class GroupEngagementRequestObserver extends EkoSpiceBaseObserver {
        @Override
        public void onNext(RxRpcCallback.Result result) {
            // Ignores empty results and results arriving once isStopped() reports true. A response
            // without a "details" object reaches setData as null and clears the chart.
            if (result.getResult1().isPresent() && !isStopped()) {
                JSONObject object = (JSONObject) result.getResult1().get();
                JSONObject details = object.optJSONObject("details");
                setData(details, Colors.INSTANCE.theme());
            }
        }
    }
}
