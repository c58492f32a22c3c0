package com.baidu.mapapi.search.poi.abroad.bean;

import java.util.List;

/**
 * Answer of a region, around or polygon search: status 0 and the places of the asked page, with
 * the number of all matches; a non-zero status and a message otherwise.
 */
public class AbroadPlaceResponse {

    private int status;
    private String message;
    private int total;
    private List<AbroadPlaceInfo> results;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<AbroadPlaceInfo> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "status " + status + " (" + message + "), " + total + " found: " + results;
    }
}
