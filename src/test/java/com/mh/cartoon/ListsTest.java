/*
 * Robolectric tests of the favourites and history screens reached from home. The first two tests
 * mark a comic favourite or read a chapter through CartoonActivity, then open the list from a home
 * button and check the first row's texts and the id its tap passes on. The last two seed the DAO
 * with three comics, delete two rows in edit mode, and check which records are deleted and which
 * only lose one mark. The row, tap and texts helpers come from SearchTest, and Robo runs the
 * looper and launches each screen that another one starts.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.mh.cartoon.SearchTest.row;
import static com.mh.cartoon.SearchTest.tap;
import static com.mh.cartoon.SearchTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.CartoonDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites and history lists opened from home. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private CartoonDao dao;

    @Before
    public void setUp() {
        Robo.useSite();
        // Clears the tabs set on MainActivity's companion object before any test launches home.
        MainActivity.Companion.setTabs(null);
        // The app's shared database access, read after the screens have written to it.
        dao = CartoonApp.Instance.cartoonDB.getDao();
    }

    @Test
    public void aComicMarkedFavouriteIsListedAndOpens() {
        CartoonActivity detail = comic("/1/");
        // Tapping the collect button is what stores the comic as a favourite.
        detail.findViewById(R.id.CollectTv).performClick();
        Activity list = openFromHome("收藏");
        View row = row(list.findViewById(R.id.mRecyclerView), 0);
        CartoonBean saved = dao.getCartoonById("/1/");
        // The expected text is built from the stored record, so the row's update and intro texts
        // must match whatever getLast and getAuthor hold.
        assertEquals("星海远征|" + saved.getLast() + "|作者：" + saved.getAuthor(),
                texts(row, R.id.titleTv, R.id.updateTv, R.id.introTv));
        row.performClick();
        // Robo.next waits for the screen the row starts; its "id" extra carries the comic's cid.
        assertEquals("/1/", Robo.next(list).getIntent().getStringExtra("id"));
    }

    @Test
    public void aComicWithAChapterReadIsListedAndOpens() {
        CartoonActivity detail = comic("/2/");
        // Opening the first chapter is what records the reading history.
        row(detail.findViewById(R.id.mRecyclerView), 0).performClick();
        Activity list = openFromHome("历史");
        View row = row(list.findViewById(R.id.mRecyclerView), 0);
        assertEquals("剑影江湖|上次观看到：" + dao.getCartoonById("/2/").getHistoryTitle(),
                texts(row, R.id.titleTv, R.id.introTv));
        row.performClick();
        assertEquals("/2/", Robo.next(list).getIntent().getStringExtra("id"));
    }

    @Test
    public void removingFavouritesDeletesThoseWithoutHistoryAndUnmarksTheOthers() {
        // a and c are favourites without history and b is a favourite with history. Removing rows
        // 0 and 1 (a and b) deletes a, keeps b unmarked in history, and leaves c as the only row.
        dao.insertCartoon(bean("a", 1, null), bean("b", 1, "第1话"), bean("c", 1, null));
        CartoonFavoritesActivity screen = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonFavoritesActivity.class));
        removeRows(screen, 0, 1);
        assertNull(dao.getCartoonById("a"));
        assertEquals(0, dao.getCartoonById("b").isCollect());
        assertEquals(1, dao.getHistortList().size());
        assertEquals("c", screen.getAdapter().getData().get(0).getCid());
    }

    @Test
    public void removingHistoryDeletesThoseNotFavouriteAndClearsTheOthers() {
        // All three have history and only b is a favourite. Removing a and b deletes a, clears b's
        // history but keeps it in the collect list, and leaves c.
        dao.insertCartoon(bean("a", 0, "第1话"), bean("b", 1, "第2话"), bean("c", 0, "第3话"));
        CartoonHistoryActivity screen = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonHistoryActivity.class));
        removeRows(screen, 0, 1);
        assertNull(dao.getCartoonById("a"));
        assertNull(dao.getCartoonById("b").getHistoryTitle());
        assertEquals(1, dao.getCollectList().size());
        assertEquals("c", screen.getAdapter().getData().get(0).getCid());
    }

    /** Edit, check the rows, edit again: the list is left with one row. */
    private static void removeRows(Activity screen, int... rows) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Waits for the third row, so all three seeded comics are shown before edit mode starts.
        row(list, 2);
        TextView edit = screen.findViewById(R.id.editTv);
        edit.performClick();
        // In edit mode the edit button's text changes to "删除", and row taps select rows instead of
        // opening them.
        assertEquals("删除", edit.getText().toString());
        for (int i : rows) {
            row(list, i).performClick();
        }
        // The second tap deletes the selected rows.
        edit.performClick();
        // Callers must leave exactly one row, or this wait times out after 20 s.
        Robo.until(() -> list.getAdapter().getItemCount() == 1);
    }

    private static CartoonBean bean(String cid, int collect, String history) {
        // The cid is also used as the second constructor argument, and the other fields are empty.
        // A null history means no chapter has been read.
        CartoonBean bean = new CartoonBean(cid, cid, "", "", "");
        bean.setCollect(collect);
        bean.setHistoryTitle(history);
        return bean;
    }

    /** The comic's screen with its chapters loaded. */
    private static CartoonActivity comic(String cid) {
        CartoonActivity detail = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonActivity.class).putExtra("id", cid));
        // Returns only once the first chapter row is bound, that is, once the chapters have come
        // back from the site server.
        row(detail.findViewById(R.id.mRecyclerView), 0);
        return detail;
    }

    private static Activity openFromHome(String button) {
        MainActivity home = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(home, button);
        return Robo.next(home);
    }
}
