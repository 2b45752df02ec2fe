package com.selrora.one_constellation.event;

/** The network came (back): the session and the chat feed are checked. Posted by NetWorkMonitorManager. */
public class CheckEvent {
}
