/*
 * Carries the user's invite total beside a list of missions, each with the count it needs and
 * whether it was drawn, plus a list of integer records; only a mission's draw flag can change
 * after parsing.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** invite missions: how many friends were invited, the missions and the counts reached */
public class InviteMissionInfoBean {
    private int inviteCount;
    private List<MissionsBean> missions;
    private List<Integer> records;

    public int getInviteCount() {
        return inviteCount;
    }

    public List<MissionsBean> getMissions() {
        return missions;
    }

    public List<Integer> getRecords() {
        return records;
    }

    public static class MissionsBean {
        private int id;
        private String content;
        /**
         * The count this mission asks for; the outer inviteCount shares the name but is the number
         * invited.
         */
        private int inviteCount;
        /** drawn */
        private boolean draw;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public boolean isDraw() {
            return draw;
        }

        public void setDraw(boolean draw) {
            this.draw = draw;
        }
    }
}
