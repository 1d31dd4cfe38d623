/*
 * Replaces the body of each outgoing OkHttp request that has one with the text the EncryptStrategy
 * returns. Bodies typed exactly application/x-protobuf go through strategy.a with a Buffer, then
 * keep that type and gain a Content-Encoding of tap_cryptor. All other bodies are read as a
 * String, passed to strategy.b and sent as UTF-8 text/plain with an explicit Content-Length. The
 * method and other headers carry over from the original request.
 */
package com.tapsdk.tapad.internal.u;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class e implements Interceptor {

    /**
     * May be null at construction; a null strategy only fails once a request with a body arrives.
     */
    private final EncryptStrategy strategy;

    public e(EncryptStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String encrypted;
        RequestBody oriBody = original.body();

        // Bodiless requests such as GET pass through untouched, even when no strategy is set.
        if (oriBody == null) {
            return chain.proceed(original);
        }

        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");

        if (strategy == null) {
            throw new IllegalArgumentException("No encryption strategy");
        }

        // The match is on the whole type string, so a protobuf type carrying parameters, e.g.
        // application/x-protobuf; charset=utf-8, takes the text path.
        if (original.body() != null && original.body().contentType() != null && original.body().contentType().toString().equals("application/x-protobuf")) { //protobuf格式数据
            mediaType = MediaType.parse("application/x-protobuf");
            try {
                Buffer clone = com.tapsdk.tapad.internal.u.f.b.a(oriBody);
                encrypted = strategy.a(clone);
            } catch (Exception e) {
                // Joins cause and message with a space, e.g. cause X and message Y give "encrypt
                // fail:X Y"; the text path below drops these details.
                String errMsg = "";
                if (e.getCause() != null) {
                    errMsg = errMsg + e.getCause();
                }
                if (e.getMessage() != null) {
                    if (errMsg.length() > 0) {
                        errMsg = errMsg + " ";
                    }
                    errMsg = errMsg + e.getMessage();
                }
                throw new RuntimeException("encrypt fail:" + errMsg);
            }
        } else { //非protobuf数据
            String oriData = com.tapsdk.tapad.internal.u.f.b.b(oriBody);
            try {
                encrypted = strategy.b(oriData);
            } catch (Exception e) {
                throw new RuntimeException("encrypt fail");
            }
        }
        // From bytes, so that OkHttp adds no charset to the protobuf type that goes out.
        RequestBody wrappedRequestBody = RequestBody.create(mediaType, encrypted.getBytes(StandardCharsets.UTF_8));
        Request.Builder requestBuilder = original.newBuilder();

        if (original.body() != null && original.body().contentType() != null && original.body().contentType().toString().equals("application/x-protobuf")) { //protobuf格式数据
            requestBuilder.header("Content-Type", "application/x-protobuf");
            requestBuilder.header("Content-Encoding", "tap_cryptor");
        } else { //非protobuf数据
            requestBuilder.header("Content-Type", "text/plain; charset=utf-8");
            // The length is the UTF-8 byte count of the new body, not of the original.
            requestBuilder.header("Content-Length", String.valueOf(wrappedRequestBody.contentLength()));
        }
        requestBuilder.method(original.method(), wrappedRequestBody);

        Request build = requestBuilder.build();
        return chain.proceed(build);
    }
}
