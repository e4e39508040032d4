/*
 * Shows selectable items, each an image with a title, in a RecyclerView, collapsing to the first
 * three unless showAll is set. setData replaces the backing list, and deselectAll, selectPlugs and
 * the view holder change or render the selected flag kept on each item; every bulk change redraws
 * all rows. A tap on a row is passed to the listener with the item and its adapter position, and
 * updatePlug redraws one row by position.
 */
package at.renrovia.autostrom.feature.adapter.selectable_image;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.etfdatasource.domain.PlugItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SelectableImageAdapter extends RecyclerView.Adapter<SelectableImageAdapter.SelectableImageViewHolder> {

    private static final String TAG = "SelectableImageAdapter";

    /**
     * setData clears and refills this list, so later changes to the caller's list do not alter it,
     * but the item objects are shared and their selected flags are changed in place.
     */
    private final List<SelectableImageAdapterItem> data = new ArrayList<>();

    private final SelectableImageInteractionListener interactionListener;

    private final int imagePlaceholderRes;

    private boolean showAll = false;


    public SelectableImageAdapter(int imagePlaceholderRes, SelectableImageInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        this.imagePlaceholderRes = imagePlaceholderRes;
    }


    public void setData(List<SelectableImageAdapterItem> items) {
        this.data.clear();
        this.data.addAll(items);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public SelectableImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectableImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selectable_image, parent, false), interactionListener, imagePlaceholderRes);
    }


    @Override
    public void onBindViewHolder(@NonNull SelectableImageViewHolder holder, int position) {
        holder.setData(data.get(position));
    }


    @Override
    public int getItemCount() {
        // With 5 items and showAll false this returns min(5, 3) = 3; with 2 items it returns 2.
        return showAll ? data.size() : Math.min(data.size(), 3);
    }


    public void deselectAll() {
        for (SelectableImageAdapterItem item : data) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Marks each item whose itemId matches a plug id, ignoring case. Nothing is cleared first, so
     * earlier selections stay, and an id matching several items selects all of them.
     */
    public void selectPlugs(List<PlugItem> selectedPlugs) {
        Log.v(TAG, "[selectPlugs] filter] plugs size: " + selectedPlugs.size() + ", data size: " + data.size());
        for (PlugItem plug : selectedPlugs) {
            for (SelectableImageAdapterItem item : data) {
                if (item.itemId().equalsIgnoreCase(plug.getId())) {
                    item.setSelected(true);
                    Log.v(TAG, "[selectPlugs] filter] plug selected: " + plug.getId() + ", " + plug.getName());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }


    /**
     * Redraws one row from its item's current state, so a change made on that item shows without a
     * full refresh.
     */
    public void updatePlug(int position) {
        this.notifyItemChanged(position);
    }


    static final class SelectableImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_selectable_item)
        protected ImageView selectableImage;

        @BindView(R.id.out_title_selectable_item)
        protected TextView selectableTitleOut;

        private final SelectableImageInteractionListener interactionListener;

        private final int imagePlaceholderRes;

        /**
         * Item last bound by setData; the click handler passes it on, so clicks report whichever
         * item the row currently shows.
         */
        private SelectableImageAdapterItem item;


        SelectableImageViewHolder(View itemView, SelectableImageInteractionListener interactionListener, int imagePlaceholderRes) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.interactionListener = interactionListener;
            this.imagePlaceholderRes = imagePlaceholderRes;
        }


        public void setData(SelectableImageAdapterItem item) {
            this.item = item;

            // A non-empty URL is loaded with the placeholder shown while loading and on error;
            // otherwise the item's local image resource is used.
            if (!TextUtils.isEmpty(item.imageUrl())) {
                Picasso.get()
                        .load(item.imageUrl())
                        .placeholder(imagePlaceholderRes)
                        .error(imagePlaceholderRes)
                        .fit()
                        .centerInside()
                        .into(selectableImage);
            } else {
                Picasso.get()
                        .load(item.imageRes())
                        .into(selectableImage);
            }
            selectableTitleOut.setText(item.title());
            selectableTitleOut.setSelected(item.isSelected());

            // Both branches set tint and title style explicitly, because a recycled holder may
            // still carry the previous row's selected look.
            if (item.isSelected()) {
                selectableImage.setImageTintList(ColorStateList.valueOf(selectableImage.getContext().getResources().getColor(R.color.main)));
            } else {
                selectableImage.setImageTintList(null);
            }

            if (item.isSelected()) {
                selectableTitleOut.setTextAppearance(selectableTitleOut.getContext(), R.style.TextAppearance_Renrovia_OpenSansBold_14);
            } else {
                selectableTitleOut.setTextAppearance(selectableTitleOut.getContext(), R.style.TextAppearance_Renrovia_OpenSansSemiBold_14);
            }
        }


        @OnClick(R.id.container_selectable_item)
        void onClickedSelectableItem() {
            // The position is read at click time, so it reflects the row's current place in the
            // adapter.
            interactionListener.onItemSelected(item, getAdapterPosition());
        }
    }


    public interface SelectableImageInteractionListener {

        void onItemSelected(SelectableImageAdapterItem item, int position);

    }
}
