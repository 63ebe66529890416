/*
 * Lists DataModel entries and picks the row layout by each item's type: 1 is the article row and 2
 * is the video row. Both layouts are filled the same way, with a cover loaded by Glide and a
 * title.
 */
package com.draretix.dapen.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draretix.dapen.entity.DataModel;
import com.master.mood.relieving.R;

import java.util.List;

/**
 * Articles (type 1) and videos (type 2), each with its cover and title.
 */
public class Tab1Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {

    public Tab1Adapter(List<DataModel> data) {
        super(data);
        // The type number is read from each DataModel's item type and selects which of the two
        // layouts is inflated.
        addItemType(1, R.layout.item_dapen_article);
        addItemType(2, R.layout.item_dapen_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        // ic_qs shows until the cover has loaded. Both layouts must hold views with the ids
        // iv_cover and tv_title.
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
    }
}
