/*
 * Binds each MediaModel to an item_tab2 row, putting its title and time text into two labels.
 */
package com.garsatix.disorders.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.master.mood.relieving.R;
import com.quexin.pickmedialib.MediaModel;

public class Tab2Adapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

   public Tab2Adapter() {
      super(R.layout.item_tab2);
   }

   @Override
   protected void convert(@NonNull BaseViewHolder helper, MediaModel item) {
      helper.setText(R.id.title, item.getTitle());
      // The time string is shown exactly as getTime returns it, with no formatting here.
      helper.setText(R.id.time, item.getTime());


   }


}
