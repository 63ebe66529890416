/*
 * Numbered music list that binds each MusicModel to an item_play_music row.
 */
package com.garsatix.disorders.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.master.mood.relieving.R;
import com.garsatix.disorders.entity.MusicModel;

import java.util.List;

public class PlayMusicAdapter extends BaseCheckPositionAdapter<MusicModel, BaseViewHolder> {

    public PlayMusicAdapter(List<MusicModel> list) {
        super(R.layout.item_play_music, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicModel item) {
        // Label reads getItemPosition(item) plus one, a dot, then the name.
        helper.setText(R.id.tv_item, (getItemPosition(item) + 1) + "." + item.getName());
    }
}
