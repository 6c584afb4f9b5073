package com.renvovia.dominos.data.db.dao;

/**
 * Writes shared by the DAOs. insert takes varargs, so several objects go in one call. AreaDao_Impl
 * and BannerDao_Impl run each call in one transaction.
 */
public interface BaseDao<T> {
    /**
     * Insert an object in the database.
     *
     * @param obj the object to be inserted.
     */
    void insert(T... obj);

    /**
     * Update an object from the database.
     *
     * @param obj the object to be updated
     */
    void update(T obj);

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    void delete(T obj);
}
