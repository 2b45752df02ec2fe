/*
 * Displays a bitmap inside a container, then renders that container into a new bitmap the first
 * time it is about to draw, hands the result to an OnShareBitmapListener and closes. showBitmap
 * depends on initViews having bound container and shareImage, which happens only if contentView
 * was set during super(context). The capture waits for a pre-draw pass, so it happens only once
 * the container is being drawn, and it uses the container's laid-out size.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.manager.ImageManager;

import razerdp.basepopup.BasePopupWindow;

public class ShareDialog extends BasePopupWindow implements View.OnClickListener {
    private OnShareBitmapListener listener;

    private View contentView;
    private LinearLayout container;
    private ImageView shareImage;

    public ShareDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            container = contentView.findViewById(R.id.layout);
            shareImage = contentView.findViewById(R.id.iv_img);
            container.setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_share);
        return contentView;
    }

    /**
     * Any click, including one on container, reaches dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        dismiss();
    }

    public void showBitmap(Bitmap bitmap) {
        shareImage.setImageBitmap(bitmap);
        // Capture the laid-out container as a bitmap right before it is first drawn
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the capture run once per showBitmap call;
                // otherwise every later frame would capture and dismiss again.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                Bitmap shareBitmap = ImageManager.captureView(container, container.getWidth(), container.getHeight());
                // With no listener the bitmap is still built and then dropped. dismiss() runs either
                // way.
                if (listener != null) {
                    listener.onBitmapReady(shareBitmap);
                }
                dismiss();
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
    }

    /**
     * Must be set before the pre-draw pass to receive the bitmap.
     */
    public void setListener(OnShareBitmapListener listener) {
        this.listener = listener;
    }

    public interface OnShareBitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }
}
