package com.selrora.one_constellation.constants;

public class AppConstants {
    /** The signs from Aries; a user's sign is an index into this. */
    public static final String[] CONSTELLATIONS = {"♈", "♉", "♊", "♋", "♌", "♍", "♎", "♏", "♐", "♑", "♒", "♓"};
}
