/*
 * Dream-interpretation screen. On start the presenter loads hot words, and each word becomes a
 * tappable tag in the flow layout. A typed word or a tapped tag is sent to the presenter's search.
 * Both callbacks get a state code. For search, 1 shows the loading dialog, 2 carries the response
 * and 3 carries an error message. The hot-word callback acts only on state 2. Search results
 * replace the list's data, and the hot-word panel is shown again only when a search comes back
 * empty.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.OneiromancyResultBean;
import com.selrora.one_constellation.mvp.presenter.OneiromancyPresenter;
import com.selrora.one_constellation.mvp.view.OneiromancyView;
import com.selrora.one_constellation.ui.adapter.OneiromancyAdapter;
import com.selrora.one_constellation.ui.view.FlowLayout;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import java.util.ArrayList;

/** 解梦: a dream word searched in the dream dictionary; the hot words search themselves when tapped. */
public class OneiromancyActivity extends BaseActivity<OneiromancyPresenter> implements OneiromancyView {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_search)
    TextView btn_search;

    private OneiromancyAdapter adapter;

    @Override
    public OneiromancyPresenter getPresenter() {
        return new OneiromancyPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_oneiromancy);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; onSearchResult swaps in results through setNewData.
        adapter = new OneiromancyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.loadHotWords();
    }

    /**
     * The search button trims the text before calling here, so input that is only spaces counts as
     * empty. An empty keyword shows a prompt and never reaches the presenter. Otherwise the
     * keyboard is hidden first so that the results are not covered.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入梦到的内容");
            return;
        }
        KeyboardUtils.hideKeyboard(editSearch, this);
        mPresenter.search(keyword);
    }

    @OnClick({R.id.rl_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_search:
                search(editSearch.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onHotWordsResult(BaseResponse<String> response, int state, String message) {
        // Only a finished, successful response rebuilds the tags. A loading state, an error or a
        // failed response leaves the current tags in place.
        if (state == 2 && response != null && response.isSuccess()) {
            flowLayout.removeAllViews();
            // FlowLayout reads its children's margins
            int gap = (int) (8 * getResources().getDisplayMetrics().density);
            for (String word : response.getData()) {
                TextView tag = (TextView) getLayoutInflater().inflate(R.layout.item_hot_word, flowLayout, false);
                tag.setText(word);
                // The tapped word is copied into the search box before searching, so the box
                // always shows what was searched.
                tag.setOnClickListener(v -> {
                    editSearch.setText(word);
                    search(word);
                });
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gap goes on the right and bottom only, 8 dp each. At density 3.0 that is 24
                // px between neighbouring tags and between rows.
                params.setMargins(0, 0, gap, gap);
                flowLayout.addView(tag, params);
            }
        }
    }

    @Override
    public void onSearchResult(BaseResponse<OneiromancyResultBean> response, int state, String message) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response != null && response.isSuccess()) {
                    // An empty result brings the hot words back as suggestions. Any hit hides them
                    // so the list has the room.
                    hotLayout.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setNewData(response.getData());
                    if (response.getData().isEmpty()) {
                        ToastUtils.show("没有找到相关的解梦");
                    }
                } else if (response != null) {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(message);
                break;
        }
    }
}
