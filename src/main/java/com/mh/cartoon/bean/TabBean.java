/*
 * Serializable value object describing a tab: an id, display name, page URL, integer type, rank
 * flag and source type.
 */
package com.mh.cartoon.bean;

import java.io.Serializable;

public class TabBean implements Serializable {

    private int Id;
    private String pageUrl;
    private String classifyName;
    private int type;
    private boolean isRank;

    /**
     * Defaults to 0 and is not set by the constructor; it changes only through setSouceType.
     */
    private int souceType = 0;

    /**
     * In the argument order, classifyName comes before pageUrl, unlike the field declarations, so
     * callers must not swap the two strings.
     */
    public TabBean(int id, String classifyName, String pageUrl, int type, boolean isRank) {
        Id = id;
        this.classifyName = classifyName;
        this.pageUrl = pageUrl;
        this.type = type;
        this.isRank = isRank;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRank() {
        return isRank;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public int getSouceType() {
        return souceType;
    }

    public void setSouceType(int souceType) {
        this.souceType = souceType;
    }
}
