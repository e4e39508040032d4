package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.ETF_PASSWORD;
import static at.renrovia.autostrom.data.remote.Remote.ETF_USER;
import static at.renrovia.autostrom.data.remote.Remote.answer;
import static at.renrovia.autostrom.data.remote.Remote.loginEtf;
import static at.renrovia.autostrom.data.remote.Remote.picture;
import static at.renrovia.autostrom.data.remote.Remote.repository;
import static at.renrovia.autostrom.data.remote.Remote.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.data.remote.Remote.Outcome;
import at.renrovia.autostrom.domain.account.GetProfileETF;
import at.renrovia.autostrom.domain.account.LoginETF;
import at.renrovia.autostrom.domain.account.UploadAvatarETF;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.UserAuthItem;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.generated.api.data.UserModel;

import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ETF account: login, registration, password reset, the profile and its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfAccountTest {

    @Before
    public void servers() throws Exception {
        StandIns.fresh();
    }

    @Test
    public void loginKeepsTheSessionThatTheProfileIsLoadedWith() {
        Outcome<LoginETF.ResponseValues> login = run(new LoginETF(), new LoginETF.RequestValues(ETF_USER, ETF_PASSWORD));

        assertTrue(login.success);
        assertEquals("1", login.response.userAuthItem().getId());
        UserItem user = profile().getUserItem();
        assertEquals("Lena", user.getFirstname());
        assertEquals(ETF_USER, user.getEmail());
    }

    @Test
    public void wrongPasswordIsRefusedAndNoSessionKept() {
        Outcome<LoginETF.ResponseValues> login = run(new LoginETF(), new LoginETF.RequestValues(ETF_USER, "Etf-2023"));

        assertFalse(login.success);
        assertEquals(401, login.response.errorCode());
        assertEquals(401, profile().getErrorCode());
    }

    @Test
    public void registeredUserLogsIn() {
        UserModel user = new UserModel("jakob.wolf@example.at", "Neu-2024", "Jakob", "Wolf", null);

        UserAuthItem registered = answer(done -> repository().registerETF(user, (item, info) -> done.accept(item)));

        assertNotNull(registered.getAccessToken());
        assertTrue(run(new LoginETF(), new LoginETF.RequestValues("jakob.wolf@example.at", "Neu-2024")).success);
        assertEquals("Wolf", profile().getUserItem().getLastname());
    }

    @Test
    public void passwordResetIsAcceptedForTheUsersAddress() {
        PlainLoadedCallback.PlainResponseInfo reset = answer(done -> repository().resetPassword(
                new UserModel(ETF_USER, null, null, null, null), done::accept));

        assertTrue(reset.isSuccessful());
    }

    @Test
    public void avatarIsUploadedToTheProfile() throws Exception {
        loginEtf();
        assertNull(profile().getUserItem().getAvatar());

        Outcome<UploadAvatarETF.ResponseValues> upload = run(new UploadAvatarETF(), new UploadAvatarETF.RequestValues(picture()));

        assertTrue(upload.success);
        assertNotNull(profile().getUserItem().getAvatar());
    }

    @Test
    public void avatarUploadWithoutSessionIsRejectedAs401() throws Exception {
        Outcome<UploadAvatarETF.ResponseValues> upload = run(new UploadAvatarETF(), new UploadAvatarETF.RequestValues(picture()));

        assertFalse(upload.success);
        assertEquals(401, upload.response.getErrorCode());
    }

    private static GetProfileETF.ResponseValues profile() {
        return run(new GetProfileETF(), new GetProfileETF.RequestValues()).response;
    }
}
