/*
 * Checks GetDiscoverGlobalRankUseCase without a server by handing it a lambda that ignores the
 * user id and returns the given Flowable, then collecting every result it emits.
 */
package com.syvavia.domain;

import static org.junit.Assert.assertEquals;

import com.syvavia.Models.UserDB;
import com.syvavia.domain.discover.getglobalranking.GetDiscoverGlobalRankUseCase;
import com.syvavia.domain.discover.getglobalranking.GetDiscoverGlobalRankUseCaseRequest;
import com.syvavia.domain.discover.getglobalranking.GetDiscoverGlobalRankUseCaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
public class GlobalRankTest {

    private static List<GetDiscoverGlobalRankUseCaseResult> results(Flowable<List<UserDB>> ranking) {
        // blockingGet waits for the stream to complete and would throw on an error, so each test
        // needs the use case to finish.
        return new GetDiscoverGlobalRankUseCase(userId -> ranking).execute(new GetDiscoverGlobalRankUseCaseRequest("u1")).toList().blockingGet();
    }

    // A03-35
    @Test
    public void loadingThenTheRanking() {
        List<GetDiscoverGlobalRankUseCaseResult> results = results(Flowable.just(Collections.singletonList(new UserDB())));
        assertEquals(GetDiscoverGlobalRankUseCase.Status.LOADING, results.get(0).getStatus());
        assertEquals(GetDiscoverGlobalRankUseCase.Status.DATA_FOUND, results.get(1).getStatus());
        assertEquals(1, results.get(1).getRanking().size());
    }

    @Test
    public void aFailedRankingReadsAsNoData() {
        // Because blockingGet returned, the source's error was turned into a NO_DATA_FOUND result,
        // which follows the first result.
        List<GetDiscoverGlobalRankUseCaseResult> results = results(Flowable.error(new IllegalStateException("offline")));
        assertEquals(GetDiscoverGlobalRankUseCase.Status.NO_DATA_FOUND, results.get(1).getStatus());
    }
}
