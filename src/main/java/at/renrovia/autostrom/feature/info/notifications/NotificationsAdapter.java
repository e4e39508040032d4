/*
 * Holds notifications in one list and binds each to an inflated row showing its title, date and
 * message. setData clears the list and then goes through addData, so both end in a full refresh.
 * The constructor flag decides whether messages are cut to three lines.
 */
package at.renrovia.autostrom.feature.info.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.databinding.AdapterInfoNotificationBinding;
import at.renrovia.etfdatasource.domain.NotificationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of notifications: title, date and message. The last row has no divider.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    /**
     * Lines of a message in the preview of the info tab.
     */
    private static final int PREVIEW_MAX_LINES = 3;

    private final List<NotificationItem> data = new ArrayList<>();
    private final boolean showFullMessage;

    /**
     * @param showFullMessage true on the notification list, false for the info tab's preview
     */
    public NotificationsAdapter(boolean showFullMessage) {
        this.showFullMessage = showFullMessage;
    }

    public void setData(List<NotificationItem> newData) {
        data.clear();
        addData(newData);
    }

    public void addData(List<NotificationItem> newData) {
        data.addAll(newData);
        // A full refresh rebinds every row, so the row that was last before an append gets its
        // divider back.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(AdapterInfoNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        final NotificationItem item = data.get(position);
        final AdapterInfoNotificationBinding binding = holder.binding;
        binding.outNotificationTitle.setText(item.getTitle());
        // The created-at text goes to DateFormat with the source pattern yyyy-MM-dd hh:mm:ss and
        // the display pattern dd.MMM yyyy.
        binding.outNotificationsDate.setText(
                new DateFormat().util("yyyy-MM-dd' 'hh:mm:ss").getDisplayDate(item.getCreatedAt(), "dd.MMM yyyy"));
        binding.outNotificationMessage.setText(item.getMessage());
        // Integer.MAX_VALUE leaves the message unlimited; otherwise it shows at most three lines.
        binding.outNotificationMessage.setMaxLines(showFullMessage ? Integer.MAX_VALUE : PREVIEW_MAX_LINES);
        // With three rows, positions 0 and 1 show a divider and position 2 hides it.
        binding.divider.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's inflated binding, kept so onBindViewHolder can reach its views directly.
         */
        final AdapterInfoNotificationBinding binding;

        NotificationViewHolder(AdapterInfoNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
