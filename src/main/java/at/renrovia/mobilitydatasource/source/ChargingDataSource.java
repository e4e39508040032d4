package at.renrovia.mobilitydatasource.source;

import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.CdrExistingItem;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;

/**
 * Every method returns void. Results arrive only through the OnResult callback passed in.
 */
public interface ChargingDataSource {

    void cdrForSessionExists(String sessionId,
                             MobilityRepository.OnResult<CdrExistingItem> onResult);

    /**
     * The sessionId in the result is what stopCharging and cdrForSessionExists take later.
     */
    void startCharging(String pin, String evcoId,
                       String evseId,
                       MobilityRepository.OnResult<ChargingResultItem> onResult);

    void stopCharging(String pin, String evcoId,
                      String evseId,
                      String sessionId,
                      MobilityRepository.OnResult<ChargingResultItem> onResult);
}
