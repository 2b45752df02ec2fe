package com.selrora.one_constellation.bean;

/** one day of this month's sign-in calendar */
public class StartNoteAdapterBean {
    /** day of the month */
    private int day;
    private boolean today;
    /** signed in that day */
    private boolean singIn;
    private int coinAward;
    private int extraCoin;

    public int getDay() {
        return day;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isSingIn() {
        return singIn;
    }

    public void setSingIn(boolean singIn) {
        this.singIn = singIn;
    }

    public int getCoinAward() {
        return coinAward;
    }

    public int getExtraCoin() {
        return extraCoin;
    }
}
