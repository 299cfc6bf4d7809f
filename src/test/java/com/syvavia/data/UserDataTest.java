/*
 * Runs the user remote store against the server rule for avatars, gallery images and mentions, and
 * runs GetUserUseCase over the repository for fetched and not-found users. first reduces a
 * Flowable to its first item, waits with settle and requires that it completed.
 */
package com.syvavia.data;

import static com.syvavia.data.GroupRepositoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvavia.Models.UserDB;
import com.syvavia.data.user.datastore.local.UserLocalDataStoreImpl;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl;
import com.syvavia.data.user.dto.UserImageDto;
import com.syvavia.data.user.repository.UserRepositoryImpl;
import com.syvavia.domain.user.getuser.GetUserUseCase;
import com.syvavia.domain.user.getuser.GetUserUseCaseRequest;
import com.syvavia.domain.user.getuser.GetUserUseCaseResult;
import com.syvavia.presentation.chatroom.view.compose.mention.request.MentionsRequest;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final UserRemoteDataStoreImpl remote = new UserRemoteDataStoreImpl();

    /**
     * firstOrError turns an empty Flowable into an error, so assertComplete fails before get(0) is
     * reached.
     */
    private static <T> T first(io.reactivex.Flowable<T> flowable) throws InterruptedException {
        TestObserver<T> observer = settle(flowable.firstOrError().test());
        observer.assertComplete();
        return observer.values().get(0);
    }

    // A03-30
    @Test
    public void avatarAndGalleryImageReachTheServer() throws Exception {
        first(remote.updateAvatar("http://img/a.png"));
        // Reading user u1 back through sync confirms that the server kept the new avatar.
        assertEquals("http://img/a.png", first(remote.sync("u1")).getString("avatar"));

        JSONObject added = first(remote.addUserImage("http://img/b.png"));
        List<UserImageDto> images = first(remote.getUserImages("u1"));
        assertEquals(1, images.size());
        // The id in addUserImage's response must match the only gallery entry listed for u1.
        assertEquals(added.getString("_id"), images.get(0).get_id());
        assertEquals("http://img/b.png", images.get(0).getUrl());
    }

    @Test
    public void removingAnUnknownImageFails() throws Exception {
        // Removing an id the server does not hold ends in an error of any type.
        settle(remote.removeUserImage("nope").firstOrError().test()).assertError(Throwable.class);
    }

    @Test
    public void mentionsAreTheGroupsMatchingUsers() throws Exception {
        // The request for group g2 yields 2 users.
        UserDB[] users = first(remote.getMentions(new MentionsRequest("", "g2", Collections.emptyMap())));
        assertEquals(2, users.length);
    }

    @Test
    public void userNotStoredIsFetchedAndUnknownUserIsNotFound() throws Exception {
        GetUserUseCase useCase = new GetUserUseCase(new UserRepositoryImpl(new UserLocalDataStoreImpl(), remote));
        // lastOrError keeps only the final result and skips any earlier ones the use case emits.
        TestObserver<GetUserUseCaseResult> found = settle(useCase.execute(new GetUserUseCaseRequest("u3")).lastOrError().test());
        assertEquals(GetUserUseCase.Status.DATA_FOUND, found.values().get(0).getStatus());
        assertEquals("u3", found.values().get(0).getUserDB().get_id());

        // An id the server does not know ends with DATA_NOT_FOUND rather than an error.
        TestObserver<GetUserUseCaseResult> missing = settle(useCase.execute(new GetUserUseCaseRequest("nobody")).lastOrError().test());
        assertTrue(missing.values().get(0).getStatus() == GetUserUseCase.Status.DATA_NOT_FOUND);
    }
}
