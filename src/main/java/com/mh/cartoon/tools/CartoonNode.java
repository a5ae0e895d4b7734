package com.mh.cartoon.tools;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a parsed page, or none when a query found nothing: then text and attributes are "".
 * Queries also match the node itself, so an "a" node's getChild("a") is that node.
 */
public class CartoonNode {
    private Elements elements;

    public CartoonNode(String html) {
        this(new Elements(Jsoup.parse(html)));
    }

    private CartoonNode(Elements elements) {
        this.elements = elements;
    }

    /**
     * 所有匹配的节点
     */
    public List<CartoonNode> list(String cssQuery) {
        List<CartoonNode> list = new ArrayList<>();
        for (Element element : elements.select(cssQuery)) {
            list.add(new CartoonNode(new Elements(element)));
        }
        return list;
    }

    /**
     * 第一个匹配的节点
     */
    public CartoonNode getChild(String cssQuery) {
        return new CartoonNode(elements.select(cssQuery).eq(0));
    }

    public String text() {
        return elements.text();
    }

    public String text(String cssQuery) {
        return getChild(cssQuery).text();
    }

    /**
     * The first match's text from index start on.
     */
    public String textWithSubstring(String cssQuery, int start) {
        return text(cssQuery).substring(start);
    }

    public String href() {
        return attr("href");
    }

    public String src() {
        return attr("src");
    }

    public String src(String cssQuery) {
        return getChild(cssQuery).src();
    }

    public String attr(String name) {
        return elements.attr(name);
    }
}
