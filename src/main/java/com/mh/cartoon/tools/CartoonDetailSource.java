/*
 * Builds detail-page requests for comic ids and parses that page's HTML into a CartoonBean and its
 * chapter list. parseChapter takes chapters from the page first. It then posts the comic id to a
 * chapter endpoint and appends the JSON entries returned, numbered after the page ones. Each part
 * catches its own errors, so a failure in one still leaves the other's chapters.
 */
package com.mh.cartoon.tools;

import com.mh.cartoon.CartoonApp;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.ChapterBean;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartoonDetailSource{
    /**
     * 根据当前cid获取详情的url
     * @param cid
     * @return
     */
    public static String getUrl(String cid){
        // The cid is placed right after the host, so it must bring its own leading slash, e.g.
        // "/123/" gives the host followed by "/123/".
        return StringUtils.format("http://m.6mh67.com%s",cid);
    }
    /**
     * 获取详情请求
     * @param cid
     * @return
     */
    public static Request getInfoRequest(String cid){
        // Wraps the same URL as getUrl in a GET request.
        String url = StringUtils.format("http://m.6mh67.com%s",cid);
        return new Request.Builder().url(url).build();
    }
    /**
     * The author line also carries a date such as "5月3日". The text before the date becomes last,
     * e.g. "abc5月3日" gives update "5月3日" and last "abc".
     */
    public static CartoonBean parseInfo(String html,String cid){
        CartoonBean bean = new CartoonBean(cid);
        CartoonNode doc = new CartoonNode(html);
        String name = doc.text("h1.cartoon-title");
        String intro = doc.textWithSubstring("p.introduction",0).trim();
        String img = doc.src("div.banner> img");
        String authorLine = doc.text("div.cartoon-introduction>p.author");
        String update="";
        String last=null;
        try {
            Pattern compile = Pattern.compile("[0-9]{1,2}[月][0-9]{1,2}[日]");
            Matcher matcher = compile.matcher(authorLine);
            if (matcher.find()){
                update = matcher.group();
            }
            // With no date, update is "" and indexOf returns 0, so last stays null.
            int i = authorLine.indexOf(update);
            if (i>0){
                last = authorLine.substring(0,i);
            }
            
        }catch (Exception e){
            e.printStackTrace();
            last=authorLine;
        }

        // isFinish is true when 完结 appears anywhere after the first character of the author line.
        boolean isFinish = authorLine.indexOf("完结") > 0;
        bean.setInfo(name,img,update,intro,last,isFinish);
        bean.setAuthor(authorLine);
        return bean;
    }


    /**
     * Uses whichever of the two page lists is longer, with chapter1 winning a tie, giving ids
     * cid_0, cid_1 and so on with matching indexes. max ends as the last page index, or -1 when
     * the page has none.
     */
    public static List<ChapterBean> parseChapter(String html,CartoonBean bean,String cid){
        List<ChapterBean> beans = new LinkedList<>();
        int max = -1;
        try {
            CartoonNode doc = new CartoonNode(html);
            List<CartoonNode> chapter1 = doc.list("#chapter-list1>a");
            List<CartoonNode> chapter2 = doc.list("#chapter-list2>a");
            List<CartoonNode> lastChapter = chapter1;
            if (chapter2.size()>chapter1.size()){
                lastChapter = chapter2;
            }
            for(int i=0,max1=lastChapter.size();i<max1; i++){
                String name = lastChapter.get(i).text("p.chapter-title");
                String url = lastChapter.get(i).href();
                beans.add( new ChapterBean(cid+"_"+i, name, url, bean.getCid(), i));
                max = i;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // All slashes are removed, e.g. cid "/123/" gives "123". That value is used both as
            // the form id and in each chapter URL "/123/<chapterid>.html".
            String comic_id = bean.getCid().replaceAll("/", "");
            FormBody requestBody = new FormBody.Builder().add("id", comic_id).add("id2", "1").build();
            Request request = new Request.Builder().post(requestBody).url("http://m.6mh67.com/bookchapter/").build();
            String json = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), request);
            // A body that does not parse as a JSON array throws here, and the catch keeps only the
            // page chapters.
            JSONArray chapters = new JSONArray(json);
            for (int i=0;i<chapters.length();i++){
                JSONObject object = (JSONObject)chapters.get(i);
                String name = object.getString("chaptername");
                String chapterid = object.getString("chapterid");
                // With 3 page chapters, max is 2 and the JSON entries below get indexes 3, 4 and
                // so on. Their ids cid_00, cid_01 and so on differ from page ids, which have no
                // leading zero.
                String url ="/"+comic_id+"/"+chapterid+".html";
                // 接在页面章节之后编号
                beans.add( new ChapterBean(cid+"_0"+i, name, url, bean.getCid(), max + i + 1));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return beans;
    }

}
