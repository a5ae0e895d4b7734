/*
 * Each page image is keyed by id and belongs to the chapter chapterId. Room builds rows with the
 * three-argument constructor and fills the other columns through setters. Pages parsed from a site
 * use the six-argument constructor, which also carries name, position and count.
 */
package com.mh.cartoon.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One page image of the chapter chapterId: postion of count; localPath once it is downloaded (img table).
 */
@Entity(tableName = "img")
public class ContentImg {
    @PrimaryKey
    @NonNull
    private String id;
    private String chapterId;
    private String url;
    /**
     * Stored under the column name ChapterName rather than the field name.
     */
    @ColumnInfo(name = "ChapterName")
    private String chapterName;
    private int postion;
    private int count;
    /**
     * Null until the page is downloaded.
     */
    private String localPath;

    /**
     * Room's constructor: chapterName, postion, count and localPath are filled afterwards through
     * their setters.
     */
    public ContentImg(@NonNull String id, String chapterId, String url) {
        this.id = id;
        this.chapterId = chapterId;
        this.url = url;
    }

    /**
     * For example, page 2 of 5 in chapter "c1" has id "c1_2", postion 2 and count 5, and localPath
     * stays null.
     */
    @Ignore
    public ContentImg(@NonNull String id, String chapterId, String url, String chapterName, int postion, int count) {
        this(id, chapterId, url);
        this.chapterName = chapterName;
        this.postion = postion;
        this.count = count;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getUrl() {
        return url;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
