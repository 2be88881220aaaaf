// The project's backend stand-in (used by tests and the start class; not part of the app):
// account endpoints. Other areas follow the same style in their own *Endpoints.java.
package backend;

import java.util.Map;

public final class AccountEndpoints {
    private AccountEndpoints() {}

    public static void register(Backend b) {
        // Fields account, action, pwd (md5hex of the password), deviceNo.
        b.handle("account/login", call -> {
            User u = call.state().login(call.param("account"), call.param("pwd"));
            if (u == null) return Reply.fail(1, "账号或密码错误");
            return Reply.ok(Map.of("token", call.state().newToken(u)));
        });
        b.handle("common/getProfile", call -> Reply.ok(call.requireUser().view()));
    }
}
