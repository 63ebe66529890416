/*
 * Binds each MusicModel in the list to an item_home row showing its cover image and its name.
 */
package com.garsatix.disorders.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.master.mood.relieving.R;
import com.garsatix.disorders.entity.MusicModel;

public class HomeAdapter extends BaseQuickAdapter<MusicModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicModel item) {
        // Glide shows the launcher icon while the cover loads, then draws the image in R.id.img of
        // the row being bound.
        Glide.with(getContext())
            .load(item.getCover())
                .placeholder(R.mipmap.ic_launcher)
                .into( (ImageView) helper.findView(R.id.img));
        // The name goes into R.id.title as given, with no formatting.
        helper
                .setText(R.id.title, item.getName())
                ;


    }


}
