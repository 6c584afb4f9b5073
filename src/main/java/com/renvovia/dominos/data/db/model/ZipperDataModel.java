package com.renvovia.dominos.data.db.model;

/**
 * The delivery-zone lookup for a location: response.result names the trade zone (the store) that
 * delivers there; message explains when none does.
 */
public class ZipperDataModel {
    private String message;
    private ZoneResponse response;

    public String getMessage() {
        return message;
    }

    public ZoneResponse getResponse() {
        return response;
    }

    /**
     * The lookup's answer; result is the matching trade zone.
     */
    public static class ZoneResponse {
        private ResultItemModel result;

        public ResultItemModel getResult() {
            return result;
        }
    }
}
