/*
 * Data holder for one pushed chat message with event, id, genre, content and target id, each with
 * a getter and setter.
 */
package com.selrora.one_constellation.bean;

public class ChatPushBean {
    private int event;
    private String id;
    private String genre;
    private String content;
    /**
     * Boxed Long, so getToId returns null when it is unset, unlike event, which defaults to 0.
     */
    private Long toId;

    public String getContent() {
        return content;
    }

    public int getEvent() {
        return event;
    }

    public String getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public Long getToId() {
        return toId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }
}
