package com.selrora.one_constellation.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.utils.ToastUtils;

/** Shares through the phone's share sheet: the invitation with the user's invite code, or a picture. */
public class ShareManager {

    public static void share(Activity activity) {
        String text = activity.getString(R.string.share_invite, activity.getString(R.string.app_name), MyApp.getUserInfo().getInviteCode());
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), null));
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            ToastUtils.show("分享失败");
            return;
        }
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(path)), null));
    }
}
