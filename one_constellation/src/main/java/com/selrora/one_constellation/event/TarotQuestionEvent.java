package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.ClientUDPBean;

/** A tarot question assigned to this consultant (data.id). */
public class TarotQuestionEvent {
    private final ClientUDPBean response;

    public TarotQuestionEvent(ClientUDPBean response) {
        this.response = response;
    }

    public ClientUDPBean getResponse() {
        return response;
    }
}
