/*
 * Lays children out left to right and starts a new row when the next child would pass the width
 * limit. onMeasure measures the children, then layoutFlow works out every child's rectangle and
 * the total size in one pass and stores each rectangle in the child's tag. onLayout only reads
 * those tags back, so it depends on a measure pass having run first. Children must carry
 * MarginLayoutParams, since layoutFlow casts to that type and adds the margins around each child.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * paddingLeft and paddingTop serve as the cursor for the next child's top-left corner, and
     * maxHeight as the tallest child in the current row. widthMaxSize already excludes the right
     * padding, so the cursor, which includes the left padding, is compared with the inner right
     * edge.
     */
    private Map<String, Integer> layoutFlow(int widthMaxSize) {

        int allChildWidth = 0;
        int allChildHeight = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int maxHeight = 0;
        boolean isWidthNotEnough = false;

        for (int i = 0, size = getChildCount(); i < size; i++) {
            View childView = getChildAt(i);
            //获得子view测量值宽高
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            //获得child的外边距
            MarginLayoutParams childParams = (MarginLayoutParams) childView.getLayoutParams();
            //获的child的所占的宽高
            int childW = childParams.leftMargin + childParams.rightMargin + width;
            int childH = childParams.topMargin + childParams.bottomMargin + height;
            // A first child wider than the limit also takes this branch, but maxHeight is still 0,
            // so it stays on the top row and only the flag changes.
            if (paddingLeft + childW > widthMaxSize) {
                //跳行
                paddingLeft = getPaddingLeft();//恢复
                paddingTop += maxHeight;
                maxHeight = childH;
                isWidthNotEnough = true;
            }
            //记录当前行最大高度
            maxHeight = Math.max(maxHeight, childH);
            paddingLeft += childW;
            //预存
            childView.setTag(new Rect(paddingLeft - childW + childParams.leftMargin, childParams.topMargin + paddingTop, paddingLeft - childParams.rightMargin, childH + paddingTop - childParams.bottomMargin));
        }
        Map<String, Integer> childSize = new HashMap<>();
        // After any wrap the width is the full limit; otherwise it is where the single row ends.
        // The right padding is then added back.
        // Example: no padding, limit 250 and three 100 px children give two rows and width 250.
        allChildWidth = (isWidthNotEnough ? widthMaxSize : paddingLeft) + getPaddingRight();//由于可能最后是跳的行
        // paddingTop already holds the top padding plus all finished rows, so adding the last row
        // and the bottom padding gives the height; e.g. padding 10 and rows of 40 and 60 give 10 +
        // 40 + 60 + 10 = 120.
        allChildHeight = paddingTop + maxHeight + getPaddingBottom();//加上内边距
        childSize.put("allChildWidth", allChildWidth);
        childSize.put("allChildHeight", allChildHeight);
        return childSize;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View childView = getChildAt(i);
            //获取之前缓存好的子view的位置信息
            Rect rect = (Rect) getChildAt(i).getTag();
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //由于子view宽高自定，因此需要在调用setMeasuredDimension前对子view进行测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // A width size of 0, which UNSPECIFIED may give, makes each child of nonzero width wrap
        // onto a row of its own.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //获得内部子view的总尺寸(减去右边的padding值)
        Map<String, Integer> childSize = layoutFlow(widthSize - getPaddingRight());

        // Under UNSPECIFIED the width stays 0 and the height wraps the children.
        int realWidth = 0;
        int realHeight = 0;
        //根据widthMode的模式 作出实际宽度的选择
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                realWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                realWidth = childSize.get("allChildWidth");
                break;
            default:
                break;
        }
        // The height spec's size is not read in AT_MOST or UNSPECIFIED; both use the stacked rows'
        // total from layoutFlow.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                realHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                realHeight = childSize.get("allChildHeight");
                break;
            default:
                realHeight = childSize.get("allChildHeight");
                break;
        }
        //设置父VIEW的尺寸
        setMeasuredDimension(realWidth, realHeight);
    }
}
