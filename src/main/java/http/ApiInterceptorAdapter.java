/*
 * Lets the handler swap the request, sends it down the chain, then lets the handler inspect or
 * replace the response, given its body text.
 */
package http;

import com.jess.arms.http.log.RequestInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs an ApiInterceptor as an OkHttp interceptor. */
public final class ApiInterceptorAdapter implements Interceptor {
    private final ApiInterceptor handler;

    public ApiInterceptorAdapter(ApiInterceptor handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = handler.interceptRequest(chain, chain.request());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // peekBody reads a copy and leaves the response body unconsumed. A missing or unparseable
        // body reaches the handler as null text.
        String text = body != null && RequestInterceptor.isParseable(body.contentType())
                ? response.peekBody(Long.MAX_VALUE).string() : null;
        return handler.interceptResponse(text, chain, response);
    }
}
