/*
 * Data holder for progress on a task: an end time, the hadInvited and shoudInvite counts, and a
 * status code, each with a getter and setter.
 */
package com.selrora.one_constellation.bean;

public class ChoiceMissionProgressBean {
    private long endTime;
    /**
     * Both counts are plain ints with no bounds check, so no order between them is enforced here.
     */
    private int hadInvited;
    private int shoudInvite;
    private int status;
    
    public long getEndTime() {
        return endTime;
    }
    
    public int getHadInvited() {
        return hadInvited;
    }
    
    public int getShoudInvite() {
        return shoudInvite;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    public void setHadInvited(int hadInvited) {
        this.hadInvited = hadInvited;
    }
    
    public void setShoudInvite(int shoudInvite) {
        this.shoudInvite = shoudInvite;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
}
