package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.feature.map.MapScreens.camera;
import static at.renrovia.autostrom.feature.map.MapScreens.main;
import static at.renrovia.autostrom.feature.map.MapScreens.mapTab;
import static at.renrovia.autostrom.feature.map.MapScreens.waitFor;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.feature.search.SearchActivity;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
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

  @Test
  public void aPickedPlaceMovesTheMapAndCanBeCleared() {
    MainActivity main = main();
    MapFragment map = mapTab(main);
    Button searchButton = map.requireView().findViewById(R.id.action_map_search);
    View clear = map.requireView().findViewById(R.id.action_map_delete_search_input);
    // The button's initial text is kept so the test can check that clearing restores it.
    CharSequence hint = searchButton.getText();

    click(searchButton);
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    // The main screen must see this request code when the result comes back.
    assertEquals(1234, started.requestCode);
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();

    // Setting the text triggers the lookup, which is asynchronous, so the proposals are waited
    // for.
    type(search, "hauptplatz");
    waitFor(Arrays.asList("Hauptplatz Villach", "Hauptplatz Graz", "Hauptplatz Linz"), () -> proposals(search));
    // The longer query narrows the three matches to one.
    type(search, "hauptplatz villach");
    waitFor(Arrays.asList("Hauptplatz Villach"), () -> proposals(search));
    // Child 0 is the only proposal left, so the click picks Hauptplatz Villach.
    click(proposalList(search).getChildAt(0));
    waitUntil(search::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

    // The result is handed back by hand, because separately built Robolectric activities do not
    // pass results to each other. The camera then sits on the place at zoom 14.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    assertEquals("46.615,13.847 @14.0", camera(map));
    assertEquals("Hauptplatz Villach", searchButton.getText().toString());
    assertEquals(View.VISIBLE, clear.getVisibility());

    click(clear);
    assertEquals(hint.toString(), searchButton.getText().toString());
    assertEquals(View.GONE, clear.getVisibility());
  }

  @Test
  public void anEmptiedInputDropsTheProposals() {
    // Called only to set up the app and its providers; the search screen below is built without an
    // intent.
    main();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    type(search, "klagenfurt");
    waitFor(Arrays.asList("Klagenfurt Hauptbahnhof", "Strandbad Klagenfurt"), () -> proposals(search));

    type(search, "");
    // There is no wait here, because an emptied input must clear the list immediately.
    assertTrue(proposals(search).isEmpty());
  }

  private static void type(SearchActivity search, String text) {
    ((EditText) search.findViewById(R.id.input_search_input)).setText(text);
  }

  private static RecyclerView proposalList(SearchActivity search) {
    RecyclerView list = search.findViewById(R.id.list_search_proposals);
    // Rows exist only once the list is laid out.
    list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 2000);
    return list;
  }

  private static List<String> proposals(SearchActivity search) {
    RecyclerView list = proposalList(search);
    List<String> texts = new ArrayList<>();
    // Counts the laid-out children, so only rows that fit in the 2000-pixel height are read; each
    // row is a Button.
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(((Button) list.getChildAt(i)).getText().toString());
    }
    return texts;
  }
}
