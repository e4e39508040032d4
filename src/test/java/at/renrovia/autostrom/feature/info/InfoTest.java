/*
 * Tests the info tab and the screens it leads to. openInfoTab() builds MainActivity with
 * KEY_OPEN_NOTIFICATIONS set, and the tests then read the info tab's views from it. list() lays a
 * RecyclerView out at a fixed size so that its rows exist, and text() reads a view from one
 * laid-out row. next() takes the recorded activity start, checks its class and builds that
 * activity, so each hop from list to detail to browser is followed by hand. Every test begins with
 * StandIns.fresh(). One test also stops it so the loads fail, and another removes the active
 * network.
 */
package at.renrovia.autostrom.feature.info;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.info.news.NewsActivity;
import at.renrovia.autostrom.feature.info.news.detail.NewsDetailActivity;
import at.renrovia.autostrom.feature.info.notifications.NotificationsActivity;
import at.renrovia.autostrom.feature.main.BaseMainActivity;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The info tab with the latest notifications and news, the news and notification lists, a news
 * item and the roaming partners' page.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

  /**
   * Set by openInfoTab(), which the tests that read it call first.
   */
  private MainActivity main;

  private void openInfoTab() {
    main = Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
            .putExtra(BaseMainActivity.KEY_OPEN_NOTIFICATIONS, true)).setup().get();
  }

  private static RecyclerView list(Activity screen, int id) {
    RecyclerView list = screen.findViewById(id);
    // Rows exist only once the list is laid out.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    // The 4000-pixel height leaves room for several rows, and getChildAt(row) then indexes
    // laid-out children rather than adapter positions.
    list.layout(0, 0, 1000, 4000);
    return list;
  }

  private static String text(RecyclerView list, int row, int id) {
    // row is a child index, and for a list laid out from the top it matches the adapter position.
    return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
  }

  private <T extends Activity> T next(Class<T> type) {
    // Taken from the application's shadow rather than from one activity's, so the same helper
    // serves starts from the main screen, the news list and the detail.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void infoTabShowsTheLatestNotificationsAndNews() throws Exception {
    StandIns.fresh();
    openInfoTab();
    // The progress container is hidden once loading ends, so this wait marks the loads as done.
    waitUntil(() -> main.findViewById(R.id.container_info_progress).getVisibility() == View.GONE);

    RecyclerView notifications = list(main, R.id.list_info_notifications);
    RecyclerView news = list(main, R.id.list_info_news);
    // The tab shows three notifications and three news items, and the first titles come from the
    // served data.
    assertEquals(3, notifications.getAdapter().getItemCount());
    assertEquals("Wartungsarbeiten", text(notifications, 0, R.id.out_notification_title));
    assertEquals(3, news.getAdapter().getItemCount());
    assertEquals("Neuer Schnellladepark in Villach", text(news, 0, R.id.out_news_title));
    assertEquals(View.VISIBLE, main.findViewById(R.id.group_roaming_partner).getVisibility());
  }

  @Test
  public void listsThatFailToLoadAreHidden() throws Exception {
    // Stopped before the screen opens, so both loads fail and the lists are hidden rather than
    // shown empty.
    StandIns.fresh().stop();
    openInfoTab();
    waitUntil(() -> main.findViewById(R.id.container_info_progress).getVisibility() == View.GONE);

    assertEquals(View.GONE, main.findViewById(R.id.list_info_notifications).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.list_info_news).getVisibility());
  }

  @Test
  public void offlineShowsTheBannerAndLoadsNothing() throws Exception {
    StandIns.fresh();
    ConnectivityManager connectivityManager = (ConnectivityManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network reads as offline, and it is set before the activity is built so that
    // its first check sees it.
    shadowOf(connectivityManager).setActiveNetworkInfo(null);
    openInfoTab();

    assertEquals(View.VISIBLE, main.findViewById(R.id.container_offline_banner).getVisibility());
    assertEquals(main.getString(R.string.offline_error), ShadowToast.getTextOfLatestToast());
    // Nothing was loaded, so the news adapter stays empty.
    assertEquals(0, ((RecyclerView) main.findViewById(R.id.list_info_news)).getAdapter().getItemCount());
  }

  @Test
  public void newsListLeadsToAnItemAndItsArticle() throws Exception {
    StandIns.fresh();
    openInfoTab();
    click(main.findViewById(R.id.action_info_news_more));
    NewsActivity newsList = next(NewsActivity.class);
    // The full news list holds 5 items, more than the 3 shown on the tab.
    waitUntil(() -> ((RecyclerView) newsList.findViewById(R.id.list_news)).getAdapter().getItemCount() == 5);

    // Child 1 is the second news item, and the title and article link checked below belong to it.
    click(list(newsList, R.id.list_news).getChildAt(1).findViewById(R.id.container_news));
    NewsDetailActivity detail = next(NewsDetailActivity.class);
    assertEquals("Ladestrom-Tarife 2027", ((TextView) detail.findViewById(R.id.out_news_title)).getText().toString());
    assertEquals(detail.getString(R.string.info_news_source, "Autostrom"),
        ((TextView) detail.findViewById(R.id.out_source)).getText().toString());

    click(detail.findViewById(R.id.action_read_article));
    Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, article.getAction());
    // The read action opens the article's address in an ACTION_VIEW intent.
    assertEquals("http://localhost:8081/news/2", article.getDataString());
  }

  @Test
  public void newsDetailWithoutAnItemCloses() throws Exception {
    StandIns.fresh();
    // Built without any intent extras, so there is no news item and the activity finishes at once.
    NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class).setup().get();
    assertTrue(detail.isFinishing());
  }

  @Test
  public void notificationListShowsAllNotificationsInFull() throws Exception {
    StandIns.fresh();
    openInfoTab();
    click(main.findViewById(R.id.action_info_notification_more));
    NotificationsActivity notifications = next(NotificationsActivity.class);
    waitUntil(() -> ((RecyclerView) notifications.findViewById(R.id.list_notifications)).getAdapter().getItemCount() == 3);

    TextView message = list(notifications, R.id.list_notifications).getChildAt(0).findViewById(R.id.out_notification_message);
    // In the full list a message is not clipped, which shows as a max line count of
    // Integer.MAX_VALUE.
    assertEquals(Integer.MAX_VALUE, message.getMaxLines());
  }

  @Test
  public void roamingPartnersOpenOnTheWeb() throws Exception {
    StandIns.fresh();
    openInfoTab();
    click(main.findViewById(R.id.action_info_roamingpartner_more));

    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The page address is the url_roaming_partner string resource.
    assertEquals(main.getString(R.string.url_roaming_partner), page.getDataString());
  }
}
