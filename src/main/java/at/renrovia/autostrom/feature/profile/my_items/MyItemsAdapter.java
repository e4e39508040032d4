/*
 * Renders favourite stations as rows with a name, a formatted address and a verified flag. A
 * tapped remove button goes back to the listener given at construction. The adapter keeps its own
 * copy of the list, which setData replaces as a whole.
 */
package at.renrovia.autostrom.feature.profile.my_items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.databinding.AdapterUserMyItemBinding;
import at.renrovia.etfdatasource.domain.AddressItem;
import at.renrovia.etfdatasource.domain.ChargingStationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favourite stations: name, address, whether the station is verified, and a button
 * that removes it.
 */
class MyItemsAdapter extends RecyclerView.Adapter<MyItemsAdapter.MyItemViewHolder> {

    interface OnRemoveListener {
        void onRemove(ChargingStationItem station);
    }

    private final List<ChargingStationItem> data = new ArrayList<>();
    private final OnRemoveListener removeListener;

    MyItemsAdapter(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the rows until the next call; every row is redrawn.
     */
    void setData(List<ChargingStationItem> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyItemViewHolder(AdapterUserMyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemViewHolder holder, int position) {
        final ChargingStationItem station = data.get(position);
        final AdapterUserMyItemBinding binding = holder.binding;
        binding.outUsersMyItemName.setText(station.getName());
        final AddressItem address = station.getAddress();
        // Without an address the text is cleared; otherwise street, number, zip and city fill the
        // placeholders of the my_item_address string.
        binding.outUsersMyItemAddress.setText(address == null ? null
                : binding.getRoot().getContext().getString(R.string.my_item_address,
                address.getStreet(), address.getNumber(), address.getZip(), address.getCity()));
        // The verified flag is a Boolean with three states: null hides the whole group, while true
        // and false show yes or no. Visibility is set in both branches because a recycled row may
        // still carry the state of another station.
        if (station.isIsVerified() == null) {
            binding.groupMyItemVerified.setVisibility(View.GONE);
        } else {
            binding.groupMyItemVerified.setVisibility(View.VISIBLE);
            binding.outMyItemVerifiedIsVerified.setText(station.isIsVerified() ? R.string.my_item_verified_yes : R.string.my_item_verified_no);
        }
        // The listener captures the station of this bind; rebinding a recycled row replaces it.
        binding.actionUsersMyItem.setOnClickListener(v -> removeListener.onRemove(station));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class MyItemViewHolder extends RecyclerView.ViewHolder {
        final AdapterUserMyItemBinding binding;

        MyItemViewHolder(AdapterUserMyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
