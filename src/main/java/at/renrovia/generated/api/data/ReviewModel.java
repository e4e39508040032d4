package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.ReviewItem;

import com.google.gson.annotations.SerializedName;

/**
 * A review of a charging station; whether it is positive travels beside it.
 */
public class ReviewModel implements ReviewItem {

    @SerializedName("comment")
    private String comment;

    ReviewModel(String comment) {
        this.comment = comment;
    }

    @Override
    public String getComment() {
        return comment;
    }
}
