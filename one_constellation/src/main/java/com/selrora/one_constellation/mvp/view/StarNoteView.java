/*
 * Callbacks for the star note task page: the sign coin count, the sign-in calendar, daily tasks
 * and invite missions. It also receives the results of signing in, drawing an invite mission
 * reward and a supplementary sign-in.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.DailyTaskBean;
import com.selrora.one_constellation.bean.InviteMissionInfoBean;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;

public interface StarNoteView extends BaseContract.BaseView {
    void onDataEmpty();

    void showSignCoin(SingleBaseResponse<String> response, int status, String msg);

    void showSignInInfo(BaseResponse<StartNoteAdapterBean> response, int status, String msg);

    void showDailyTasks(BaseResponse<DailyTaskBean> response, int status, String msg);

    void showInviteMissions(SingleBaseResponse<InviteMissionInfoBean> response, int status, String msg);

    void onSignInResult(SingleBaseResponse response, int status, String msg);

    /**
     * id and day come back with their results so the screen can mark the matching mission or
     * calendar day as done.
     */
    void onInviteMissionDrawn(SingleBaseResponse response, int status, String msg, int id);

    void onSupplementSignInResult(SingleBaseResponse response, int status, String msg, int day);
}
