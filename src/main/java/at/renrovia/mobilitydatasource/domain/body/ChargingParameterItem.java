/*
 * Charging request body; its nested type pairs an evco id with a pin for QR identification.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface ChargingParameterItem {

    String evseId();

    QrCodeIdentificationItem qrCodeIdentification();

    String sessionId();


    interface QrCodeIdentificationItem {
        String evcoId();

        String pin();
    }

}
