// The project's backend stand-in (used by tests and the start class; not part of the app):
// one account as the stand-in keeps it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class User {
    public long id;
    public String mobile;
    /** Per-account salt; passwordHash = sha256hex(salt + the md5hex password the app sends). */
    public String salt;
    public String passwordHash;
    /** The fields the app reads as its user bean (realname, type, status, regionName, ...). */
    public Map<String, Object> profile = new LinkedHashMap<>();

    /** The user bean as the app reads it: profile plus id and mobile (a copy). */
    public Map<String, Object> view() {
        Map<String, Object> m = new LinkedHashMap<>(profile);
        m.put("id", id);
        m.put("mobile", mobile);
        return m;
    }
}
