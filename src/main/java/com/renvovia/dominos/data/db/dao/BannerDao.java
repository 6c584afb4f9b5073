package com.renvovia.dominos.data.db.dao;

import androidx.lifecycle.LiveData;

import com.renvovia.dominos.data.db.model.BannerModel;

import java.util.List;

/**
 * Banner rows keyed by an integer id. Adds bulk replace, full clear and an observable read of the
 * whole banner table.
 */
public interface BannerDao extends BaseDao<BannerModel> {
    /**
     * Insert banners in the database. If a banner already exists, replace it
     *
     * @param banners list of banners to be inserted
     */
    void insertAll(List<BannerModel> banners);

    /**
     * Delete all banner
     */
    void clearBannerTable();

    /**
     * Get all banner
     *
     * @return a list of banners existing in the database
     * it is wrapped with LiveData so when the data changes, the UI will be notified
     */
    LiveData<List<BannerModel>> getAllBanner();
}
