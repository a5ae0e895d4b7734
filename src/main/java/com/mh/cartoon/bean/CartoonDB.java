/*
 * Room database over four entity tables at schema version 2, exposing one DAO.
 */
package com.mh.cartoon.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {CartoonBean.class, CartoonLocal.class, ChapterBean.class, ContentImg.class}, version = 2)
public abstract class CartoonDB extends RoomDatabase {
    public abstract CartoonDao getDao();

}
