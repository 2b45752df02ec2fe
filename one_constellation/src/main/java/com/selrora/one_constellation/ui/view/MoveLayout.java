/*
 * Holder for a tarot card on the board. It carries the card's data, its identity in the spread, a
 * state code and a size, and it can be dragged. While move is set, it takes every touch and
 * follows the finger by changing its translation. On release or cancel it passes itself to the
 * listener. While move is off, touches go to the normal RelativeLayout handling.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.selrora.one_constellation.bean.FaceCardBean;

/**
 * A tarot card holder on the board: its card (data), its place in the spread (identity) and state. While
 * movable it follows the finger; letting go tells the listener.
 */
public class MoveLayout extends RelativeLayout {
    /**
     * The state codes kept in type; a new holder starts at STATE_NONE.
     */
    public static final int STATE_INVALID = -1;
    public static final int STATE_NONE = 0;
    public static final int STATE_NORMAL = 1;

    private int type = STATE_NONE;
    /**
     * When true, onTouchEvent drags the view; when false, touch handling is left to the
     * superclass.
     */
    private boolean move;
    private boolean fixedSize;
    private int identity;
    private int viewWidth, viewHeight;
    private float downX, downY;
    private FaceCardBean data;
    private OnMoveFinishListener onMoveFinish;

    public interface OnMoveFinishListener {
        void onMoveFinish(MoveLayout moveLayout);
    }

    public MoveLayout(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMove() {
        return move;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    public FaceCardBean getData() {
        return data;
    }

    public void setData(FaceCardBean data) {
        this.data = data;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    /** The card's size on the board, px. */
    public void setViewWidthHeight(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setOnMoveFinsh(OnMoveFinishListener onMoveFinish) {
        this.onMoveFinish = onMoveFinish;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!move) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the finger's offset from the current translation so the card does not
                // jump to the finger. A raw x of 500 with a translation of 100 gives downX 400.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                // Returning true on the down event is what lets this view receive the move and up
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps that offset while dragging: when the finger reaches 520, the translation
                // becomes 120.
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Also fires on cancel, so a drag that a parent interrupts still reports where it
                // stopped. The translation is not reset, so the card stays where it was let go.
                if (onMoveFinish != null) {
                    onMoveFinish.onMoveFinish(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
