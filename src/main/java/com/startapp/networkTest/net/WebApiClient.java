/*
 * Performs one blocking HTTP request through HttpURLConnection and returns the body wrapped in
 * HttpResponse. It must not run on the main thread.
 */
package com.startapp.networkTest.net;

import com.startapp.sdk.net.http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class WebApiClient {
    public enum RequestMethod {
        GET
    }

    /**
     * Sends the request and reads the whole answer. An unreachable server or an error status
     * throws IOException.
     */
    public static HttpResponse request(RequestMethod method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method.name());
            try (InputStream in = connection.getInputStream()) {
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return new HttpResponse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            // Runs on both success and failure, so the connection is released even when reading
            // throws.
            connection.disconnect();
        }
    }
}
