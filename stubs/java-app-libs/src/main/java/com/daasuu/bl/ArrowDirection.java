// Stand-in for BubbleLayout (com.daasuu.bl.ArrowDirection, not served).
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT
}
