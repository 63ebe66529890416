/*
 * Shows one ShuimModel record per row: the start and end text, a duration label built from
 * sumtime, and one of three icons picked from sumtime.
 */
package com.garsatix.disorders.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.master.mood.relieving.R;
import com.garsatix.disorders.util.TimeFormatUtil;
import com.garsatix.disorders.entity.ShuimModel;

public class Tab3Adapter extends BaseQuickAdapter<ShuimModel, BaseViewHolder> {

   public Tab3Adapter() {
      super(R.layout.item_tab3);
   }

   @Override
   protected void convert(@NonNull BaseViewHolder helper, ShuimModel item) {
      helper.setText(R.id.tv1, item.starttime);
      helper.setText(R.id.tv2, item.endtime);
      // A fixed prefix followed by TimeFormatUtil's rendering of the same sumtime string that
      // picks the icon.
      helper.setText(R.id.tv3, "睡眠时长" + TimeFormatUtil.formatDuration(item.sumtime));
      // sumtime is parsed as an int and divided by 60, dropping any remainder. For "420" this
      // gives 7, which is not under 6 but is under 8, so tab3_xl is used. A string that is not an
      // integer makes parseInt throw.
      int hours = Integer.parseInt(item.sumtime) / 60;

      if (hours < 6) {
         helper.setImageResource(R.id.iv3, R.mipmap.tab3_kl);
      } else if (hours < 8) {
         helper.setImageResource(R.id.iv3, R.mipmap.tab3_xl);

      } else {
         helper.setImageResource(R.id.iv3, R.mipmap.tab3_l);
      }


   }


}
