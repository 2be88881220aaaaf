// The project's backend stand-in (used by tests and the start class; not part of the app):
// account endpoints: log in (password or SMS code, new-device check, captcha after wrong
// passwords), SMS codes by action, register with a terminal, reset / change the login password,
// the pay password, change the mobile, and the forced-update answer (51) to every signed call.
// Tables (backend/account.json, merged into the state): machines {machineSn, productType 0 电签 /
// 1 大POS, userId (absent = free)}; kept at run time: devices {userId, deviceNo} (the app's
// "randomVal" header), attempts {mobile, kind ("password", "sms/<action>"), count}, captchas
// {mobile, challenge} (issued, not yet passed), payPasswords {userId, salt, hash}.
// The versions themselves (appVersions) and their files are MainEndpoints'.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountEndpoints {
    /** Wrong passwords, or SMS codes sent unused, after which a captcha is asked (answer 4001). */
    static final int TRIES = 3;

    private AccountEndpoints() {}

    public static void register(Backend b) {
        State seed = new State();
        seed.seed("backend/account.json");
        seed.tables.forEach((name, rows) -> b.state.table(name).addAll(rows));

        // The captcha page (the captcha service's stand-in): its buttons hand the app's bridge
        // the outcome; "pass" carries the server to check with and the challenge as token.
        b.serve("captcha.html", (s, rest) -> CAPTCHA_PAGE.getBytes(StandardCharsets.UTF_8));

        // A signed call from a version older than a forced one is answered 51 with the update
        // (UpdateInfoBean); the version checks themselves answer as usual.
        b.gate = call -> {
            String v = call.param("clientVersion");
            if (v == null || call.path().equals("account/getShareLink") || call.path().equals("account/getAppInfo")) return null;
            Map<String, Object> newest = null;
            boolean forced = false;
            for (Map<String, Object> row : call.state().table("appVersions")) {
                if (MainEndpoints.num(row.get("type")) != 0 || MainEndpoints.compare((String) row.get("number"), v) <= 0) continue;
                forced |= Boolean.TRUE.equals(row.get("bCompel"));
                if (newest == null || MainEndpoints.compare((String) row.get("number"), (String) newest.get("number")) > 0) newest = row;
            }
            if (!forced) return null;
            Map<String, Object> edition = new LinkedHashMap<>();
            edition.put("number", newest.get("number"));
            edition.put("bCompel", true);
            edition.put("description", newest.get("description"));
            edition.put("download", b.baseUrl() + "download/" + newest.get("file"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("lastEdition", edition);
            return Reply.fail(51, "当前版本过低，请更新后使用", info);
        };

        // SMS login code (action "login"); server + captchaToken from a passed captcha.
        b.handle("account/login", call -> {
            String mobile = call.param("mobile", "");
            if (call.state().userByMobile(mobile) == null) return Reply.fail(1, "该手机号未注册");
            return guardedCode(b, call, mobile, "login");
        });

        // SMS code for "deviceAuth" (a new device's login) or "changeMobile" (to the new
        // mobile of the logged-in user, extra = the account's ID card number).
        b.handle("account/authenticate", call -> {
            State s = call.state();
            String mobile = call.param("mobile", ""), action = call.param("action", "");
            if (action.equals("deviceAuth")) {
                if (s.userByMobile(mobile) == null) return Reply.fail(1, "该手机号未注册");
                return Reply.ok(s.issueSmsCode(mobile, action));
            }
            if (!action.equals("changeMobile")) return Reply.fail(1, "不支持的验证类型");
            User u = call.requireUser();
            if (!call.param("extra", "").equalsIgnoreCase(String.valueOf(u.profile.get("idCard")))) {
                return Reply.fail(1, "身份证号与账户不符");
            }
            if (s.userByMobile(mobile) != null) return Reply.fail(1, "该手机号已被使用");
            return Reply.ok(s.issueSmsCode(mobile, action));
        });

        // SMS code for "forgetPassword".
        b.handle("account/sendCode", call -> {
            String mobile = call.param("mobile", ""), action = call.param("action", "");
            if (!action.equals("forgetPassword")) return Reply.fail(1, "不支持的验证类型");
            if (call.state().userByMobile(mobile) == null) return Reply.fail(1, "该手机号未注册");
            return Reply.ok(call.state().issueSmsCode(mobile, action));
        });

        // SMS codes to the logged-in user: "updatePayPassword" and "updatepassword".
        Handler toMe = call -> Reply.ok(call.state().issueSmsCode(call.requireUser().mobile, call.param("action", "")));
        b.handle("account/getTransferList", toMe);
        b.handle("account/getStatus", toMe);

        // Log in: by SMS code (a "login" or "deviceAuth" code; the device becomes known) or by
        // password (after TRIES wrong ones a captcha first; a device the account has not used
        // gets 49, unless the account has none yet). Success: {token}.
        b.handle("common/registerAccount", call -> {
            State s = call.state();
            String mobile = call.param("mobile", ""), code = call.param("code", "");
            String device = call.header("randomVal") == null ? "" : call.header("randomVal");
            User u = s.userByMobile(mobile);
            if (u == null) return Reply.fail(1, "该手机号未注册");
            if (!code.isEmpty()) {
                if (!useCode(s, mobile, "login", code) && !useCode(s, mobile, "deviceAuth", code)) {
                    return Reply.fail(1, "验证码错误");
                }
            } else {
                Map<String, Object> tries = attempts(s, mobile, "password");
                if (MainEndpoints.num(tries.get("count")) >= TRIES && !passCaptcha(b, call, mobile)) return captcha(b, s, mobile);
                if (s.login(mobile, call.param("password")) == null) {
                    tries.put("count", MainEndpoints.num(tries.get("count")) + 1);
                    return Reply.fail(1, "账号或密码错误");
                }
                tries.put("count", 0L);
                boolean any = false, known = false;
                for (Map<String, Object> d : s.table("devices")) {
                    if (MainEndpoints.num(d.get("userId")) != u.id) continue;
                    any = true;
                    known |= device.equals(d.get("deviceNo"));
                }
                if (any && !known) return Reply.fail(49, "当前设备未授权登录，请完成短信验证");
            }
            addDevice(s, u, device);
            return Reply.ok(Map.of("token", s.newToken(u)));
        });

        // Reset the login password of mobile with a "forgetPassword" code; sessions end.
        b.handle("common/queryBankByCode", call -> {
            State s = call.state();
            String mobile = call.param("mobile", "");
            User u = s.userByMobile(mobile);
            if (u == null) return Reply.fail(1, "该手机号未注册");
            if (!useCode(s, mobile, "forgetPassword", call.param("code"))) return Reply.fail(1, "验证码错误");
            s.setPassword(u, call.param("password", ""));
            s.sessions.values().removeIf(id -> id == u.id);
            attempts(s, mobile, "password").put("count", 0L);
            return Reply.ok(null).withMsg("密码重置成功");
        });

        // SMS code for registering mobile (not yet an account).
        b.handle("common/submitRegister", call -> {
            String mobile = call.param("mobile", "");
            if (call.state().userByMobile(mobile) != null) return Reply.fail(1, "该手机号已注册");
            return guardedCode(b, call, mobile, "register");
        });

        // Register mobile with a "register" code, type 0 小微 (user type 1) / 1 企业 (user type 2),
        // and bind terminal sn if it is free: RegisterBean {token, status 1 bound / 0 not,
        // machineSn, productType}.
        b.handle("common/verifyRegister", call -> {
            State s = call.state();
            String mobile = call.param("mobile", ""), sn = call.param("sn", "");
            if (s.userByMobile(mobile) != null) return Reply.fail(1, "该手机号已注册");
            if (!useCode(s, mobile, "register", call.param("code"))) return Reply.fail(1, "验证码错误");
            User u = s.register(mobile, call.param("password", ""));
            u.profile.put("type", "1".equals(call.param("type")) ? 2L : 1L);
            addDevice(s, u, call.header("randomVal") == null ? "" : call.header("randomVal"));
            Map<String, Object> machine = null;
            for (Map<String, Object> m : s.table("machines")) {
                if (sn.equalsIgnoreCase((String) m.get("machineSn")) && m.get("userId") == null) machine = m;
            }
            if (machine != null) machine.put("userId", u.id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("token", s.newToken(u));
            bean.put("status", machine == null ? 0L : 1L);
            bean.put("machineSn", machine == null ? "" : machine.get("machineSn"));
            bean.put("productType", machine == null ? 0L : MainEndpoints.num(machine.get("productType")));
            return Reply.ok(bean);
        });

        // Set the pay password of the logged-in user with an "updatePayPassword" code.
        b.handle("common/queryTransfer", call -> {
            State s = call.state();
            User u = call.requireUser();
            if (!useCode(s, u.mobile, "updatePayPassword", call.param("code"))) return Reply.fail(1, "验证码错误");
            s.table("payPasswords").removeIf(r -> MainEndpoints.num(r.get("userId")) == u.id);
            Map<String, Object> row = new LinkedHashMap<>();
            String salt = Crypto.randomHex(8);
            row.put("userId", u.id);
            row.put("salt", salt);
            row.put("hash", Crypto.sha256hex(salt + call.param("password", "")));
            s.table("payPasswords").add(row);
            return Reply.ok(null).withMsg("支付密码设置成功");
        });

        // Change the login password of the logged-in user with an "updatepassword" code; sessions end.
        b.handle("common/changePassword", call -> {
            State s = call.state();
            User u = call.requireUser();
            if (!useCode(s, u.mobile, "updatepassword", call.param("code"))) return Reply.fail(1, "验证码错误");
            s.setPassword(u, call.param("password", ""));
            s.sessions.values().removeIf(id -> id == u.id);
            return Reply.ok(null).withMsg("密码修改成功");
        });

        // Change the mobile of the logged-in user (ID card checked) with a "changeMobile" code
        // sent to the new mobile; sessions end.
        b.handle("common/queryProfile", call -> {
            State s = call.state();
            User u = call.requireUser();
            String mobile = call.param("mobile", "");
            if (!call.param("idCard", "").equalsIgnoreCase(String.valueOf(u.profile.get("idCard")))) {
                return Reply.fail(1, "身份证号与账户不符");
            }
            if (s.userByMobile(mobile) != null) return Reply.fail(1, "该手机号已被使用");
            if (!useCode(s, mobile, "changeMobile", call.param("code"))) return Reply.fail(1, "验证码错误");
            u.mobile = mobile;
            s.sessions.values().removeIf(id -> id == u.id);
            return Reply.ok(null).withMsg("手机号修改成功");
        });

        b.handle("common/getProfile", call -> Reply.ok(call.requireUser().view()));
    }

    /** A code for action to mobile; after TRIES unused ones, only with a passed captcha (else 4001). */
    private static Reply guardedCode(Backend b, Call call, String mobile, String action) {
        State s = call.state();
        Map<String, Object> sent = attempts(s, mobile, "sms/" + action);
        if (MainEndpoints.num(sent.get("count")) >= TRIES && !passCaptcha(b, call, mobile)) return captcha(b, s, mobile);
        sent.put("count", MainEndpoints.num(sent.get("count")) + 1);
        return Reply.ok(s.issueSmsCode(mobile, action));
    }

    /** Checks (and uses up) the code; a used code clears the count of codes sent for action. */
    private static boolean useCode(State s, String mobile, String action, String code) {
        if (!s.checkSmsCode(mobile, action, code)) return false;
        attempts(s, mobile, "sms/" + action).put("count", 0L);
        return true;
    }

    /** The attempts row of mobile and kind (created with count 0). */
    private static Map<String, Object> attempts(State s, String mobile, String kind) {
        List<Map<String, Object>> rows = s.table("attempts");
        for (Map<String, Object> r : rows) if (mobile.equals(r.get("mobile")) && kind.equals(r.get("kind"))) return r;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mobile", mobile);
        r.put("kind", kind);
        r.put("count", 0L);
        rows.add(r);
        return r;
    }

    private static void addDevice(State s, User u, String device) {
        for (Map<String, Object> d : s.table("devices")) {
            if (MainEndpoints.num(d.get("userId")) == u.id && device.equals(d.get("deviceNo"))) return;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.id);
        d.put("deviceNo", device);
        s.table("devices").add(d);
    }

    /** 4001 with the captcha page's address for a new challenge of mobile. */
    private static Reply captcha(Backend b, State s, String mobile) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("mobile", mobile);
        c.put("challenge", Crypto.randomHex(8));
        s.table("captchas").add(c);
        return Reply.fail(4001, "请完成安全验证", b.baseUrl() + "captcha.html?challenge=" + c.get("challenge"));
    }

    /** True (and the challenge used up) if server + captchaToken are a challenge issued for mobile. */
    private static boolean passCaptcha(Backend b, Call call, String mobile) {
        if (!call.param("server", "").equals(b.baseUrl() + "captcha")) return false;
        String token = call.param("captchaToken", "");
        return call.state().table("captchas").removeIf(c -> mobile.equals(c.get("mobile")) && token.equals(c.get("challenge")));
    }

    private static final String CAPTCHA_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>安全验证</title></head>"
            + "<body><p>请点击“验证”完成安全验证</p><button onclick=\"send('pass')\">验证</button> "
            + "<button onclick=\"send('cancel')\">取消</button><script>function send(s){"
            + "var t=new URLSearchParams(location.search).get('challenge');"
            + "VAPTCHAInterface.signal(JSON.stringify({signal:s,data:JSON.stringify({"
            + "server:location.href.split('captcha.html')[0]+'captcha',token:t})}));}</script></body></html>";
}
