/*
 * Data holder for a UDP client message with an event, a sender id and a nested DataBean carrying
 * an id and an operate string.
 */
package com.selrora.one_constellation.bean;

public class ClientUDPBean {

    /**
     * data : {"id":626,"operate":"qqqq"}
     * event : 2
     * fromId : 2
     */

    private DataBean data;
    private int event;
    /**
     * fromId is an int here, unlike the long fromId in ClientBean, so values beyond int range
     * cannot be held.
     */
    private int fromId;

    public DataBean getData() {
        return data;
    }

    public int getEvent() {
        return event;
    }

    public int getFromId() {
        return fromId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public static class DataBean {
        /**
         * id : 626
         * operate : qqqq
         */

        private  Long id;
        private String operate;

        /**
         * Returns null when the id was never set, since the field is a boxed Long.
         */
        public Long getId() {
            return id;
        }

        public String getOperate() {
            return operate;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }
    }
}
