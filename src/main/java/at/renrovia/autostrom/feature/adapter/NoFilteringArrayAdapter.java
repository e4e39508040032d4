package at.renrovia.autostrom.feature.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An ArrayAdapter whose filter lets every item through, so a dropdown always offers the whole
 * list, whatever has been typed.
 */
public class NoFilteringArrayAdapter extends ArrayAdapter<String> {

  private final List<String> items;

  public NoFilteringArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> items) {
    super(context, resource, items);
    this.items = items;
  }

  @NonNull
  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        results.values = items;
        results.count = items.size();
        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        notifyDataSetChanged();
      }
    };
  }
}
