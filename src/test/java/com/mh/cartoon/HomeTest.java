/*
 * Robolectric tests of MainActivity's category tabs and of the comic list on each tab page. Tab
 * titles come from the site's categories, or from a built-in set when the site lists none, and
 * each title switches the ViewPager. Comic rows open CartoonActivity, later pages are appended on
 * scroll, a pull reloads page one, and an ad row follows every ninth comic. The site is chosen
 * through the CartoonApp.SITES_PROPERTY system property: Robo.useSite(), a closed port, or a local
 * HttpServer the test holds back. The page shown is read as the one resumed fragment.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.mh.cartoon.adapter.HomeAdapter;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.TabBean;
import com.sun.net.httpserver.HttpServer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

/** Home's category tabs and each tab's comics. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Detail ids are this prefix plus the comic's slug, double slash included.
     */
    private static final String BAOZIMH = "https://cn.baozimh.com//comic/";

    @Before
    public void setUp() {
        Robo.useSite();
        // The tabs are kept on the companion across tests, so they are cleared to force a fresh
        // load.
        MainActivity.Companion.setTabs(null);
    }

    @Test
    public void theSiteCategoriesBecomeTitlesAndPagesAndTheTopBarOpensEachScreen() {
        MainActivity home = home();
        assertEquals(List.of("冒险热血", "武侠格斗", "科幻魔幻"), home.getTitles());
        assertEquals("冒险热血|武侠格斗|科幻魔幻", shownTitles(home));
        title(home, 2).performClick();
        // Clicking title 2 pages to the third category. The wait lasts until the resumed
        // fragment's tab argument names it.
        Robo.until(() -> shownTab(home).getClassifyName().equals("科幻魔幻"));
        assertEquals(2, home.<ViewPager>findViewById(R.id.mViewpager).getCurrentItem());
        assertEquals(ContextCompat.getColor(home, R.color.indicator_red_select), titleText(home, 2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(home, R.color.black), titleText(home, 0).getCurrentTextColor());
        // The banner holds exactly one loaded ad view.
        assertEquals(1, home.<ViewGroup>findViewById(R.id.adView).getChildCount());
        String[][] bar = {{"搜索", "CartoonSearchActivity"}, {"下载", "CartoonLocalActivity"},
                {"历史", "CartoonHistoryActivity"}, {"收藏", "CartoonFavoritesActivity"}};
        // getNextStartedActivity consumes the intent it returns, so each button is checked against
        // only the screen it started.
        for (String[] button : bar) {
            ArrayList<View> found = new ArrayList<>();
            home.getWindow().getDecorView().findViewsWithText(found, button[0], View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            assertEquals("com.mh.cartoon." + button[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTabListsItsComicsAndATapOpensOne() {
        MainActivity home = home();
        RecyclerView list = comics(shownFragment(home));
        // This tab's page lists two comics, and row 1 is the second of them.
        Robo.until(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("龙脉传说|苏木", ((TextView) row.findViewById(R.id.titleTv)).getText() + "|"
                + ((TextView) row.findViewById(R.id.authorTv)).getText());
        row.performClick();
        CartoonActivity detail = Robo.next(home);
        // The detail screen receives the comic's full id in the "id" extra.
        assertEquals(BAOZIMH + "longmaichuanshuo", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void noCategoriesFromTheSiteGiveTheBuiltInTabsWithEachTitleOnItsOwnPage() throws IOException {
        MainActivity home = homeWithoutSiteCategories();
        List<String> builtIn = List.of("人气榜", "冒险热血", "武侠格斗", "科幻魔幻", "侦探推理", "耽美爱情", "生活漫画", "完结", "连载中");
        assertEquals(builtIn, home.getTitles());
        assertEquals(String.join("|", builtIn), shownTitles(home));
        // Clicking from the last title back to the first checks that each of the nine built-in
        // tabs becomes the resumed page.
        for (int i = builtIn.size() - 1; i >= 0; i--) {
            title(home, i).performClick();
            String name = builtIn.get(i);
            Robo.until(() -> shownTab(home).getClassifyName().equals(name));
        }
    }

    @Test
    public void aLaterPageIsAppendedAndPullingDownReloadsPageOne() throws Exception {
        Fragment rank = shownFragment(homeWithoutSiteCategories());
        RecyclerView list = comics(rank);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Six rows are two pages of three. Titles are compared as sets because order within a page
        // is not checked.
        scrollUntil(list, 6);
        Set<String> pageOne = Set.of("少年冒险记", "星海远征", "机甲少女");
        assertEquals(pageOne, titles(adapter.getData().subList(0, 3)));
        assertEquals(Set.of("剑影江湖", "龙脉传说", "刀客行"), titles(adapter.getData().subList(3, 6)));
        // The view model is scoped to the fragment, so the provider returns the list's own model.
        CartoonViewModel model = new ViewModelProvider(rank).get(CartoonViewModel.class);
        // Compared by reference, so the wait ends only once the reload has published a new list.
        List<CartoonBean> before = model.getList().getValue();
        SwipeRefreshLayout srl = rank.requireView().findViewById(R.id.srl);
        pullDown(srl);
        Robo.until(() -> model.getList().getValue() != before && !srl.isRefreshing());
        assertEquals(pageOne, titles(adapter.getData().subList(0, 3)));
    }

    @Test
    public void anAdRowFollowsEveryNinthComicAndATapAfterItOpensThatComic() throws IOException {
        // Binding port 0 yields a free port, and the socket is closed at once, so the URL points
        // at a port nobody listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(CartoonApp.SITES_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        MainActivity home = home();
        RecyclerView list = comics(shownFragment(home));
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // With the site unreachable, every page falls back to the bundled one of three comics.
        scrollUntil(list, 20);
        // Only rows where (i + 1) % 10 == 0 have type 1, the ad row. For example, i = 9 gives 10 %
        // 10 == 0, and so does i = 19.
        for (int i = 0; i < 20; i++) {
            assertEquals("row " + i, (i + 1) % 10 == 0 ? 1 : 0, adapter.getData().get(i).getType());
        }
        // Row 9 is the ad row, and clicking it starts no activity.
        row(list, 9).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Row 10 is the first comic after the ad row, and it opens that comic.
        row(list, 10).performClick();
        assertEquals(BAOZIMH + "xinghaiyuanzheng", shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    private static MainActivity home() {
        MainActivity home = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The titles arrive asynchronously, so the test waits until some are loaded.
        Robo.until(() -> !home.getTitles().isEmpty());
        return home;
    }

    /** Home while the site answers with a page that lists no categories; the tabs' pages then come from the stand-in. */
    private static MainActivity homeWithoutSiteCategories() throws IOException {
        // The handler holds every request on this latch, so the test can check the screen while
        // home is still loading.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The empty div page lists no categories, so home falls back to its built-in tabs.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html><body><div></div></body></html>".getBytes());
            exchange.close();
        });
        site.start();
        System.setProperty(CartoonApp.SITES_PROPERTY, "http://127.0.0.1:" + site.getAddress().getPort());
        MainActivity home = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // While the answer is held, the root view is visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rootView).getVisibility());
        // The property is switched before the answer is released, so the tab pages that load
        // afterwards go to this site.
        Robo.useSite();
        answer.countDown();
        Robo.until(() -> !home.getTitles().isEmpty());
        site.stop(0);
        // Once the titles are in, the root view is gone.
        assertEquals(View.GONE, home.findViewById(R.id.rootView).getVisibility());
        return home;
    }

    private static View title(MainActivity home, int i) {
        MagicIndicator indicator = home.findViewById(R.id.indicator);
        // The navigator hands back its title view, which is cast to View to be clicked.
        return (View) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(i);
    }

    private static TextView titleText(MainActivity home, int i) {
        return title(home, i).findViewById(R.id.title_text);
    }

    private static String shownTitles(MainActivity home) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < home.getTitles().size(); i++) {
            // Joins each title's text with "|", so the whole row of titles compares in one string.
            shown.append(i > 0 ? "|" : "").append(titleText(home, i).getText());
        }
        return shown.toString();
    }

    /** The page the pager shows: the one fragment it resumes. */
    private static Fragment shownFragment(MainActivity home) {
        // A one-element array holds the result, because the lambda can only assign into an array,
        // not a local variable.
        Fragment[] shown = new Fragment[1];
        Robo.until(() -> (shown[0] = home.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().orElse(null)) != null);
        return shown[0];
    }

    private static TabBean shownTab(MainActivity home) {
        // Each page fragment carries its TabBean as the serializable "tab" argument.
        return (TabBean) shownFragment(home).requireArguments().getSerializable("tab");
    }

    private static RecyclerView comics(Fragment page) {
        return page.requireView().findViewById(R.id.mRecyclerView);
    }

    private static View row(RecyclerView list, int i) {
        // Scrolls first, because a row off screen is never bound.
        list.scrollToPosition(i);
        Robo.until(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Scrolls to the end of the list, as a reader would, until it holds at least n rows. */
    private static void scrollUntil(RecyclerView list, int n) {
        Robo.until(() -> {
            // Every poll scrolls to the last row, so the list keeps loading pages until it holds
            // at least n rows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() >= n;
        });
    }

    private static Set<String> titles(List<CartoonBean> comics) {
        // A set drops order, so only which titles appear is compared.
        return comics.stream().map(CartoonBean::getTitle).collect(Collectors.toSet());
    }

    /** The pull's end: Robolectric draws no frames, so the spinner never calls the listener itself. */
    private static void pullDown(SwipeRefreshLayout srl) throws ReflectiveOperationException {
        // The listener is private, so it is read through reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, so isRefreshing turns false only when the reload finishes.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }
}
