/*
 * Each method returns the encrypted text to send, and any Exception it throws fails the request.
 */
package com.tapsdk.tapad.internal.u;

import okio.Buffer;

/** Encrypts a body for {@link e}: a protobuf one in {@code a}, any other in {@code b}. */
public interface EncryptStrategy {

    String a(Buffer body) throws Exception;

    String b(String body) throws Exception;
}
