/*
 * Shows a tip popup that cannot be closed by tapping outside, turns two fixed character ranges of
 * the layout's tv_text into colored clickable links, and forwards link and button taps to an
 * OnTipActionListener. The links and both buttons are wired in initViews only if
 * onCreateContentView has already set contentView by the time the constructor calls it. The
 * listener is read at tap time, so setListener can be called after construction as long as it
 * comes before the user taps.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class FristTipDialog extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private OnTipActionListener listener;

    public FristTipDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            setOutSideDismiss(false);
            TextView textView = contentView.findViewById(R.id.tv_text);
            String content = textView.getText().toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentView.getContext().getResources().getColor(R.color.colorPrimary));
            // End indexes are exclusive, so this range covers characters 3 to 8, six characters,
            // and the second pair covers 10 to 15; tv_text must hold at least 16 characters or
            // setSpan throws.
            spannableString.setSpan(colorSpan, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span callbacks check the listener but never call dismiss(), so tapping a link
            // leaves the popup open.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onFirstSpanClick();
                    }
                }
            }, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(contentView.getContext().getResources().getColor(R.color.colorPrimary)), 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onSecondSpanClick();
                    }
                }
            }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpans, so neither link callback would fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_frist_tip);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // With no listener either button returns before dismiss(), so a tap has no effect here.
                if (listener == null) {
                    return;
                }
                listener.onCancelClick();
                break;
            case R.id.btn_ok:
                if (listener == null) {
                    return;
                }
                listener.onOkClick();
                break;
            // Ids other than the two buttons also return without reaching dismiss().
            default:
                return;
        }
        dismiss();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public void setListener(OnTipActionListener listener) {
        this.listener = listener;
    }

    public interface OnTipActionListener {
        void onCancelClick();

        void onFirstSpanClick();

        void onSecondSpanClick();

        void onOkClick();
    }
}
