package com.selrora.one_constellation.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.constants.AppConstants;

/** Loads the app's pictures (Glide) and shows sign marks. */
public class ImageManager {

    private static RequestOptions head() {
        return RequestOptions.circleCropTransform().placeholder(R.drawable.default_head).error(R.drawable.default_head);
    }

    /** A user's head picture by URL; the default head while loading or when there is none. */
    public static void loadHead(Context context, String url, ImageView view, int sign) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.default_head);
            return;
        }
        Glide.with(context).load(url).apply(head()).into(view);
    }

    /** A head picture from a local file (e.g. a crop). */
    public static void loadHeadUri(Context context, Uri uri, ImageView view, int sign) {
        Glide.with(context).load(uri).apply(head()).into(view);
    }

    /** The sign's mark in view. */
    public static void showAstro(Context context, TextView view, int sign) {
        view.setText(AppConstants.CONSTELLATIONS[sign]);
    }
}
