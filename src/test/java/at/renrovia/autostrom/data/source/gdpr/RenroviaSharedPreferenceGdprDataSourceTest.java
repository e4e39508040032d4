/*
 * Checks that RenroviaSharedPreferenceGdprDataSource keeps the consent record in the app's
 * preferences across new instances. A first load gives an unconsented record with the configured
 * url and a version. Saving the acceptance and then loading through a fresh instance, with another
 * email, returns the same record, now consented. Denying after accepting leaves the record
 * unconsented. Building the data source removes two older preference keys, after which the SDK 21
 * flag starts false and can be set and read back.
 */
package at.renrovia.autostrom.data.source.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import at.renrovia.autostrom.R;

import com.melvitra.consent.data.Gdpr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenroviaSharedPreferenceGdprDataSourceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void acceptedConsentIsLoadedBackWhateverTheEmail() {
        RenroviaSharedPreferenceGdprDataSource dataSource =
                new RenroviaSharedPreferenceGdprDataSource(context, R.string.gdpr_url);
        // Nothing has been saved yet, so this is the default record.
        Gdpr initial = load(dataSource, "anna.berger@example.at");
        assertFalse(initial.consentGiven());
        assertEquals(context.getString(R.string.gdpr_url), initial.url());
        assertEquals("1.0", initial.version());

        initial.setConsentGiven(true);
        List<Boolean> completed = new ArrayList<>();
        // The callback must run before saveAcceptedGdpr returns, because completed is read right
        // afterwards without waiting.
        dataSource.saveAcceptedGdpr(initial, "anna.berger@example.at", completed::add);

        assertEquals(1, completed.size());
        assertTrue(completed.get(0));
        // A new instance and a different email: the record has to come from storage, and the email
        // must not decide which record is returned.
        Gdpr loaded = load(new RenroviaSharedPreferenceGdprDataSource(context, R.string.gdpr_url), "someone@example.at");
        assertTrue(loaded.consentGiven());
        // The same id shows that this is the saved record, not a fresh default.
        assertEquals(initial.id(), loaded.id());
    }

    @Test
    public void deniedConsentReplacesTheAcceptedOne() {
        RenroviaSharedPreferenceGdprDataSource dataSource =
                new RenroviaSharedPreferenceGdprDataSource(context, R.string.gdpr_url);
        // A null email is passed throughout this test and must be accepted.
        Gdpr gdpr = load(dataSource, null);
        gdpr.setConsentGiven(true);
        dataSource.saveGdprWithConsentState(gdpr, null);

        gdpr.setConsentGiven(false);
        dataSource.saveDeniedGdpr(gdpr, null);

        assertFalse(load(dataSource, null).consentGiven());
    }

    @Test
    public void recordsUnderTheOldKeysArePurgedOnBuild() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so both keys exist before the constructor runs.
        preferences.edit()
                .putString("gdpr_accepted", "{\"id\": \"7\", \"consentGiven\": true}")
                .putBoolean("gdpr_accepted_api_21", true)
                .commit();

        RenroviaSharedPreferenceGdprDataSource dataSource =
                new RenroviaSharedPreferenceGdprDataSource(context, R.string.gdpr_url);

        // Building the data source alone removes both keys.
        assertFalse(preferences.contains("gdpr_accepted"));
        assertFalse(preferences.contains("gdpr_accepted_api_21"));
        Gdpr gdpr = load(dataSource, null);
        assertFalse(gdpr.consentGiven());
        // Consent stored under the old key is not carried over: there is no change date and no
        // consent.
        assertNull(gdpr.lastChange());
        assertFalse(dataSource.isGdprAcceptedSdk21());

        dataSource.setGdprAcceptedSdk21();

        // A new instance reads the flag back, so it is stored in the preferences and not only held
        // in memory.
        assertTrue(new RenroviaSharedPreferenceGdprDataSource(context, R.string.gdpr_url).isGdprAcceptedSdk21());
    }

    private static Gdpr load(RenroviaSharedPreferenceGdprDataSource dataSource, String email) {
        List<Gdpr> loaded = new ArrayList<>();
        dataSource.loadGdprWithConsentState(email, loaded::add);
        // Relies on the callback having run synchronously; otherwise the list is empty and get(0)
        // throws.
        return loaded.get(0);
    }
}
