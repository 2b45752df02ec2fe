/*
 * Callbacks for the main screen, which handles skins, the gift, daily sign-in, the client list and
 * token refresh. initListener is a setup step with no result. Every other method receives a
 * response together with its state code and message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ClientBean;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.bean.TokenBean;

public interface MainView extends BaseContract.BaseView {
    void initListener();

    void onSkinInfo(SingleBaseResponse<SkinBean> response, int state, String message);

    /**
     * The skin URL result and the skin-cleared result both echo the skin code they were requested
     * for, so the screen knows which skin changed.
     */
    void onSkinUrlResult(SingleBaseResponse<String> response, int state, String message, String skinCode);

    void onSkinCleared(SingleBaseResponse<Long> response, int state, String message, String skinCode);

    void onGiftStatus(SingleBaseResponse<Boolean> response, int state, String message);

    void onGiftReceived(SingleBaseResponse response, int state, String message);

    void onSignInResult(BaseResponse<StartNoteAdapterBean> response, int state, String message);

    void onSignInSubmitted(SingleBaseResponse response, int state, String message);

    /**
     * day is the day that was made up, echoed back so the screen can mark the right slot.
     */
    void onMakeUpSignIn(SingleBaseResponse response, int state, String message, int day);

    void onClientListResult(BaseResponse<ClientBean> response, int state, String message);

    void onTokenRefreshed(SingleBaseResponse<TokenBean> response, int state, String message);
}
