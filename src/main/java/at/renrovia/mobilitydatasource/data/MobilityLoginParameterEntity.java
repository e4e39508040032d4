/*
 * Request body for the login call: a mutable holder whose chained setters, called by
 * MobilityRequestBodyCreator.issLoginBody, fill the identification, password and IP address that
 * Gson writes under the names given in @SerializedName.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.MobilityLoginParameterItem;

import com.google.gson.annotations.SerializedName;

class MobilityLoginParameterEntity implements MobilityLoginParameterItem {
    /**
     * These fields stay non-final because the Gson set up in MobilityDataSource skips final
     * fields.
     */
    @SerializedName("identification")
    private String identification;
    @SerializedName("ipAddress")
    private String ipAddress;
    @SerializedName("password")
    private String password;

    MobilityLoginParameterEntity setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    MobilityLoginParameterEntity setPassword(String password) {
        this.password = password;
        return this;
    }

    MobilityLoginParameterEntity setIdentification(String identification) {
        this.identification = identification;
        return this;
    }

    @Override
    public String identification() {
        return identification;
    }

    @Override
    public String password() {
        return password;
    }

    /**
     * This accessor is package-private and is not part of MobilityLoginParameterItem.
     */
    String ipAddress() {
        return ipAddress;
    }
}
