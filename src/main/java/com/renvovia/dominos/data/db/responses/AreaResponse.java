package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.AreaModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

/**
 * The delivery areas, from the area list and from the configuration's area_id section.
 */
public class AreaResponse extends BaseResponse {
    private List<AreaModel> data;

    public List<AreaModel> getData() {
        return data;
    }
}
