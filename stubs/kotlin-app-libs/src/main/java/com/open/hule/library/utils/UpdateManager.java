package com.open.hule.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.open.hule.library.entity.AppUpdate;

/**
 * Stand-in for AppUpdate (hule): shows the app's update layout (views named tvUpdateTitle,
 * tvUpdateContentTitle, tvUpdateInfo, btnUpdate, btnCancel). The download itself is not done here;
 * a forced update cannot be closed.
 */
public class UpdateManager {
    public void startUpdate(Context context, AppUpdate update) {
        final Dialog dialog = new Dialog(context);
        View view = View.inflate(context, update.updateResourceId, null);
        dialog.setContentView(view);
        boolean force = update.forceUpdate == 1;
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        setText(view, "tvUpdateTitle", update.updateTitle == 0 ? "" : context.getString(update.updateTitle));
        setText(view, "tvUpdateContentTitle", update.updateContentTitle == 0 ? "" : context.getString(update.updateContentTitle));
        setText(view, "tvUpdateInfo", update.updateInfo);
        View cancel = find(view, "btnCancel");
        if (cancel != null) {
            cancel.setVisibility(force ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private static View find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static void setText(View root, String name, String text) {
        View v = find(root, name);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }
}
