package com.selrora.one_constellation.constants;

import com.selrora.one_constellation.R;

/** The signs, fortune tabs, report labels, synastry labels and score levels. */
public class AppConstants {
    /** The signs from Aries; a user's sign is an index into this. */
    public static final String[] CONSTELLATIONS = {"♈", "♉", "♊", "♋", "♌", "♍", "♎", "♏", "♐", "♑", "♒", "♓"};
    public static final String[] FORTUNE_TAB_TITLES = {"今天", "明天", "本周", "本月", "本年"};
    /** The consultant's tabs: the questions answered, my own questions. */
    public static final String[] tabTitles = {"解答记录", "我的提问"};
    public static final String[] labelNames = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法犯罪", "其他"};
    /** What a synastry person is to the user. */
    public static final String[] LABELS = {"家人", "朋友", "恋人", "同事", "同学", "其他"};
    /** The lowest match score (0-200) of each level, ascending. */
    public static final int[] LEVEL_SCORES = {0, 60, 90, 120, 150, 170, 190};
    /** The text colour of each level. */
    public static final int[] LEVEL_TEXT_COLORS = {R.color.alloy_plate_score_0, R.color.alloy_plate_score_1, R.color.alloy_plate_score_2,
            R.color.alloy_plate_score_3, R.color.alloy_plate_score_4, R.color.alloy_plate_score_5, R.color.alloy_plate_score_6};
    /** The background of each level. */
    public static final int[] ALLOY_PLATE_BGS = {R.drawable.alloy_plate_level_0, R.drawable.alloy_plate_level_1,
            R.drawable.alloy_plate_level_2, R.drawable.alloy_plate_level_3, R.drawable.alloy_plate_level_4,
            R.drawable.alloy_plate_level_5, R.drawable.alloy_plate_level_6};
}
