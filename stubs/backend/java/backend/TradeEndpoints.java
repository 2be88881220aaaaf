// The project's backend stand-in (used by tests and the start class; not part of the app):
// terminal, trade detail, signature and receipt endpoints (BindMachine, DataHomeTradeDetail,
// NoSignList, Signature*, PurchaseOrder* screens).
// Tables: the terminals are AccountEndpoints' "machines" {machineSn, productType 0 电签 / 1 大POS,
// userId}; the trades are MainEndpoints' "trades" (signImageUrl "" = to be signed, a path = signed,
// absent = no receipt); the shop of a user is MerchantEndpoints' "merchants" {userId, name, sn}.
// Own seed (backend/trade.json): tradeDetails {tradeId, machineSn, batchNo, serialNo, refNo,
// authCode, acquirerBank, payBankName, termOfValidity, operator, settleType 0 D0 / 1 T1 / 2 D1,
// rate, cashFee, isActivity (1 = member, fee waived), simFee}; kept at run time: signatures
// {tradeId, image (Base64 PNG)}. A signed trade's receipt picture is served by GET signs/<id>.png.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class TradeEndpoints {
    private TradeEndpoints() {}

    public static void register(Backend b) {
        b.state.seed("backend/trade.json");

        // Binds terminal machineSn to the user as type 0 (电签) or 1 (大POS); the user's
        // machineStatus becomes 1.
        b.handle("data/merchantBindMachine", call -> {
            User u = call.requireUser();
            Map<String, Object> m = machine(call.state(), call.param("machineSn", "").trim());
            if (m == null) return Reply.fail(1, "机具不存在");
            if (m.get("userId") != null) {
                return Reply.fail(1, MainEndpoints.num(m.get("userId")) == u.id ? "该机具已绑定" : "该机具已被其他商户绑定");
            }
            if (MainEndpoints.num(m.get("productType")) != MainEndpoints.num(call.param("type"))) {
                return Reply.fail(1, "机具类型不符，请选择" + (MainEndpoints.num(m.get("productType")) == 1 ? "大POS" : "电签"));
            }
            m.put("userId", u.id);
            u.profile.put("machineStatus", 1L);
            return Reply.ok(null).withMsg("绑定成功");
        });

        // Unbinds the user's terminal machineSn; machineStatus is 0 once no terminal is left.
        b.handle("data/merchantUnBindMachine", call -> {
            User u = call.requireUser();
            Map<String, Object> m = machine(call.state(), call.param("machineSn", "").trim());
            if (m == null || MainEndpoints.num(m.get("userId")) != u.id) return Reply.fail(1, "未绑定该机具");
            m.remove("userId");
            boolean left = call.state().table("machines").stream().anyMatch(o -> MainEndpoints.num(o.get("userId")) == u.id);
            u.profile.put("machineStatus", left ? 1L : 0L);
            return Reply.ok(null).withMsg("解绑成功");
        });

        // A trade's detail: DataHomeTradeDetailBean; expandData {isDownTicket 1 = has a receipt}.
        b.handle("data/getDataHomeTradeDetail", call -> {
            User u = call.requireUser();
            Map<String, Object> t = trade(call.state(), u, call.param("id"));
            if (t == null) return Reply.fail(1, "交易不存在");
            Map<String, Object> d = details(call.state(), t);
            double amount = ((Number) t.get("amount")).doubleValue(), rate = dbl(d.get("rate"));
            double cashFee = dbl(d.get("cashFee")), simFee = dbl(d.get("simFee"));
            long isActivity = d.containsKey("isActivity") ? MainEndpoints.num(d.get("isActivity")) : 0;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tradeType", t.get("tradeType"));
            m.put("amount", amount);
            shop(call.state(), u, m);
            m.put("payDateTime", t.get("payDateTime"));
            for (String k : new String[] {"serialNo", "batchNo", "refNo"}) m.put(k, d.getOrDefault(k, ""));
            m.put("cardNo", t.get("cardNo"));
            m.put("settleType", d.containsKey("settleType") ? MainEndpoints.num(d.get("settleType")) : -1L);
            m.put("isActivity", isActivity);
            m.put("cashFee", cashFee);
            m.put("simFee", simFee);
            double income = amount - Math.round(amount * rate * 100) / 100.0 - (isActivity == 0 ? cashFee : 0) - simFee;
            m.put("incomeAmount", Math.round(income * 100) / 100.0);
            return Reply.ok(m, Map.of("isDownTicket", t.containsKey("signImageUrl") ? 1L : 0L));
        });

        // A trade's purchase order: DownTicketBean; sign = the Base64 signature, isSignImageUrl =
        // the signed receipt picture ("" while unsigned).
        b.handle("data/getDownTicket", call -> {
            User u = call.requireUser();
            Map<String, Object> t = trade(call.state(), u, call.param("id"));
            if (t == null) return Reply.fail(1, "交易不存在");
            if (!t.containsKey("signImageUrl")) return Reply.fail(1, "该交易没有签购单");
            Map<String, Object> d = details(call.state(), t);
            String url = (String) t.get("signImageUrl");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isSignImageUrl", url.isEmpty() ? "" : b.baseUrl() + url);
            shop(call.state(), u, m);
            for (String k : new String[] {"machineSn", "acquirerBank", "payBankName"}) m.put(k, d.getOrDefault(k, ""));
            m.put("cardNo", t.get("cardNo"));
            m.put("termOfValidity", d.getOrDefault("termOfValidity", ""));
            m.put("tradeType", t.get("tradeType"));
            for (String k : new String[] {"authCode", "batchNo", "serialNo", "refNo", "operator"}) m.put(k, d.getOrDefault(k, ""));
            m.put("payDateTime", t.get("payDateTime"));
            m.put("amount", ((Number) t.get("amount")).doubleValue());
            Map<String, Object> sig = MerchantEndpoints.find(call.state().table("signatures"), "tradeId", t.get("id"));
            m.put("sign", sig == null ? "" : sig.get("image"));
            m.put("merchantRealname", u.profile.getOrDefault("realname", ""));
            return Reply.ok(m);
        });

        // The user's trades still to be signed, newest first, page pageNum (from 1) of pageSize:
        // [NoSignBean {id, amount, payDateTime, tradeType}].
        b.handle("data/noSignList", call -> {
            User u = call.requireUser();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : call.state().table("trades")) {
                if (MainEndpoints.num(t.get("userId")) == u.id && "".equals(t.get("signImageUrl"))) found.add(t);
            }
            found.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("payDateTime")).reversed());
            int size = (int) Math.max(1, MainEndpoints.num(call.param("pageSize")));
            int from = (int) Math.max(0, MainEndpoints.num(call.param("pageNum")) - 1) * size;
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + size; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[] {"id", "amount", "payDateTime", "tradeType"}) row.put(k, found.get(i).get(k));
                out.add(row);
            }
            return Reply.ok(out);
        });

        // Signs trade trxNo with image (Base64 PNG): the signature is kept and the trade is signed.
        b.handle("data/uploadSignPic", call -> {
            User u = call.requireUser();
            Map<String, Object> t = trade(call.state(), u, call.param("trxNo"));
            if (t == null) return Reply.fail(1, "交易不存在");
            if (!t.containsKey("signImageUrl")) return Reply.fail(1, "该交易无需签名");
            if (!"".equals(t.get("signImageUrl"))) return Reply.fail(1, "该交易已签名");
            if (png(call.param("image", "")) == null) return Reply.fail(1, "签名图片有误");
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("tradeId", t.get("id"));
            sig.put("image", call.param("image"));
            call.state().table("signatures").add(sig);
            t.put("signImageUrl", "signs/" + MainEndpoints.num(t.get("id")) + ".png");
            return Reply.ok(null).withMsg("签名成功");
        });

        // A signed trade's receipt picture: a white slip with its signature at the bottom.
        b.serve("signs/", (state, name) -> {
            for (Map<String, Object> t : state.table("trades")) {
                if (!("signs/" + name).equals(t.get("signImageUrl"))) continue;
                Map<String, Object> sig = MerchantEndpoints.find(state.table("signatures"), "tradeId", t.get("id"));
                return receipt(sig == null ? null : png((String) sig.get("image")));
            }
            return null;
        });
    }

    private static Map<String, Object> machine(State s, String sn) {
        for (Map<String, Object> m : s.table("machines")) if (sn.equalsIgnoreCase((String) m.get("machineSn"))) return m;
        return null;
    }

    /** The user's trade of this id, or null. */
    private static Map<String, Object> trade(State s, User u, String id) {
        for (Map<String, Object> t : s.table("trades")) {
            if (MainEndpoints.num(t.get("id")) == MainEndpoints.num(id) && MainEndpoints.num(t.get("userId")) == u.id) return t;
        }
        return null;
    }

    private static Map<String, Object> details(State s, Map<String, Object> t) {
        Map<String, Object> d = MerchantEndpoints.find(s.table("tradeDetails"), "tradeId", t.get("id"));
        return d == null ? Map.of() : d;
    }

    /** merchantName and merchantSn: the user's shop, else the user's own name. */
    private static void shop(State s, User u, Map<String, Object> m) {
        Map<String, Object> shop = MerchantEndpoints.find(s.table("merchants"), "userId", u.id);
        m.put("merchantName", shop != null ? shop.get("name") : u.profile.getOrDefault("realname", ""));
        m.put("merchantSn", shop != null ? shop.get("sn") : "");
    }

    private static double dbl(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0; }

    /** The picture in Base64 PNG text, or null when it is none. */
    private static BufferedImage png(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private static byte[] receipt(BufferedImage sign) {
        BufferedImage img = new BufferedImage(240, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 360);
        g.setColor(Color.LIGHT_GRAY);
        for (int y = 20; y < 240; y += 20) g.fillRect(16, y, 208, 6);
        if (sign != null) g.drawImage(sign, 16, 260, 208, 84, null);
        g.dispose();
        return MainEndpoints.pngBytes(img);
    }
}
