package com.selrora.one_constellation.event;

/** The tarot question lists reload. */
public class RefreshEvent2 {
}
