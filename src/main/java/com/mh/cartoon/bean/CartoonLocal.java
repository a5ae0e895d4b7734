/*
 * A downloaded comic row, keyed by cid. Room builds it with the no-argument constructor and
 * setters. The four-argument constructor starts a new download with count 0 and size null until
 * they are set.
 */
package com.mh.cartoon.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A downloaded comic in the cartoonLocal table; count is how many of its chapters are stored.
 */
@Entity(tableName = "cartoonLocal")
public class CartoonLocal {
    @PrimaryKey
    @NonNull
    private String cid = "";
    private String title;
    private String cover;
    private String intro;
    private int count;
    /**
     * Kept as text, so it is shown as stored and not computed from count.
     */
    private String size;

    @Ignore
    private boolean isCheck;

    /**
     * The constructor Room uses. Every column is then set through its setter.
     */
    public CartoonLocal() {
    }

    @Ignore
    public CartoonLocal(@NonNull String cid, String title, String cover, String intro) {
        this.cid = cid;
        this.title = title;
        this.cover = cover;
        this.intro = intro;
    }

    @NonNull
    public String getCid() {
        return cid;
    }

    public void setCid(@NonNull String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
