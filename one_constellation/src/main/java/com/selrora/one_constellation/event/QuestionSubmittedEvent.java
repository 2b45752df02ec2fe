package com.selrora.one_constellation.event;

/** A tarot question was submitted. */
public class QuestionSubmittedEvent {
}
