package com.selrora.one_constellation.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseFragment;
import com.selrora.one_constellation.ui.view.SoundView;

/** Main pager slot 2, behind the send button (which opens ReleaseActivity instead): its sound wave. */
public class SendFrag extends BaseFragment {
    @BindView(R.id.sound)
    SoundView sound;

    public static SendFrag newInstance() {
        return new SendFrag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }
}
