/*
 * Robolectric tests that drive the comic detail screen (CartoonActivity) and the reader
 * (CartoonReadActivity) through their real views. A comic is opened from a bare host activity, the
 * started screen is taken with Robo.next, and loaded() waits until the chapter list has bound its
 * first row. Tests then tap chapter rows by adapter position and text buttons by their label.
 * Results are checked in the view bindings, the adapters and the Room DAO that setUp takes from
 * the application. The reader test builds its own touch events with touch() to pinch the page
 * list, then captures the matrix the list concatenates while drawing.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.adapter.ReadAdapter;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.CartoonDao;
import com.mh.cartoon.bean.CartoonLocal;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;
import com.mh.cartoon.tools.Baozimh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailReaderTest {
    /**
     * A plain activity, used only as the context that starts detail and reader intents, so that
     * Robo.next(host) can return the screen each helper started.
     */
    private Activity host;
    private CartoonDao dao;

    @Before
    public void setUp() {
        // Runs before every test. Its return value is also used as the base of a page image URL in
        // aPageThatFailsToLoadShowsTheCoverAndIntro.
        Robo.useSite();
        // MainActivity's tabs live on its companion, which every test in the process shares, so
        // they are reset to null here.
        MainActivity.Companion.setTabs(null);
        // setup() takes the activity through create, start and resume before it is used to start
        // other screens.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        dao = CartoonApp.Instance.cartoonDB.getDao();
    }

    @Test
    public void aComicTappedAtHomeShowsItsDetail() {
        MainActivity home = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home screen adds its fragments asynchronously, so the first one exists only after
        // this wait.
        Robo.until(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        Fragment first = home.getSupportFragmentManager().getFragments().get(0);
        RecyclerView comics = first.requireView().findViewById(R.id.mRecyclerView);
        Robo.until(() -> comics.findViewHolderForAdapterPosition(0) != null);
        comics.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robo.next(home) returns the detail screen that the row click started, and loaded() then
        // waits for its chapters.
        CartoonActivity detail = loaded(Robo.next(home));
        assertEquals("少年冒险记", detail.getBinding().titleTv.getText().toString());
        assertEquals("陈风", detail.getBinding().authorTv.getText().toString());
        assertEquals("简介：三个少年在无人岛上的求生冒险。", detail.getBinding().introTv.getText().toString());
        assertEquals(View.VISIBLE, detail.getBinding().pic.getVisibility());
        // The default order is newest first: with six chapters, 第6话 is at row 0 and 第1话 is at row
        // 5.
        assertEquals("[第6话, 第5话, 第4话, 第3话, 第2话, 第1话]", titles(detail));
        // Tapping the label 返回 must finish the detail screen rather than leave it open.
        tapText(detail, "返回");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aChapterTappedOpensTheReaderWhichFollowsTheScrollAndZooms() {
        CartoonActivity detail = open("/2/");
        // Row 1 holds 第2话, and the reader shows that title.
        tap(detail, 1);
        CartoonReadActivity reader = Robo.next(detail);
        ReadAdapter pages = reader.getAdapter();
        Robo.until(() -> pages.getItemCount() > 0);
        assertEquals("第2话", reader.getBinding().titleTv.getText().toString());
        RecyclerView list = reader.getBinding().mRecyclerView;
        Robo.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        SimpleDraweeView page = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pic);
        Robo.until(() -> page.getHierarchy().hasImage());
        // The delta is 0, so the ratio must be exactly 0.75.
        assertEquals(0.75f, page.getAspectRatio(), 0f);
        pinch(list);
        Matrix[] drawn = new Matrix[1];
        // This canvas records only concat, which captures the matrix that
        // ZoomListView.dispatchDraw applies. The matrix is copied because the view keeps changing
        // its own instance.
        list.draw(new Canvas() {
            @Override
            public void concat(Matrix matrix) {
                drawn[0] = new Matrix(matrix);
            }
        });
        float[] values = new float[9];
        drawn[0].getValues(values);
        // A scale above 1 shows that the pinch went through dispatchTouchEvent into the scale
        // detector.
        assertTrue(values[Matrix.MSCALE_X] > 1f);

        // Robo.until polls this lambda. It scrolls in 2000-pixel steps, but only while the list is
        // idle so a running scroll is not restarted, and stops once the position label reads 3/3.
        Robo.until(() -> {
            if ("3/3".equals(reader.getBinding().positionTv.getText().toString())) {
                return true;
            }
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollBy(0, 2000);
            }
            return false;
        });
        // In the default order the row above is appended: 第1话, 3 pages.
        assertEquals("第1话", reader.getBinding().titleTv.getText().toString());
        // The reader writes the chapter it is showing back to the comic's stored history title.
        assertEquals("第1话", dao.getCartoonById("/2/").getHistoryTitle());
    }

    @Test
    public void sortFlipsTheOrderAndTheLabel() {
        CartoonActivity detail = open(Baozimh.baseUrl + "/comic/jianyingjianghu");
        TextView sort = detail.getBinding().sortTv;
        // One click turns the label into 正序 and lists 第1话 first. A second click restores 倒序 and
        // the reverse order.
        sort.performClick();
        // Polled with a condition that is already true, which gives queued work a turn before the
        // label is read.
        Robo.until(() -> true);
        assertEquals("正序", sort.getText().toString());
        assertEquals("[第1话, 第2话, 第3话, 第4话]", titles(detail));
        sort.performClick();
        Robo.until(() -> true);
        assertEquals("倒序", sort.getText().toString());
        assertEquals("[第4话, 第3话, 第2话, 第1话]", titles(detail));
    }

    @Test
    public void aFavouriteSurvivesLeavingAndComingBack() {
        CartoonActivity detail = open("/3/");
        assertTrue(detail.getBinding().authorTv.getText().toString().startsWith("陈风"));
        // The click stores the favourite right away, so the label changes without waiting.
        detail.getBinding().CollectTv.performClick();
        assertEquals("已收藏", detail.getBinding().CollectTv.getText().toString());
        tapText(detail, "返回");
        // Reopening builds a new CartoonActivity, so 已收藏 here must come from the stored favourite,
        // not from the screen that was left.
        detail = open("/3/");
        assertEquals("已收藏", detail.getBinding().CollectTv.getText().toString());
        assertEquals("少年冒险记", dao.getCollectList().get(0).getTitle());
        // A second click removes the favourite from the DAO as well as changing the label.
        detail.getBinding().CollectTv.performClick();
        assertEquals("收藏", detail.getBinding().CollectTv.getText().toString());
        assertTrue(dao.getCollectList().isEmpty());
    }

    @Test
    public void readingPutsTheComicInTheHistoryAndMarksItsChapter() {
        CartoonActivity detail = open("/4/");
        assertTrue(dao.getHistortList().isEmpty());
        // Row 2 is 第3话, the chapter that must end up in the history.
        tap(detail, 2);
        Robo.next(detail).finish();
        assertEquals("第3话", dao.getHistortList().get(0).getHistoryTitle());
        detail = open("/4/");
        RecyclerView rows = detail.getBinding().mRecyclerView;
        // Chapter rows are plain TextViews. The chapter that was read is drawn in
        // base_color_orange, and unread row 1 must differ from it.
        int read = ((TextView) rows.findViewHolderForAdapterPosition(2).itemView).getCurrentTextColor();
        int other = ((TextView) rows.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor();
        assertEquals(detail.getColor(R.color.base_color_orange), read);
        assertNotEquals(read, other);
    }

    @Test
    public void loadMoreStopsAtTheLastChapterInBothOrders() {
        // Baozimh lists the newest chapter first: the default order reads on to lower rows.
        CartoonActivity detail = open(Baozimh.baseUrl + "/comic/daokexing");
        // The list has four chapters, so flipping the order moves the row at index 1 to index 4 -
        // 1 - 1 = 2. Both calls therefore start from the same chapter, and both must stop after
        // 第4话.
        assertEquals("[第3话, 第4话]", readToEnd(detail, 1));
        detail.getBinding().sortTv.performClick();
        Robo.until(() -> true);
        assertEquals("[第3话, 第4话]", readToEnd(detail, 2));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheCoverAndIntro() {
        // A downloaded chapter whose saved page file is gone.
        ChapterBean chapter = new ChapterBean("/5/_0", "第1话", "/5/1.html", "/5/", 0);
        ContentImg page = new ContentImg("/5/_0_0", chapter.getId(), Robo.useSite() + "/img/5/1/1.png", "第1话", 0, 1);
        // The path names a file that does not exist, so the page cannot be loaded from it.
        page.setLocalPath("/nonexistent/page.jpg");
        dao.insertChater(chapter);
        dao.insertImgs(page);
        // The cover also points at a missing file.
        CartoonLocal comic = new CartoonLocal("/5/", "机甲少女", "file:///nonexistent/cover.png", "机甲学院里的少女驾驶员。");
        // Starts the reader from host for the one downloaded chapter of the local comic.
        CartoonReadActivity.Companion.createLocalIntent(host, 0, List.of(chapter), comic);
        CartoonReadActivity reader = Robo.next(host);
        RecyclerView list = reader.getBinding().mRecyclerView;
        Robo.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        SimpleDraweeView pic = row.findViewById(R.id.pic);
        TextView intro = row.findViewById(R.id.introTv);
        // The fallback row appears asynchronously, so the test waits for the intro to become
        // visible before reading its text.
        Robo.until(() -> intro.getVisibility() == View.VISIBLE);
        assertEquals("机甲学院里的少女驾驶员。", intro.getText().toString());
        assertEquals(0.75f, pic.getAspectRatio(), 0f);
    }

    /** Opens a comic's detail as the lists do, and waits for its chapters. */
    private CartoonActivity open(String cid) {
        // The intent is started from host, and Robo.next(host) returns it as a CartoonActivity.
        CartoonActivity.Companion.createIntent(host, new CartoonBean(cid));
        return loaded(Robo.next(host));
    }

    private static CartoonActivity loaded(CartoonActivity detail) {
        Robo.until(() -> detail.getBinding().mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return detail;
    }

    /**
     * The row must already be bound; an unbound position returns null, and performClick then
     * throws.
     */
    private static void tap(CartoonActivity detail, int row) {
        detail.getBinding().mRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Searches the whole window for views showing the text and clicks the first match; it throws
     * if none is found.
     */
    private static void tapText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Builds the chapter titles in adapter order, as a list string such as "[第1话, 第2话]", so a
     * whole order can be compared in one assertion.
     */
    private static String titles(CartoonActivity detail) {
        List<String> titles = new ArrayList<>();
        for (ChapterBean chapter : detail.getAdapter().getData()) {
            titles.add(chapter.getTitle());
        }
        return titles.toString();
    }

    /** Reads from a chapter to the end of the list, scrolling on past it; the chapters read, in order. */
    private static String readToEnd(CartoonActivity detail, int row) {
        tap(detail, row);
        CartoonReadActivity reader = Robo.next(detail);
        ReadAdapter pages = reader.getAdapter();
        // The view model is scoped to the reader, so this provider returns the reader's own
        // instance and its loading flag.
        CartoonReadViewModel model = new ViewModelProvider(reader).get(CartoonReadViewModel.class);
        // Each pass scrolls to the last page row, which lets the next chapter load, and waits for
        // loadingCache to read FALSE. Boolean.FALSE.equals treats a null value as still loading.
        // Five passes leave room for several chapters to be appended.
        for (int i = 0; i < 5; i++) {
            reader.getBinding().mRecyclerView.scrollToPosition(pages.getItemCount() - 1);
            Robo.until(() -> Boolean.FALSE.equals(model.getLoadingCache().getValue()));
        }
        List<String> chapters = new ArrayList<>();
        // Keeps each chapter name once, in page order. For example, three pages of 第3话 followed by
        // two of 第4话 give [第3话, 第4话].
        for (int i = 0; i < pages.getItemCount(); i++) {
            if (!chapters.contains(pages.getItem(i).getChapterName())) {
                chapters.add(pages.getItem(i).getChapterName());
            }
        }
        // Finishing the reader puts the detail screen back on top for the next tap.
        reader.finish();
        return chapters.toString();
    }

    /** Two fingers moving apart across the view. */
    private static void pinch(View view) {
        // Finger 0 moves from x=100 to x=20 in 8-pixel steps while finger 1 moves from 150 to 300
        // in 15-pixel steps, both at y=150. The span grows from 50 to 280, a ratio of 5.6, which
        // onScale caps at MAX_SCALE 3.
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100));
        // The pointer index 1 is shifted into the action's index bits, so the detector sees the
        // second finger go down.
        view.dispatchTouchEvent(touch(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(touch(10 + i * 20, MotionEvent.ACTION_MOVE, 100 - i * 8, 150 + i * 15));
        }
        view.dispatchTouchEvent(touch(300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 300));
        view.dispatchTouchEvent(touch(310, MotionEvent.ACTION_UP, 20));
    }

    /**
     * Builds one pointer per x value, with ids 0, 1 and so on, all at y=150. The down time is 0
     * and the event time is the given time, so events keep their order.
     */
    private static MotionEvent touch(long time, int action, float... xs) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 150;
        }
        return MotionEvent.obtain(0, time, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
