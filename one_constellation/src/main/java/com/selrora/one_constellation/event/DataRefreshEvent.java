package com.selrora.one_constellation.event;

/** Skin data changed: the Mine tab reloads its counts. */
public class DataRefreshEvent {
}
