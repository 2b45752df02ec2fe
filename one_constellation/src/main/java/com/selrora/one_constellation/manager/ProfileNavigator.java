package com.selrora.one_constellation.manager;

import android.content.Context;
import android.content.Intent;

import com.selrora.one_constellation.ui.activity.ReportActivity;
import com.selrora.one_constellation.ui.activity.StarFriendsActivity;

/** Opens a user's page and the report screen. */
public class ProfileNavigator {

    /** The page of user uid. */
    public static void openProfile(Context context, String uid) {
        context.startActivity(new Intent(context, StarFriendsActivity.class).putExtra("uid", uid));
    }

    /** Reports id in module "user", "user.blog" or "user.comment". */
    public static void openReport(Context context, String id, String module) {
        context.startActivity(new Intent(context, ReportActivity.class).putExtra("toId", id).putExtra("module", module));
    }
}
