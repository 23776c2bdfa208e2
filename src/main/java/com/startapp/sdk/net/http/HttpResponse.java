/*
 * Holds the body text as given; the field is final.
 */
package com.startapp.sdk.net.http;

/**
 * An HTTP answer's body, as text.
 */
public class HttpResponse {
    public final String body;

    public HttpResponse(String body) {
        this.body = body;
    }
}
