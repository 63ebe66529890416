/*
 * Holds the guesses of one classification answer. Each Item is a keyword, its score and its
 * encyclopedia entry.
 */
package com.draretix.dapen.entity;

import java.util.List;

/**
 * The answer of the image-classification service.
 */
public class RecognitionResult {

    private List<Item> result;

    public List<Item> getResult() {
        return result;
    }

    public static class Item {
        private String keyword;
        /**
         * A fraction. RecognitionResultAdapter multiplies it by 100 to show it as a percent.
         */
        private double score;
        private BaikeInfo baike_info;

        public String getKeyword() {
            return keyword;
        }

        public double getScore() {
            return score;
        }

        public BaikeInfo getBaike_info() {
            return baike_info;
        }
    }
}
