package at.renrovia.autostrom.data.remote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ImageUtil;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.domain.account.LoginETF;
import at.renrovia.autostrom.domain.account.LoginMobility;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.RequestBody;

/**
 * What the remote tests share: the users of the stand-in servers, the app's repository, and the
 * wait for an answer that comes from another thread or through the main looper.
 */
final class Remote {

    static final String USER = "anna.berger@example.at";
    static final String PASSWORD = "Strom-2024";
    static final String CONTRACT = "AT-KEL-C10000001-1";
    static final String PIN = "1234";
    /** A charging point of the station Heiligengeistplatz (1001), Klagenfurt. */
    static final String EVSE_ID = "AT*KEL*E1001*1";
    static final String ETF_USER = "lena.gruber@example.at";
    static final String ETF_PASSWORD = "Etf-2024";

    private Remote() {
    }

    static Repository repository() {
        return ETFMobilityApplication.get().repository();
    }

    /** A use case's answer: the response and whether it reached onSuccess. */
    static final class Outcome<P> {
        final boolean success;
        final P response;

        Outcome(boolean success, P response) {
            this.success = success;
            this.response = response;
        }
    }

    /** Runs the use case as the presenters do and waits for its answer. */
    static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> Outcome<P> run(
            UseCase<Q, P> useCase, Q values) {
        return answer(done -> UseCaseHandler.getInstance().execute(useCase, values, new UseCase.UseCaseCallback<P>() {
            @Override
            public void onSuccess(P response) {
                done.accept(new Outcome<>(true, response));
            }

            @Override
            public void onError(P response) {
                done.accept(new Outcome<>(false, response));
            }
        }));
    }

    /** Makes the call and runs the main looper until the call hands on its answer (15 s at most). */
    static <T> T answer(Consumer<Consumer<T>> call) {
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(value -> {
            answer.set(value);
            answered.set(true);
        });
        for (int i = 0; i < 750 && !answered.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in 15 s", answered.get());
        return answer.get();
    }

    static void loginMobility() {
        assertTrue(run(new LoginMobility(), new LoginMobility.RequestValues(USER, PASSWORD)).success);
    }

    static void loginEtf() {
        assertTrue(run(new LoginETF(), new LoginETF.RequestValues(ETF_USER, ETF_PASSWORD)).success);
    }

    /** A picture as the app uploads it: the image behind a Uri as a request body. */
    static RequestBody picture() throws IOException {
        File file = new File(ETFMobilityApplication.get().getCacheDir(), "picture.png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return ImageUtil.getUriAsRequestBody(Uri.fromFile(file));
    }
}
