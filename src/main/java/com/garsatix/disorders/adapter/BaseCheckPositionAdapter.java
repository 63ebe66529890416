package com.garsatix.disorders.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adds nothing yet; subclasses get the quick adapter with a layout and starting list.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {


    /**
     * Creates the adapter with the given item layout and initial data.
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial data.
     */
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


}
