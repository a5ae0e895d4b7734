/*
 * Builds requests to the comic site at baseUrl and turns its answers into CartoonBean lists.
 * getpage posts a page number and tab type and maps the returned JSON array to beans.
 * getListIterator maps the list items of an HTML page through a NodeIterator callback.
 * getResponseBody sends a request, re-decodes the body by any charset it declares, and is shared
 * by other classes.
 */
package com.mh.cartoon.tools;

import com.mh.cartoon.CartoonApp;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.TabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartoonSource {
    public final static int TYPE=100;
    public   final static  String baseUrl = "http://m.6mh67.com";

    /**
     * Only builds a GET for baseUrl plus the tab's page path; nothing is sent here.
     */
    public static Request getListRequest(TabBean tab){
        String url=baseUrl+tab.getPageUrl();
        Request request = new Request.Builder().url(url).build();
        return  request;
    }

    public static List<CartoonBean> getpage(TabBean tab,int page){
        String  url="";
        // Rank tabs post to the rank endpoint and all other tabs to the sort endpoint. Both get
        // the same two form fields.
        if(tab.isRank()){
            url = baseUrl + "/rankdata.php";
        }else{
            url = baseUrl + "/sortdata.php";
        }

                // The page number and the tab type go as form fields, so the endpoint itself
                // decides page size and ordering.
                FormBody form=new FormBody
                .Builder()
                .add("page_num",String.valueOf(page))
                .add("type",tab.getType()+"").build();
        Request request = new Request.Builder().post(form).url(url).build();
        List<CartoonBean> data=new ArrayList<>();
        // Any exception stops the loop: a failed request, malformed JSON or a missing key makes
        // getString throw. The list built so far is then returned, which is empty when nothing was
        // parsed.
        try {
            String json=getResponseBody(CartoonApp.getHttpClient(),request);
            JSONArray sourArray=new JSONArray(json);
            for(int i=0;i<sourArray.length();i++){
                JSONObject info= (JSONObject) sourArray.get(i);
                // The slug wraps the id in slashes; for example id 123 gives "/123/".
                String  slug="/"+info.getString("id")+"/";
                String cover=info.getString("imgurl");
                String title=info.getString("name");
                String author=info.getString("author");
                // The remarks value gets a fixed label in front. setLast below stores the same
                // string the constructor already received.
                String last="更新至："+info.getString("remarks");
                String intro=info.getString("intro");
                CartoonBean cartoon=new CartoonBean(slug,title,cover,last,author);
                cartoon.setIntro(intro);
                cartoon.setLast(last);
                data.add(cartoon);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;


    }
    public static String getResponseBody(OkHttpClient client, Request request){
        return  getResponseBody(client,request,true);
    }
    /**
     * The public overload passes isRetry true, so a non-2xx status or an exception leads to
     * exactly one more attempt with false. A second failure returns null, which makes at most two
     * requests per call.
     */
    private static String getResponseBody(OkHttpClient client, Request request,boolean isRetry){
        Response response=null;
        try {
            response=  client.newCall(request).execute();
            if(response.isSuccessful()){
                ResponseBody body=response.body();
                // The bytes are first decoded with the platform default charset only to search for
                // a "charset=" declaration. If one is found, for example charset=gbk, the same
                // bytes are decoded again with that name.
                byte[] temp=body.bytes();
                String source=new String(temp);
                Pattern p = Pattern.compile("charset=([\\w\\-]+)");
                Matcher m = p.matcher(source);
                if(m.find()) {
                    // An unsupported charset name throws here, and the catch below then goes
                    // through the same single retry.
                    source = new String(temp, m.group(1));
                }
                return source;
            }else{
                if(isRetry){
                    return getResponseBody(client,request,false);
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(isRetry){
                return getResponseBody(client,request,false);
            }
            return null;
        }finally {
            // Each attempt closes its own response in its own finally, after the body has been
            // read into a String.
            if(response!=null){
                response.close();
            }
        }
    }
    /**
     * Returns null if building the node tree or the iterator throws.
     */
    public static CartoonIterator getListIterator(String html,int page) {
        try {
            CartoonNode node = new CartoonNode(html);
            // Each item is an li inside ol.rank-list inside div.rank.
            List<CartoonNode> divs = node.list("div.rank>ol.rank-list>li");
            NodeIterator iterator = new NodeIterator(divs) {
                @Override
                protected CartoonBean parse(CartoonNode node) {
                    try {
                        String slug = node.getChild("a").href();
                        String cover = node.src("img");
                        String title = node.text("h2");
                        String author =null;
                        String intro =node.text("span");
                        String last =null;
                        // The first p becomes the author and the second the latest-update text.
                        // Any further p elements are ignored, and either value stays null when its
                        // p is missing.
                        List<CartoonNode> texts = node.list("p");
                        if (texts != null) {
                            for (int k = 0; k < texts.size(); k++) {
                                String text = texts.get(k).text();
                                if(k==0){
                                    author=text;
                                }
                                if(k==1){
                                    last=text;
                                }
                            }
                        }
                        CartoonBean  cartoon=new CartoonBean(slug, title, cover, last, author);
                        cartoon.setIntro(intro);
                        cartoon.setLast(last);
                        return cartoon;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            return iterator;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
