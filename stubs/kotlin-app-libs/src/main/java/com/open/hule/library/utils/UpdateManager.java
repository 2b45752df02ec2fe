// Stand-in for AppUpdate's UpdateManager (com.open.hule.library, not served): shows the update
// dialog from the given layout (views found by id name: tvTitle, tvFileSize, tvContentTips,
// tvContent, btnUpdateLater, btnUpdateNow); nothing is downloaded. A forced update hides "later"
// and keeps the dialog up.
package com.open.hule.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.open.hule.library.entity.AppUpdate;

public class UpdateManager {
    public static Dialog lastDialog;

    public void startUpdate(Context context, AppUpdate update) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(update.updateResourceId);
        dialog.setCancelable(update.forceUpdate == 0);
        if (update.updateTitle != 0) setText(dialog, context, "tvTitle", context.getString(update.updateTitle));
        setText(dialog, context, "tvFileSize", update.fileSize);
        if (update.updateContentTitle != 0) setText(dialog, context, "tvContentTips", context.getString(update.updateContentTitle));
        setText(dialog, context, "tvContent", update.updateInfo);
        View later = find(dialog, context, "btnUpdateLater");
        if (later != null) {
            later.setVisibility(update.forceUpdate == 0 ? View.VISIBLE : View.GONE);
            later.setOnClickListener(v -> dialog.dismiss());
        }
        View now = find(dialog, context, "btnUpdateNow");
        if (now != null) {
            now.setOnClickListener(v -> {
                if (update.forceUpdate == 0) dialog.dismiss();
            });
        }
        lastDialog = dialog;
        dialog.show();
    }

    private static View find(Dialog d, Context c, String name) {
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id == 0 ? null : d.findViewById(id);
    }

    private static void setText(Dialog d, Context c, String name, String text) {
        View v = find(d, c, name);
        if (v instanceof TextView && text != null) ((TextView) v).setText(text);
    }
}
