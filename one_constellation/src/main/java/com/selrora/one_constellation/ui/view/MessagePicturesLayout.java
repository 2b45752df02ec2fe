/*
 * Lays out a post's thumbnails. set rebuilds up to nine Glide-loaded ImageViews and keeps them by
 * index along with the full-size list. Measuring and layout share one cell rule: a single picture
 * gets a square two thirds of the width, and more pictures fill three square columns with a gap
 * between cells. Every tap passes the tapped view, all the shown views and the full-size list to
 * the callback. The callback is read when the tap happens, so it can be set before or after set.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrora.one_constellation.R;

import java.util.List;

/**
 * A post's pictures: one large, or up to nine in a grid of three columns. A tap hands the tapped
 * picture, all shown pictures (by index) and the full-size addresses to the callback.
 */
public class MessagePicturesLayout extends ViewGroup {
    private static final int MAX = 9, COLUMNS = 3;
    /**
     * 4 dp in pixels, used both between columns and between rows.
     */
    private final int spacing;
    private final SparseArray<ImageView> shown = new SparseArray<>();
    private List<Uri> fullUrls;
    private PictureCallback callback;

    public interface PictureCallback {
        void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> urls);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setCallback(PictureCallback callback) {
        this.callback = callback;
    }

    public void set(List<Uri> thumbs, List<Uri> full) {
        fullUrls = full;
        removeAllViews();
        shown.clear();
        // Thumbnails past the ninth are not shown; the full-size list is kept whole.
        for (int i = 0; i < Math.min(thumbs.size(), MAX); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // callback and fullUrls are read when the tap happens, so a later setCallback or set
            // takes effect on the views already shown.
            view.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onThumbPictureClick((ImageView) v, shown, fullUrls);
                }
            });
            // A thumbnail that fails to load shows error_picture instead.
            Glide.with(getContext()).load(thumbs.get(i)).apply(new RequestOptions().error(R.mipmap.error_picture)).into(view);
            addView(view);
            shown.put(i, view);
        }
    }

    private int cell(int width) {
        // For a width of 300 px and spacing of 8, a single picture gets 200 px. Several pictures
        // get (300 − 16) / 3 = 94 px each.
        return getChildCount() == 1 ? width * 2 / 3 : (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows round up, so 4 pictures take 2 rows and 9 pictures take 3.
        int size = cell(width), rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // With no pictures the height is zero. Otherwise it is the rows of cells plus the gaps
        // between them: 2 rows of 94 with spacing 8 give 196.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * size + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // The column comes from i % 3 and the row from i / 3, so the fourth picture (i = 3)
            // starts row 1 at x = 0.
            int x = (i % COLUMNS) * (size + spacing), y = (i / COLUMNS) * (size + spacing);
            getChildAt(i).layout(x, y, x + size, y + size);
        }
    }
}
