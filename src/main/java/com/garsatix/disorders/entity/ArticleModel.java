/*
 * Serializable holder for an article entry: title, description, image address and target address,
 * all public and mutable.
 */
package com.garsatix.disorders.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;        //标题
    public String des;          //描述
    public String img1;         //图片地址
    public String url;          //跳转的地址

    /**
     * Leaves des null, so code reading des must allow for that.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
