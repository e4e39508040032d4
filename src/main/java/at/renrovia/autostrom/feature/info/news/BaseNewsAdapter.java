/*
 * Holds the rows of the news list for a RecyclerView and renders one news entry per row. The
 * adapter owns a mutable list that setData replaces and addData extends, refreshing the whole list
 * each time, while subclasses create the holders. Each NewsViewHolder keeps the item it last
 * displayed, so a row tap reports that item to the NewsInteractionListener.
 */
package at.renrovia.autostrom.feature.info.news;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.etfdatasource.domain.NewsItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface NewsInteractionListener {
        void onClickedNewsItem(NewsItem item);
    }

    /**
     * Owned by the adapter: the elements of callers' lists are copied in, and the callers' list
     * objects are not kept.
     */
    protected final List<NewsAdapterItem> data = new ArrayList<>();
    protected final NewsInteractionListener interactionListener;

    public BaseNewsAdapter(NewsInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Replaces the contents: an empty newData leaves the list empty, and newData must not be null,
     * because addAll is called on it.
     */
    public void setData(List<NewsAdapterItem> newData) {
        data.clear();
        addData(newData);
    }

    public void addData(List<NewsAdapterItem> newData) {
        data.addAll(newData);
        // Notifies a full data change rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type();
    }

    static final class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.out_news_date)
        protected TextView newsDateOut;
        @BindView(R.id.out_news_title)
        protected TextView newsTitleOut;
        @BindView(R.id.out_news_message)
        protected TextView newsMessageOut;
        @BindView(R.id.divider)
        protected View divider;

        private final NewsInteractionListener interactionListener;
        private NewsItem newsItem;

        NewsViewHolder(View itemView, NewsInteractionListener interactionListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.interactionListener = interactionListener;
        }

        public void setData(NewsItem item, boolean isLast) {
            // Stored so onClickedNewsItem reports the item this row currently shows, even after
            // the holder is recycled.
            newsItem = item;
            newsDateOut.setText(
                    new DateFormat().util("yyyy-MM-dd' 'hh:mm:ss").getDisplayDate(item.getPublishedAt(), "dd.MMM yyyy"));
            newsTitleOut.setText(item.getTitle());
            // HTML is reduced to plain text, then one leading newline is removed: a description
            // rendered as "\n\nText" ends up as "\nText".
            CharSequence description = Html.fromHtml(item.getDescription()).toString();
            if (description.toString().startsWith("\n")) {
                description = description.toString().replaceFirst("\n", "");
            }
            newsMessageOut.setText(description);
            divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.container_news)
        void onClickedNewsItem() {
            interactionListener.onClickedNewsItem(newsItem);
        }
    }
}
