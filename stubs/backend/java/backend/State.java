// The project's backend stand-in (used by tests and the start class; not part of the app):
// its in-memory state, loaded from the classpath resource backend/seed.json.
// Numbers read from JSON are Long when integral, else Double; put Long values in maps too.
// The server runs each handler while holding this object's lock; tests reading the state from
// another thread should synchronize on it as well.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public List<User> accounts = new ArrayList<>();
    /** token -> account id. */
    public Map<String, Long> sessions = new HashMap<>();
    /** mobile + "/" + purpose -> the last code issued and not yet used. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** Generic rows for the other areas (merchants, banks, notices, ...), keyed by table name. */
    public Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    public static State load() {
        return read("backend/seed.json");
    }

    /** Adds the tables of another seed resource (an area's own data, e.g. "backend/notice.json"). */
    public synchronized void seed(String resource) {
        tables.putAll(read(resource).tables);
    }

    private static State read(String resource) {
        try (InputStream in = State.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("classpath resource " + resource + " missing");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create().fromJson(r, State.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : accounts) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User userById(long id) {
        for (User u : accounts) if (u.id == id) return u;
        return null;
    }

    /** The account if receivedPwd (what the app sends: md5hex of the password) is right, else null. */
    public synchronized User login(String mobile, String receivedPwd) {
        User u = mobile == null ? null : userByMobile(mobile);
        if (u == null || receivedPwd == null) return null;
        byte[] want = u.passwordHash.getBytes(StandardCharsets.UTF_8);
        byte[] got = Crypto.sha256hex(u.salt + receivedPwd).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(want, got) ? u : null;
    }

    /** A new session token (32 hex chars) for the account. */
    public synchronized String newToken(User u) {
        String token = Crypto.randomHex(16);
        sessions.put(token, u.id);
        return token;
    }

    public synchronized User userForToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized void dropToken(String token) { sessions.remove(token); }

    /** Issues (and remembers) a random 6-digit code for mobile + purpose; a new one replaces the old. */
    public synchronized String issueSmsCode(String mobile, String purpose) {
        String code = String.format("%06d", Crypto.randomInt(1_000_000));
        smsCodes.put(mobile + "/" + purpose, code);
        return code;
    }

    /** True if code is the one issued for mobile + purpose; a matching code is used up. */
    public synchronized boolean checkSmsCode(String mobile, String purpose, String code) {
        String key = mobile + "/" + purpose;
        if (code == null || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** A new account (no real name, not certified), or null if the mobile is taken. */
    public synchronized User register(String mobile, String receivedPwd) {
        if (userByMobile(mobile) != null) return null;
        User u = new User();
        u.id = 1;
        for (User o : accounts) u.id = Math.max(u.id, o.id + 1);
        u.mobile = mobile;
        u.profile.put("realname", "");
        u.profile.put("type", 1L);
        u.profile.put("status", 0L);
        u.profile.put("regionName", "");
        u.profile.put("fullName", "");
        setPassword(u, receivedPwd);
        accounts.add(u);
        return u;
    }

    /** Stores a fresh salt and sha256hex(salt + receivedPwd). */
    public synchronized void setPassword(User u, String receivedPwd) {
        u.salt = Crypto.randomHex(8);
        u.passwordHash = Crypto.sha256hex(u.salt + receivedPwd);
    }

    /** The rows of a table (created empty if absent); the list is live. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 1 + the largest numeric "id" in the table (1 if none). */
    public synchronized long nextId(String name) {
        long max = 0;
        for (Map<String, Object> row : table(name)) {
            Object id = row.get("id");
            if (id instanceof Number) max = Math.max(max, ((Number) id).longValue());
        }
        return max + 1;
    }
}
