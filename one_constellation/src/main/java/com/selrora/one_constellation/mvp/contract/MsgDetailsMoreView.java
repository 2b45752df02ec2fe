/*
 * Callbacks for following and blacklisting a user. uid carries the user acted on, so the screen
 * can match each result to that user.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface MsgDetailsMoreView extends BaseContract.BaseView {
    void onFollowResult(SingleBaseResponse<Integer> response, int code, String msg, String uid , int ac);

    void onBlackResult(SingleBaseResponse<Integer> response, int code, String msg, String uid);
}
