package com.garsatix.disorders.entity;

/**
 * One sleep-plan article: cover image address, title and HTML content.
 */
public class MeiwModel {
    public String img;
    public String title;
    public String content;
}
