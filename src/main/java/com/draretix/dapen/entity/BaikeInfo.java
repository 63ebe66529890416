package com.draretix.dapen.entity;

/**
 * The encyclopedia entry of a recognised keyword.
 */
public class BaikeInfo {

    private String description;

    public String getDescription() {
        return description;
    }
}
