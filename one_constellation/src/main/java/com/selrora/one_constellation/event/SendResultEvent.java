package com.selrora.one_constellation.event;

import com.selrora.one_constellation.bean.ClientBean;

/** The server's answer to a sent chat message: id, data.ack, data.code. */
public class SendResultEvent {
    private final ClientBean result;

    public SendResultEvent(ClientBean result) {
        this.result = result;
    }

    public ClientBean getResult() {
        return result;
    }
}
