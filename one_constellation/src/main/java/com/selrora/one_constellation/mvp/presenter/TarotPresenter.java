/*
 * Sets up a tarot reading. It loads spreads, card faces and tables, lists a face's cards, and buys
 * tables, faces or spreads, and each call sends its result to a matching TarotContractView
 * callback. selectQuestion is the only state kept. setSelectQuestion must run before
 * getTarotFormation, or spreads are requested for index 0, the int default.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.TarotContractView;

public class TarotPresenter extends BasePresenter<TarotContractView> {

    private int selectQuestion;

    /** What the question is about (an index of constant.AppConstants.QUESTIONS). */
    public void setSelectQuestion(int selectQuestion) {
        this.selectQuestion = selectQuestion;
    }

    /** The spreads for the question chosen, and the card faces. */
    public void getTarotFormation() {
        request(api().getTarotFormations(selectQuestion), (r, s, msg) -> mView.onFormationResult(r, s, msg));
        request(api().getTarotFaces(), (r, s, msg) -> mView.onFormationFaceResult(r, s, msg));
    }

    public void getTarotTable() {
        request(api().getTarotTables(), (r, s, msg) -> mView.onTableResult(r, s, msg));
    }

    public void getFaceCards(Long faceId) {
        request(api().getFaceCards(faceId), (r, s, msg) -> mView.onFaceCardResult(r, s, msg));
    }

    public void buyTarotTable(Long tableId, String priceCode) {
        // All three purchases go through buyTarotItem with a kind string. Only tables carry a
        // price code; faces and spreads send null.
        request(api().buyTarotItem("table", tableId, priceCode), (r, s, msg) -> mView.onBuyTableResult(r, s, msg));
    }

    public void buyTarotFace(Long faceId) {
        request(api().buyTarotItem("face", faceId, null), (r, s, msg) -> mView.onBuyFaceResult(r, s, msg));
    }

    public void buyTarotFormation(Long formationId) {
        request(api().buyTarotItem("formation", formationId, null), (r, s, msg) -> mView.onBuyFormationResult(r, s, msg));
    }
}
