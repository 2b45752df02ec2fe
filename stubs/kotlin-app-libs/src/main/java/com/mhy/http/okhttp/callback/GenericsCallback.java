// Replaces okhttp-utils' GenericsCallback (com.mhy.http.okhttp, not served): the body becomes the
// subclass's type argument through the given serializator.
package com.mhy.http.okhttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    protected IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body().string();
        Class<T> type = (Class<T>) entityClass();
        if (type == String.class) return (T) body;
        return mGenericsSerializator.transform(body, type);
    }

    private Class<?> entityClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericsCallback.class) c = c.getSuperclass();
        Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        // A parameterized type argument such as List<X> is reduced to its raw class here, where
        // the library casts the argument straight to Class and fails.
        if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
        return t instanceof Class ? (Class<?>) t : Object.class;
    }
}
