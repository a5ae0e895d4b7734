/*
 * Robolectric tests that call Kuaikan and the Baozimh, CartoonDetailSource and CartoonReaderSource
 * parsers directly, without any screens. Each test starts its own SiteServer and names its url in
 * the "cartoon.sites" property. tearDown stops the server and clears the property, so no later
 * test reaches a stopped server. The last test stops the server early to check the fallback to the
 * pages bundled with the app.
 */
package com.mh.cartoon.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mh.cartoon.CartoonApp;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;
import com.mh.cartoon.bean.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sitestub.SiteServer;

/** The site parsers and the Kuaikan client against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    private SiteServer site;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() includes it.
        site = SiteServer.start(0);
        System.setProperty("cartoon.sites", site.url());
    }

    @After
    public void tearDown() throws Exception {
        site.stop();
        System.clearProperty("cartoon.sites");
    }

    @Test
    public void kuaikanReturnsTheSiteAndListsAChaptersImages() throws Exception {
        Kuaikan kuaikan = new Kuaikan();
        assertTrue(kuaikan.search("星海", 0).contains("星海远征"));
        assertTrue(kuaikan.classifyList("2", "0", "1", 0).contains("刀客行"));
        // Changing the second argument from "0" to "2" drops 刀客行 but keeps 剑影江湖.
        String finished = kuaikan.classifyList("2", "2", "1", 0);
        assertTrue(finished.contains("剑影江湖") && !finished.contains("刀客行"));
        assertTrue(kuaikan.episodeList("1", "101", "1", "1").contains("{\"id\":105,\"title\":\"第5话\"}"));
        List<String> images = kuaikan.detail("103");
        assertEquals(3, images.size());
        // Image URLs are absolute on the server's host; the third image of chapter 103 ends in
        // /img/1/3/3.png.
        assertEquals(site.url() + "/img/1/3/3.png", images.get(2));
    }

    @Test
    public void baozimhSkipsAllTabNumbersOtherListApartAndFollowsNextPage() {
        List<TabBean> tabs = Baozimh.getAllTab();
        // The site's "all" tab is not counted among the three.
        assertEquals(3, tabs.size());
        assertEquals("冒险热血", tabs.get(0).getClassifyName());
        assertEquals(2, Baozimh.getTabList(tabs.get(0), 1).size());
        // Page 2 is empty, so paging stops after the two comics on page 1.
        assertTrue(Baozimh.getTabList(tabs.get(0), 2).isEmpty());
        assertEquals("剑影江湖", Baozimh.getSearch("剑", 1).get(0).getTitle());

        String cid = Baozimh.getTabList(tabs.get(0), 1).get(0).getCid();
        List<ChapterBean> chapters = Baozimh.getChapterBean(cid, Baozimh.getDetatilJson(cid));
        // 少年冒险记: 第1-3话 in the first list, 第4-6话 in the other one; newest first
        assertEquals(6, chapters.size());
        // The ids show the two lists apart: 第6话, index 2 in the second list, is cid+"2", and 第1话,
        // index 0 in the first list, is cid+"_0".
        assertEquals(cid + "2", chapters.get(0).getId());
        assertEquals("第6话", chapters.get(0).getTitle());
        assertEquals(cid + "_0", chapters.get(5).getId());

        // 第1话 has three images over two pages
        List<ContentImg> images = Baozimh.parseImages(chapters.get(5));
        assertEquals(3, images.size());
        // The position is zero-based, and the count is the total over both pages.
        assertEquals(2, images.get(2).getPostion());
        assertEquals(3, images.get(2).getCount());
        assertEquals(site.url() + "/img/3/1/3.png", images.get(2).getUrl());
    }

    @Test
    public void detailSplitsTheDateOffAndNumbersBookChaptersAfterThePages() {
        String html = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), CartoonDetailSource.getInfoRequest("/2/"));
        CartoonBean bean = CartoonDetailSource.parseInfo(html, "/2/");
        assertEquals("12月20日", bean.getUpdate());
        // getLast keeps the author and the status, trailing space included, once the date is split
        // off into getUpdate.
        assertEquals("白川 已完结 ", bean.getLast());
        assertTrue(bean.isFinsh());

        List<ChapterBean> chapters = CartoonDetailSource.parseChapter(html, bean, "/2/");
        // Oldest first here, unlike Baozimh's list; 第4话 has position 3.
        assertEquals(4, chapters.size());
        assertEquals("第1话", chapters.get(0).getTitle());
        assertEquals("第4话", chapters.get(3).getTitle());
        assertEquals(3, chapters.get(3).getPostion());

        ChapterBean last = chapters.get(3);
        String page = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), CartoonReaderSource.getImagesRequest(last.getPath()));
        List<ContentImg> images = CartoonReaderSource.parseImages(page, last);
        assertEquals(2, images.size());
        assertEquals(1, images.get(1).getPostion());
        assertEquals(2, images.get(1).getCount());
        // Two images of the same chapter must get different ids.
        assertNotEquals(images.get(0).getId(), images.get(1).getId());

        // A comic the server doesn't have gives a null body.
        assertNull(CartoonSource.getResponseBody(CartoonApp.getHttpClient(), CartoonDetailSource.getInfoRequest("/9/")));
    }

    @Test
    public void unreachableSiteFallsBackToTheBundledPages() throws Exception {
        site.stop();
        List<TabBean> tabs = Baozimh.getAllTab();
        // With the server down, the tabs still come from the bundled pages.
        assertEquals(3, tabs.size());
        String cid = Baozimh.getTabList(tabs.get(0), 1).get(0).getCid();
        String json = Baozimh.getDetatilJson(cid);
        assertEquals("星海远征", Baozimh.getCartoonDetail(cid, json).getTitle());
        List<ChapterBean> chapters = Baozimh.getChapterBean(cid, json);
        assertEquals(3, chapters.size());
        // the bundled image page is read once, its own next link never followed
        assertEquals(3, Baozimh.parseImages(chapters.get(0)).size());
    }
}
