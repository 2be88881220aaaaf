// The project's backend stand-in (used by tests and the start class; not part of the app):
// main-screen endpoints (Splash, Main, Home, Data, Mine, Setting, About) and the files they fetch.
// Tables (backend/main.json): sysInfo {aboutUs, consumeMobile, vipSwitch} (one row), regions and
// bankRegions (province trees {id, name, children: cities {id, name, children: districts}}),
// appVersions {type 0 app / 2 mini-program, number, description, bCompel, file} (file served
// by GET download/<file>), banners {type, sort, image, title, serviceType 2 web / 5 mini-program,
// link (a web page under h5/ or a mini-program page), shareTitle, shareContent, isCanShare},
// vipRules {sort, image, name, urlType 0 web / 1 mini-program, url}, trades {id, userId,
// tradeType, deviceType, amount, payDateTime (seeded as daysAgo + time), cardNo, settled 0/1,
// signImageUrl ("" = still to be signed; absent = needs no signature)}. Pictures named in
// banners and vipRules are served by GET images/<name>, web pages by GET h5/<name>.
// The bank list of the system data is read from the "banks" table (BankEndpoints).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class MainEndpoints {
    private MainEndpoints() {}

    public static void register(Backend b) {
        b.state.seed("backend/main.json");
        for (Map<String, Object> t : b.state.table("trades")) {
            Object daysAgo = t.remove("daysAgo");
            if (daysAgo != null) t.put("payDateTime", LocalDate.now().minusDays(num(daysAgo)) + " " + t.remove("time"));
        }

        // System data saved at start: {aboutUs, consumeMobile, bank_list_cache,
        // merchant_region_list_cache, bank_region_list_cache}; the three caches are JSON text.
        b.handle("account/getShareInfo", call -> {
            State s = call.state();
            Map<String, Object> sys = s.table("sysInfo").get(0);
            List<Map<String, Object>> banks = new ArrayList<>();
            for (Map<String, Object> bank : s.table("banks")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", bank.get("id"));
                m.put("name", bank.get("name"));
                banks.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("aboutUs", sys.get("aboutUs"));
            m.put("consumeMobile", sys.get("consumeMobile"));
            m.put("bank_list_cache", Backend.GSON.toJson(banks));
            m.put("merchant_region_list_cache", Backend.GSON.toJson(s.table("regions")));
            m.put("bank_region_list_cache", Backend.GSON.toJson(s.table("bankRegions")));
            return Reply.ok(m);
        });

        // The update check at start (type 0 = the app) and on the home tab / about screen
        // (type 0) and for the mini-program (type 2, version "" when none is installed).
        b.handle("account/getShareLink", call -> Reply.ok(latest(b, call.state(), call.param("versionName", ""),
                num(call.param("type")))));
        b.handle("account/getAppInfo", call -> Reply.ok(latest(b, call.state(), call.param("version", ""),
                num(call.param("type")))));
        // A package file keeps its name from version to version (a mini-program's is its id):
        // the newest version under that name is served.
        b.serve("download/", (state, name) -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> v : state.table("appVersions"))
                if (name.equals(v.get("file")) && (newest == null || compare((String) v.get("number"), (String) newest.get("number")) > 0)) newest = v;
            return newest == null ? null : pack(name, "{\"type\":" + num(newest.get("type")) + ",\"version\":\"" + newest.get("number") + "\"}");
        });

        // Banners of type (1 = home): [BannerBean], in their sort order.
        b.handle("account/queryStatus", call -> {
            long type = num(call.param("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : sorted(call.state().table("banners"))) {
                if (num(r.get("type")) != type) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("image", b.baseUrl() + "images/" + r.get("image"));
                m.put("title", r.get("title"));
                m.put("serviceType", num(r.get("serviceType")));
                m.put("extendedField", Backend.GSON.toJson(Map.of("url", link(b, r, num(r.get("serviceType")) == 2))));
                m.put("shareTitle", r.get("shareTitle"));
                m.put("shareContent", r.get("shareContent"));
                m.put("isCanShare", num(r.get("isCanShare")));
                out.add(m);
            }
            return Reply.ok(out);
        });

        // The account tab's activities: {vipSwitch, activityRule: [HomeActivityRuleBean]}.
        b.handle("data/getMessages", call -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Map<String, Object> r : sorted(call.state().table("vipRules"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("image", b.baseUrl() + "images/" + r.get("image"));
                m.put("url", link(b, r, num(r.get("urlType")) == 0));
                m.put("urlType", num(r.get("urlType")));
                m.put("name", r.get("name"));
                rules.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vipSwitch", num(call.state().table("sysInfo").get(0).get("vipSwitch")));
            m.put("activityRule", rules);
            return Reply.ok(m);
        });
        b.serve("images/", (state, name) -> named(state, name) ? picture(name) : null);
        b.serve("h5/", (state, name) -> {
            for (String table : new String[] {"banners", "vipRules"})
                for (Map<String, Object> r : state.table(table))
                    if (("h5/" + name).equals(r.get("url")) || ("h5/" + name).equals(r.get("link")))
                        return ("<html><body><h1>" + (r.get("title") != null ? r.get("title") : r.get("name"))
                                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            return null;
        });

        // The logged-in user for the settings screen.
        b.handle("common/getToken", call -> Reply.ok(call.requireUser().view()));

        // Log-out: ends the session of token (one of the caller's own).
        b.handle("common/refreshToken", call -> {
            User u = call.requireUser();
            String token = call.param("token", "");
            if (call.state().userForToken(token) != u) return Reply.fail(1, "登录信息有误");
            call.state().dropToken(token);
            return Reply.ok(null);
        });

        // Home figures: this month's amount and count, today's amount (unTradeAmount) and the
        // amount not settled yet (unpaidAmount, text with two decimals).
        b.handle("data/getHomeData", call -> {
            User u = call.requireUser();
            String today = LocalDate.now().toString();
            String month = today.substring(0, 7);
            double monthAmount = 0, todayAmount = 0, unpaid = 0;
            long count = 0;
            for (Map<String, Object> t : call.state().table("trades")) {
                if (num(t.get("userId")) != u.id) continue;
                String time = (String) t.get("payDateTime");
                double amount = ((Number) t.get("amount")).doubleValue();
                if (time.startsWith(month)) {
                    monthAmount += amount;
                    count++;
                }
                if (time.startsWith(today)) todayAmount += amount;
                if (num(t.get("settled")) == 0) unpaid += amount;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tradeAmount", round(monthAmount));
            m.put("unTradeAmount", round(todayAmount));
            m.put("tradeTotal", count);
            m.put("unpaidAmount", String.format("%.2f", unpaid));
            return Reply.ok(m);
        });

        // Trades between beginDate and endDate (yyyy-MM-dd, at most a year apart) of tradeType and
        // deviceType (absent = all) and between amountMin and amountMax (absent = open), newest
        // first, page pageNum of pageSize, grouped by month: [{month, count (the month's trades in
        // the whole query), list: [{id, tradeType, amount, payDateTime, cardNo}]}].
        b.handle("data/queryRate", call -> {
            User u = call.requireUser();
            LocalDate begin, end;
            try {
                begin = LocalDate.parse(call.param("beginDate", ""));
                end = LocalDate.parse(call.param("endDate", ""));
            } catch (DateTimeParseException e) {
                return Reply.fail(1, "请选择查询日期");
            }
            if (end.isBefore(begin)) return Reply.fail(1, "结束日期不能早于起始日期");
            if (ChronoUnit.DAYS.between(begin, end) > 365) return Reply.fail(1, "最大范围不能超过一年");
            String type = call.param("tradeType", ""), device = call.param("deviceType", "");
            double min = Double.parseDouble(call.param("amountMin", "-Infinity"));
            double max = Double.parseDouble(call.param("amountMax", "Infinity"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : call.state().table("trades")) {
                String day = ((String) t.get("payDateTime")).substring(0, 10);
                double amount = ((Number) t.get("amount")).doubleValue();
                if (num(t.get("userId")) == u.id && day.compareTo(begin.toString()) >= 0 && day.compareTo(end.toString()) <= 0
                        && (type.isEmpty() || num(t.get("tradeType")) == num(type))
                        && (device.isEmpty() || num(t.get("deviceType")) == num(device))
                        && amount >= min && amount <= max) found.add(t);
            }
            found.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("payDateTime"))
                    .thenComparing(t -> num(t.get("id"))).reversed());
            int size = (int) Math.max(1, num(call.param("pageSize")));
            int from = (int) Math.max(0, num(call.param("pageNum")) - 1) * size;
            List<Map<String, Object>> months = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + size; i++) {
                Map<String, Object> t = found.get(i);
                String month = ((String) t.get("payDateTime")).substring(0, 7);
                Map<String, Object> group = months.isEmpty() ? null : months.get(months.size() - 1);
                if (group == null || !month.equals(group.get("month"))) {
                    long count = found.stream().filter(o -> ((String) o.get("payDateTime")).startsWith(month)).count();
                    group = new LinkedHashMap<>();
                    group.put("month", month);
                    group.put("count", count);
                    group.put("list", new ArrayList<Map<String, Object>>());
                    months.add(group);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[] {"id", "tradeType", "amount", "payDateTime", "cardNo"}) row.put(k, t.get(k));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("list");
                list.add(row);
            }
            return Reply.ok(months);
        });

        // The user's trades still to be signed: {totalCount, totalAmount}.
        b.handle("data/getRateList", call -> {
            User u = call.requireUser();
            long count = 0;
            double amount = 0;
            for (Map<String, Object> t : call.state().table("trades")) {
                if (num(t.get("userId")) == u.id && "".equals(t.get("signImageUrl"))) {
                    count++;
                    amount += ((Number) t.get("amount")).doubleValue();
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalCount", count);
            m.put("totalAmount", round(amount));
            return Reply.ok(m);
        });
    }

    /** UpdateInfoBean for a client at version of type: lastEdition = the newest later version
     *  (bCompel when any later version is forced), null when none is later. */
    private static Map<String, Object> latest(Backend b, State s, String version, long type) {
        Map<String, Object> newest = null;
        boolean forced = false;
        for (Map<String, Object> v : s.table("appVersions")) {
            if (num(v.get("type")) != type || compare((String) v.get("number"), version) <= 0) continue;
            forced |= Boolean.TRUE.equals(v.get("bCompel"));
            if (newest == null || compare((String) v.get("number"), (String) newest.get("number")) > 0) newest = v;
        }
        Map<String, Object> edition = null;
        if (newest != null) {
            edition = new LinkedHashMap<>();
            edition.put("number", newest.get("number"));
            edition.put("bCompel", forced);
            edition.put("description", newest.get("description"));
            edition.put("download", b.baseUrl() + "download/" + newest.get("file"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastEdition", edition);
        return m;
    }

    /** Compares dotted version numbers part by part ("" is 0). */
    static int compare(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** A row's link: a web page under h5/ made absolute when web, else the mini-program page. */
    private static String link(Backend b, Map<String, Object> r, boolean web) {
        Object link = r.containsKey("link") ? r.get("link") : r.get("url");
        return web ? b.baseUrl() + link : String.valueOf(link);
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing(r -> num(r.get("sort"))));
        return out;
    }

    private static boolean named(State s, String image) {
        for (String table : new String[] {"banners", "vipRules"})
            for (Map<String, Object> r : s.table(table)) if (image.equals(r.get("image"))) return true;
        return false;
    }

    /** A small PNG for a banner or rule picture, its colour taken from its name. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 24);
        g.dispose();
        return pngBytes(img);
    }

    /** The picture as PNG bytes. */
    static byte[] pngBytes(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A download package: a zip holding manifest.json and some payload. */
    private static byte[] pack(String name, String manifest) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("payload.bin"));
            byte[] payload = new byte[64 * 1024];
            for (int i = 0; i < payload.length; i++) payload[i] = (byte) (name.hashCode() + i);
            zip.write(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static double round(double d) { return Math.round(d * 100) / 100.0; }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? -1 : (long) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
