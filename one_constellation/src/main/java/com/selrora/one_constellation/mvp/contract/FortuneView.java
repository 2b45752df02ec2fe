/*
 * One callback for a fortune screen; whether fortuneBean or msg holds data depends on type.
 */
package com.selrora.one_constellation.mvp.contract;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.bean.FortuneBean;

public interface FortuneView extends BaseContract.BaseView {
    /** type 1 loading, 2 the fortune, 3 failed (msg). */
    void showFortune(FortuneBean fortuneBean, int type, String msg);
}
