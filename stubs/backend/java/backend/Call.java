// The project's backend stand-in (used by tests and the start class; not part of the app):
// what a handler gets: the path, the request's fields, the token and its account.
package backend;

import java.util.Collections;
import java.util.Map;

public final class Call {
    /** Thrown by requireUser(); the server answers code 7 "登录已失效，请重新登录". */
    static final class NotLoggedIn extends RuntimeException {
        private static final long serialVersionUID = 1L;
        NotLoggedIn() { super(null, null, false, false); }
    }

    private final String path;
    private final Map<String, String> params;
    private final String token;
    private final User user;
    private final State state;
    private final com.sun.net.httpserver.Headers headers;

    Call(String path, Map<String, String> params, String token, User user, State state,
         com.sun.net.httpserver.Headers headers) {
        this.headers = headers;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.token = token;
        this.user = user;
        this.state = state;
    }

    public String path() { return path; }

    /** The field's value, or null if absent. */
    public String param(String name) { return params.get(name); }

    /** The field's value, or def if absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** All fields (signed calls include timestamp, clientVersion and token). */
    public Map<String, String> params() { return params; }

    /** The token sent ("" if none). */
    public String token() { return token; }

    /** The account of the token, or null. */
    public User user() { return user; }

    /** The account of the token; without one the handler ends with code 7. */
    public User requireUser() {
        if (user == null) throw new NotLoggedIn();
        return user;
    }

    public State state() { return state; }

    /** A request header (e.g. "randomVal", the app's install id), or null. */
    public String header(String name) { return headers.getFirst(name); }
}
