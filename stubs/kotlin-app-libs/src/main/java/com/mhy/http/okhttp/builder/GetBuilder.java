// Replaces okhttp-utils' GET builder (com.mhy.http.okhttp, not served): params go into the query.
package com.mhy.http.okhttp.builder;

import com.mhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        Request.Builder b = new Request.Builder().url(u.build()).tag(tag).get();
        for (Map.Entry<String, String> e : headers.entrySet()) if (e.getValue() != null) b.addHeader(e.getKey(), e.getValue());
        return new RequestCall(b.build(), id);
    }
}
