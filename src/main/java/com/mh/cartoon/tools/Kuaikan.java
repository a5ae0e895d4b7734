/*
 * Fetches pages and JSON from a comic site's mobile host and search service with GET requests that
 * carry a fixed mobile User-Agent. Each query method fills a parameter map and passes it to
 * download, which returns the raw body text. detail is the only method that parses anything: it
 * pulls image URLs out of a reading page with imgList.
 */
package com.mh.cartoon.tools;

import com.mh.cartoon.CartoonApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Kuaikan {
    /**
     * The HTTP client is shared from CartoonApp and is not created per instance.
     */
    private OkHttpClient client;
    public Kuaikan() {
        client = CartoonApp.getHttpClient();
    }
    private static String base_host = "https://m.kuaikanmanhua.com";
    /**
     * 将URL和Params合并后请求，返回响应内容
     */
    public String download(String url, Map<String, String> params) throws Exception {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Mobile Safari/537.36");
        // setQueryParameter replaces a parameter of the same name that is already in the URL
        // instead of adding a second one. An unparsable URL makes HttpUrl.parse return null, so
        // this line throws.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String key : params.keySet()) {
            urlBuilder.setQueryParameter(key, params.get(key));
        }
        Request req = builder.url(urlBuilder.build()).build();
        // Returns the body of any status, including error pages. Network errors propagate to the
        // caller.
        return client.newCall(req).execute().body().string();
    }

    /**
     * 搜索
     */
    public String search(String keyword,int page) throws Exception {
        String URL = "https://search.kkmh.com/v1/search/tag_label";
        Map<String, String> params = new HashMap<>();
        params.put("q", keyword);
        // since is an item offset of ten per page; for example page 0 gives 0 and page 2 gives 20.
        params.put("since", String.valueOf(page * 10));
        return download(URL, params);
    }

    /**
     * 筛选页面站
     */
    public String classifyList(String tagType,String state,String sort,int page) throws Exception {
        String URL = base_host + "/v1/search/by_tag";
        Map<String, String> params = new HashMap<>();
        params.put("tag", tagType);
        params.put("state", state);
        params.put("sort", sort);
        // Pages are 48 items long, so since is page times 48; for example page 3 gives 144.
        params.put("count", "48");  //每页默认显示48条数据
        params.put("since",String.valueOf(page * 48));
        return download(URL, params);
    }

    /**
     * 查看某本书的章节目录
     */
    public String episodeList(String topic_id,String comic_id,String sort, String page_size) throws Exception {
        String URL = base_host + "/mini/v1/comic/mkuaikan/topic/catalog";
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topic_id);
        params.put("comic_id", comic_id);
        params.put("sort", sort);
        params.put("action", "1");
        params.put("page_size", page_size);
        return download(URL, params);
    }

    /**
     * 获取某章阅读的图片列表
     */
    public List<String> detail(String comic_id) throws Exception {
        // The reading page is fetched with no query parameters and its HTML is passed straight to
        // imgList.
        String reading_webpage = base_host + "/mobile/comics/" + comic_id;
        String read_html = download(reading_webpage, new HashMap<>());
        return imgList(read_html);
    }
    /**
     * 阅读页 div.imgList 里每张图片的地址
     */
    public static List<String> imgList(String html) {
        List<String> urls = new ArrayList<>();
        for (CartoonNode img : new CartoonNode(html).list("div.imgList>img")) {
            urls.add(img.src());
        }
        return urls;
    }

    public void main() throws Exception {
    }
}
