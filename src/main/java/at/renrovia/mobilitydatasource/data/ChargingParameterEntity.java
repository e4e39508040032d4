/*
 * Request body mapped by Gson to evseId, sessionId and a nested identification object holding
 * evcoid, pin and ipAddress. The start and stop factories differ only in that the stop variant
 * also sets sessionId. For a start entity, sessionId stays null and Gson leaves it out by default.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.ChargingParameterItem;

import com.google.gson.annotations.SerializedName;

class ChargingParameterEntity implements ChargingParameterItem {

    @SerializedName("evseId")
    private String evseId;

    @SerializedName("identification")
    private QrCodeIdentificationEntity qrCodeIdentification;

    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Writes the nested object's private fields directly, which the enclosing class is allowed to
     * do.
     */
    public static ChargingParameterEntity createStartEntity(String evseId, String evcoId, String pin, String ipAddress) {
        ChargingParameterEntity entity = new ChargingParameterEntity();
        entity.evseId = evseId;
        entity.qrCodeIdentification = new QrCodeIdentificationEntity();
        entity.qrCodeIdentification.evcoId = evcoId;
        entity.qrCodeIdentification.pin = pin;
        entity.qrCodeIdentification.ipAddress = ipAddress;
        return entity;
    }

    public static ChargingParameterEntity createStopEntity(String evseId, String sessionId, String evcoId, String pin, String ipAddress) {
        ChargingParameterEntity entity = new ChargingParameterEntity();
        entity.evseId = evseId;
        entity.sessionId = sessionId;
        entity.qrCodeIdentification = new QrCodeIdentificationEntity();
        entity.qrCodeIdentification.evcoId = evcoId;
        entity.qrCodeIdentification.pin = pin;
        entity.qrCodeIdentification.ipAddress = ipAddress;
        return entity;
    }

    @Override
    public String evseId() {
        return evseId;
    }

    @Override
    public String sessionId() {
        return sessionId;
    }

    @Override
    public QrCodeIdentificationItem qrCodeIdentification() {
        return qrCodeIdentification;
    }

    /**
     * ipAddress has no getter and is set only through the factories; setPin and setEvcoId give
     * package access to the other two fields.
     */
    static class QrCodeIdentificationEntity implements QrCodeIdentificationItem {

        @SerializedName("evcoid")
        private String evcoId;

        @Override
        public String evcoId() {
            return evcoId;
        }

        void setPin(String pin) {
            this.pin = pin;
        }

        void setEvcoId(String evcoId) {
            this.evcoId = evcoId;
        }

        @SerializedName("pin")
        private String pin;

        @SerializedName("ipAddress")
        private String ipAddress;

        @Override
        public String pin() {
            return pin;
        }
    }
}
