/*
 * A single class serves as the Room row, the list item and the multi-type adapter entity.
 * Constructors differ by source: Room uses the full one, site lists use the five-argument one, and
 * lookups by key use the cid-only one. Detail fields arrive later through setInfo. setHistoryTitle
 * keeps souceType in step with the history fields.
 */
package com.mh.cartoon.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One comic, from a site list or the cartoon2 table. The row keeps favourite (isCollect 1) and reading
 * history (historyTitle, historyPath; souceType 2 while there is one); type and isCheck live only in memory.
 */
@Entity(tableName = "cartoon2")
public class CartoonBean implements MultiItemEntity {
    /**
     * cid is the table key, so it must be non-null for every bean that is stored.
     */
    @PrimaryKey
    @NonNull
    private String cid;
    private String title;
    private String cover;
    private String intro;
    private String author;
    private String last;
    private String update;
    private boolean isFinsh;
    private String historyTitle;
    private String historyPath;
    private int isCollect;
    /**
     * Set to 2 or 0 by setHistoryTitle; setSouceType can also write any value directly.
     */
    private int souceType;

    /**
     * 0 for a comic row, 1 for a native ad row in HomeAdapter.
     */
    @Ignore
    private int type;
    /**
     * Selection flag for list editing. Like type, it is not a column, so it reads false on every
     * bean loaded from the table.
     */
    @Ignore
    private boolean isCheck;

    public CartoonBean(@NonNull String cid, String title, String cover, String intro, String author, String last,
                       String update, boolean isFinsh, String historyTitle, String historyPath, int isCollect) {
        this.cid = cid;
        this.title = title;
        this.cover = cover;
        this.intro = intro;
        this.author = author;
        this.last = last;
        this.update = update;
        this.isFinsh = isFinsh;
        this.historyTitle = historyTitle;
        this.historyPath = historyPath;
        this.isCollect = isCollect;
    }

    /**
     * A bean with only its key: every other field is null, 0 or false.
     */
    @Ignore
    public CartoonBean(@NonNull String cid) {
        this.cid = cid;
    }

    /**
     * Built from a list entry. intro, last and the history fields stay null, and isCollect,
     * souceType and type stay 0, so the bean is a plain comic row.
     */
    @Ignore
    public CartoonBean(@NonNull String cid, String title, String cover, String update, String author) {
        this.cid = cid;
        this.title = title;
        this.cover = cover;
        this.update = update;
        this.author = author;
    }

    /**
     * Fills the detail fields and leaves cid, author, history, isCollect and souceType as they
     * were. An update therefore keeps the favourite and history marks.
     */
    public void setInfo(String title, String cover, String update, String intro, String last, boolean isFinsh) {
        this.title = title;
        this.cover = cover;
        this.update = update;
        this.intro = intro;
        this.last = last;
        this.isFinsh = isFinsh;
    }

    @NonNull
    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getUpdate() {
        return update;
    }

    public boolean isFinsh() {
        return isFinsh;
    }

    public String getHistoryTitle() {
        return historyTitle;
    }

    /**
     * Recording a chapter read puts the comic in the history list (souceType 2, see CartoonDao.getHistortList);
     * clearing it (null) takes the comic out.
     */
    public void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
        souceType = historyTitle == null ? 0 : 2;
    }

    public String getHistoryPath() {
        return historyPath;
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    /**
     * Returns an int, not a boolean: 1 marks a favourite, as the class comment says.
     */
    public int isCollect() {
        return isCollect;
    }

    public void setCollect(int collect) {
        isCollect = collect;
    }

    public int getSouceType() {
        return souceType;
    }

    public void setSouceType(int souceType) {
        this.souceType = souceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The adapter's view type is the in-memory type field. It is not stored, so a bean read from
     * the table is always a comic row (0).
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
