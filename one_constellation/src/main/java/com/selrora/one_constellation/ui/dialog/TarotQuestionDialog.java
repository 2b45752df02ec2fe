/*
 * Shows a popup with a name, a coin figure and a scrollable question, which closes when its OK
 * button is tapped. setContent() writes the three texts into the views bound by initViews(), and
 * checks each view on its own.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.ScrollTextView;

import razerdp.basepopup.BasePopupWindow;

public class TarotQuestionDialog extends BasePopupWindow {
    private View contentView;
    private TextView nameText;
    private TextView sigCoinText;
    private ScrollTextView questionText;

    public TarotQuestionDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binding happens only when contentView was assigned by onCreateContentView(). If it was not, the setters below
     * do nothing.
     */
    private void initViews() {
        if (contentView != null) {
            // Passes the transparency_bg colour value to setBackgroundColor().
            setBackgroundColor(contentView.getContext().getResources().getColor(R.color.transparency_bg));
            nameText = contentView.findViewById(R.id.tv_name);
            sigCoinText = contentView.findViewById(R.id.tv_sigCoin);
            questionText = contentView.findViewById(R.id.tv_qusetion_content);
            // The OK button only dismisses. It reports nothing back to callers.
            contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The movement method and scroll bar let a question longer than the view scroll within
            // it.
            questionText.setMovementMethod(ScrollingMovementMethod.getInstance());
            questionText.setVerticalScrollBarEnabled(true);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tarot_question);
        return contentView;
    }

    /**
     * sigCoin already arrives as a String, so any number formatting is the caller's job. A call
     * made before binding changes nothing and is not replayed.
     */
    public void setContent(String name, String sigCoin, String question) {
        if (nameText != null) {
            nameText.setText(name);
        }
        if (sigCoinText != null) {
            sigCoinText.setText(sigCoin);
        }
        if (questionText != null) {
            questionText.setText(question);
        }
    }
}
