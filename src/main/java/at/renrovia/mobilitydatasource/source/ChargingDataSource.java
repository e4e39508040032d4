/*
 * Charging operations in callback style: each method returns void and hands its outcome to a
 * MobilityRepository.OnResult. Start takes evco id, pin and evse id; stop also takes a session id,
 * the one field a ChargingResultItem carries.
 */
package at.renrovia.mobilitydatasource.source;

import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.CdrExistingItem;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;

public interface ChargingDataSource {

    /**
     * Checks by session id whether a charging record exists; the answer arrives as a
     * CdrExistingItem.
     */
    void cdrForSessionExists(String sessionId,
                             MobilityRepository.OnResult<CdrExistingItem> onResult);

    void startCharging(String evcoId, String pin,
                       String evseId,
                       MobilityRepository.OnResult<ChargingResultItem> onResult);

    void stopCharging(String evseId, String sessionId,
                      String evcoId,
                      String pin,
                      MobilityRepository.OnResult<ChargingResultItem> onResult);
}
