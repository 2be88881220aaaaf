// The project's backend stand-in (used by tests and the start class; not part of the app):
// merchant certification and merchant information endpoints, seeded from backend/merchant.json.
// The ID-card reader and the face recogniser are services not rebuilt here: the stand-in knows
// pictures by their average colour (a print that survives the app's JPEG re-encoding, scaling
// and turning) and answers from its records of those pictures ("idCardPictures", "faces").
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import javax.imageio.ImageIO;

public final class MerchantEndpoints {
    private MerchantEndpoints() {}

    static final String SMS_PURPOSE = "merchant";
    private static final String ID_CARD = "^(\\d{18}|\\d{17}[xX])$";

    public static void register(Backend b) {
        b.state.seed("backend/merchant.json");
        b.serve("photos/", (state, name) -> {
            Map<String, Object> image = find(state.table("images"), "url", b.baseUrl() + "photos/" + name);
            return image == null ? null : (byte[]) image.get("bytes");
        });

        // Sends the onboarding code to the logged-in user's mobile, for this ID number and settlement card.
        b.handle("account/queryMerchant", call -> {
            User u = call.requireUser();
            if (!u.mobile.equals(call.param("mobile"))) return Reply.fail(1, "手机号与当前账号不符");
            if (!call.param("idCard", "").matches(ID_CARD)) return Reply.fail(1, "身份证号格式不正确");
            if (!call.param("cardNo", "").matches("\\d{12,19}")) return Reply.fail(1, "结算卡号格式不正确");
            call.state().issueSmsCode(u.mobile, SMS_PURPOSE);
            return Reply.ok(null).withMsg("验证码已发送");
        });

        // Reads both sides of an ID card: the holder's name, number and dates, and the stored pictures' URLs.
        b.handle("data/upload_base64/queryMerchantInfo", call -> {
            int[] front = colour(call.param("idCardFrontImage")), back = colour(call.param("idCardBackImage"));
            if (front == null || back == null) return Reply.fail(1, "图片无法识别，请重新上传");
            Map<String, Object> f = picture(call.state(), front, "front"), k = picture(call.state(), back, "back");
            if (f == null) return Reply.fail(1, "未能识别身份证人像面，请重新上传");
            if (k == null) return Reply.fail(1, "未能识别身份证国徽面，请重新上传");
            if (!f.get("idCard").equals(k.get("idCard"))) return Reply.fail(1, "身份证正反面不是同一张证件");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("idCardFrontUrl", store(b, call.param("idCardFrontImage"), f.get("idCard")));
            out.put("idCardBackUrl", store(b, call.param("idCardBackImage"), f.get("idCard")));
            for (String key : new String[] {"realname", "idCard", "startDate", "endDate"}) out.put(key, f.get(key));
            return Reply.ok(out);
        });

        // Stores the hand-held ID photo; data = its URL.
        b.handle("data/upload_base64/queryMerchantStatus", call -> {
            if (colour(call.param("image")) == null) return Reply.fail(1, "上传失败");
            return Reply.ok(store(b, call.param("image"), null));
        });

        // The face check: the face must be a known one whose ID card the stand-in holds (and the user's own, once known).
        b.handle("data/verifyFace", call -> {
            User u = call.requireUser();
            int[] c = colour(call.param("image"));
            Map<String, Object> face = c == null ? null : nearest(call.state().table("faces"), c, null);
            if (face == null) return Reply.fail(1, "未检测到人脸，请重新识别");
            Object idCard = face.get("idCard");
            boolean held = find(call.state().table("idCardPictures"), "idCard", idCard) != null;
            Object own = u.profile.get("idCard");
            if (!held || own != null && !"".equals(own) && !own.equals(idCard)) return Reply.fail(1, "人脸与身份证信息不符");
            List<Map<String, Object>> checks = call.state().table("faceChecks");
            checks.add(new LinkedHashMap<>(Map.of("userId", u.id, "idCard", idCard, "createTime", now())));
            return Reply.ok(null).withMsg("认证成功");
        });

        // Submits the onboarding form; the merchant is then under review (status 1).
        b.handle("data/updateMerchantInfo", call -> {
            User u = call.requireUser();
            State s = call.state();
            for (String key : new String[] {"idCardFrontPic", "idCardBackPic", "idCard", "realname", "cerExpDate", "provinceId", "cityId", "cardNo"}) {
                if (call.param(key, "").isEmpty()) return Reply.fail(1, "请完善商户信息");
            }
            String idCard = call.param("idCard");
            Map<String, Object> front = find(s.table("images"), "url", call.param("idCardFrontPic"));
            Map<String, Object> back = find(s.table("images"), "url", call.param("idCardBackPic"));
            Map<String, Object> card = find(s.table("idCardPictures"), "idCard", idCard);
            if (front == null || back == null || card == null || !idCard.equals(front.get("idCard"))
                    || !idCard.equals(back.get("idCard")) || !call.param("realname").equals(card.get("realname"))) {
                return Reply.fail(1, "身份信息与证件照片不符");
            }
            boolean faced = false;
            for (Map<String, Object> f : s.table("faceChecks")) faced |= f.get("userId").equals(u.id) && idCard.equals(f.get("idCard"));
            if (!faced) return Reply.fail(1, "请先完成人脸识别");
            Map<String, Object> province = find(s.table("regions"), "id", number(call.param("provinceId")));
            Map<String, Object> city = province == null ? null : find(children(province), "id", number(call.param("cityId")));
            if (city == null) return Reply.fail(1, "商户所在地区有误");
            if (call.param("bankId") != null && find(s.table("banks"), "id", number(call.param("bankId"))) == null) {
                return Reply.fail(1, "结算银行有误");
            }
            if (!s.checkSmsCode(u.mobile, SMS_PURPOSE, call.param("authCode"))) return Reply.fail(1, "验证码错误");
            Map<String, Object> row = merchant(s, u);
            for (Map.Entry<String, String> e : call.params().entrySet()) {
                if (!e.getKey().matches("timestamp|clientVersion|token|authCode")) row.put(e.getKey(), e.getValue());
            }
            row.put("areaName", String.valueOf(province.get("name")) + city.get("name"));
            for (String key : new String[] {"realname", "idCard", "idCardFrontPic", "idCardBackPic", "cerStrDate", "cerExpDate"}) {
                u.profile.put(key, call.param(key, ""));
            }
            u.profile.put("faceStatus", 1L);
            u.profile.put("status", 1L);
            return Reply.ok(null).withMsg("提交成功，请等待审核");
        });

        // The logged-in merchant's profile with its shop, terminal and SIM fee records; a merchant without a region is sent to choose one (49).
        b.handle("common/getMerchantInfo", call -> {
            User u = call.requireUser();
            if (Objects.toString(u.profile.get("regionName"), "").isEmpty()) return Reply.fail(49, "请先选择所属地区");
            Map<String, Object> out = u.view();
            Map<String, Object> row = find(call.state().table("merchants"), "userId", u.id);
            for (String key : new String[] {"name", "sn", "createTime", "firstTradeTime"}) out.put(key, row == null ? null : row.get(key));
            List<Map<String, Object>> sims = new ArrayList<>();
            for (Map<String, Object> sim : call.state().table("simLogs")) if (sim.get("userId").equals(u.id)) sims.add(sim);
            out.put("merchantSimLogVoList", sims);
            return Reply.ok(out);
        });

        // Renames the micro merchant's store.
        b.handle("data/changeStoreName", call -> {
            User u = call.requireUser();
            String name = call.param("storeName", "").trim();
            if (!Long.valueOf(1).equals(u.profile.get("type"))) return Reply.fail(1, "仅小微商户可修改店铺名称");
            if (name.isEmpty()) return Reply.fail(1, "请输入店铺名称");
            if (name.length() > 20) return Reply.fail(1, "店铺名称不能超过20个字");
            u.profile.put("storeName", name);
            return Reply.ok(null).withMsg("修改成功");
        });

        // Settlement banks whose name contains keyword, one page.
        b.handle("data/getBanks", call -> {
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> bank : call.state().table("banks")) {
                if (String.valueOf(bank.get("name")).contains(keyword)) hits.add(Map.of("id", bank.get("id"), "bankName", bank.get("name")));
            }
            return Reply.ok(page(hits, call));
        });

