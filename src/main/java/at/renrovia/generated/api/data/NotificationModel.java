/*
 * Gson fills the three private fields from the JSON keys named in the annotations, and the getters
 * return them unchanged as a NotificationItem; a key the response lacks leaves its field null.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.NotificationItem;

import com.google.gson.annotations.SerializedName;

/**
 * A notification sent to the app's users.
 */
public class NotificationModel implements NotificationItem {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    /**
     * Kept as the raw string from the response; nothing here parses it as a date.
     */
    @SerializedName("created_at")
    private String createdAt;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }
}
