/*
 * Reads an OkHttp request body back out by writing it whole into a new okio Buffer, then returns
 * that buffer or its text decoded as UTF-8.
 */
package com.tapsdk.tapad.internal.u.f;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.Buffer;

public class b {

    /** A copy of the body's bytes. */
    public static Buffer a(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer;
    }

    /** The body as UTF-8 text. */
    public static String b(RequestBody body) throws IOException {
        return a(body).readUtf8();
    }
}
