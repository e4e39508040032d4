package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.feature.map.MapScreens.camera;
import static at.renrovia.autostrom.feature.map.MapScreens.click;
import static at.renrovia.autostrom.feature.map.MapScreens.host;
import static at.renrovia.autostrom.feature.map.MapScreens.open;
import static at.renrovia.autostrom.feature.map.MapScreens.show;
import static at.renrovia.autostrom.feature.map.MapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.domain.interfaces.SearchLocation;
import at.renrovia.autostrom.feature.search.SearchActivity;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The place search of the map tab against the stand-in place search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  @Before
  public void servers() throws Exception {
    StandIns.fresh();
  }

  @After
  public void closeScreens() {
    MapScreens.closeScreens();
  }

  @Test
  public void aPickedPlaceMovesTheMapAndCanBeCleared() {
    ActivityController<MapScreens.HostActivity> host = host();
    MapFragment map = show(MapFragment.newInstance());
    Button searchButton = map.requireView().findViewById(R.id.action_map_search);
    View clear = map.requireView().findViewById(R.id.action_map_delete_search_input);
    CharSequence hint = searchButton.getText();

    click(searchButton);
    ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
    assertEquals(1234, started.requestCode);
    SearchActivity search = open(SearchActivity.class, started.intent).get();

    type(search, "hauptplatz");
    waitFor(list("Hauptplatz Villach", "Hauptplatz Graz", "Hauptplatz Linz"), () -> proposals(search));
    type(search, "hauptplatz villach");
    waitFor(list("Hauptplatz Villach"), () -> proposals(search));
    click(proposal(search, 0));
    MapScreens.waitUntil(search::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    Intent result = shadowOf(search).getResultIntent();
    // What MainActivity does with the result of request 1234.
    map.setSearchLocation((SearchLocation) result.getSerializableExtra("key_searchLocationResult"));

    assertEquals("46.615,13.847 @14.0", camera(map));
    assertEquals("Hauptplatz Villach", searchButton.getText().toString());
    assertEquals(View.VISIBLE, clear.getVisibility());

    click(clear);
    assertEquals(hint.toString(), searchButton.getText().toString());
    assertEquals(View.GONE, clear.getVisibility());
  }

  @Test
  public void anEmptiedInputDropsTheProposals() {
    host();
    SearchActivity search = open(SearchActivity.class, null).get();
    type(search, "klagenfurt");
    waitFor(list("Klagenfurt Hauptbahnhof", "Strandbad Klagenfurt"), () -> proposals(search));

    type(search, "");
    assertTrue(proposals(search).isEmpty());
  }

  private static void type(SearchActivity search, String text) {
    ((EditText) search.findViewById(R.id.input_search_input)).setText(text);
  }

  private static RecyclerView proposalList(SearchActivity search) {
    RecyclerView list = search.findViewById(R.id.list_search_proposals);
    list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 2000);
    return list;
  }

  private static List<String> proposals(SearchActivity search) {
    RecyclerView list = proposalList(search);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(((Button) list.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  private static View proposal(SearchActivity search, int position) {
    return proposalList(search).getChildAt(position);
  }

  private static List<String> list(String... items) {
    return new ArrayList<>(java.util.Arrays.asList(items));
  }
}
