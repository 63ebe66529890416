/*
 * Shows each recognised item as one row of item_recognition_result, with its keyword and its score
 * as a whole percent.
 */
package com.draretix.dapen.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draretix.dapen.entity.RecognitionResult;
import com.master.mood.relieving.R;

import java.util.Locale;

/**
 * One row per recognised keyword with its score.
 */
public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResult.Item, BaseViewHolder> {

    public RecognitionResultAdapter() {
        super(R.layout.item_recognition_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecognitionResult.Item item) {
        helper.setText(R.id.tv_keyword, item.getKeyword());
        // The score is a fraction. For example, 0.876 × 100 is 87.6, which %.0f rounds to "88%".
        // Locale.US keeps the digits and the format the same on any device language.
        helper.setText(R.id.tv_score, String.format(Locale.US, "%.0f%%", item.getScore() * 100));
    }
}
