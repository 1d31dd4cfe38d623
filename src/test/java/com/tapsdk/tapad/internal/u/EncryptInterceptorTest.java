/*
 * Sends real requests through an OkHttpClient that carries interceptor e, then checks on a
 * MockWebServer which body and headers arrive. A body typed exactly application/x-protobuf goes
 * through strategy method a and gains Content-Encoding tap_cryptor. A body of any other type goes
 * through b and is sent as text/plain. A null strategy breaks only requests that have a body, and
 * a strategy that throws surfaces as a RuntimeException whose message differs between the two
 * paths.
 */
package com.tapsdk.tapad.internal.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;

public class EncryptInterceptorTest {

    /** Fails on "bad". */
    private static final EncryptStrategy STRATEGY = new EncryptStrategy() {
        @Override
        public String a(Buffer body) throws Exception {
            return "proto:" + b(body.readUtf8()).substring(5);
        }

        @Override
        public String b(String body) throws Exception {
            if (body.equals("bad")) {
                throw new Exception("bad key", new IOException("io"));
            }
            return "text:" + body;
        }
    };

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * One response is queued per call so the server always answers. A null body leaves the
     * builder's default GET.
     */
    private RecordedRequest send(EncryptStrategy strategy, String type, String body) throws Exception {
        server.enqueue(new MockResponse());
        Request.Builder request = new Request.Builder().url(server.url("/"));
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse(type), body.getBytes(StandardCharsets.UTF_8)));
        }
        new OkHttpClient.Builder().addInterceptor(new e(strategy)).build().newCall(request.build()).execute().close();
        return server.takeRequest();
    }

    /**
     * fail() throws an AssertionError, which is not a RuntimeException, so it escapes the catch
     * and fails the test.
     */
    private void assertFails(String message, EncryptStrategy strategy, String type) throws Exception {
        try {
            send(strategy, type, "bad");
            fail();
        } catch (RuntimeException expected) {
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void protobufBodyGoesThroughA() throws Exception {
        RecordedRequest sent = send(STRATEGY, "application/x-protobuf", "abc");
        assertEquals("proto:abc", sent.getBody().readUtf8());
        assertEquals("application/x-protobuf", sent.getHeader("Content-Type"));
        assertEquals("tap_cryptor", sent.getHeader("Content-Encoding"));
    }

    @Test
    public void otherBodiesGoThroughBAsText() throws Exception {
        // The charset parameter makes the type differ from plain application/x-protobuf, so this
        // body takes the b path.
        RecordedRequest sent = send(STRATEGY, "application/x-protobuf; charset=utf-8", "hello");
        assertEquals("text:hello", sent.getBody().readUtf8());
        assertEquals("text/plain; charset=utf-8", sent.getHeader("Content-Type"));
        // "text:hello" is 10 bytes, so the length header matches the replaced body, not the 5-byte
        // original.
        assertEquals("10", sent.getHeader("Content-Length"));
    }

    @Test
    public void nullStrategyFailsOnlyRequestsWithABody() throws Exception {
        assertEquals("GET", send(null, null, null).getMethod());
        assertFails("No encryption strategy", null, "text/plain");
    }

    @Test
    public void failingStrategyFailsTheRequest() throws Exception {
        // On the protobuf path the message also carries the cause and "bad key", while on the text
        // path it is bare.
        assertFails("encrypt fail:java.io.IOException: io bad key", STRATEGY, "application/x-protobuf");
        assertFails("encrypt fail", STRATEGY, "text/plain");
    }
}
