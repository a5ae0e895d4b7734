/*
 * Robolectric tests of CartoonSearchActivity against the local SiteServer. They cover typing and
 * clearing, results and the progress bar, the fallback to Baozimh's search, an empty result, and
 * the saved history with its order, persistence and clearing. Each test launches screens with
 * Robo.launch and waits with Robo.until, because results arrive from background work through the
 * main looper. The static tap, row and texts helpers are also used by ListsTest, and toast reads
 * the message of the latest toast.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mh.cartoon.tools.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** CartoonSearchActivity against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        Robo.useSite();
        MainActivity.Companion.setTabs(null);
    }

    @Test
    public void searchFromHomeShowsResultsAndOpensOne() {
        MainActivity home = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(home, "搜索");
        CartoonSearchActivity search = Robo.next(home);
        EditText field = search.findViewById(R.id.etSearch);
        View clear = search.findViewById(R.id.delInput);
        field.setText("剑");
        // The clear button appears as soon as the field has text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(search, "搜索");
        // The progress bar shows at once, before the looper has run the search.
        assertEquals(View.VISIBLE, search.findViewById(R.id.pbBar).getVisibility());
        RecyclerView results = search.findViewById(R.id.resultRecyclerView);
        Robo.until(() -> results.getAdapter().getItemCount() > 0);
        // It is hidden again once the rows have arrived.
        assertEquals(View.GONE, search.findViewById(R.id.pbBar).getVisibility());
        View row = row(results, 0);
        assertEquals("剑影江湖|白川|一把断剑牵出二十年前的江湖旧案。|更新至：第4话",
                texts(row, R.id.titleTv, R.id.authorTv, R.id.introTv, R.id.updateTv));
        row.performClick();
        assertEquals("/2/", Robo.next(search).getIntent().getStringExtra("id"));
        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void anEmptyKeywordToastsAndNeitherSavesNorSearches() {
        CartoonSearchActivity search = open();
        tap(search, "搜索");
        // A condition that is already true runs exactly one 100 ms looper step, so the posted
        // toast appears before the checks.
        Robo.until(() -> true);
        assertEquals("请输入搜索关键词", toast());
        assertEquals(View.GONE, search.findViewById(R.id.pbBar).getVisibility());
        // Nothing was saved to the "hd" cache, which is where the history entries are read back
        // from.
        assertNull(Util.readDataCacheOfFile(search, "hd"));
    }

    @Test
    public void whenTheSiteFindsNothingBaozimhsSearchIsUsedAndNoResultShowsEmpty() {
        CartoonSearchActivity search = open();
        RecyclerView results = search.findViewById(R.id.resultRecyclerView);
        // Only Baozimh's search matches an author.
        searchFor(search, "林一");
        Robo.until(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("星海远征|林一|-", texts(row(results, 0), R.id.titleTv, R.id.authorTv, R.id.introTv));
        // The source type of these results is 1, because only Baozimh's search found the author.
        assertEquals(1, search.getAdapter().getData().get(0).getSouceType());

        searchFor(search, "没有这部");
        // No rows come for this keyword, so the hidden progress bar is the only sign that the
        // search has finished.
        Robo.until(() -> search.findViewById(R.id.pbBar).getVisibility() == View.GONE);
        assertEquals("没有搜索到你想要的结果！", toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyTv).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void historyIsNewestFirstWithoutDuplicatesAfterARestartAndCanBeCleared() {
        CartoonSearchActivity search = open();
        // Searching "星海" twice moves it to the front with no second copy, so after the restart the
        // history reads [星海, 剑].
        for (String key : new String[]{"星海", "剑", "星海"}) {
            searchFor(search, key);
        }
        // A fresh screen shows that the history was saved and not only held in the first screen.
        search = open();
        assertEquals(View.VISIBLE, search.findViewById(R.id.llHistory).getVisibility());
        assertEquals(Arrays.asList("星海", "剑"), search.getHistoryAdapter().getData());
        // Tapping a history row fills the field and runs the search.
        row(search.findViewById(R.id.hDRecyclerView), 1).performClick();
        assertEquals("剑", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());
        assertEquals("剑影江湖", texts(row(search.findViewById(R.id.resultRecyclerView), 0), R.id.titleTv));

        search = open();
        // Searching "剑" from the history did not move it to the front: the order is still [星海, 剑].
        assertEquals(Arrays.asList("星海", "剑"), search.getHistoryAdapter().getData());
        tap(search, "清空");
        assertEquals(View.GONE, search.findViewById(R.id.llHistory).getVisibility());
        // A new screen shows that clearing also removed the saved history.
        search = open();
        assertEquals(View.GONE, search.findViewById(R.id.llHistory).getVisibility());
        assertEquals(0, search.getHistoryAdapter().getItemCount());
    }

    @Test
    public void aHistoryTermWiderThanTheScreenFillsOneRow() {
        // An 80-character term, stored and shown whole in the history's single row.
        String wide = "星海远征".repeat(20);
        searchFor(open(), wide);
        CartoonSearchActivity search = open();
        assertEquals(wide, texts(row(search.findViewById(R.id.hDRecyclerView), 0), R.id.tv_tag));
    }

    private static CartoonSearchActivity open() {
        return Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonSearchActivity.class));
    }

    private static void searchFor(CartoonSearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.etSearch)).setText(key);
        tap(search, "搜索");
    }

    /** Taps the view whose text is exactly text. */
    static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of texts and ignores case, so the exact comparison below
        // is needed to pick the right view.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Every view that matches is cast to TextView.
            if (text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Row i of a list, once laid out. */
    static View row(RecyclerView list, int i) {
        // Bound rows only: if the row is never laid out, Robo.until fails after 20 s.
        Robo.until(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of a row's views, joined by "|" ("-" for a hidden one). */
    static String texts(View row, int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            TextView v = row.findViewById(id);
            // Both GONE and INVISIBLE views give "-".
            shown.add(v.getVisibility() == View.VISIBLE ? v.getText().toString() : "-");
        }
        return String.join("|", shown);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast was shown. The message is read from android.R.id.message inside the
        // toast's own view.
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
