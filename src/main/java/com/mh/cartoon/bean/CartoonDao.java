/*
 * Room DAO over the four tables. Inserts replace rows that share a primary key. Queries filter
 * cartoons by collect flag, source type or cid, chapters by cid and images by chapterId.
 */
package com.mh.cartoon.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CartoonDao {

    /**
     * REPLACE deletes any existing row with the same primary key and inserts the new one, so
     * re-saving a cartoon overwrites all its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCartoon(CartoonBean... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCartoonLocal(CartoonLocal...beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChater(ChapterBean... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImgs(ContentImg... beans);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateCartoon(CartoonBean cartoon);

    @Query("select * from cartoonLocal")
    List<CartoonLocal> getLocalList();

    @Query("select *from cartoonLocal where cid=:cid")
    CartoonLocal getLocalById(String cid);

    @Query("select * from cartoon2 where isCollect=1")
    List<CartoonBean> getCollectList();

    /**
     * Rows whose souceType is 2 make up the history list.
     */
    @Query("select * from cartoon2 where souceType=2")
    List<CartoonBean> getHistortList();

    @Query("select * from cartoon2 where cid=:cid")
    CartoonBean getCartoonById(String cid);

    /**
     * Chapters with postion above zero come first in ascending order, followed by those at zero or
     * below. For example, positions 0, 3, 1 come back as 1, 3, 0.
     */
    @Query("select * from ChapterBean where cid=:cid order by case when postion>0 then 0 else 1 end,postion asc")
    List<ChapterBean> getChaterList(String cid);

    @Delete
    void deleteCartoon(CartoonBean... beans);

    @Delete
    void delCartoonLocal(CartoonLocal... beans);

    @Query("delete from ChapterBean where cid=:cid")
    void delChater(String cid);

    @Query("delete from img where chapterId=:chapterId")
    void delImgs(String chapterId);

    /**
     * Counts the chapter rows for a cid and returns 0 when there are none.
     */
    @Query("select count(id) from ChapterBean where cid=:cid")
    int getChaterCount(String cid);

    /**
     * Images come back in ascending postion order, giving the page sequence for one chapter.
     */
    @Query("select * from img where chapterId=:chapterId order by postion asc")
    List<ContentImg> getLocalImgList(String chapterId);
}