        // Sets the user's region: the three names must be the named codes of one branch of the region tree.
        b.handle("data/saveRegion", call -> {
            User u = call.requireUser();
            Map<String, Object> p = find(call.state().table("regions"), "id", number(call.param("proCode")));
            Map<String, Object> c = p == null ? null : find(children(p), "id", number(call.param("cityCode")));
            Map<String, Object> a = c == null ? null : find(children(c), "id", number(call.param("countryCode")));
            if (a == null || !p.get("name").equals(call.param("proName")) || !c.get("name").equals(call.param("cityName"))
                    || !a.get("name").equals(call.param("countryName"))) {
                return Reply.fail(1, "所属地区有误");
            }
            String full = call.param("proName") + call.param("cityName") + call.param("countryName");
            u.profile.put("regionName", full);
            u.profile.put("fullName", full);
            return Reply.ok(null).withMsg("变更成功");
        });

        // The onboarding status of the merchant with this name and ID number.
        b.handle("data/queryQrCode", call -> {
            call.requireUser();
            String name = call.param("merchantName", ""), idCard = call.param("idCard", "");
            for (User m : call.state().accounts) {
                Map<String, Object> row = find(call.state().table("merchants"), "userId", m.id);
                boolean named = name.equals(m.profile.get("realname")) || row != null && name.equals(row.get("name"));
                if (!named || !idCard.equalsIgnoreCase(Objects.toString(m.profile.get("idCard"), ""))) continue;
                switch (((Number) m.profile.getOrDefault("status", 0L)).intValue()) {
                    case 2: return Reply.ok(0L).withMsg("商户已开通");
                    case 1: return Reply.ok(1L).withMsg("商户资料审核中");
                    case 3: return Reply.ok(2L).withMsg("商户资料审核未通过");
                    default: return Reply.ok(3L).withMsg("商户未开通");
                }
            }
            return Reply.fail(1, "未查询到该商户信息");
        });

