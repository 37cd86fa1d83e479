/*
 * Exercises shared library pieces under Robolectric: the CounterTask countdown,
 * FilteredGenericAdapter filtering, DataBean path lookup and view recycling, HttpHandler requests,
 * and the Crouton queue. Asynchronous work is driven by TestSupport's idleFor and idleUntil, which
 * advance the main looper until the expected state appears. The image and HTTP tests need host()
 * to start the shared GameServer before they build their URLs. tearDown cancels every crouton
 * after each test so that messages queued in one test cannot appear in the next.
 */
package com.quavalin.hazukigames;

import static com.quavalin.hazukigames.TestSupport.host;
import static com.quavalin.hazukigames.TestSupport.idleFor;
import static com.quavalin.hazukigames.TestSupport.idleUntil;
import static com.quavalin.hazukigames.TestSupport.launch;
import static com.quavalin.hazukigames.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalin.hazukigames.async.HttpHandler;
import com.quavalin.hazukigames.beans.DataBean;
import com.quavalin.hazukigames.beans.FilteredAdaptable;
import com.quavalin.hazukigames.beans.FilteredGenericAdapter;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.components.Style;
import com.quavalin.hazukigames.fassila.beans.Limitable;
import com.quavalin.hazukigames.fassila.ui.R;
import com.quavalin.hazukigames.fassila.utils.CounterTask;
import com.quavalin.hazukigames.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Activity that also implements Limitable, so a CounterTask can be given it; notified counts
     * notifyMe calls so the test can check that the countdown fires exactly once.
     */
    public static class TimedActivity extends Activity implements Limitable {
        int notified;

        @Override
        public void notifyMe() {
            notified++;
        }
    }

    @After
    public void tearDown() {
        Crouton.cancelAllCroutons();
    }

    @Test
    public void counterTaskCountsDownColoursTheLabelAndNotifiesOnce() {
        TimedActivity activity = launch(TimedActivity.class, null);
        TextView label = new TextView(activity);
        // Starts at 12 seconds; each run() takes one second off, as the label checks below show.
        CounterTask task = new CounterTask(activity, label, "12");

        task.run();
        task.run();
        // Advances the main looper before the label is read, so any update the task posts has run.
        idleFor(10);
        // After two runs, 12 - 2 = 10 seconds remain; the label shows them in orange, after the
        // clock icon and a space.
        assertEquals(activity.getResources().getColor(R.color.orange), label.getCurrentTextColor());
        assertEquals(activity.getString(R.string.clockIcon) + " 10", label.getText().toString());
        for (int i = 0; i < 5; i++) {
            task.run();
        }
        idleFor(10);
        // Five more runs leave 10 - 5 = 5 seconds, and the label has turned red.
        assertEquals(activity.getResources().getColor(R.color.red), label.getCurrentTextColor());
        for (int i = 0; i < 5; i++) {
            task.run();
        }
        // Twelve runs have brought the count to zero, and there is still no notification.
        assertEquals(0, activity.notified);
        task.run();
        task.run();
        // The two further runs produce one notifyMe call between them, not one per run.
        assertEquals(1, activity.notified);
        // With no starting value the countdown defaults to 30 seconds.
        assertEquals(30, new CounterTask(activity, label, null).getSecondsLeft());
    }

    /**
     * Minimal FilteredAdaptable whose only real data is its filter strings; buildView returns the
     * recycled view unchanged and no layout is given, because the filter test never draws rows.
     */
    static class Item implements FilteredAdaptable {
        private final String[] filters;

        Item(String... filters) {
            this.filters = filters;
        }

        public View buildView(View convertView, LayoutInflater inflater) {
            return convertView;
        }

        public int getLayoutId() {
            return 0;
        }

        public String[] getFilters() {
            return filters;
        }

        public String getFilter() {
            return filters[0];
        }
    }

    @Test
    public void adapterFilterKeepsRowsContainingTheTextIgnoringCase() throws Exception {
        // Bobcat is only the dog item's second filter, so a match on any of an item's filters must
        // count; bird matches none.
        List<FilteredAdaptable> items = new ArrayList<FilteredAdaptable>(Arrays.asList(
                new Item("Catalog"), new Item("dog", "Bobcat"), new Item("bird"), new Item("Cat", "cattle")));
        final FilteredGenericAdapter adapter = new FilteredGenericAdapter(items, RuntimeEnvironment.getApplication());

        // Filtering runs off the main thread and publishes its results later, so the count is
        // polled rather than read at once.
        adapter.getFilter().filter("CAT");
        idleUntil(() -> adapter.getCount() == 3);
        // The matching items keep their original order: Catalog, the dog/Bobcat item, then the Cat
        // item, so original index 3 moves to position 2.
        assertEquals(items.get(1), adapter.getItem(1));
        assertEquals(items.get(3), adapter.getItem(2));
        // An empty filter text brings back all four items.
        adapter.getFilter().filter("");
        idleUntil(() -> adapter.getCount() == 4);
    }

    @Test
    public void dataBeanGetReadsPathsAndSwallowsErrors() {
        DataBean bean = new DataBean(RuntimeEnvironment.getApplication(), "imageItem", R.layout.list_item_theme, "arabic8.ttf");
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("id", "7");
        // tracks holds a list of maps, which gives the path lookup something to walk: an index
        // into the list, then a key into the map.
        row.put("tracks", Arrays.asList(Map.of("title", "Zina")));
        bean.populate(row);

        assertEquals("7", bean.get("id"));
        assertEquals("Zina", bean.get("tracks[0].title"));
        // An index past the end of the list yields null rather than an exception.
        assertNull(bean.get("tracks[3].title"));
        // Walking past a plain string value also yields null.
        assertNull(bean.get("id.more"));
    }

    /**
     * Binds one row through a DataBean that fills the themeTxtUI text and the imageTheme image;
     * string1 carries the image URL and level_name the label, and recycled, when not null, is the
     * row view to rebind.
     */
    private View bind(Activity activity, String image, String name, View recycled) {
        DataBean bean = new DataBean(activity, "imageItem", R.layout.list_item_theme, "arabic8.ttf", R.id.themeTxtUI, R.id.imageTheme);
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("string1", image);
        row.put("level_name", name);
        bean.populate(row);
        return bean.buildView(recycled, activity.getLayoutInflater());
    }

    private static Drawable imageOf(View row) {
        return ((ImageView) row.findViewById(R.id.imageTheme)).getDrawable();
    }

    @Test
    public void dataBeanRebindsARecycledRowWithItsNewItemOnly() throws Exception {
        Activity activity = launch(Activity.class, null);
        String images = host().base() + "images/";
        final View row = bind(activity, images + "recycled-b.png", "B", null);
        final Drawable loading = imageOf(row);
        // The first drawable is a placeholder; polling until it changes waits for the real image,
        // whose bitmap b is kept for the final check.
        idleUntil(() -> imageOf(row) != loading);
        Bitmap b = ((BitmapDrawable) imageOf(row)).getBitmap();
        // Picasso's dispatcher waits, so that the next load is still in flight when the row is rebound.
        Looper dispatcher = null;
        // Takes the looper whose thread name ends in Dispatcher.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            dispatcher = looper.getThread().getName().endsWith("Dispatcher") ? looper : dispatcher;
        }
        shadowOf(dispatcher).pause();

        // Rebinding with no level_name disables the row and starts a load of image A into it,
        // which the paused dispatcher holds back.
        bind(activity, images + "recycled-a.png", null, row);
        assertFalse(row.isEnabled());
        // A fresh row asks for the same image A, so its arrival shows when A's load has finished.
        final View other = bind(activity, images + "recycled-a.png", "A", null);
        final Drawable otherLoading = imageOf(other);
        // The row is rebound to B with a name, which enables it again; the pending load of A must
        // no longer go to this row.
        bind(activity, images + "recycled-b.png", "B", row);
        assertTrue(row.isEnabled());
        shadowOf(dispatcher).unPause();
        idleUntil(() -> imageOf(other) != otherLoading);
        // Once A has reached the other row, the recycled row must still hold bitmap b, so the load
        // started for its earlier binding did not overwrite it.
        assertSame(b, ((BitmapDrawable) imageOf(row)).getBitmap());
    }

    /**
     * Runs an HttpHandler for a GET of request and waits until onResponse is called; answer[0]
     * marks that the callback ran, so a null body in answer[1] can be told apart from no callback
     * yet. An array is used because the anonymous class and the lambda can capture only
     * effectively final variables.
     */
    private String[] fetch(final String request) throws Exception {
        final String[] answer = new String[2];
        new HttpHandler() {
            @Override
            public HttpUriRequest getHttpRequestMethod() {
                return new HttpGet(request);
            }

            @Override
            public void onResponse(String response) {
                answer[0] = "done";
                answer[1] = response;
            }
        }.execute(RuntimeEnvironment.getApplication());
        idleUntil(() -> answer[0] != null);
        return answer;
    }

    @Test
    public void httpTaskHandsOnTheBodyOrNullWhenTheRequestFails() throws Exception {
        String base = host().base();

        // A known table returns its JSON body.
        assertTrue(fetch(base + "level_data?transform=1")[1].startsWith("{\"level_data\":[{\"id\":\"1\""));
        // A table the server does not know, and a request to port 1 on the local host, both hand
        // onResponse a null body.
        assertNull(fetch(base + "no_such_table?transform=1")[1]);
        assertNull(fetch("http://127.0.0.1:1/api.php/level_data")[1]);
    }

    @Test
    public void croutonsShowOneAtATimeUntilCancelled() {
        Activity activity = launch(Activity.class, null);

        // The second crouton waits in the queue while the first is on screen.
        Utils.dialog(activity, "first", Style.INFO, false);
        Utils.dialog(activity, "second", Style.ALERT, true);
        assertTrue(texts(activity).contains("first"));
        assertFalse(texts(activity).contains("second"));
        // After 1700 ms the first crouton has gone and the queued second has taken its place.
        idleFor(1700);
        assertFalse(texts(activity).contains("first"));
        assertTrue(texts(activity).contains("second"));

        Utils.dialog(activity, "third", Style.INFO, false);
        // Cancelling clears both the crouton on screen and the queued third, which never appears
        // even after 7000 ms.
        Crouton.cancelAllCroutons();
        assertFalse(texts(activity).contains("second"));
        idleFor(7000);
        assertFalse(texts(activity).contains("third"));
    }
}
