package com.mhy.http.okhttp.builder;

import com.mhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** Stand-in for okhttp-utils: a form-encoded POST. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Request.Builder b = new Request.Builder().url(url).post(form.build());
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        return new RequestCall(b.build());
    }
}
