// Replaces okhttp-utils' POST form builder (com.mhy.http.okhttp, not served): params go into a
// url-encoded form body.
package com.mhy.http.okhttp.builder;

import com.mhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request.Builder b = new Request.Builder().url(url).tag(tag).post(form.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) b.addHeader(e.getKey(), e.getValue());
        }
        return new RequestCall(b.build(), id);
    }
}
