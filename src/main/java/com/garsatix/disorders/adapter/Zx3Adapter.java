/*
 * Binds each MeiwModel to an item_tab43 row, with its image loaded from img and its title text.
 */
package com.garsatix.disorders.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.master.mood.relieving.R;
import com.garsatix.disorders.entity.MeiwModel;

public class Zx3Adapter extends BaseQuickAdapter<MeiwModel, BaseViewHolder> {

   public Zx3Adapter() {
      super(R.layout.item_tab43);
   }

   @Override
   protected void convert(@NonNull BaseViewHolder helper, MeiwModel item) {
      // ic_qs is shown until Glide has loaded item.img into R.id.iv.
      Glide.with(getContext()).
              load(item.img)
              .placeholder(R.mipmap.ic_qs)
              .into( (ImageView)helper.getView(R.id.iv));
      helper.setText(R.id.tv, item.title);

   }
}
