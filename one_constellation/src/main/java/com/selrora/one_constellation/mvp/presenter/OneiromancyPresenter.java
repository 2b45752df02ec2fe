package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.OneiromancyView;

public class OneiromancyPresenter extends BasePresenter<OneiromancyView> {

    /** The words dreamers look up most. */
    public void loadHotWords() {
        request(api().getDreamHotWords(), (r, s, msg) -> mView.onHotWordsResult(r, s, msg));
    }

    /** The dream dictionary's entries for the keyword. */
    public void search(String keyword) {
        request(api().searchDream(keyword), (r, s, msg) -> mView.onSearchResult(r, s, msg));
    }
}