        // Certifies the user's own credit card (holder and ID number from the profile).
        b.handle("data/saveSettings", call -> {
            User u = call.requireUser();
            String name = Objects.toString(u.profile.get("realname"), ""), idCard = Objects.toString(u.profile.get("idCard"), "");
            if (name.isEmpty() || idCard.isEmpty()) return Reply.fail(1, "请先完成商户认证");
            return certify(call, u, name, idCard, "credit");
        });

        // Certifies someone else's magnetic-stripe card.
        b.handle("data/updateSettings", call -> {
            User u = call.requireUser();
            if (call.param("name", "").trim().isEmpty()) return Reply.fail(1, "请输入持卡人姓名");
            if (!call.param("idCard", "").matches(ID_CARD)) return Reply.fail(1, "身份证号格式不正确");
            return certify(call, u, call.param("name").trim(), call.param("idCard"), "stripe");
        });

        // The user's certifications, newest first, one page.
        b.handle("data/getSettingsList", call -> {
            User u = call.requireUser();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : call.state().table("certifications")) {
                if (r.get("userId").equals(u.id)) mine.add(0, view(r));
            }
            return Reply.ok(page(mine, call));
        });
    }

    private static Reply certify(Call call, User u, String holder, String idCard, String kind) {
        String cardNo = call.param("cardNo", ""), mobile = call.param("mobile", "");
        if (!cardNo.matches("\\d{13,19}")) return Reply.fail(1, "卡号格式不正确");
        if (!mobile.matches("1\\d{10}")) return Reply.fail(1, "手机号格式不正确");
        List<Map<String, Object>> rows = call.state().table("certifications");
        for (Map<String, Object> r : rows) {
            if (r.get("userId").equals(u.id) && cardNo.equals(r.get("cardNo"))) return Reply.fail(1, "该卡已认证");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", call.state().nextId("certifications"));
        r.put("userId", u.id);
        r.put("kind", kind);
        r.put("cardholder", holder);
        r.put("idCard", idCard);
        r.put("cardNo", cardNo);
        r.put("mobile", mobile);
        r.put("createTime", now());
        rows.add(r);
        return Reply.ok(null).withMsg("认证成功");
    }

    /** A certification as the list shows it: the card number masked. */
    private static Map<String, Object> view(Map<String, Object> r) {
        String no = (String) r.get("cardNo");
        return Map.of("createTime", r.get("createTime"), "cardholder", r.get("cardholder"),
                "cardNo", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4));
    }

    /** The merchant row of the account (created empty when missing). */
    private static Map<String, Object> merchant(State s, User u) {
        Map<String, Object> row = find(s.table("merchants"), "userId", u.id);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("userId", u.id);
            row.put("createTime", now());
            s.table("merchants").add(row);
        }
        return row;
    }

    /** Keeps a handed picture and gives its URL. */
    private static String store(Backend b, String base64, Object idCard) {
        List<Map<String, Object>> images = b.state.table("images");
        long id = b.state.nextId("images");
        String url = b.baseUrl() + "photos/" + id + ".jpg";
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("url", url);
        row.put("idCard", idCard);
        row.put("bytes", Base64.getDecoder().decode(base64));
        images.add(row);
        return url;
    }

    /** The average colour {r, g, b} of a Base64 picture, or null if it isn't one. */
    static int[] colour(String base64) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (img == null) return null;
            long r = 0, g = 0, bl = 0, n = (long) img.getWidth() * img.getHeight();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int p = img.getRGB(x, y);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    bl += p & 0xff;
                }
            }
            return new int[] {(int) (r / n), (int) (g / n), (int) (bl / n)};
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> picture(State s, int[] c, String side) {
        return nearest(s.table("idCardPictures"), c, side);
    }

    /** The record (of side, if given) whose "colour" (#RRGGBB) is within 16 of c on each channel, nearest first. */
    private static Map<String, Object> nearest(List<Map<String, Object>> rows, int[] c, String side) {
        Map<String, Object> best = null;
        int bestDiff = 17;
        for (Map<String, Object> row : rows) {
            if (side != null && !side.equals(row.get("side"))) continue;
            int rgb = Integer.parseInt(((String) row.get("colour")).substring(1), 16);
            int diff = Math.max(Math.abs(((rgb >> 16) & 0xff) - c[0]),
                    Math.max(Math.abs(((rgb >> 8) & 0xff) - c[1]), Math.abs((rgb & 0xff) - c[2])));
            if (diff < bestDiff) {
                bestDiff = diff;
                best = row;
            }
        }
        return best;
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) if (value != null && value.equals(row.get(key))) return row;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> region) {
        Object c = region.get("children");
        return c instanceof List ? (List<Map<String, Object>>) c : List.of();
    }

    private static Long number(String s) {
        try {
            return s == null ? null : Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Page pageNum (from 1) of pageSize rows. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call call) {
        int num = Math.max(1, Integer.parseInt(call.param("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(call.param("pageSize", "10")));
        int from = Math.min(rows.size(), (num - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
