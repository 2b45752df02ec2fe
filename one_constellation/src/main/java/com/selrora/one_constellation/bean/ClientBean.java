/*
 * Maps one TCP client message, whose event field selects the action listed in the sample above.
 * Top-level fields carry the message id, event, send time, sender and user id. The nested DataBean
 * holds the payload, such as target id, content, subject, genre and sign, plus the sender's
 * nickname and head URL. Instances are plain state with no validation.
 */
package com.selrora.one_constellation.bean;

/**
 * 客户端TCP消息
 */
public class ClientBean {

    /**
     * code : 1
     * id : 5B5A0E6107000065
     * event : 7 //动作事件类型(1：请求【js：传递，native：发送】,2：回执【js：传递，native：接收】) ，3：聊天【js：传递，native：发送】,4：聊天反馈, 【js：传递，native：接收】,5: 点赞，6: 评论，7：拉取聊天历史信息[【js：传递，native：发送】]
     * time : 1532343649
     * fromId : 7
     * data : {"ack":true,"toId":2835,"code":1,"inform":0,"content":"心情不错哦~","subject":"啊啊啊","genre":"S","sign":1118,"chat":0}
     */

    private boolean ack;
    private int code;
    private String id;
    private DataBean data;
    private int event;
    private long time;
    /**
     * fromId is a primitive long, so an absent sender reads as 0, while userId below is a boxed
     * Long and reads as null.
     */
    private long fromId;
    private Long userId;

    public DataBean getData() {
        return data;
    }

    public int getEvent() {
        return event;
    }

    public long getFromId() {
        return fromId;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    /**
     * May return null when userId was never set.
     */
    public Long getUserId() {
        return userId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Takes a primitive long that is boxed on assignment, so this setter can never put null back
     * into userId.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Static nested payload type, so it can be created without a ClientBean instance; its toId,
     * code, sign and chat are primitives that default to 0 when unset.
     */
    public static class DataBean {
        /**
         * ack : true
         * toId : 2835
         * code : 1
         * inform : 0
         * content : 心情不错哦~
         * subject : 啊啊啊
         * genre : S
         * sign : 1118
         * chat : 0
         */

        private boolean ack;
        private long toId;
        private int code;
        /**
         * nickname, headUrl, preview and operate are not in the sample above and stay null unless
         * set.
         */
        private String nickname;
        private String headUrl;
        private int inform;
        private String content;
        private String subject;
        private String genre;
        private int sign;
        private int chat;
        private String preview;
        private String operate;

        public int getChat() {
            return chat;
        }

        public int getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getGenre() {
            return genre;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getInform() {
            return inform;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOperate() {
            return operate;
        }

        public String getPreview() {
            return preview;
        }

        public int getSign() {
            return sign;
        }

        public String getSubject() {
            return subject;
        }

        public long getToId() {
            return toId;
        }

        /**
         * The boolean getter uses the is prefix, so the bean property is named ack.
         */
        public boolean isAck() {
            return ack;
        }

        public void setAck(boolean ack) {
            this.ack = ack;
        }

        public void setChat(int chat) {
            this.chat = chat;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setInform(int inform) {
            this.inform = inform;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setToId(long toId) {
            this.toId = toId;
        }
    }
}
