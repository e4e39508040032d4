/*
 * Carries one image tile's id, image URL, drawable resource and title, which are fixed by the
 * constructor, plus a selection flag that the adapter's owner flips.
 */
package at.renrovia.autostrom.feature.adapter.selectable_image;

/**
 * One tile of the SelectableImageAdapter. Only the selection changes after construction.
 */
public class SelectableImageAdapterItem {

    private final String itemId;
    private final String imageUrl;
    private final int imageRes;
    private final String title;
    /**
     * Not set by the constructor, so every new item starts unselected;
     * FilterPresenter.plugSelected toggles it on each tap.
     */
    private boolean isSelected;

    public SelectableImageAdapterItem(String itemId, String imageUrl, int imageRes, String title) {
        this.itemId = itemId;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.title = title;
    }

    public String itemId() {
        return itemId;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public int imageRes() {
        return imageRes;
    }

    public String title() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
