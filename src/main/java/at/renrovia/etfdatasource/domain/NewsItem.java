package at.renrovia.etfdatasource.domain;

import java.io.Serializable;

/**
 * One news entry. Serializable, as it travels to the detail screen as an intent extra; the
 * description is HTML and the dates are timestamps.
 */
public interface NewsItem extends Serializable {

    String getTitle();

    String getDescription();

    String getPublishedAt();

    /**
     * The article on the web.
     */
    String getLink();

    /**
     * The source the news comes from, or null.
     */
    FeedItem getFeed();

    interface FeedItem extends Serializable {

        String getName();
    }
}
