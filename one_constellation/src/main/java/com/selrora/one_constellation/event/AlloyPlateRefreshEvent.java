package com.selrora.one_constellation.event;

/** Coins, scores or skins changed: screens showing them reload. */
public class AlloyPlateRefreshEvent {
}
