/*
 * Binds dream interpretation results; each row shows a title and a body converted from simple
 * paragraph markup.
 */
package com.selrora.one_constellation.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.OneiromancyResultBean;

import java.util.List;

public class OneiromancyAdapter extends BaseQuickAdapter<OneiromancyResultBean, BaseViewHolder> {


    public OneiromancyAdapter(@Nullable List<OneiromancyResultBean> data) {
        super(R.layout.item_oneiromancy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneiromancyResultBean item) {

        // The title is "梦见" followed by the result's name.
        helper.setText(R.id.item_title, "梦见"+item.getName());
        // Replaces <p> with two spaces and </p> with CRLF, so "<p>A</p><p>B</p>" becomes "  A\r\n
        // B\r\n".
        helper.setText(R.id.item_content, item.getContent().replace("<p>","  ").replace("</p>","\r\n"));

    }
}
