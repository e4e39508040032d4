/*
 * Gson fills this read-only news entry from the news list by the SerializedName keys; absent keys
 * leave fields null. Being a NewsItem, it is Serializable, so the whole entry, feed included, can
 * travel in an intent.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.NewsItem;

import com.google.gson.annotations.SerializedName;

/**
 * A news entry with its feed.
 */
public class NewsModel implements NewsItem {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("published_at")
    private String publishedAt;

    @SerializedName("link")
    private String link;

    /**
     * Declared as FeedModel so Gson has a concrete class to build; it stays serializable through
     * FeedItem.
     */
    @SerializedName("feed")
    private FeedModel feed;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getPublishedAt() {
        return publishedAt;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public FeedItem getFeed() {
        return feed;
    }

    /**
     * Static, so it holds no reference to an enclosing NewsModel.
     */
    static class FeedModel implements FeedItem {

        @SerializedName("name")
        private String name;

        @Override
        public String getName() {
            return name;
        }
    }
}
