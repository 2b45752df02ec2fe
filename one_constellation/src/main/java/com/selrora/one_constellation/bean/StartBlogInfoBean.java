/*
 * Describes another user as the signed-in one sees them: profile fields, the follow or block
 * relation in both directions, a score each way, and that user's posts. The profile part has
 * getters only. Each post has counters and flags with setters, so the app can change a post's
 * likes, comments and access in place after the user acts on it.
 */
package com.selrora.one_constellation.bean;

import java.util.List;

/** a user with the relations to the signed-in user and their posts */
public class StartBlogInfoBean {
    private String uid;
    private String headUrl;
    private String nickname;
    private int sex;
    private int sign;
    /** 1 followed by me, -1 blocked by me */
    private int rel;
    /** the same toward me */
    private int revRel;
    /**
     * score and revScore pair the same way as rel and revRel, one toward the other and one back.
     */
    private int score;
    private int revScore;
    private List<BlogListBean> blogList;

    public String getUid() {
        return uid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
    }

    public int getRel() {
        return rel;
    }

    public int getRevRel() {
        return revRel;
    }

    public int getScore() {
        return score;
    }

    public int getRevScore() {
        return revScore;
    }

    public List<BlogListBean> getBlogList() {
        return blogList;
    }

    /**
     * One post; its counts, access and praised flag have setters, so a like or a comment can
     * change the shown post in place.
     */
    public static class BlogListBean {
        private String id;
        private String userId;
        private String content;
        private String resource;
        private String genre;
        private int access;
        private String adCode;
        private String place;
        private long addTime;
        private int comments;
        private int praises;
        private boolean praised;
        /** set by the app */
        private boolean praisAnimation;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getResource() {
            return resource;
        }

        public String getGenre() {
            return genre;
        }

        public int getAccess() {
            return access;
        }

        public void setAccess(int access) {
            this.access = access;
        }

        public String getAdCode() {
            return adCode;
        }

        public String getPlace() {
            return place;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getPraises() {
            return praises;
        }

        public void setPraises(int praises) {
            this.praises = praises;
        }

        public boolean isPraised() {
            return praised;
        }

        /**
         * praised and praises are set separately, so a like toggle has to change both to keep them
         * consistent.
         */
        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public boolean isPraisAnimation() {
            return praisAnimation;
        }

        /**
         * praisAnimation is independent of praised, so the animation state can be cleared without
         * undoing the like.
         */
        public void setPraisAnimation(boolean praisAnimation) {
            this.praisAnimation = praisAnimation;
        }
    }
}
