/*
 * Gson fills one option entry from the annotated keys, and the getters return it as a
 * PlugInfoElementItem. Every field is a String or an Integer, so Java serialization can write the
 * object whole.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.PlugInfoElementItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a spot; info_type 1 is a payment type, 2 an access type, 3 a charging class.
 */
public class PlugInfoElementModel implements PlugInfoElementItem, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("title")
    private String title;

    /**
     * The URL text as sent; nothing here loads or checks it.
     */
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Stays null when the key is absent from the entry.
     */
    @SerializedName("info_type")
    private Integer infoType;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Integer getInfoType() {
        return infoType;
    }
}
