/*
 * Hosts a list and a pull-to-refresh area whose three close controls all end the screen. Views and
 * clicks are injected by ATAddressActivity_ViewBinding, and a refresh callback routes back into
 * initData.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;

//@ 符号
public class ATAddressActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.layout_cancel)
    LinearLayout layout_cancel;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.btn_finsh)
    TextView btn_finsh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reuses initData, so a pull reloads through the same path as the first load.
        initData();
    }

    @Override
    public void initContentView() {
        // The layout must contain every id the binding looks up, or the required-view lookup
        // throws.
        setContentView(R.layout.activity_a_t_address);
    }

    @OnClick({R.id.layout_cancel,R.id.btn_cancel,R.id.btn_finsh})
    public void OnClick(View view) {
        // All three bound ids fall through to finish(), so the cancel area, the cancel icon and
        // the finish text close the screen the same way.
        switch (view.getId()) {
            case R.id.layout_cancel:
            case R.id.btn_cancel:
            case R.id.btn_finsh:
                finish();
                break;
        }
    }
}
