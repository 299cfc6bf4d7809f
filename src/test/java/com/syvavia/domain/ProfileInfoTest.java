/*
 * Runs GetProfileInfoUseCase against the server rule as signed-in user u1, built from the field,
 * user and external-phone use cases. profile takes the second result, or the only one if the
 * stream ends after one. The tests check whose profile it is, whether it belongs to the signed-in
 * user, and which fields it lists.
 */
package com.syvavia.domain;

import static com.syvavia.data.GroupRepositoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavia.core.domain.external.phone.ExternalPhoneById;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.core.domain.external.phone.ExternalPhoneOnUpdateById;
import com.syvavia.data.user.datastore.local.UserLocalDataStoreImpl;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl;
import com.syvavia.data.user.repository.UserRepositoryImpl;
import com.syvavia.domain.network.getuserprofilefield.GetUserProfileFieldsUseCase;
import com.syvavia.domain.user.ProfileInfoField;
import com.syvavia.domain.user.getprofileinfo.GetProfileInfoUseCase;
import com.syvavia.domain.user.getprofileinfo.GetProfileInfoUseCaseRequest;
import com.syvavia.domain.user.getprofileinfo.GetProfileInfoUseCaseResult;
import com.syvavia.domain.user.getuser.GetUserUseCase;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signedInAsU1() {
        // Runs before each test so the use case can tell u1's own profile from others.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private GetProfileInfoUseCaseResult profile(String userId) throws InterruptedException {
        GetProfileInfoUseCase useCase = new GetProfileInfoUseCase(new GetUserProfileFieldsUseCase(),
                new GetUserUseCase(new UserRepositoryImpl(new UserLocalDataStoreImpl(), new UserRemoteDataStoreImpl())),
                new ExternalPhoneById(), new ExternalPhoneOnUpdateById(new ExternalPhoneById()));
        // take(2) then lastOrError keeps the second result and skips the first; settle bounds the
        // wait.
        TestObserver<GetProfileInfoUseCaseResult> results = settle(useCase.execute(new GetProfileInfoUseCaseRequest(userId)).take(2).lastOrError().test());
        return results.values().get(0);
    }

    // A03-36
    @Test
    public void anotherUsersExternalPhoneComesFirst() throws Exception {
        GetProfileInfoUseCaseResult result = profile("u3");
        // DATA_FOUND with isUserMySelf false marks u3's profile as someone else's.
        assertEquals(GetProfileInfoUseCase.Status.DATA_FOUND, result.getStatus());
        assertFalse(result.isUserMySelf());
        assertEquals("u3", result.getUserDB().get_id());
        // The external mobile phone must be the first field listed for another user.
        assertEquals(ProfileInfoField.Type.MOBILE_PHONE, result.getData().get(0).getType());
        assertEquals("+6620000003", result.getData().get(0).getDetail());
    }

    @Test
    public void myOwnProfileIsMarkedMine() throws Exception {
        GetProfileInfoUseCaseResult result = profile("u1");
        assertTrue(result.isUserMySelf());
        // Viewing your own profile gives no fields at all.
        assertTrue(result.getData().isEmpty());
    }

    // A profile field of the call-phone type keeps that type; an unknown type reads as text.
    @Test
    public void fieldTypesFollowTheirKeys() {
        assertEquals(ProfileInfoField.Type.EKO_CALL_PHONE, ProfileInfoField.Companion.getTypeFrom("eko-call"));
        assertEquals(ProfileInfoField.Type.TEXT, ProfileInfoField.Companion.getTypeFrom("unknown"));
    }

    @Test
    public void anUnknownUserIsNotFound() throws Exception {
        // An unknown user ends in DATA_NOT_FOUND rather than an error.
        assertEquals(GetProfileInfoUseCase.Status.DATA_NOT_FOUND, profile("nobody").getStatus());
    }
}
