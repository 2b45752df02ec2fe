package com.selrora.one_constellation.event;

/** The real-name check passed. */
public class AuthSuccessEvent {
}
