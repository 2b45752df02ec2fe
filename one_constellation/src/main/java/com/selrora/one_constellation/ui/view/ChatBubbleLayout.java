/*
 * Subclasses the library bubble layout without adding any fields. The three constructors hand
 * their arguments to the parent's constructors, and the setters call the matching BubbleLayout
 * setters, so the arrow and the colours live only in the parent.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;

/**
 * Exposes BubbleLayout's arrow direction and colour setters under chat-specific names.
 */
public class ChatBubbleLayout extends BubbleLayout {

    public ChatBubbleLayout(Context context) {
        super(context);
    }

    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards unchanged to BubbleLayout.
     */
    public void setChatArrowDirection(ArrowDirection arrowDirection) {
        setArrowDirection(arrowDirection);
    }

    /**
     * Like the arrow setter, this passes the colour on unchanged, so the value means whatever
     * BubbleLayout takes it to mean.
     */
    public void setChatBubbleColor(int bubbleColor) {
        setBubbleColor(bubbleColor);
    }

    public void setChatStrokeColor(int strokeColor) {
        setStrokeColor(strokeColor);
    }
}
