/*
 * Each chapter row is keyed by id and points to its comic through cid. The plain constructor is
 * the one Room uses.
 */
package com.mh.cartoon.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of the comic cid; path is the chapter's page. Stored in ChapterBean once downloaded.
 */
@Entity(tableName = "ChapterBean")
public class ChapterBean {
    /**
     * id is the table key, so two chapters with the same id are one row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String cid;
    private String title;
    private String path;
    /**
     * The chapter's index as given by its builder.
     */
    private int postion;
    private boolean isSelect;

    public ChapterBean(@NonNull String id, String title, String path, String cid, int postion) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.cid = cid;
        this.postion = postion;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getPostion() {
        return postion;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
