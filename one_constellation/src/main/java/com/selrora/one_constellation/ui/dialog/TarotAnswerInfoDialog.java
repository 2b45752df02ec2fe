/*
 * Shows a popup with one text block that setInfo() fills. The view gets a scrolling movement
 * method and a vertical scroll bar, so long content scrolls inside the popup.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.ScrollTextView;

import razerdp.basepopup.BasePopupWindow;

public class TarotAnswerInfoDialog extends BasePopupWindow {
    private View contentView;
    private ScrollTextView infoText;

    public TarotAnswerInfoDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binds only if onCreateContentView() has already assigned contentView.
     */
    private void initViews() {
        if (contentView != null) {
            infoText = contentView.findViewById(R.id.tv_info);
            infoText.setMovementMethod(ScrollingMovementMethod.getInstance());
            infoText.setVerticalScrollBarEnabled(true);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView =  createPopupById(R.layout.dialog_tarot_answer_info);
        return contentView;
    }

    /**
     * Adds nothing beyond super.dismiss().
     */
    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Does nothing when infoText was never bound. Text passed at that point is dropped, not kept
     * for later.
     */
    public void setInfo(String info) {
        if (infoText != null) {
            infoText.setText(info);
        }
    }
}
