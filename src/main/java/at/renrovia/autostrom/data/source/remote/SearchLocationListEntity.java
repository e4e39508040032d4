package at.renrovia.autostrom.data.source.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The places found by a search.
 */
public class SearchLocationListEntity {

    /**
     * Gson reads the "predictions" array into this list; if the key is missing, the list stays
     * null rather than empty.
     */
    @SerializedName("predictions")
    private List<SearchLocationEntity> predictions;

    public List<SearchLocationEntity> predictions() {
        return predictions;
    }
}
