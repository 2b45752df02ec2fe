/*
 * A popup that shows one card's image and name, plus either its getPositive or getNegative text,
 * with two buttons that switch the text in place. showCard stores the FaceCardBean, loads the
 * image through ImageManager and picks the starting text from isOrientation. onClick later reads
 * the stored card, so showCard must run before either button is tapped. The selected button is
 * drawn bold with the white color and the other normal with white_6.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.FaceCardBean;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.view.ScrollTextView;

import razerdp.basepopup.BasePopupWindow;

public class FaceCardInfoDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private ImageView image;
    private TextView titleText;
    private TextView positiveButton;
    private TextView negativeButton;
    /**
     * Set by showCard and read by both buttons; it is null until showCard runs.
     */
    private FaceCardBean card;
    private ScrollTextView infoText;

    public FaceCardInfoDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Views are bound only when contentView is set. ScrollingMovementMethod lets the info text
     * scroll vertically inside its own bounds, and the scrollbar shows while it does.
     */
    private void initViews() {
        if (null == contentView)
            return;

        image = contentView.findViewById(R.id.iv_img);
        titleText = contentView.findViewById(R.id.tv_title);
        infoText = contentView.findViewById(R.id.tv_info);

        positiveButton = contentView.findViewById(R.id.tv_btn1);
        negativeButton = contentView.findViewById(R.id.tv_btn2);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        infoText.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoText.setVerticalScrollBarEnabled(true);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_face_card_info);
        return contentView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The card image is loaded from card_id and the card's seq at the given width and height, with
     * waite_tarot_99 and two boolean flags passed along. item must not be null, since its seq is
     * read straight away.
     */
    public void showCard(FaceCardBean item, Long card_id, int width, int height) {
        this.card = item;
        ImageManager.loadCardImageTransformed(this.getContext(), card_id, this.card.getSeq(), R.drawable.waite_tarot_99, width, height, this.image, true, true);
        String info = "";

        // When isOrientation is true, the getPositive text is shown and the first button is
        // bolded; when false, getNegative is shown and the second button is bolded. The title gets
        // a matching suffix. onClick repeats this styling, so the two places must be changed
        // together.
        if (this.card.isOrientation()) {
            this.titleText.setText(this.card.getName() + "（正位）");
            // The \r\n line break puts the card text on its own line below the heading.
            info = "正位解释：\r\n" + this.card.getPositive();

            this.positiveButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.positiveButton.setTextColor(getContext().getResources().getColor(R.color.white));
            this.negativeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.negativeButton.setTextColor(getContext().getResources().getColor(R.color.white_6));
        } else {
            this.titleText.setText(this.card.getName() + "（逆位）");
            info = "逆位解释：\r\n" + this.card.getNegative();

            this.positiveButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.positiveButton.setTextColor(getContext().getResources().getColor(R.color.white_6));
            this.negativeButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.negativeButton.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        this.infoText.setText(info);

    }

    @Override
    public void onClick(View view) {
        // Button taps change only the text and styling. The stored card's isOrientation is left as
        // it was, so calling showCard again with the same bean brings back its own starting side.
        switch (view.getId()) {
            case R.id.tv_btn1:
                this.infoText.setText("正位解释：\r\n" + this.card.getPositive());

                this.positiveButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.negativeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.positiveButton.setTextColor(getContext().getResources().getColor(R.color.white));
                this.negativeButton.setTextColor(getContext().getResources().getColor(R.color.white_6));
                break;

            case R.id.tv_btn2:
                this.infoText.setText("逆位解释：\r\n" + this.card.getNegative());

                this.positiveButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                this.negativeButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.positiveButton.setTextColor(getContext().getResources().getColor(R.color.white_6));
                this.negativeButton.setTextColor(getContext().getResources().getColor(R.color.white));
                break;

            default:
                this.dismiss();
                break;
        }
    }
}
