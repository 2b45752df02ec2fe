package com.selrora.one_constellation.common;

/** The match score (0-200) where each level above the lowest begins. */
public class AppConstants {
    public static final float[] SCORE_THRESHOLDS = {60, 90, 120, 150, 170, 190};
}
