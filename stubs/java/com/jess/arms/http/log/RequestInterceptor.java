// Stand-in for MVPArms (com.jess.arms), not served by a registry: only the members this app calls.
package com.jess.arms.http.log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public final class RequestInterceptor {
    private RequestInterceptor() {
    }

    /** Whether a body of this type is text that can be logged and parsed. */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null || mediaType.type() == null) {
            return false;
        }
        String type = (mediaType.type() + "/" + mediaType.subtype()).toLowerCase();
        return type.startsWith("text/") || type.contains("json") || type.contains("xml")
                || type.contains("html") || type.contains("x-www-form-urlencoded") || type.contains("plain");
    }

    /** The request body as text, URL-decoded when it is a form; "" without a body. */
    public static String parseParams(Request request) throws UnsupportedEncodingException {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            return "";
        }
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String text = buffer.readString(charset);
        if (text.isEmpty()) {
            return "Empty/Null json content";
        }
        if (contentType != null && contentType.subtype().contains("x-www-form-urlencoded")) {
            text = URLDecoder.decode(text, charset.name());
        }
        return text;
    }
}
