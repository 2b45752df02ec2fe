/*
 * Binds a list of question strings, each into the single text view of item_question.
 */
package com.selrora.one_constellation.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrora.one_constellation.R;

import java.util.List;

/**
 * 问题列表
 */
public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Items are plain strings, so each one is shown as is with no bean to read.
     */
    public QuestionAdapter(@Nullable List<String> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_qusetion, item);

    }
}
