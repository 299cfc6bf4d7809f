/*
 * Robolectric tests of the workspace screen's engagement page. Each test opens a workspace, either
 * through home's recents with WorkspaceTopicsTest.openGeneral or straight from an intent. It then
 * polls with await until the views that load on their own are filled, and only then checks the
 * percentage text, progress bar, page title, week label and chart. The expected numbers come from
 * the data of the server that the JUnit rule runs for each test.
 */
package com.syvavia.Group;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceEngagementTest {

    /**
     * JUnit applies the rule around each test only because it is a public field; the screens
     * opened below talk to this server.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Returns the chart's first data set, whose entries are the day-by-day points. It assumes the
     * data exists, so callers check chart.getData() for null first.
     */
    private static LineDataSet points(LineChart chart) {
        return (LineDataSet) chart.getData().getDataSets().get(0);
    }

    // GTC-10: a workspace row of home's recents opens the workspace, which shows its engagement and this week's chart, day by day up to today.
    @Test
    public void showsTheEngagementOfTheWeek() throws Exception {
        WorkspaceActivity activity = WorkspaceTopicsTest.openGeneral();
        TextView detail = activity.findViewById(R.id.kpiDetail);
        LineChart chart = activity.findViewById(R.id.chart);
        // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so the cap gives the working
        // days reached so far: 3 on a Wednesday, 5 on Saturday or Sunday.
        int daysSoFar = Math.min(new LocalDate().getDayOfWeek(), 5);
        // The KPI text, the chart data and the full count of this week's points arrive separately,
        // so the wait ends only when all three are in.
        await(() -> detail.getText().length() > 0 && chart.getData() != null && points(chart).getEntries().size() == daysSoFar);

        assertEquals("Engagement", ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.workspace_pager)).getAdapter().getPageTitle(1).toString());
        assertEquals("42% of members took part", detail.getText().toString());
        assertEquals(42, ((ProgressBar) activity.findViewById(R.id.progressResult)).getProgress());
        // The x axis always has seven day labels while points exist only for days reached, and the
        // first point sits at x index 1, not 0.
        assertEquals(7, chart.getData().getXVals().size());
        assertEquals(1, points(chart).getEntries().get(0).getXIndex());
        assertEquals("100%", chart.getAxisLeft().getValueFormatter().getFormattedValue(100f, chart.getAxisLeft()));
    }

    // GTC-10: the next arrow does nothing in the current week; back shows the whole previous week.
    @Test
    public void weeksMoveBackButNotPastTheCurrentOne() throws Exception {
        WorkspaceActivity activity = WorkspaceTopicsTest.openGeneral();
        TextView week = activity.findViewById(R.id.calendar);
        LineChart chart = activity.findViewById(R.id.chart);
        await(() -> week.getText().length() > 0);
        String current = week.getText().toString();

        // The next arrow's id comes from another library's R class, not the app's.
        activity.findViewById(com.ekocustom.cppc.R.id.next).performClick();
        assertEquals(current, week.getText().toString());

        // Going back changes the label, and that earlier week is over, so it carries all 5 points;
        // the fifth has the value 0.
        activity.findViewById(R.id.back).performClick();
        assertNotEquals(current, week.getText().toString());
        await(() -> chart.getData() != null && points(chart).getEntries().size() == 5);
        assertEquals(5, points(chart).getEntries().size());
        assertEquals(0f, points(chart).getEntries().get(4).getVal(), 0f);

        activity.findViewById(com.ekocustom.cppc.R.id.next).performClick();
        assertEquals(current, week.getText().toString());
    }

    // GTC-10: a group the user may not see leaves the page empty.
    @Test
    public void aRefusedGroupShowsNothing() throws Exception {
        Intent intent = new Intent().putExtra("com.syvavia.eko.GROUP_ID", "nowhere");
        WorkspaceActivity activity = Robolectric.buildActivity(WorkspaceActivity.class, intent).setup().get();
        // An empty page gives no condition to wait for, so a fixed sleep followed by an
        // always-true await leaves time for loading to finish before asserting nothing was filled.
        Thread.sleep(1000);
        await(() -> true);

        assertEquals("", ((TextView) activity.findViewById(R.id.kpiTitle)).getText().toString());
        assertNull(((LineChart) activity.findViewById(R.id.chart)).getData());
    }
}
