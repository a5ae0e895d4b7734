/*
 * Robolectric tests that walk the download flow. On a comic's detail screen the 下载 button raises a
 * dialog, and its positive button leads to the chapter chooser; the chosen rows are then
 * downloaded. Results are checked in the toast, the Room DAO, the saved page files and
 * WorkManager. The downloads list (CartoonLocalActivity) is checked too: one row per comic, its
 * chapter list, reading from the local files, and deleting in edit mode. The helpers chain
 * detail(), chooser() and download(), each waiting through Robo.until for the screen or toast it
 * needs before the next step.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.mh.cartoon.bean.CartoonDao;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;
import com.mh.cartoon.tools.Baozimh;
import com.mh.cartoon.tools.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Downloading chapters after the rewarded ad, the downloads list, reading offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * STAR lists five chapters and SWORD four. Newest first, index 4 of STAR and index 3 of SWORD
     * are therefore both 第1话.
     */
    private static final String STAR = Baozimh.baseUrl + "/comic/xinghaiyuanzheng";
    private static final String SWORD = Baozimh.baseUrl + "/comic/jianyingjianghu";
    private CartoonDao dao;

    @Before
    public void setUp() {
        Robo.useSite();
        dao = CartoonApp.Instance.cartoonDB.getDao();
    }

    @Test
    public void downloadsTheChosenChapters() throws Exception {
        CartoonDownloadSelectActivity chooser = chooser(detail(STAR));
        assertEquals(List.of("第5话", "第4话", "第3话", "第2话", "第1话"),
                chooser.getAdapter().getData().stream().map(ChapterBean::getTitle).collect(Collectors.toList()));
        // Tapping 下载 with nothing chosen only shows a prompt toast.
        tap(chooser, "下载");
        assertEquals("请点击选择需要下载的章节", toast());
        RecyclerView rows = chooser.getBinding().mRecyclerView;
        // Clicks toggle a row: row 3 stays chosen, while row 4 is clicked twice and ends unchosen.
        // Only index 3 of 第5话..第1话, which is 第2话, is downloaded.
        click(rows, 3);
        click(rows, 4);
        click(rows, 4);
        assertTrue(row(rows, 3).findViewById(R.id.bt).isSelected());
        assertFalse(row(rows, 4).findViewById(R.id.bt).isSelected());
        tap(chooser, "下载");
        // The download finishes asynchronously, and the toast names the comic and the number of
        // chapters cached.
        Robo.until(() -> toast().equals("星海远征成功缓存1个章节"));

        List<ChapterBean> saved = dao.getChaterList(STAR);
        assertEquals("第2话", saved.get(0).getTitle());
        assertEquals(1, saved.size());
        List<ContentImg> pages = dao.getLocalImgList(saved.get(0).getId());
        assertEquals(2, pages.size());
        for (ContentImg page : pages) {
            File file = new File(page.getLocalPath());
            // Each page file is named after the MD5 of its URL plus .jpg, and it must not be
            // empty.
            assertEquals(Util.md5(page.getUrl()) + ".jpg", file.getName());
            assertTrue(file.length() > 0);
        }
        // The comic's local record counts one chapter after one download.
        assertEquals(1, dao.getLocalById(STAR).getCount());
        // Work is enqueued under the comic id as its unique name, and get() blocks on the future
        // for the list.
        assertFalse(WorkManager.getInstance(CartoonApp.Instance).getWorkInfosForUniqueWork(STAR).get().isEmpty());
    }

    @Test
    public void eachDownloadFromAComicPlaysAFreshAd() {
        CartoonActivity detail = detail(STAR);
        chooser(detail).finish();
        // chooser() asserts the dialog title on every call, so this second call shows the dialog
        // coming up again for the same comic.
        assertEquals(5, chooser(detail).getAdapter().getData().size());
    }

    @Test
    public void readsEachComicOffline() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home, "下载");
        CartoonLocalActivity none = Robo.next(home);
        // Before any download the list shows its empty view.
        Robo.until(() -> none.getBinding().emptyTv.getVisibility() == View.VISIBLE);
        // 第1话 of each comic: the same place in both chapter lists
        download(STAR, 4);
        download(SWORD, 3);
        tap(home, "下载");
        CartoonLocalActivity local = Robo.next(home);
        Robo.until(() -> local.getAdapter().getData().size() == 2);
        // Each comic's title paired with a fragment of its image path. The path check shows that
        // each comic reads its own pages.
        String[][] comics = {{"星海远征", "/img/1/1/"}, {"剑影江湖", "/img/2/1/"}};
        for (int i = 0; i < 2; i++) {
            View row = row(local.getBinding().mRecyclerView, i);
            // texts() joins the title, progress and intro of the row with "|".
            assertEquals(comics[i][0] + "|续看1话|已成功缓存1个章节", texts(row, R.id.titleTv, R.id.lookTv, R.id.introTv));
            row.performClick();
            CartoonLocalSelectActivity chapters = Robo.next(local);
            assertEquals("第1话", texts(row(chapters.getBinding().mRecyclerView, 0), R.id.bt));
            assertEquals(1, chapters.getAdapter().getData().size());
            click(chapters.getBinding().mRecyclerView, 0);
            CartoonReadActivity reader = Robo.next(chapters);
            // 第1话 of each comic has three pages, all read from local files that must exist.
            Robo.until(() -> reader.getAdapter().getData().size() == 3);
            for (ContentImg page : reader.getAdapter().getData()) {
                assertTrue(page.getUrl(), page.getUrl().contains(comics[i][1]));
                assertTrue(new File(page.getLocalPath()).exists());
            }
        }
    }

    @Test
    public void countTakesInEarlierDownloadsOfTheComic() {
        download(STAR, 4);
        // The toast counts only this download's one chapter, while the stored count adds the
        // earlier one to give 2.
        download(STAR, 3);
        assertEquals("星海远征成功缓存1个章节", toast());
        assertEquals(2, dao.getLocalById(STAR).getCount());
    }

    @Test
    public void editModeDeletesTheCheckedComics() {
        download(STAR, 4);
        download(SWORD, 3);
        CartoonLocalActivity local = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonLocalActivity.class));
        Robo.until(() -> local.getAdapter().getData().size() == 2);
        // Tapping 编辑 turns the same button's label into 删除, which is then tapped to delete.
        tap(local, "编辑");
        assertEquals("删除", local.getBinding().editTv.getText().toString());
        RecyclerView rows = local.getBinding().mRecyclerView;
        click(rows, 0);
        // The check box state is read from the drawable resource the image was created from.
        assertEquals(R.drawable.ic_cb_s, checkBox(rows, 0));
        assertEquals(R.drawable.ic_cb_n, checkBox(rows, 1));
        tap(local, "删除");
        // Deletion is asynchronous, so the test waits for the adapter to shrink to one row before
        // checking the DAO.
        Robo.until(() -> local.getAdapter().getData().size() == 1);
        assertEquals("剑影江湖", dao.getLocalList().get(0).getTitle());
        assertEquals("剑影江湖", texts(row(rows, 0), R.id.titleTv));
        assertEquals(1, dao.getLocalList().size());
    }

    /** Opens the comic and waits for its chapters. */
    private static CartoonActivity detail(String cid) {
        // A fresh bare activity each time, so Robo.next(from) returns only the detail screen
        // started here.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CartoonActivity.Companion.createIntentById(from, cid);
        CartoonActivity detail = Robo.next(from);
        Robo.until(() -> detail.getAdapter().getData().size() > 0);
        return detail;
    }

    /** Taps 下载 and confirms: the rewarded ad plays, then the chooser opens. */
    private static CartoonDownloadSelectActivity chooser(CartoonActivity detail) {
        tap(detail, "下载");
        // The dialog's title is read from appcompat's alertTitle view inside the dialog window.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("观看一则广告后才可以下载", texts(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        // The positive button plays the ad, and the chooser that opens after it is returned.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return Robo.next(detail);
    }

    /** Chooses the rows, taps 下载 and waits for the download's toast. */
    private static void download(String cid, int... chosen) {
        CartoonDownloadSelectActivity chooser = chooser(detail(cid));
        for (int i : chosen) {
            click(chooser.getBinding().mRecyclerView, i);
        }
        tap(chooser, "下载");
        // The condition matches the toast of any comic and any count; the prompt toast for an
        // empty choice does not match.
        Robo.until(() -> toast().contains("成功缓存"));
    }

    private static View row(RecyclerView rows, int i) {
        // Waits without scrolling, so only rows already on screen can be reached.
        Robo.until(() -> rows.findViewHolderForAdapterPosition(i) != null);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void click(RecyclerView rows, int i) {
        row(rows, i).performClick();
    }

    /** Taps the view showing text, as its android:onClick names. */
    private static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Returns the drawable resource id, to compare against ic_cb_s and ic_cb_n.
     */
    private static int checkBox(RecyclerView rows, int i) {
        return shadowOf(((ImageView) row(rows, i).findViewById(R.id.mCheckBox)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Joins the texts of the given child views in id order with "|".
     */
    private static String texts(View view, int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            shown.add(((TextView) view.findViewById(id)).getText().toString());
        }
        return String.join("|", shown);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns an empty string when no toast has been shown, so the conditions that poll it
        // keep waiting instead of throwing.
        return t == null ? "" : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
