/*
 * A subclass supplies parse, and each call to next parses one node on demand. The walk is one
 * pass: index only moves forward and is never reset.
 */
package com.mh.cartoon.tools;

import com.mh.cartoon.bean.CartoonBean;

import java.util.List;

/**
 * 遍历节点列表，每个节点由parse解析成漫画
 */
public abstract class NodeIterator implements CartoonIterator {
    private List<CartoonNode> nodes;
    private int index = 0;

    public NodeIterator(List<CartoonNode> nodes) {
        this.nodes = nodes;
    }

    protected abstract CartoonBean parse(CartoonNode node);

    @Override
    public boolean hasNext() {
        return index < nodes.size();
    }

    @Override
    public CartoonBean next() {
        // Calling next past the end lets List.get throw IndexOutOfBoundsException.
        return parse(nodes.get(index++));
    }

    @Override
    public boolean empty() {
        // Reflects the whole list, not what remains: it stays false after every node has been
        // read.
        return nodes.isEmpty();
    }
}
