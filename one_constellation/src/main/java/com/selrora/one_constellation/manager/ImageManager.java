package com.selrora.one_constellation.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.config.AppConstants;
import com.selrora.one_constellation.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Loads the app's pictures (heads, post images) and styles names by sign. */
public class ImageManager {
    /** The default head of each sign (0-11). */
    private static final int[] SIGN_HEADS = {R.drawable.fortune_sign_0, R.drawable.fortune_sign_1, R.drawable.fortune_sign_2,
            R.drawable.fortune_sign_3, R.drawable.fortune_sign_4, R.drawable.fortune_sign_5, R.drawable.fortune_sign_6,
            R.drawable.fortune_sign_7, R.drawable.fortune_sign_8, R.drawable.fortune_sign_9, R.drawable.fortune_sign_10,
            R.drawable.fortune_sign_11};
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The name colour of each sign's element (sign % 4, from Aries): fire, earth, air, water. */
    private static final int[] ELEMENT_COLORS = {R.color.sign_fire, R.color.sign_earth, R.color.sign_air, R.color.sign_water};

    /**
     * The address of a stored picture: a full URL stays as it is; a key is a file of the app's server
     * (the system property app.server when it is set).
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http") || path.startsWith("file") || path.startsWith("content")) {
            return path;
        }
        String server = System.getProperty("app.server");
        String host = TextUtils.isEmpty(server) ? AppConstants.HOST : server + "/";
        return host + "files/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Tells that a GIF has played once. */
    public interface LoadCallback {
        void onLoaded();
    }

    /** A GIF of the app's resources, playing on the view. */
    public static void loadGif(Context context, int res, ImageView view) {
        Glide.with(context).asGif().load(res).into(view);
    }

    /** A GIF of the app's resources played once on the view; then the callback. */
    public static void loadGifWithCallback(Context context, int res, ImageView view, LoadCallback callback) {
        Glide.with(context).asGif().load(res).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gif, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                gif.setLoopCount(1);
                gif.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        callback.onLoaded();
                    }
                });
                return false;
            }
        }).into(view);
    }

    /** A round head; without one, the sign's default head. */
    public static void loadHead(Context context, String url, ImageView view, int sign) {
        int head = SIGN_HEADS[Math.floorMod(sign, SIGN_HEADS.length)];
        Glide.with(context).load(getImageUrl(url)).apply(RequestOptions.circleCropTransform().placeholder(head).error(head)).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(getImageUrl(url)).apply(new RequestOptions().error(R.mipmap.error_picture)).into(view);
    }

    public static void loadImage(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).apply(new RequestOptions().error(R.mipmap.error_picture)).into(view);
    }

    /** A picture with corners rounded by radius px. */
    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(getImageUrl(url)).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .error(R.mipmap.error_picture)).into(view);
    }

    /** A picked head picture. */
    public static void loadHeadUri(Context context, Uri uri, ImageView view, int sign) {
        int head = SIGN_HEADS[Math.floorMod(sign, SIGN_HEADS.length)];
        Glide.with(context).load(uri).apply(RequestOptions.circleCropTransform().placeholder(head).error(head)).into(view);
    }

    /** A head shown only when visible; otherwise the sign's default head stands in for it. */
    public static void loadHeadWithVisibility(Context context, String url, ImageView view, int sign, boolean visible) {
        loadHead(context, visible ? url : null, view, sign);
    }

    /** Card seq of tarot card face faceId (a file of the server), width x height px; defRes until it comes. */
    public static void loadCardImage(Context context, long faceId, int seq, int defRes, double width, double height, ImageView view) {
        loadCardImageTransformed(context, faceId, seq, defRes, width, height, view, false, false);
    }

    /** Card seq of card face faceId in a spread's slot: placeholder until it comes, error when it does not. */
    public static void loadFormationCard(Context context, long faceId, int seq, int placeholder, int error, int width, int height, ImageView view) {
        Glide.with(context).load(getImageUrl("tarot/faces/" + faceId + "/" + seq + ".png"))
                .apply(new RequestOptions().placeholder(placeholder).error(error).override(width, height)).into(view);
    }

    /** The card turned upside down when reverse, laid crosswise when transverse. */
    public static void loadCardImageTransformed(Context context, long faceId, int seq, int defRes, double width, double height,
                                                ImageView view, boolean reverse, boolean transverse) {
        view.setRotation((reverse ? 180 : 0) + (transverse ? 90 : 0));
        Glide.with(context).load(getImageUrl("tarot/faces/" + faceId + "/" + seq + ".png"))
                .apply(new RequestOptions().placeholder(defRes).error(defRes).override((int) width, (int) height)).into(view);
    }

    /** The cloth of tarot table tableId as the view's background; defRes until it comes. */
    public static void loadTableBackground(Context context, long tableId, int defRes, View view) {
        view.setBackgroundResource(defRes);
        Glide.with(context).load(getImageUrl("tarot/tables/" + tableId + ".png")).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** A tarot question with what it is about (type, an index of QUESTIONS). */
    public static void loadQuestionContent(Context context, TextView view, String content, int type) {
        view.setText("【" + com.selrora.one_constellation.constant.AppConstants.QUESTIONS[type] + "】" + content);
    }

    /** The nickname in the colour of the sign's element. */
    public static void applySignStyle(Context context, TextView view, int sign) {
        view.setTextColor(context.getResources().getColor(ELEMENT_COLORS[Math.floorMod(sign, 4)]));
    }

    /** Saves the picture into the phone's Pictures folder. */
    public static void saveImage(Context context, Uri uri) {
        new Thread(() -> {
            try {
                File source = Glide.with(context).asFile().load(uri).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File target = new File(dir, "star_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                MAIN.post(() -> ToastUtils.show("已保存到相册"));
            } catch (Exception e) {
                MAIN.post(() -> ToastUtils.show("保存失败"));
            }
        }).start();
    }

    /** Saves the picture into the phone's Pictures folder. */
    public static void saveBitmap(Bitmap bitmap, Context context) {
        boolean saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "star_" + System.currentTimeMillis(), null) != null;
        ToastUtils.show(saved ? "已保存到相册" : "保存失败");
    }

    /** The file path of a picked picture. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        }
    }

    /** A picture of the view as it is drawn at width x height. */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The sign's mark in view. */
    public static void showAstro(Context context, TextView view, int sign) {
        view.setText(com.selrora.one_constellation.constants.AppConstants.CONSTELLATIONS[sign]);
    }
}
