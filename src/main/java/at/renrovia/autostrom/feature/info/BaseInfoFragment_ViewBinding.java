/*
 * Connects BaseInfoFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up every required view in source and
 * assigns it to the fragment, then wires the three "more" buttons to the fragment's click methods.
 * The button views are kept in fields so unbind can detach their listeners. unbind may run only
 * once per instance.
 */
package at.renrovia.autostrom.feature.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  private BaseInfoFragment target;

  private View view2131296351;

  private View view2131296352;

  private View view2131296353;

  @UiThread
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent from source or the
    // view has the wrong type, naming the field in the message.
    target.infoProgress = Utils.findRequiredView(source, R.id.container_info_progress, "field 'infoProgress'");
    target.notificationsList = Utils.findRequiredViewAsType(source, R.id.list_info_notifications, "field 'notificationsList'", RecyclerView.class);
    target.newsList = Utils.findRequiredViewAsType(source, R.id.list_info_news, "field 'newsList'", RecyclerView.class);
    target.roamingPartnerGroup = Utils.findRequiredViewAsType(source, R.id.group_roaming_partner, "field 'roamingPartnerGroup'", Group.class);
    target.offlineBannerContainer = Utils.findRequiredView(source, R.id.container_offline_banner, "field 'offlineBannerContainer'");
    view2131296351 = Utils.findRequiredView(source, R.id.action_info_news_more, "method 'onClickedNewsMore'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a quick double tap triggers the handler once.
    view2131296351.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNewsMore();
      }
    });
    view2131296352 = Utils.findRequiredView(source, R.id.action_info_notification_more, "method 'onClickedNotificationMore'");
    view2131296352.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNotificationMore();
      }
    });
    view2131296353 = Utils.findRequiredView(source, R.id.action_info_roamingpartner_more, "method 'onClickedShowRoamingPartner'");
    view2131296353.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedShowRoamingPartner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoFragment target = this.target;
    // Clearing target first makes a second call fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoProgress = null;
    target.notificationsList = null;
    target.newsList = null;
    target.roamingPartnerGroup = null;
    target.offlineBannerContainer = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
