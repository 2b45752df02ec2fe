/*
 * Wraps one fortune result; a null bean is a valid event, so receivers check it before reading
 * fields.
 */
package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.FortuneBean;

/** Today's fortune loaded (null when it failed). */
public class FortuneEvent {
    private final FortuneBean fortuneBean;

    public FortuneEvent(FortuneBean fortuneBean) {
        this.fortuneBean = fortuneBean;
    }

    public FortuneBean getFortuneBean() {
        return fortuneBean;
    }
}
