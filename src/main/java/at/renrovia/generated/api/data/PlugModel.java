/*
 * Gson fills a plug type from the annotated keys, while the package-private constructor copies
 * another PlugItem field by field. With no no-argument constructor, Gson creates its instances
 * without running that copy constructor.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.PlugItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A plug type.
 */
public class PlugModel implements PlugItem, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private Integer type;

    @SerializedName("name")
    private String name;

    @SerializedName("is_ac")
    private Boolean isAc;

    @SerializedName("is_dc")
    private Boolean isDc;

    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * Copies a plug, as a filter sends it.
     */
    PlugModel(PlugItem plug) {
        // A shallow copy: the values are shared with the source, but String, Integer and Boolean
        // are immutable, so neither side can change the other's fields; a null plug throws
        // NullPointerException here.
        this.id = plug.getId();
        this.type = plug.getType();
        this.name = plug.getName();
        // Both flags are boxed Booleans, so a null on the source passes through unchanged.
        this.isAc = plug.isIsAc();
        this.isDc = plug.isIsDc();
        this.iconUrl = plug.getIconUrl();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Boolean isIsAc() {
        return isAc;
    }

    @Override
    public Boolean isIsDc() {
        return isDc;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }
}
