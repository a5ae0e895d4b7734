package com.mh.cartoon.tools;

import com.mh.cartoon.bean.CartoonBean;

/**
 * 遍历
 */
public interface CartoonIterator {
    /**
     * 是否有下一个
     */
    boolean hasNext();

    /**
     * 取下一个漫画数据
     */
    CartoonBean next();

    /**
     * 是否没找到漫画数据
     */
    boolean empty();
}
