/*
 * Lists strings in item_interaction rows. convert binds nothing, so each row shows the layout as
 * inflated and the string values are never read.
 */
package com.selrora.one_constellation.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;

import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InteractionAdapter(@Nullable List<String> data) {
        super(R.layout.item_interaction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
