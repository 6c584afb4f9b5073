package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

/**
 * A configured limit: status "true" when it is switched on, and the amount as text. Used for the
 * cash-on-delivery limit and for the maximum number of items.
 */
public class CodDataModel implements Serializable {
    private String status;
    private String limit;

    public String getStatus() {
        return status;
    }

    public String getLimit() {
        return limit;
    }
}
