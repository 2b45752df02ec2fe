/*
 * Plain data holder for one user record: id, score, reScore, relation, sign, sex, nickname, remark
 * name and head URL, with a getter and setter for each field.
 */
package com.selrora.one_constellation.bean;

public class BlackBean {

    /**
     * id : 107
     * score : 20
     * reScore : 20
     * relation : 2
     * sign : 1335
     * sex : 0
     * headUrl : /misc/null
     */

    private String id;
    /**
     * score and reScore are separate ints; nothing here links them, although the sample above
     * gives both as 20.
     */
    private int score;
    private int reScore;
    private int relation;
    private int sign;
    private int sex;
    /**
     * nickname and remarkname are absent from the sample, so they stay null unless a setter or a
     * mapper fills them.
     */
    private String nickname;
    private String remarkname;
    /**
     * headUrl is kept exactly as given; the sample value is a path, not a full URL.
     */
    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReScore() {
        return reScore;
    }

    public int getRelation() {
        return relation;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public int getSign() {
        return sign;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReScore(int reScore) {
        this.reScore = reScore;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
    
}
