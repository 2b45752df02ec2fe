/*
 * Loads the list of matches made to the user and unlocks a single match, reporting both to
 * MatchListView.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.MatchListView;

public class MatchPresenter extends BasePresenter<MatchListView> {

    public void loadMatches() {
        request(api().getMatchesToMe(), (r, s, msg) -> mView.onMatchListResult(r, s, msg));
    }

    public void unlockMatch(int position, int index) {
        // Only index is sent to the server. position is handed back unchanged, so the view can
        // tell which row the result belongs to.
        request(api().unlockMatchToMe(index), (r, s, msg) -> mView.onItemDetailResult(r, s, msg, position));
    }
}
