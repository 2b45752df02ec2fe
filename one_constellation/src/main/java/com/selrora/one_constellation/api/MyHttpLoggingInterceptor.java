/*
 * Makes every OkHttp request ask for its connection to be closed, and, depending on the level,
 * logs the request line, headers and plain-text bodies through a two-argument Logger. The level is
 * volatile and read once per call, so a setLevel made during a call takes effect on the next one.
 * At BODY level, a plain-text response with a non-empty body and a status other than 200 may be
 * turned into an IOException. In that case callers get an error instead of the response.
 */
package com.selrora.one_constellation.api;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyHttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final MyHttpLoggingInterceptor.Logger logger;
    /**
     * Starts as NONE. Because it is volatile, a level set from another thread is seen by the next
     * intercept call.
     */
    private volatile MyHttpLoggingInterceptor.Level level;

    public MyHttpLoggingInterceptor(MyHttpLoggingInterceptor.Logger logger) {
        this.level = Level.NONE;
        this.logger = logger;
    }

    /**
     * Any Content-Encoding other than identity, compared case-insensitively, marks the body as
     * encoded, and such a body is not logged.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Decodes a copy of at most the first 64 bytes, up to 16 code points, so the original buffer
     * is not consumed. Any ISO control character other than whitespace marks the body as binary. A
     * body starting with a NUL byte returns false, one starting with a newline keeps reading, and
     * an empty buffer returns true.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            for (int i = 0; i < 16; ++i) {
                if (prefix.exhausted()) {
                    return true;
                }

                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read once so the whole call logs at a single level even if setLevel runs at the same
        // time.
        Level level = this.level;
        Request request = chain.request();
        // Added at every level, including NONE, before any logging, so the logged headers show it
        // too.
        request = request.newBuilder().addHeader("Connection", "close").build();
        if (level == Level.NONE) {
            return chain.proceed(request);
        } else {
            boolean logBody = level == Level.BODY;
            // BODY implies HEADERS; BASIC logs only the request line and the response summary.
            boolean logHeaders = logBody || level == Level.HEADERS;
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            Connection connection = chain.connection();
            // Without a connection, HTTP/1.1 is written in the log line.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
            if (!logHeaders && hasRequestBody) {
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
            }
            this.logger.log("",requestStartMessage);

            Headers headers;
            int i;
            String name;
            if (logHeaders) {

                if (hasRequestBody) {
                    if (requestBody.contentType() != null) {
                        this.logger.log("", "Content-Type: " + requestBody.contentType());
                    }

                    if (requestBody.contentLength() != -1L) {
                        this.logger.log("", "Content-Length: " + requestBody.contentLength());
                    }
                }

                headers = request.headers();
                i = 0;

                for (int count = headers.size(); i < count; ++i) {
                    name = headers.name(i);
                    // Content-Type and Content-Length were already logged from the body, so
                    // request headers with those names are skipped.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        this.logger.log("", name + ": " + headers.value(i));
                    }
                }
                Logger logger = this.logger;
                if (!logBody || !hasRequestBody) {
                    logger.log("", "--> END " + request.method());
                } else if (isEncoded(request.headers())) {
                    logger.log("", "--> END " + request.method() + " (encoded body omitted)");
                } else {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // charset(UTF8) falls back to UTF-8 when the media type has no charset
                        // parameter.
                        charset = contentType.charset(UTF8);
                    }

                    this.logger.log("", "");
                    if (isPlainText(buffer)) {
                        this.logger.log("", buffer.readString(charset));
                        logger.log("", "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                    } else {
                        logger.log("", "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                    }
                }
            }

            long startNs = System.nanoTime();

            Response response;
            try {
                // A failure is logged and then rethrown unchanged.
                response = chain.proceed(request);
            } catch (Exception e) {
                this.logger.log("", "<-- HTTP FAILED: " + e);
                throw e;
            }

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            // contentLength is -1 when the size is unknown, and is then shown as unknown-length.
            String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
            this.logger.log("", "<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
            this.logger.log("", response.message());
            Logger logger = this.logger;
            if (logHeaders) {
                headers = response.headers();
                i = 0;

                for (int count = headers.size(); i < count; ++i) {
                    logger.log("", headers.name(i) + ": " + headers.value(i));
                }

                if (!logBody || !okhttp3.internal.http.HttpHeaders.hasBody(response)) {
                    logger.log("", "<-- END HTTP");
                } else if (!isEncoded(response.headers())) {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole response body in memory. buffer() exposes those bytes
                    // while the source can still deliver them to the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();

                    Charset charset;
                    checkBody:
                    {
                        charset = UTF8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(UTF8);
                        }

                        // A binary body ends logging and returns the response at once, skipping
                        // the status checks below.
                        if (!isPlainText(buffer)) {
                            this.logger.log("", "");
                            this.logger.log("", "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                            return response;
                        }

                        // A length of zero skips both the body log and the status checks. An
                        // unknown length of -1 still enters this branch.
                        if (contentLength != 0L) {
                            this.logger.log("", "");
                            if (response.code() == 200) {
                                // clone reads a copy, so the bytes stay available to whoever reads
                                // the response.
                                this.logger.log(response.code() + "", buffer.clone().readString(charset));
                                break checkBody;
                            }

                            // Non-200 responses are turned into IOExceptions carrying a user-facing message
                            try {
                                this.logger.log(response.code() + "", buffer.clone().readString(charset));
                                String message;
                                // 401, 503 and 500 each throw a fixed message before the body is
                                // parsed; other codes fall through to the JSON check.
                                if (response.code() == 401) {
                                    this.logger.log(response.code() + "", buffer.clone().readString(charset));
                                    throw new IOException("登录失效");
                                }


                                if (response.code() == 503) {
                                    throw new IOException("服务器掉进黑洞啦");
                                }

                                if (response.code() == 500) {
                                    throw new IOException("服务器发生星震啦");
                                }


                                // For any other non-200 code, the body is parsed as a JSON object
                                // with a string field message. A non-empty value becomes the
                                // exception text: a 404 body of {"message":"not found"} throws
                                // IOException("not found").
                                message = (new JSONObject(buffer.clone().readString(charset))).getString("message");
                                if (message != null && !"".equals(message)) {
                                    throw new IOException(message);
                                }

                            } catch (JSONException jsonException) {
                                // A body that is not JSON or has no message field is only printed,
                                // and the response is then returned to the caller like a success.
                                jsonException.printStackTrace();
                            }
                        }
                    }
                    // Reached after a 200 body is logged, or when a non-200 response was not
                    // turned into an exception.
                    logger.log("", "<-- END HTTP (" + buffer.size() + "-byte body)");
                } else {
                    logger.log("", "<-- END HTTP (encoded body omitted)");
                }
            }

            return response;
        }
    }

    public MyHttpLoggingInterceptor setLevel(MyHttpLoggingInterceptor.Level level) {
        // Null is rejected rather than treated as NONE.
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        } else {
            this.level = level;
            return this;
        }
    }

    public interface Logger {

        void log(String tag, String message);
    }

    /**
     * Ordered from least to most output, each level including the one before it: BASIC logs the
     * start and end lines, HEADERS adds all headers, and BODY adds plain-text bodies.
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
