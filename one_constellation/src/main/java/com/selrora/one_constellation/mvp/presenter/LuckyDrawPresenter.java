/*
 * Loads the prize list and the remaining draw count, draws a prize, and confirms the drawn prize.
 * Each result goes to a LuckyDrawView callback.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.bean.LotteryBean;
import com.selrora.one_constellation.mvp.view.LuckyDrawView;

public class LuckyDrawPresenter extends BasePresenter<LuckyDrawView> {

    public void loadLotteryList() {
        request(api().getLotteryList(), (r, s, msg) -> mView.onLotteryListResult(r, s, msg));
    }

    public void loadLuckCount() {
        request(api().getLuckCount(), (r, s, msg) -> mView.onLuckCountResult(r, s, msg));
    }

    /** Draws a prize. */
    public void drawLottery() {
        // The draw's result goes to onDrawNumResult, not onDrawResult.
        request(api().drawLottery(), (r, s, msg) -> mView.onDrawNumResult(r, s, msg));
    }

    /** Takes the prize drawn. */
    public void confirmDraw(LotteryBean prize) {
        // prize must not be null. Only its id is sent, and the whole object goes back to
        // onDrawResult.
        request(api().confirmDraw(prize.getId()), (r, s, msg) -> mView.onDrawResult(r, s, msg, prize));
    }
}
