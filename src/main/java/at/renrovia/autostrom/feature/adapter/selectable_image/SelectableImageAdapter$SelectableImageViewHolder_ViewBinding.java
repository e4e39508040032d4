/*
 * Connects a SelectableImageViewHolder to its inflated item view. The constructor looks up the
 * image and title views by id, assigns them to the holder's fields, and routes clicks on the item
 * container to onClickedSelectableItem through a debouncing listener. unbind reverses this and
 * works once, since a second call finds target cleared and throws.
 */
package at.renrovia.autostrom.feature.adapter.selectable_image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SelectableImageAdapter$SelectableImageViewHolder_ViewBinding implements Unbinder {
  private SelectableImageAdapter.SelectableImageViewHolder target;

  private View view7f090123;

  @UiThread
  public SelectableImageAdapter$SelectableImageViewHolder_ViewBinding(
      final SelectableImageAdapter.SelectableImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.selectableImage = Utils.findRequiredViewAsType(source, R.id.image_selectable_item, "field 'selectableImage'", ImageView.class);
    target.selectableTitleOut = Utils.findRequiredViewAsType(source, R.id.out_title_selectable_item, "field 'selectableTitleOut'", TextView.class);
    // The container is kept in view7f090123 only so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.container_selectable_item, "method 'onClickedSelectableItem'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSelectableItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableImageAdapter.SelectableImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectableImage = null;
    target.selectableTitleOut = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
