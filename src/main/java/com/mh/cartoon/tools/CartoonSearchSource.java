/*
 * Builds the search request with the keyword URL-encoded and wraps the result page's link nodes in
 * a NodeIterator whose parse maps one node to a CartoonBean. parse returns null for a node whose
 * fields fail to read. The method returns null if building the document or the iterator throws.
 */
package com.mh.cartoon.tools;

import android.net.Uri;

import com.mh.cartoon.bean.CartoonBean;

import java.util.List;

import okhttp3.Request;

public class CartoonSearchSource {
    public static Request getSearchRequest(String key){
        String url = "http://m.6mh67.com/search?keyword="+Uri.encode(key);
        return new Request.Builder().url(url).build();
    }
    public static CartoonIterator getSearchIterator(String html){
        try {
            CartoonNode document = new CartoonNode(html);
            return new NodeIterator(document.list("ul.result-list>a")) {
                @Override
                protected CartoonBean parse(CartoonNode element) {
                    try {
                        String path = element.getChild("a").href();
                        String img = element.src("img");
                        String title = element.text("h2");
                        List<CartoonNode> texts = element.list("p");
                        String update = "更新至："+element.getChild("p>span").text();
                        String author=null;
                        String intro = null;
                        // The first p becomes author and the second intro. Later ones are ignored,
                        // and missing ones leave their field null.
                        for (int i = 0; i < texts.size(); i++) {
                            if (i == 0) {
                                author = texts.get(i).text();
                            } else if (i == 1) {
                                intro = texts.get(i).text();
                            }

                        }
                        CartoonBean bean = new CartoonBean(path,title,img,update,author);
                        bean.setIntro(intro);
                        // The "更新至：" update label is also stored as last.
                        bean.setLast(update);
                        return  bean;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }
            };
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
