/*
 * Runs the work-hours repository against the server rule by saving hours and reading them back,
 * and by deleting them. idleUntil drives the main looper like settle but for any condition.
 * settled waits on GetWorkHoursUseCase's stream for three results and returns the last one
 * received.
 */
package com.syvavia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.data.workhours.entity.WorkHoursEntity;
import com.syvavia.data.workhours.repository.WorkHoursRepositoryImpl;
import com.syvavia.data.workhours.repository.datasource.local.WorkHoursLocalDataStoreImpl;
import com.syvavia.data.workhours.repository.datasource.remote.WorkHoursRemoteDataStoreImpl;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCase;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCaseRequest;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCaseResult;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class WorkHoursTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final WorkHoursRepositoryImpl repository =
            new WorkHoursRepositoryImpl(new WorkHoursLocalDataStoreImpl(), new WorkHoursRemoteDataStoreImpl());

    /**
     * Idles the main looper every 20 ms until done returns true, for at most about ten seconds; a
     * timeout is silent, so callers assert afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private GetWorkHoursUseCaseResult settled() throws InterruptedException {
        TestSubscriber<GetWorkHoursUseCaseResult> results = new GetWorkHoursUseCase(repository).execute(new GetWorkHoursUseCaseRequest()).test();
        // Waits for three results rather than for completion.
        idleUntil(() -> results.valueCount() >= 3);
        List<GetWorkHoursUseCaseResult> values = results.values();
        // Returns the newest result; if fewer than three arrived within the wait it returns the
        // last that did, and with none, get(-1) throws.
        return values.get(values.size() - 1);
    }

    // A03-31
    @Test
    public void savedWorkHoursAreReadBackEnabledWithTheirDays() throws Exception {
        WorkHoursEntity hours = new WorkHoursEntity();
        hours.setEnable(true);
        hours.setStartWorkingTime("09:00");
        hours.setEndWorkingTime("17:00");
        hours.setTimeZoneId("Asia/Bangkok");
        hours.setMondaySelected(true);
        // updateWorkHours completes with no value, so only termination is awaited.
        TestObserver<Void> saved = repository.updateWorkHours(hours).test();
        idleUntil(saved::isTerminated);
        saved.assertComplete();

        GetWorkHoursUseCaseResult result = settled();
        // Hours saved as enabled read back as IS_ENABLE with the same times and zone.
        assertEquals(GetWorkHoursUseCase.STATUS.IS_ENABLE, result.getStatus());
        assertEquals("09:00", result.getData().getStartWorkingTime());
        assertEquals("Asia/Bangkok", result.getData().getTimeZoneId());
        // Sunday was never set on the entity, so it must read back unselected.
        assertTrue(result.getData().isMondaySelected() && !result.getData().isSundaySelected());
    }

    @Test
    public void deletedWorkHoursReadAsDisabled() throws Exception {
        TestObserver<Void> deleted = repository.deleteWorkHours().test();
        idleUntil(deleted::isTerminated);
        deleted.assertComplete();
        // After a delete the hours read as disabled rather than as an error.
        assertEquals(GetWorkHoursUseCase.STATUS.IS_DISABLE, settled().getStatus());
    }
}
