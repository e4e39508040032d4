package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.answer;
import static at.renrovia.autostrom.data.remote.Remote.repository;
import static org.junit.Assert.assertEquals;

import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;
import at.renrovia.etfdatasource.domain.PlugInfoElementItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * News and notifications page by page; plugs and plug options, loaded once and then kept.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndPlugsTest {

    private StandInServers servers;

    @Before
    public void servers() throws Exception {
        servers = StandIns.fresh();
    }

    @Test
    public void newsComeInPagesNewestFirst() {
        List<NewsItem> news = answer(done -> repository().getNews(2, 2, (list, info) -> done.accept(list)));

        List<String> titles = new ArrayList<>();
        for (NewsItem item : news) {
            titles.add(item.getTitle());
        }
        assertEquals(Arrays.asList("E-Mobilität im Winter", "Ladestation am Minimundus eröffnet"), titles);
        assertEquals("Ratgeber", news.get(0).getFeed().getName());
    }

    @Test
    public void notificationsComeInPagesNewestFirst() {
        List<NotificationItem> notifications = answer(done -> repository().getNotifications(1, 2, (list, info) -> done.accept(list)));

        List<String> titles = new ArrayList<>();
        for (NotificationItem item : notifications) {
            titles.add(item.getTitle());
        }
        assertEquals(Arrays.asList("Wartungsarbeiten", "Neue Rechnung"), titles);
    }

    @Test
    public void plugsAreLoadedOnceAndThenKept() {
        List<String> expected = Arrays.asList("Typ 2", "CCS", "CHAdeMO", "Schuko");
        assertEquals(expected, plugs());

        servers.stop();

        assertEquals(expected, plugs());
    }

    @Test
    public void plugOptionsAreLoadedOnceAndThenKept() {
        List<String> expected = Arrays.asList("App", "RFID-Karte", "frei zugänglich");
        assertEquals(expected, accessTypes());

        servers.stop();

        assertEquals(expected, accessTypes());
    }

    private static List<String> plugs() {
        List<PlugItem> plugs = answer(done -> repository().getListOfPlugs((list, info) -> done.accept(list)));
        List<String> names = new ArrayList<>();
        for (PlugItem plug : plugs) {
            names.add(plug.getName());
        }
        return names;
    }

    private static List<String> accessTypes() {
        PlugInfoItem options = answer(done -> repository().getPlugOptions((item, info) -> done.accept(item)));
        List<String> titles = new ArrayList<>();
        for (PlugInfoElementItem type : options.getAccessTypes()) {
            titles.add(type.getTitle());
        }
        return titles;
    }
}
