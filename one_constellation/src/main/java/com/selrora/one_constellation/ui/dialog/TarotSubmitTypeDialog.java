/*
 * Offers three question types and a cancel button. Each of the three buttons picks one index of
 * AppConstants.TAROT_KEYWORDS and TAROT_KEYWORD_IDS and hands that keyword and id pair to the
 * listener. The popup closes after every click.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constant.AppConstants;

import razerdp.basepopup.BasePopupWindow;

public class TarotSubmitTypeDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;

    public TarotSubmitTypeDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            // Binding happens only when contentView was assigned by onCreateContentView().
            contentView.findViewById(R.id.btn_1).setOnClickListener(this);
            contentView.findViewById(R.id.btn_2).setOnClickListener(this);
            contentView.findViewById(R.id.btn_3).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tarot_submit_type);
        return contentView;
    }

    /**
     * Must be set before any of the three type buttons is tapped. Cancel never reads it.
     */
    private OnSubmitTypeListener listener;

    public void setListener(OnSubmitTypeListener listener) {
        this.listener = listener;
    }

    /**
     * listener must be set before btn_1..btn_3 are clicked; it is not null-checked. btn_cancel
     * matches no case and only reaches dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                // btn_1 sends index 0, btn_2 index 1 and btn_3 index 2. Both arrays need at least
                // three entries and must stay aligned index for index, or a button sends a keyword
                // with another keyword's id.
                listener.onTypeSelected(AppConstants.TAROT_KEYWORDS[0], AppConstants.TAROT_KEYWORD_IDS[0]);
                break;
            case R.id.btn_2:
                listener.onTypeSelected(AppConstants.TAROT_KEYWORDS[1], AppConstants.TAROT_KEYWORD_IDS[1]);
                break;
            case R.id.btn_3:
                listener.onTypeSelected(AppConstants.TAROT_KEYWORDS[2], AppConstants.TAROT_KEYWORD_IDS[2]);
                break;
        }
        dismiss();
    }

    /**
     * keyword and keywordId always come from the same index of the two arrays.
     */
    public interface OnSubmitTypeListener {
        void onTypeSelected(String keyword, String keywordId);
    }
}
