package com.garsatix.disorders.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One sleep record: start and end as HH:mm, the span in minutes and when it was saved.
 */
public class ShuimModel extends LitePalSupport {
    public String starttime;
    public String endtime;
    public String sumtime;
    public String time;
}
