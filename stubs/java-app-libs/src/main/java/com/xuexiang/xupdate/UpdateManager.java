// Stand-in for XUpdate (com.xuexiang.xupdate.UpdateManager, not served; a plain stand-in): asks updateUrl
// through the app's IUpdateHttpService; when the answer names a version code above the installed one it
// offers the update in a dialog and downloads the file it names into the cache. Installing is not rebuilt.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

public class UpdateManager {

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * Ignores the colour; XUpdate uses it to tint its update prompt.
         */
        public Builder promptThemeColor(int themeColor) {
            return this;
        }

        /**
         * Ignores the image resource; XUpdate shows it at the top of its prompt.
         */
        public Builder promptTopResId(int topResId) {
            return this;
        }

        public void update() {
            IUpdateHttpService service = XUpdate.get().httpService;
            if (service == null || updateUrl == null) {
                return;
            }
            service.asyncGet(updateUrl, new HashMap<>(), new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    // the app's parser (when it set one) reads the answer first
                    if (XUpdate.get().updateParser != null) {
                        try {
                            // The returned UpdateEntity is dropped, so a throw is the parser's
                            // only way to stop the check. offer() then decides from the raw JSON,
                            // whereas XUpdate decides from the entity.
                            XUpdate.get().updateParser.parseJson(result);
                        } catch (Exception e) {
                            return;
                        }
                    }
                    offer(service, result);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        }

        private void offer(IUpdateHttpService service, String result) {
            JSONObject json;
            try {
                json = new JSONObject(result);
                json = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
            } catch (Exception e) {
                return;
            }
            int versionCode = json.optInt("versionCode", json.optInt("VersionCode", -1));
            String url = json.optString("downloadUrl", json.optString("DownloadUrl", ""));
            if (versionCode <= UpdateUtils.getVersionCode(context) || url.isEmpty()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage(json.optString("modifyContent", json.optString("ModifyContent", "")))
                    .setPositiveButton(android.R.string.ok, (d, w) -> service.download(url,
                            context.getCacheDir().getPath(), "update.apk", new IUpdateHttpService.DownloadCallback() {
                                @Override public void onStart() { }
                                @Override public void onProgress(float progress, long total) { }
                                @Override public void onSuccess(File file) { }
                                @Override public void onError(Throwable throwable) { }
                            }))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
