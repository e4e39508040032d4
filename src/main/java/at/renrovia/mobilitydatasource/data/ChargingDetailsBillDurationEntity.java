/*
 * Gson model for a duration split into days, hours, minutes, seconds and milliseconds, each read
 * from the JSON key of the same name.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillDurationItem;

import com.google.gson.annotations.SerializedName;

/**
 * Each part is returned exactly as read, with no conversion or carry between units, and any absent
 * key reads as 0.
 */
public class ChargingDetailsBillDurationEntity implements ChargingDetailsBillDurationItem {

    @SerializedName("days")
    private int days;
    @SerializedName("hours")
    private int hours;
    @SerializedName("milliseconds")
    private int milliseconds;
    @SerializedName("minutes")
    private int minutes;
    @SerializedName("seconds")
    private int seconds;

    @Override
    public int seconds() {
        return seconds;
    }

    @Override
    public int minutes() {
        return minutes;
    }

    @Override
    public int milliseconds() {
        return milliseconds;
    }

    @Override
    public int hours() {
        return hours;
    }

    @Override
    public int days() {
        return days;
    }
}
