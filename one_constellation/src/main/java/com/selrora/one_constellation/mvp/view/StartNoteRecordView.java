/*
 * Single callback that delivers the star note record list, with statusCode as the state and result
 * as the message.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.StartNoteRecordBean;

public interface StartNoteRecordView extends BaseContract.BaseView {
    void onStartNoteRecordResult(BaseResponse<StartNoteRecordBean> response, int statusCode, String result);
}
