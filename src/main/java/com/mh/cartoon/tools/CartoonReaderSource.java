package com.mh.cartoon.tools;

import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CartoonReaderSource {
    /**
     * 获取章节图片页的请求, path如 "/123/456.html"
     */
    public static Request getImagesRequest(String path) {
        String url = StringUtils.format("http://m.6mh67.com%s", path);
        return new Request.Builder().url(url).build();
    }

    /**
     * Each image of div.chapter-content becomes a ContentImg with id chapter id + "_" + index, and
     * position index of count, as Baozimh.parseImages numbers them.
     */
    public static List<ContentImg> parseImages(String html, ChapterBean chapter) {
        List<ContentImg> images = new ArrayList<>();
        List<CartoonNode> nodes = new CartoonNode(html).list("div.chapter-content>img");
        for (int i = 0; i < nodes.size(); i++) {
            images.add(new ContentImg(chapter.getId() + "_" + i, chapter.getId(), nodes.get(i).src(), chapter.getTitle(), i, nodes.size()));
        }
        return images;
    }
}
