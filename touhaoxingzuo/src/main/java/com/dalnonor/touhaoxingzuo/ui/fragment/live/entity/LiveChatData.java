/*
 * Holds one live chat room's state as plain fields with getters and setters, with no checks,
 * defaults or derived values beyond Java's own. Nothing ties the count fields to their lists, or
 * the status codes to their documented ranges, so whoever fills an instance must keep them
 * consistent. Because it is Serializable, an instance can be written out whole with its nested
 * response, meet and user objects.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.entity;

import com.dalnonor.touhaoxingzuo.data.model.bean.ConsultantRelResponse;
import com.dalnonor.touhaoxingzuo.data.model.bean.RoomMeet;
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomUser;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this also writes ConsultantRelResponse, RoomMeet, RoomUser and the list
 * objects, so each must be serializable or a NotSerializableException is thrown. With no
 * serialVersionUID, changing the fields changes the computed one, and older serialized copies can
 * no longer be read.
 */
public class LiveChatData implements Serializable {
    private String backgroundPath; //房间背景图路径
    private String chatCode;  //聊天唯一码
    private String consultTime; //发起咨询时间
    /**
     * Null until set, since nothing here fills it, so readers must handle a missing consultant
     * relation.
     */
    private ConsultantRelResponse consultantRelResponse;
    private int loveValue; //聊天时长增加的爱心值 , - int型 , 默认 :0
    private String meetingCode;  //视频通通话房间号
    private String meetingPWD;  //视频通通话房间密码
    /**
     * Stored as a raw int, so a value outside the documented codes is accepted unchanged.
     */
    private int roomConsultStatus; //房间咨询状态：0:等待咨询 1：咨询中 2：咨询已结束
    private String roomId;  // 房间号
    private List<RoomMeet> roomMeetList;
    /**
     * Set separately from roomMeetList and never recomputed from the list's size, so the two can
     * differ.
     */
    private int roomMeetNumber; //语音动态列表数目
    private int roomMeetStatus; //等待咨询状态 , - Integer型 : 房间等待连麦 0:等待别人发起连麦 1：请上麦连麦状态 默认：0
    private String roomNotice; //房间公告
    private List<RoomUser> roomUserList; //动态列表list
    /**
     * Like roomMeetNumber, this is kept apart from roomUserList and is not derived from its size.
     */
    private int roomUserNumber; //聊天一共多少人
    private String systemNotice;  //首次进入房间需要获取的系统提示

    /**
     * Leaves every String and List field null and every int 0 until the matching setter runs.
     */
    public LiveChatData() {
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setChatCode(String chatCode) {
        this.chatCode = chatCode;
    }

    public String getChatCode() {
        return chatCode;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public void setConsultantRelResponse(ConsultantRelResponse consultantRelResponse) {
        this.consultantRelResponse = consultantRelResponse;
    }

    public ConsultantRelResponse getConsultantRelResponse() {
        return consultantRelResponse;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingPWD(String meetingPWD) {
        this.meetingPWD = meetingPWD;
    }

    public String getMeetingPWD() {
        return meetingPWD;
    }

    public void setRoomConsultStatus(int roomConsultStatus) {
        this.roomConsultStatus = roomConsultStatus;
    }

    public int getRoomConsultStatus() {
        return roomConsultStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes the caller makes to it show
     * through getRoomMeetList, and a null is stored as given.
     */
    public void setRoomMeetList(List<RoomMeet> roomMeetList) {
        this.roomMeetList = roomMeetList;
    }

    public List<RoomMeet> getRoomMeetList() {
        return roomMeetList;
    }

    public void setRoomMeetNumber(int roomMeetNumber) {
        this.roomMeetNumber = roomMeetNumber;
    }

    public int getRoomMeetNumber() {
        return roomMeetNumber;
    }

    public void setRoomMeetStatus(int roomMeetStatus) {
        this.roomMeetStatus = roomMeetStatus;
    }

    public int getRoomMeetStatus() {
        return roomMeetStatus;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    /**
     * Follows the same sharing rule as setRoomMeetList: the caller's list is kept, and
     * getRoomUserList returns that very object.
     */
    public void setRoomUserList(List<RoomUser> roomUserList) {
        this.roomUserList = roomUserList;
    }

    public List<RoomUser> getRoomUserList() {
        return roomUserList;
    }

    public void setRoomUserNumber(int roomUserNumber) {
        this.roomUserNumber = roomUserNumber;
    }

    public int getRoomUserNumber() {
        return roomUserNumber;
    }

    public void setSystemNotice(String systemNotice) {
        this.systemNotice = systemNotice;
    }

    /**
     * Returns null until setSystemNotice is called, including on a freshly constructed instance.
     */
    public String getSystemNotice() {
        return systemNotice;
    }

}
