/*
 * Runs the mobility account use cases (LoginMobility, AddContract, RenameContract,
 * DeleteContractLabel, LoadContracts) through Remote.run, which executes each on the
 * UseCaseHandler and waits on the main looper for its callback. Each test then checks both the
 * Outcome and what the repository holds afterwards. StandIns.fresh() runs before each test, and
 * the users, contracts and PINs the assertions expect come from what it provides. Labels are read
 * back through the repository's contract-validity query rather than a use case, so each rename or
 * delete is checked against what the service itself reports.
 */
package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.PASSWORD;
import static at.renrovia.autostrom.data.remote.Remote.USER;
import static at.renrovia.autostrom.data.remote.Remote.answer;
import static at.renrovia.autostrom.data.remote.Remote.repository;
import static at.renrovia.autostrom.data.remote.Remote.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.data.remote.Remote.Outcome;
import at.renrovia.autostrom.domain.account.LoginMobility;
import at.renrovia.autostrom.domain.contract.AddContract;
import at.renrovia.autostrom.domain.contract.DeleteContractLabel;
import at.renrovia.autostrom.domain.contract.LoadContracts;
import at.renrovia.autostrom.domain.contract.RenameContract;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mobility account and its contracts: login, adding a contract by its PIN, the labels.
 */
@RunWith(RobolectricTestRunner.class)
public class MobilityAccountTest {

    @Before
    public void servers() throws Exception {
        StandIns.fresh();
    }

    @Test
    public void loginKeepsTheUserWithTheirContracts() {
        // Logs in with the shared USER and PASSWORD; run returns only once onSuccess or onError
        // has been called, so the assertions below see the finished call.
        Outcome<LoginMobility.ResponseValues> login = run(new LoginMobility(), new LoginMobility.RequestValues(USER, PASSWORD));

        assertTrue(login.success);
        assertEquals("Berger", login.response.issLoginItem().customerName2());
        // The user must be stored in the repository by the login, not merely handed back in the
        // response.
        assertEquals("Anna", repository().mobilityUser().firstName());
        List<ContractItem> contracts = contracts();
        // The lists compare as ordered sequences, so the two contracts must also arrive in this
        // order.
        assertEquals(Arrays.asList("AT-KEL-C10000001-1", "AT-KEL-C10000002-2"), ids(contracts));
        assertEquals("1234", contracts.get(0).contractPin());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServicesMessage() {
        // Only the password differs from the good login, so the refusal can only come from it.
        Outcome<LoginMobility.ResponseValues> login = run(new LoginMobility(), new LoginMobility.RequestValues(USER, "Strom-2023"));

        assertFalse(login.success);
        assertEquals("Identification or password is wrong.", login.response.errorMessage());
        // A refused login must leave the repository logged out.
        assertFalse(repository().isLoggedIn());
    }

    @Test
    public void contractWithItsPinIsAddedInANewSession() {
        // No login comes first, so AddContract has to open a session of its own; the user it
        // leaves behind is anonymous.
        Outcome<AddContract.ResponseValues> added = run(new AddContract(), new AddContract.RequestValues("AT-KEL-C20000001-4", "4567"));

        assertTrue(added.success);
        assertTrue(repository().mobilityUser().isAnonymous());
        assertEquals(Collections.singletonList("AT-KEL-C20000001-4"), ids(contracts()));
    }

    @Test
    public void contractWithAWrongPinIsRefused() {
        Outcome<AddContract.ResponseValues> added = run(new AddContract(), new AddContract.RequestValues("AT-KEL-C20000001-4", "4568"));

        assertFalse(added.success);
        assertEquals("Invalid Contract", added.response.errorMessage());
        // A refused PIN must leave neither a session nor a contract behind.
        assertFalse(repository().isLoggedIn());
        assertTrue(contracts().isEmpty());
    }

    @Test
    public void labelIsAddedRenamedAndDeleted() {
        String contract = "AT-KEL-C10000002-2";
        String pin = "2345";

        // The last argument is the label being replaced: null on the first rename, when the
        // contract has none, and the current label on the second.
        assertTrue(run(new RenameContract(), new RenameContract.RequestValues(contract, pin, "Zweitwagen", null)).success);
        assertEquals("Zweitwagen", label(contract, pin));
        assertTrue(run(new RenameContract(), new RenameContract.RequestValues(contract, pin, "Urlaubsauto", "Zweitwagen")).success);
        assertEquals("Urlaubsauto", label(contract, pin));
        assertTrue(run(new DeleteContractLabel(), new DeleteContractLabel.RequestValues(contract, pin, "Urlaubsauto")).success);
        // After the delete the service reports no label at all, not an empty one.
        assertNull(label(contract, pin));
    }

    /** The label the service states with the contract's status. */
    private static String label(String contractId, String pin) {
        // Asks whether this one contract with its PIN is valid and takes the label from that
        // answer; answer blocks until the callback hands the result over.
        MobilityRepository.SingleResult<ContractDataValidItem> result = answer(done -> repository().isContractDataValid(
                Collections.singletonList(new SimpleContract(contractId, pin)), done::accept));
        assertTrue(result.success());
        // Only one contract was queried, so its item is the first of the list.
        return result.result().contracts().get(0).contractLabel();
    }

    /**
     * Reads the response without checking success, so it relies on the load going through.
     */
    private static List<ContractItem> contracts() {
        return run(new LoadContracts(), new LoadContracts.RequestValues()).response.contracts();
    }

    /**
     * Keeps the order of the contracts so tests can compare the ids as a sequence.
     */
    private static List<String> ids(List<ContractItem> contracts) {
        List<String> ids = new ArrayList<>();
        for (ContractItem contract : contracts) {
            ids.add(contract.contractId());
        }
        return ids;
    }
}
