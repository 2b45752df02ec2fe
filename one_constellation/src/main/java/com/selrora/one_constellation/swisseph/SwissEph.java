package com.selrora.one_constellation.swisseph;

/** The Swiss Ephemeris: planet positions and houses for the astrolabe chart. */
public class SwissEph {
}
