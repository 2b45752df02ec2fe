package com.selrora.one_constellation.event;

/** The signed-in user is set in MyApp: screens showing it load it. */
public class LoadUserEvent {
}
