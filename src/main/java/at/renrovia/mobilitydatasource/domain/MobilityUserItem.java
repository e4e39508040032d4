package at.renrovia.mobilitydatasource.domain;

import com.melvitra.support.authentication.UserAuthData;

import java.util.List;

/**
 * The mobility session's user: the customer's own contracts and the contracts added by hand.
 */
public interface MobilityUserItem extends UserAuthData {

    String salutation();

    String firstName();

    String lastName();

    List<ContractItem> userContracts();

    List<ContractItem> additionalContracts();

    boolean isAnonymous();
}
