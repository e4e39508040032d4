/*
 * Creates the same row holder for every position regardless of viewType, inflating the news row
 * layout, and binds each row from the adapter's data.
 */
package at.renrovia.autostrom.feature.info.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;

public class NewsAdapter extends BaseNewsAdapter {
    public NewsAdapter(NewsInteractionListener interactionListener) {
        super(interactionListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_info_news, parent, false),
                interactionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = ((NewsViewHolder) holder);
            // isLast is true only for the final position: with three items, rows 0 and 1 show the
            // divider and row 2 hides it.
            newsViewHolder.setData(data.get(position).newsItem(), position == data.size() - 1);
        }
    }
}
