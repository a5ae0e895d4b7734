/*
 * Parses HTML once with Jsoup. text returns the first CSS match's outer HTML through
 * String.valueOf, or "null" when nothing matches.
 */
package com.mh.cartoon.tools;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CartoonDocument {
    private Document document;
    public CartoonDocument(String html) {
        document = Jsoup.parse(html);
    }

    public String text(String cssQuery){
       try{
           return String.valueOf(document.select(cssQuery).first());

       }catch (Exception e){
           return null;
       }
    }



}
