/*
 * Opens the system chooser with an ACTION_SEND intent. Text shares fill a string template with the
 * app name and the user's invite code. Picture shares first save the Bitmap as a PNG in the cache
 * and hand it out as a readable content Uri.
 */
package com.selrora.one_constellation.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shares through the phone's share sheet: the invitation with the user's invite code, or a picture. */
public class ShareManager {

    public static void share(Activity activity) {
        // MyApp.getUserInfo() must return a user here. The template gets the app name as its first
        // argument and the invite code as its second.
        String text = activity.getString(R.string.share_invite, activity.getString(R.string.app_name), MyApp.getUserInfo().getInviteCode());
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), null));
    }

    /** The picture, written to the cache and offered through the app's file provider. */
    public static void shareBitmap(Activity activity, Bitmap bitmap) {
        // The millisecond timestamp gives each share its own file under cache/share.
        File file = new File(new File(activity.getCacheDir(), "share"), "share_" + System.currentTimeMillis() + ".png");
        try {
            // mkdirs creates the folder on first use. If writing throws, a toast is shown and the
            // method returns before any chooser opens.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            ToastUtils.show("分享失败");
            return;
        }
        // getUriForFile needs a provider under this authority whose paths cover cache/share,
        // otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null));
    }
}
