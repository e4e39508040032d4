/*
 * Carries the response fields message and status that Gson reads from the JSON object.
 * MobilityApiResponseDeserializer bounds its type parameter by this class.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.MobilityResponse;

import com.google.gson.annotations.SerializedName;

public class MobilityApiResponse implements MobilityResponse {

    @SerializedName("message")
    private String message;

    /**
     * This is a wrapper Integer, so it is null when the JSON has no "status" key.
     */
    @SerializedName("status")
    private Integer httpStatus;

    @Override
    public String message() {
        return message;
    }

    @Override
    public Integer httpStatus() {
        return httpStatus;
    }
}
