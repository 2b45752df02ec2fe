package com.selrora.one_constellation.constant;

/** Titles of the app's tabs; tarot answer types. */
public class AppConstants {
    /** Home feed tabs; HomeListFrag picks its list by these titles. */
    public static final String[] HOME_TAB_TITLES = {"关注", "最新", "推荐"};
    /** Notifications tabs: praises (PB, PC), comments and mentions (CB, AC, AB), follows (FU). */
    public static final String[] NOTIFICATION_TAB_TITLES = {"点赞", "评论", "关注"};
    /** Star friends (mutual follows), the users followed, the fans. */
    public static final String[] ATTENTION_TITLES = {"星友", "关注", "粉丝"};
    /** My tarot questions: answered, waiting, drafts. */
    public static final String[] TAROT_QUESTION_TITLES = {"已解答", "待解答", "草稿"};
    /** What a tarot question is about (TarotQuestionInfoBean.type). */
    public static final String[] QUESTIONS = {"爱情", "事业", "学业", "财运", "人际", "其他"};
    /** How a tarot question may be answered, and the ids sent for them. */
    public static final String[] TAROT_KEYWORDS = {"不限", "语音", "文字"};
    public static final String[] TAROT_KEYWORD_IDS = {"all", "audio", "text"};
}
