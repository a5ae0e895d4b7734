// Stand-in for the comic sites the app reads (Baozimh's, the site of CartoonSource and its kin, and
// Kuaikan's): one HTTP server on loopback that serves its own small data set in the shapes the
// app's parsers read. Start it with `java SiteServer.java [port]`. It speaks plain HTTP/1.1 over a
// ServerSocket, one request a connection: Java's com.sun.net.httpserver turns away a request line
// such as "GET //search?q=x" (it reads "search" as a host) before any handler sees it.
package sitestub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class SiteServer {
    /** Category names by sort type (the built-in tabs name 1-6; 0 here is the whole list), and Baozimh's slug for each. */
    static final String[] CATEGORIES = {"全部", "冒险热血", "武侠格斗", "科幻魔幻"};
    static final String[] SLUGS = {"all", "maoxian", "wuxia", "kehuan"};
    /** Comics per list page, chapters on a comic's page before /bookchapter/, images per Baozimh page. */
    static final int PAGE = 3, SHOWN = 3, PAGE_IMAGES = 2;

    record Comic(int id, String slug, String title, String author, String intro, int category,
                 boolean finished, String update, int hot, int chapters) {
        String chapter(int k) {
            return "第" + k + "话";
        }

        /** Images in chapter k: 3 in odd chapters, 2 in even ones. */
        int images(int k) {
            return 2 + k % 2;
        }
    }

    static final List<Comic> COMICS = List.of(
            new Comic(1, "xinghaiyuanzheng", "星海远征", "林一", "少年驾驶旧飞船穿越星海寻找失散的父亲。", 3, false, "5月3日", 870, 5),
            new Comic(2, "jianyingjianghu", "剑影江湖", "白川", "一把断剑牵出二十年前的江湖旧案。", 2, true, "12月20日", 640, 4),
            new Comic(3, "shaonianmaoxianji", "少年冒险记", "陈风", "三个少年在无人岛上的求生冒险。", 1, false, "6月1日", 910, 6),
            new Comic(4, "longmaichuanshuo", "龙脉传说", "苏木", "守护龙脉的家族与盗宝者的百年之争。", 1, true, "1月9日", 455, 4),
            new Comic(5, "jiashaonv", "机甲少女", "叶青", "机甲学院里最不被看好的少女驾驶员。", 3, false, "5月28日", 720, 5),
            new Comic(6, "daokexing", "刀客行", "王野", "边城刀客护送商队穿越大漠。", 2, false, "4月15日", 380, 4));

    private final ServerSocket server;
    private final Thread acceptor;

    private SiteServer(ServerSocket server) {
        this.server = server;
        acceptor = new Thread(this::accept, "site-stub");
        acceptor.setDaemon(true);
    }

    /** Starts on 127.0.0.1 at the port, or at a free port when it is 0. */
    public static SiteServer start(int port) throws IOException {
        SiteServer site = new SiteServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        site.acceptor.start();
        return site;
    }

    public int port() {
        return server.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        SiteServer site = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(site.url());
        site.acceptor.join();
    }

    record Reply(String type, byte[] body) {
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads one request (request line, headers, a Content-Length body), answers it and closes. */
    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = line(in).split(" ");
            int length = 0;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            // The app keeps path and query but swaps the host, and Baozimh's URLs carry "//".
            String[] target = request[1].split("\\?", 2);
            Map<String, String> q = form(target.length > 1 ? target[1] : null);
            q.putAll(form(new String(in.readNBytes(length), StandardCharsets.UTF_8)));
            Reply reply = route(target[0].replaceAll("/{2,}", "/"), q);
            byte[] body = reply == null ? "not found".getBytes(StandardCharsets.UTF_8) : reply.body();
            OutputStream out = socket.getOutputStream();
            out.write(((reply == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: "
                    + (reply == null ? "text/plain" : reply.type()) + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // a broken request: the connection just closes
        }
    }

    /** One header line without its CRLF ("" at the end of the stream). */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** The reply for a path, or null (a 404) for an unknown page, comic or chapter. */
    private Reply route(String path, Map<String, String> q) throws IOException {
        Matcher m;
        // Baozimh
        if (path.equals("/classify")) {
            return html(baoClassify(q.getOrDefault("type", "all"), num(q.getOrDefault("page", "1"))));
        }
        if (path.equals("/search")) {
            return q.containsKey("keyword") ? html(search(q.get("keyword"))) : html(baoSearch(q.getOrDefault("q", "")));
        }
        if ((m = match("/comic/([a-z]+)", path)) != null) {
            return html(baoComic(bySlug(m.group(1))));
        }
        if (path.equals("/user/page_direct")) {
            return html(baoChapter(bySlug(q.get("comic_id")), num(q.get("chapter_slot")), 1));
        }
        if ((m = match("/comic/chapter/([a-z]+)/0_(\\d+)_(\\d+)\\.html", path)) != null) {
            return html(baoChapter(bySlug(m.group(1)), num(m.group(2)), num(m.group(3))));
        }
        // CartoonSource's site
        if ((m = match("/(rank|sort)/(\\d+)-(\\d+)\\.html", path)) != null) {
            return html(list(m.group(1).equals("rank") ? ranked() : sorted(num(m.group(2))), num(m.group(3))));
        }
        if (path.equals("/rankdata.php") || path.equals("/sortdata.php")) {
            List<Comic> all = path.equals("/rankdata.php") ? ranked() : sorted(num(q.get("type")));
            return json(listJson(page(all, num(q.get("page_num")), PAGE)));
        }
        if (path.equals("/bookchapter/")) {
            return json(bookChapters(byId(num(q.get("id")))));
        }
        if ((m = match("/(\\d+)/", path)) != null) {
            return html(comic(byId(num(m.group(1)))));
        }
        if ((m = match("/(\\d+)/(\\d+)\\.html", path)) != null) {
            return html(chapter(byId(num(m.group(1))), num(m.group(2))));
        }
        // Kuaikan
        if (path.equals("/v1/search/tag_label")) {
            String key = q.getOrDefault("q", "");
            return json(kkTopics("hit", find(c -> c.title().contains(key)), num(q.get("since")), 10));
        }
        if (path.equals("/v1/search/by_tag")) {
            // state: 1 ongoing, 2 finished, any other both
            int tag = num(q.getOrDefault("tag", "0")), state = num(q.get("state"));
            List<Comic> all = (tag == 0 ? COMICS : sorted(tag)).stream()
                    .filter(c -> (state != 1 || !c.finished()) && (state != 2 || c.finished())).toList();
            return json(kkTopics("topics", all, num(q.get("since")), num(q.get("count"))));
        }
        if (path.equals("/mini/v1/comic/mkuaikan/topic/catalog")) {
            return json(kkCatalog(byId(num(q.get("topic_id"))), "1".equals(q.get("sort")), num(q.get("page_size"))));
        }
        if ((m = match("/mobile/comics/(\\d+)", path)) != null) {
            int episode = num(m.group(1));
            return html(kkReader(byId(episode / 100), episode % 100));
        }
        // images
        if ((m = match("/cover/(\\d+)\\.png", path)) != null && byId(num(m.group(1))) != null) {
            // The real sites send drawn covers and pages; here each image is one flat colour
            // worked out from the comic, chapter and page numbers.
            return new Reply("image/png", png(num(m.group(1)) * 0x2F6B1D));
        }
        if ((m = match("/img/(\\d+)/(\\d+)/(\\d+)\\.png", path)) != null) {
            Comic c = byId(num(m.group(1)));
            int k = num(m.group(2)), n = num(m.group(3));
            if (c != null && k >= 1 && k <= c.chapters() && n >= 1 && n <= c.images(k)) {
                return new Reply("image/png", png(c.id() * 0x2F6B1D + k * 0x1F3D + n * 0x4A));
            }
        }
        return null;
    }

    // ---- data ----

    static Comic byId(int id) {
        return COMICS.stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }

    static Comic bySlug(String slug) {
        return COMICS.stream().filter(c -> c.slug().equals(slug)).findFirst().orElse(null);
    }

    static List<Comic> find(Predicate<Comic> rule) {
        return COMICS.stream().filter(rule).toList();
    }

    /** Most read first. */
    static List<Comic> ranked() {
        return COMICS.stream().sorted(Comparator.comparingInt(Comic::hot).reversed()).toList();
    }

    /** A sort type: a category, 12 finished or 13 running. */
    static List<Comic> sorted(int type) {
        return find(c -> type == 12 ? c.finished() : type == 13 ? !c.finished() : c.category() == type);
    }

    /** Page n (from 1) of the list; empty past its end. */
    static <T> List<T> page(List<T> all, int n, int size) {
        return slice(all, (n - 1) * size, size);
    }

    /** count items from offset from. */
    static <T> List<T> slice(List<T> all, int from, int count) {
        from = Math.max(0, from);
        return from >= all.size() || count <= 0 ? List.of() : all.subList(from, Math.min(all.size(), from + count));
    }

    // ---- Baozimh ----

    private String baoClassify(String type, int page) {
        int category = List.of(SLUGS).indexOf(type);
        if (category < 0) {
            return null;
        }
        StringBuilder s = new StringBuilder("<div id=\"layout\"><div class=\"classify\"><div class=\"classify-nav\"><div>");
        for (int i = 0; i < SLUGS.length; i++) {
            s.append("<a href=\"/classify?type=").append(SLUGS[i]).append("\">").append(CATEGORIES[i]).append("</a>");
        }
        s.append("</div></div><div class=\"pure-g classify-items\">");
        page(category == 0 ? COMICS : sorted(category), page, PAGE).forEach(c -> s.append(baoCard(c)));
        return s.append("</div></div></div>").toString();
    }

    private String baoSearch(String key) {
        StringBuilder s = new StringBuilder("<div id=\"layout\"><div class=\"l-content search mt-5\"><div class=\"pure-g classify-items\">");
        // Baozimh's search also matches authors; the other site's matches titles only.
        find(c -> c.title().contains(key) || c.author().contains(key)).forEach(c -> s.append(baoCard(c)));
        return s.append("</div></div></div>").toString();
    }

    private String baoCard(Comic c) {
        return "<div class=\"comics-card\"><a href=\"/comic/" + c.slug() + "\" title=\"" + c.title() + "\"><amp-img src=\""
                + url() + "/cover/" + c.id() + ".png\"></amp-img></a><a class=\"comics-card__info\" href=\"/comic/" + c.slug()
                + "\"><h3>" + c.title() + "</h3><small>" + c.author() + "</small></a></div>";
    }

    /** Chapters 1-3 in #chapter-items, the rest in #chapters_other_list. */
    private String baoComic(Comic c) {
        if (c == null) {
            return null;
        }
        StringBuilder s = new StringBuilder("<div id=\"layout\"><div class=\"comics-detail\"><div class=\"de-info-wr\"><div class=\"l-content\"><div><div>")
                .append("<amp-img src=\"").append(url()).append("/cover/").append(c.id()).append(".png\"></amp-img><div><h1>")
                .append(c.title()).append("</h1><h2>").append(c.author()).append("</h2><p>").append(c.intro())
                .append("</p></div></div></div></div></div><div class=\"l-box\"><div id=\"chapter-items\">");
        for (int k = 1; k <= c.chapters(); k++) {
            if (k == SHOWN + 1) {
                s.append("</div><div id=\"chapters_other_list\">");
            }
            s.append("<div><a href=\"/user/page_direct?comic_id=").append(c.slug()).append("&amp;section_slot=0&amp;chapter_slot=")
                    .append(k - 1).append("\"><div><span>").append(c.chapter(k)).append("</span></div></a></div>");
        }
        return s.append("</div></div></div></div>").toString();
    }

    /** Page n (from 1) of the chapter at slot (from 0), PAGE_IMAGES images a page. */
    private String baoChapter(Comic c, int slot, int n) {
        int k = slot + 1;
        if (c == null || k < 1 || k > c.chapters() || n < 1 || (n - 1) * PAGE_IMAGES >= c.images(k)) {
            return null;
        }
        StringBuilder s = new StringBuilder("<div id=\"layout\"><div><div class=\"chapter-main scroll-mode\"><ul>");
        for (int i = (n - 1) * PAGE_IMAGES + 1; i <= Math.min(n * PAGE_IMAGES, c.images(k)); i++) {
            s.append("<div class=\"comic-contain__item\"><amp-img src=\"").append(image(c, k, i)).append("\"></amp-img></div>");
        }
        s.append("</ul></div>");
        if (n * PAGE_IMAGES < c.images(k)) {
            s.append("<div class=\"next_chapter\"><a href=\"").append(url()).append("/comic/chapter/").append(c.slug())
                    .append("/0_").append(slot).append("_").append(n + 1).append(".html\">点击进入下一页</a></div>");
        }
        return s.append("</div></div>").toString();
    }

    // ---- CartoonSource's site ----

    private String list(List<Comic> all, int n) {
        StringBuilder s = new StringBuilder("<div class=\"rank\"><ol class=\"rank-list\">");
        for (Comic c : page(all, n, PAGE)) {
            s.append("<li><a href=\"/").append(c.id()).append("/\"><img src=\"").append(url()).append("/cover/").append(c.id())
                    .append(".png\"></a><h2>").append(c.title()).append("</h2><span>").append(c.intro()).append("</span><p>")
                    .append(c.author()).append("</p><p>更新至：").append(c.chapter(c.chapters())).append("</p></li>");
        }
        return s.append("</ol></div>").toString();
    }

    private String listJson(List<Comic> comics) {
        List<String> items = new ArrayList<>();
        for (Comic c : comics) {
            items.add("{\"id\":\"" + c.id() + "\",\"name\":\"" + c.title() + "\",\"author\":\"" + c.author() + "\",\"imgurl\":\""
                    + url() + "/cover/" + c.id() + ".png\",\"remarks\":\"" + c.chapter(c.chapters()) + "\",\"intro\":\"" + c.intro() + "\"}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private String search(String key) {
        StringBuilder s = new StringBuilder("<ul class=\"result-list\">");
        for (Comic c : find(c -> c.title().contains(key))) {
            s.append("<a href=\"/").append(c.id()).append("/\"><img src=\"").append(url()).append("/cover/").append(c.id())
                    .append(".png\"><h2>").append(c.title()).append("</h2><p>").append(c.author()).append("</p><p>")
                    .append(c.intro()).append("</p><p><span>").append(c.chapter(c.chapters())).append("</span></p></a>");
        }
        return s.append("</ul>").toString();
    }

    /** The newest chapter in #chapter-list1, the first SHOWN in #chapter-list2; /bookchapter/ gives the rest. */
    private String comic(Comic c) {
        if (c == null) {
            return null;
        }
        StringBuilder s = new StringBuilder("<div class=\"banner\"><img src=\"").append(url()).append("/cover/").append(c.id())
                .append(".png\"></div><div class=\"cartoon-introduction\"><h1 class=\"cartoon-title\">").append(c.title())
                .append("</h1><p class=\"author\">").append(c.author()).append(c.finished() ? " 已完结 " : " 连载中 ").append(c.update())
                .append("</p><p class=\"introduction\">").append(c.intro()).append("</p></div><div id=\"chapter-list1\">")
                .append(chapterLink(c, c.chapters())).append("</div><div id=\"chapter-list2\">");
        for (int k = 1; k <= Math.min(SHOWN, c.chapters()); k++) {
            s.append(chapterLink(c, k));
        }
        return s.append("</div>").toString();
    }

    private String chapterLink(Comic c, int k) {
        return "<a href=\"/" + c.id() + "/" + k + ".html\"><p class=\"chapter-title\">" + c.chapter(k) + "</p></a>";
    }

    private String bookChapters(Comic c) {
        if (c == null) {
            return null;
        }
        List<String> items = new ArrayList<>();
        for (int k = SHOWN + 1; k <= c.chapters(); k++) {
            items.add("{\"chapterid\":\"" + k + "\",\"chaptername\":\"" + c.chapter(k) + "\"}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private String chapter(Comic c, int k) {
        if (c == null || k < 1 || k > c.chapters()) {
            return null;
        }
        StringBuilder s = new StringBuilder("<h1>").append(c.title()).append(" ").append(c.chapter(k)).append("</h1><div class=\"chapter-content\">");
        for (int i = 1; i <= c.images(k); i++) {
            s.append("<img src=\"").append(image(c, k, i)).append("\">");
        }
        return s.append("</div>").toString();
    }

    // ---- Kuaikan ----

    private String kkTopics(String key, List<Comic> all, int since, int count) {
        List<Comic> hits = slice(all, since, count);
        List<String> items = new ArrayList<>();
        for (Comic c : hits) {
            items.add("{\"id\":" + c.id() + ",\"title\":\"" + c.title() + "\",\"author\":\"" + c.author() + "\",\"cover\":\""
                    + url() + "/cover/" + c.id() + ".png\",\"category\":\"" + CATEGORIES[c.category()] + "\"}");
        }
        return "{\"code\":200,\"data\":{\"" + key + "\":[" + String.join(",", items) + "],\"since\":" + (since + hits.size()) + "}}";
    }

    /** Episode ids are topic id * 100 + chapter number. */
    private String kkCatalog(Comic c, boolean newestFirst, int size) {
        if (c == null) {
            return null;
        }
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= c.chapters(); i++) {
            int k = newestFirst ? c.chapters() + 1 - i : i;
            items.add("{\"id\":" + (c.id() * 100 + k) + ",\"title\":\"" + c.chapter(k) + "\"}");
        }
        return "{\"code\":200,\"data\":{\"topic_id\":" + c.id() + ",\"comics\":[" + String.join(",", page(items, 1, size)) + "]}}";
    }

    private String kkReader(Comic c, int k) {
        if (c == null || k < 1 || k > c.chapters()) {
            return null;
        }
        StringBuilder s = new StringBuilder("<h1>").append(c.chapter(k)).append("</h1><div class=\"imgList\">");
        for (int i = 1; i <= c.images(k); i++) {
            s.append("<img class=\"img\" src=\"").append(image(c, k, i)).append("\">");
        }
        return s.append("</div>").toString();
    }

    // ---- replies ----

    private String image(Comic c, int k, int n) {
        return url() + "/img/" + c.id() + "/" + k + "/" + n + ".png";
    }

    private static Reply html(String body) {
        return body == null ? null : new Reply("text/html; charset=utf-8", ("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(String body) {
        return body == null ? null : new Reply("application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    /** A tiny solid-colour 24x32 PNG. */
    static byte[] png(int rgb) throws IOException {
        int w = 24, h = 32;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(w);
        ihdr.writeInt(h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
