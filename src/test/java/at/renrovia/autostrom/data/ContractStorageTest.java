/*
 * Checks how the Repository keeps contracts in the app's database: which one is active, which were
 * added by the user, and which of the logged-in user's contracts were removed. Each test uses the
 * application's repository. The helpers collect results from the repository's callbacks into local
 * lists. The assertions read those lists right after the call returns, so they rely on the
 * callbacks having run by then. The last test logs in first, so the user's own contracts are in
 * the list before one is removed and added back.
 */
package at.renrovia.autostrom.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.mobilitydatasource.data.ContractsEntity;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The active, added and deleted contracts, kept in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractStorageTest {

    private Repository repository;

    @Before
    public void setUp() {
        repository = ETFMobilityApplication.get().repository();
    }

    @Test
    public void activeContractIsTheOneSavedLast() {
        ContractItem first = contract("AT-KEL-C20000001-4");
        ContractItem second = contract("AT-KEL-C20000002-5");
        assertFalse(repository.isActiveContractSaved());

        repository.saveActiveContract(first);
        // Saving a second active contract replaces the first; only the last one saved counts as
        // active.
        repository.saveActiveContract(second);

        assertFalse(repository.isContractActive(first));
        assertTrue(repository.isContractActive(second));

        repository.clearActiveContract();

        assertFalse(repository.isActiveContractSaved());
        assertFalse(repository.isContractActive(second));
    }

    @Test
    public void activeContractIsChosenByIdAmongTheContracts() {
        // The contract must be among the stored contracts first, since this saveActiveContract
        // overload takes only an id and picks the matching contract.
        repository.addContract(contract("AT-KEL-C20000001-4"), false);

        // The id is given in lower case while the stored one is upper case, so the lookup is
        // asserted to ignore case.
        repository.saveActiveContract("at-kel-c20000001-4");

        assertTrue(repository.isContractActive(contract("AT-KEL-C20000001-4")));
    }

    @Test
    public void addedContractsAreStoredUntilRemoved() {
        ContractItem added = contract("AT-KEL-C20000001-4");

        repository.addContract(added, false);

        assertEquals(Collections.singletonList("AT-KEL-C20000001-4"), additionalContracts());
        assertEquals(Collections.singletonList("AT-KEL-C20000001-4"), contracts());
        // The contract helper gives every contract pin 1234 and an active status, which is what is
        // read back here.
        assertEquals("1234", storedAdditionalContract().contractPin());
        assertTrue(storedAdditionalContract().contractStatus().isActive());

        repository.removeContract(added, true);

        assertTrue(additionalContracts().isEmpty());
    }

    @Test
    public void removedUserContractsStayOutOfTheContractsUntilAddedAgain() throws Exception {
        StandIns.fresh();
        // Login answers through a callback, so the latch waits up to 10 seconds for it before the
        // test goes on.
        CountDownLatch login = new CountDownLatch(1);
        repository.mobilityLogin("anna.berger@example.at", "Strom-2024", result -> login.countDown());
        assertTrue(login.await(10, TimeUnit.SECONDS));
        repository.addContract(contract("AT-KEL-C20000001-4"), false);
        // After login the list holds the user's two contracts followed by the added one.
        assertEquals(Arrays.asList("AT-KEL-C10000001-1", "AT-KEL-C10000002-2", "AT-KEL-C20000001-4"), contracts());

        // Removal by id, again in lower case; the contract then shows up among the deleted
        // contracts rather than only leaving the list.
        repository.removeContract("at-kel-c10000002-2");

        assertEquals(Arrays.asList("AT-KEL-C10000001-1", "AT-KEL-C20000001-4"), contracts());
        List<String> deleted = new ArrayList<>();
        // Each callback records only the first contract id of the list it is given.
        repository.getDeletedContracts((list, info) -> deleted.add(list.get(0).contractId()));
        assertEquals(Collections.singletonList("AT-KEL-C10000002-2"), deleted);

        // Adding a deleted contract back returns it to its earlier place, before the contract the
        // user added.
        repository.addContract(contract("AT-KEL-C10000002-2"), false);

        assertEquals(Arrays.asList("AT-KEL-C10000001-1", "AT-KEL-C10000002-2", "AT-KEL-C20000001-4"), contracts());
    }

    /**
     * Collects contract ids from getContracts' result; the list stays empty if the callback has
     * not run by the time it returns.
     */
    private List<String> contracts() {
        List<String> ids = new ArrayList<>();
        repository.getContracts(result -> {
            for (ContractItem contract : result.listResult()) {
                ids.add(contract.contractId());
            }
        });
        return ids;
    }

    private List<String> additionalContracts() {
        List<String> ids = new ArrayList<>();
        repository.getAdditionalContracts((list, info) -> {
            for (ContractItem contract : list) {
                ids.add(contract.contractId());
            }
        });
        return ids;
    }

    /**
     * Returns the first additional contract; get(0) throws if the callback delivered none.
     */
    private ContractItem storedAdditionalContract() {
        List<ContractItem> contracts = new ArrayList<>();
        repository.getAdditionalContracts((list, info) -> contracts.addAll(list));
        return contracts.get(0);
    }

    /**
     * Builds a ContractItem by parsing ContractsEntity JSON with the given id as evcoid, pin 1234
     * and an active status; the id is pasted into the JSON unescaped, so it must not contain
     * quotes.
     */
    private static ContractItem contract(String id) {
        return new Gson().fromJson("{\"evcoid\": \"" + id + "\", \"pin\": \"1234\","
                + " \"contractStatus\": {\"isActive\": true, \"statusCode\": 1}}", ContractsEntity.class);
    }
}
