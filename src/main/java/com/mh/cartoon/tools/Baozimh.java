/*
 * Scrapes one comic site's HTML pages through CartoonNode CSS selectors. It reads category tabs,
 * each category's comic cards, a comic's detail and chapter list, a chapter's images across all
 * its pages, and search results. Every network read goes through getResponseBody, which returns
 * null instead of throwing and decodes bytes with the charset the page declares. Most fetchers
 * swap in a bundled HTML asset from CartoonApp.getJson when the request fails or the body is
 * empty, so parsing still has input. Parse errors are logged, and what was collected so far is
 * returned.
 */
package com.mh.cartoon.tools;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.mh.cartoon.CartoonApp;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;
import com.mh.cartoon.bean.TabBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Baozimh {
    /**
     * Relative hrefs from list and chapter pages are appended to this value, and isCurrent tests
     * ids against it, so changing it changes which stored ids isCurrent accepts.
     */
    public static String baseUrl = "https://cn.baozimh.com/";
    public static String baseChaterUrl = "https://cn.czmanga.com";



    /**
     * Reads the classify page. On any Exception or Error, or a null or empty body, the bundled
     * tab.html is parsed instead. Each nav link becomes a TabBean of source type 1 in page order,
     * except links whose text contains 全部. A parse failure returns the tabs built so far.
     */
    public static List<TabBean> getAllTab() {
        List<TabBean> list = new ArrayList<>();
        String json;
        try {
            Request request = new Request.Builder().get().url(baseUrl + "classify").build();
            json = getResponseBody(CartoonApp.getHttpClient(), request);
        } catch (Exception e) {
            json = CartoonApp.getJson("tab.html");
        } catch (Throwable e) {
            json = CartoonApp.getJson("tab.html");
        }
        // getResponseBody returns null rather than throwing on a non-2xx status or a read error,
        // so this check is what catches those cases.
        if (TextUtils.isEmpty(json)) {
            json = CartoonApp.getJson("tab.html");
        }
        try {
            CartoonNode document = new CartoonNode(json);
            List<CartoonNode> children = document.list("div>div.classify-nav>div>a");
            for (CartoonNode node : children) {
                String pageUrl = node.href();
                String pageName = node.text();
                if (pageName.indexOf("全部")<0) {
                    TabBean tabBean = new TabBean(1, pageName, pageUrl, 1, false);
                    tabBean.setSouceType(1);
                    list.add(tabBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取分类下的漫画列表
     *
     * @param tab
     * @param page
     * @return
     */
    public static List<CartoonBean> getTabList(TabBean tab, int page) {
        List<CartoonBean> list = new ArrayList<>();
        String json;
        try {
            // The page number is joined with "&", so the tab URL is expected to carry its own
            // query already. For example, path "classify?type=x" with page 2 requests baseUrl +
            // "classify?type=x&page=2".
            Request request = new Request.Builder().get().url(baseUrl + tab.getPageUrl() + "&page=" + page).build();
            json = getResponseBody(CartoonApp.getHttpClient(), request);
        } catch (Exception e) {
            json = CartoonApp.getJson("home.html");
        } catch (Throwable e) {
            json = CartoonApp.getJson("home.html");
        }
        if (TextUtils.isEmpty(json)) {
            json = CartoonApp.getJson("home.html");
        }
        try {
            CartoonNode document = new CartoonNode(json);
            List<CartoonNode> children = document.list(" div> div.pure-g.classify-items>div");
            for (CartoonNode node : children) {
                String cid = node.getChild("a").href();
                String title = node.getChild("a").attr("title");
                String imgUrl = node.getChild("a").getChild("amp-img").src();
                String zhuangtai = node.getChild("a.comics-card__info > small").text();
                // Prefixing baseUrl makes the id an absolute URL that isCurrent accepts.
                CartoonBean cartoonBean = new CartoonBean(baseUrl + cid, title, imgUrl, "", zhuangtai);
                cartoonBean.setSouceType(1);
                list.add(cartoonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fetches a page by full URL and returns its HTML for getCartoonDetail and getChapterBean to
     * parse. Only Exception triggers the fallback here, and a null or empty body also yields the
     * bundled detail.html.
     */
    public static String getDetatilJson(String path) {
        String json = "";
        try {
            Request request = new Request.Builder().get().url(path).build();
            json = getResponseBody(CartoonApp.getHttpClient(), request);
        } catch (Exception e) {
            json = CartoonApp.getJson("detail.html");
        }
        if (TextUtils.isEmpty(json)) {
            json = CartoonApp.getJson("detail.html");
        }
        return json;
    }

    /**
     * 解析详情
     *
     * @param path
     * @param json
     * @return
     */
    public static CartoonBean getCartoonDetail(String path, String json) {
        // Reads cover, title, author line and intro from fixed selectors. The bean is built only
        // after all four lookups succeed, so if any of them throws, the method returns null rather
        // than a partial bean.
        CartoonBean cartoonBean = null;
        try {
            CartoonNode document = new CartoonNode(json);
            String img = document.getChild("div.comics-detail > div.de-info-wr > div.l-content > div > div> amp-img").src();
            String title = document.getChild("#layout > div.comics-detail > div.de-info-wr > div.l-content > div > div > div > h1").text();
            String author = document.getChild("#layout > div.comics-detail > div.de-info-wr > div.l-content > div > div > div > h2").text();
            String intro = document.getChild("#layout > div.comics-detail > div.de-info-wr > div.l-content > div > div > div > p").text();
            cartoonBean = new CartoonBean(path, title, img, "", author);
            cartoonBean.setSouceType(1);
            cartoonBean.setIntro(intro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartoonBean;
    }

    /**
     * 解析章节信息
     *
     * @param json
     * @return
     */
    public static List<ChapterBean> getChapterBean(String path, String json) {
        // Collects chapters from the main list and then the other-chapters list, in page order,
        // with each href prefixed by baseUrl. Entries with empty names are dropped from the second
        // list and the fallback list, but not from the first.
        List<ChapterBean> chapterBeans = new ArrayList<>();
        try {
            CartoonNode document = new CartoonNode(json);
            List<CartoonNode> children0 = document.list("#chapter-items>div>a");
            for (int i = 0; i < children0.size(); i++) {
                String href = children0.get(i).href();
                String name = children0.get(i).getChild("div").getChild("span").text();
                // Ids here are path, "_" and index, e.g. "p_2", so two comics' chapters stay apart
                // in the database.
                ChapterBean chapterBean = new ChapterBean(path + "_" + i, name, baseUrl + href, path, i);
                chapterBeans.add(chapterBean);
            }
            List<CartoonNode> children = document.list("#chapters_other_list > div> a");
            for (int i = 0; i < children.size(); i++) {
                String href = children.get(i).href();
                String name = children.get(i).getChild("div").getChild("span").text();
                // Ids here are path plus index, e.g. path "p" and i=2 gives "p2", which keeps them
                // apart from the first list's "p_0","p_1",... Indexes restart at 0 in this list.
                ChapterBean chapterBean = new ChapterBean(String.valueOf(path + i), name, baseUrl + href, path, i);
                if (!TextUtils.isEmpty(name))
                    chapterBeans.add(chapterBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The third layout is tried only when both earlier lists produced nothing, including when
        // the first parse threw before adding any entry.
        if (chapterBeans.size() == 0) {
            try {
                CartoonNode document = new CartoonNode(json);
                List<CartoonNode> children0 = document.list("#layout > div.comics-detail > div > div > div.pure-g > div> a");
                for (int i = 0; i < children0.size(); i++) {
                    String href = children0.get(i).href();
                    String name = children0.get(i).getChild("div").getChild("span").text();
                    ChapterBean chapterBean = new ChapterBean(path + "_" + i, name, baseUrl + href, path, i);
                    if (!TextUtils.isEmpty(name))
                        chapterBeans.add(chapterBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reversal flips page order, e.g. [a,b,c] becomes [c,b,a]. The index each ChapterBean got
        // at construction is left as it was.
        Collections.reverse(chapterBeans);
        return chapterBeans;
    }

    /**
     * 解析漫画图片
     *
     * @param chapterBean
     * @return
     */
    public static List<ContentImg> parseImages(ChapterBean chapterBean) {
        // Walks the chapter page by page. Each page's amp-img sources that start with http become
        // ContentImg entries, and the next-page link is followed while its text contains 点击进入下一页.
        // Any failure outside the per-image try ends the walk and keeps the images already
        // gathered.
        List<ContentImg> contentImgs = new ArrayList<>();
        try {
            String path = chapterBean.getPath();
            Map<String, String> params = parse(path);
            String comic_id = params.get("comic_id");
            String section_slot = params.get("section_slot");
            String chapter_slot = params.get("chapter_slot");
            LogUtils.d("漫画01：" + chapterBean.getPath());
            // Runs over all pages of the chapter, so image ids stay unique within it.
            int index = 0;
            while (!TextUtils.isEmpty(path)) {
                String json;
                boolean useLocalDefault = false;
                try {
                    Request request = new Request.Builder().get().url(path).build();
                    json = getResponseBody(CartoonApp.getHttpClient(), request);
                } catch (Exception e) {
                    json = CartoonApp.getJson("imgs.html");
                    // Once the bundled page is used, useLocalDefault makes this pass the last one
                    // even if that page shows a next link, so the loop cannot keep re-reading the
                    // asset.
                    useLocalDefault = true;
                }
                if (TextUtils.isEmpty(json)) {
                    json = CartoonApp.getJson("imgs.html");
                    useLocalDefault = true;
                }
                // A parse exception here is not caught inside the loop; it reaches the outer catch
                // and ends the whole walk.
                CartoonNode document = new CartoonNode(json);
                List<CartoonNode> children = document.list("#layout > div > div.chapter-main.scroll-mode > ul > div");
                for (CartoonNode node : children) {
                    try {
                        String imgUrl = node.getChild("amp-img").src();

                        // Skipped nodes do not consume an index, so ids and indexes stay
                        // consecutive.
                        if (!imgUrl.startsWith("http")) {
                            continue;
                        }
                        // Ids are the chapter id, "_" and index: "c1_2" and "c_12" would both be "c12"
                        // without the "_".
                        contentImgs.add(new ContentImg(chapterBean.getId() + "_" + index, chapterBean.getId(), imgUrl, chapterBean.getTitle(), index, children.size()));
                        // The per-page count passed just above also counts skipped nodes; the loop
                        // at the end replaces it with the total.
                        index += 1;
                    } catch (Exception e) {

                    }
                }
                CartoonNode nextLink = document.getChild("#layout > div > div.next_chapter > a");
                String nextLabel = nextLink.text();
                LogUtils.d("漫画下一页：" + nextLabel);
                if (nextLabel.indexOf("点击进入下一页") > -1 && !useLocalDefault) {
                    // The href is used unchanged as the next request URL. If Request.Builder
                    // rejects it, the inner catch loads imgs.html, and that pass becomes the last.
                    path = nextLink.attr("href");
                } else {
                    path = "";
                }
                LogUtils.d("漫画下一页：" + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts and positions are rewritten over all pages. For example, 3 images on page one and
        // 2 on page two give count 5 and positions 0 to 4 in list order.
        for (int i=0;i<contentImgs.size();i++){
            contentImgs.get(i).setCount(contentImgs.size());
            contentImgs.get(i).setPostion(i);
        }
        return contentImgs;
    }

    /**
     * 搜索
     * @param key
     * @param page
     * @return
     */
    public static List<CartoonBean> getSearch(String key, int page) {
        // Sends the URL-encoded key as the q parameter and parses result cards the same way
        // getTabList does. There is no bundled fallback, so any failure returns the cards read so
        // far.
        List<CartoonBean> result = new ArrayList<>();

        try {
            Request request = new Request.Builder().get().url(baseUrl+"/search?q=" + Uri.encode(key)).build();
            String json = getResponseBody(CartoonApp.getHttpClient(), request);
            CartoonNode document = new CartoonNode(json);
            List<CartoonNode> children = document.list("#layout > div.l-content.search.mt-5 > div.pure-g.classify-items > div");
            for (CartoonNode node : children) {
                String cid = node.getChild("a").href();
                String title = node.getChild("a").attr("title");
                String imgUrl = node.getChild("a").getChild("amp-img").src();
                String zhuangtai = node.getChild("a.comics-card__info > small").text();
                CartoonBean cartoonBean = new CartoonBean(baseUrl + cid, title, imgUrl, "", zhuangtai);
                cartoonBean.setSouceType(1);
                result.add(cartoonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Executes the call synchronously and returns the decoded body. It returns null for a non-2xx
     * status or for any exception, which is logged with the URL. The response is closed in every
     * case.
     */
    private static String getResponseBody(OkHttpClient httpClient, Request request, boolean retry) {
        String result = null;

        Response res = null;
        try {
            res = httpClient.newCall(request).execute();
            if (res.isSuccessful()) {
                byte[] data = res.body().bytes();
                //使用默认的charset取抓取页面
                result = new String(data);
                //用正则表达式去匹配当前page描述的charset
                Matcher matcher = Pattern.compile("charset=([\\w\\-]+)").matcher(result);
                // The default-charset decode serves only to find a charset= declaration. A page
                // declaring charset=gbk is decoded again from the same bytes as GBK. An
                // unsupported name throws, and the catch makes the result null.
                if (matcher.find()) {
                    //获取到正确的字符集并根据该字符集将已读取到的字节转换为字符串
                    result = new String(data, matcher.group(1));
                }
            }
        } catch (Exception e) {
            result = null;
            LogUtils.d("漫画：" + request.url() + e.getMessage());
        } finally {
            if (res != null) {
                res.close();
            }
        }
        return result;
    }

    private static String getResponseBody(OkHttpClient httpClient, Request requst) {
        return getResponseBody(httpClient, requst, false);
    }

    /**
     * Splits the query after the first ? into a map, e.g. "a/b?comic_id=5&chapter_slot=2" gives
     * {comic_id=5, chapter_slot=2}. Null, blank or ?-less input gives an empty map. Values are not
     * URL-decoded, and a repeated key keeps its last value.
     */
    public static Map<String, String> parse(String str) {
        Map<String, String> map = new HashMap<String, String>();
        if (str == null)
            return map;
        str = str.trim();
        if (str.equals(""))
            return map;
        String[] parts = str.split("\\?");
        if (parts.length == 1)
            return map;
        str = parts[1];
        String[] attrs = str.split("&");
        for (String attr : attrs) {
            String[] keyAndValue = attr.split("=");
            map.put(keyAndValue[0], keyAndValue[1]);
        }
        return map;
    }
    /**
     * True only for a non-null id that starts with baseUrl, the prefix that getTabList and
     * getSearch add to comic ids.
     */
    public static boolean isCurrent(String cid){
        if (cid==null){
            return false;
        } else {
            if (cid.startsWith(baseUrl)){
                return true;
            }  else {
                return false;
            }
        }
    }
}
