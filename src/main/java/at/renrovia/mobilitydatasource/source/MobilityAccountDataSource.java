package at.renrovia.mobilitydatasource.source;

import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.IssLoginItem;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

/**
 * The mobility account: login with identification and password, a contract added by id and pin,
 * and the user of the current session.
 */
public interface MobilityAccountDataSource {

    void mobilityLogin(String identification, String password,
                       MobilityRepository.OnResult<IssLoginItem> onResult);

    void addContract(String contractId, String pin,
                     MobilityRepository.OnResult<ContractDataValidItem> onResult);

    MobilityUserItem mobilityUser();
}
