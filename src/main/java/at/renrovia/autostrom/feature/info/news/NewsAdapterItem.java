package at.renrovia.autostrom.feature.info.news;

import at.renrovia.etfdatasource.domain.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a news list; its type is the row's view type.
 */
public class NewsAdapterItem {

    public static final int TYPE_NEWS = 0;

    private final NewsItem newsItem;

    public NewsAdapterItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public int type() {
        return TYPE_NEWS;
    }

    public NewsItem newsItem() {
        return newsItem;
    }

    /**
     * A row for each news item, in the same order.
     */
    public static List<NewsAdapterItem> from(List<NewsItem> news) {
        List<NewsAdapterItem> items = new ArrayList<>();
        for (NewsItem item : news) {
            items.add(new NewsAdapterItem(item));
        }
        return items;
    }
}
