// The project's backend stand-in (used by tests and the start class; not part of the app):
// settlement bank and address endpoints (MyBank, AddAndChangeBank, BankNameList, MyAddressList,
// AddAddress). Tables (backend/bank.json): banks {id, name, bins}, branches {id, bankId, cityId,
// name}, merchantTypes {id, merchantType, weeType}, settlementCards {userId, cardNo, cardName,
// bankName, bankBranchName, settlementType, mobile}, cardRecords {id, userId, bankName, cardNo,
// createTime}, addresses {id, userId, name, mobile, area, address, isDefault}.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BankEndpoints {
    private BankEndpoints() {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void register(Backend b) {
        b.state.seed("backend/bank.json");

        // The banks to pick from: [{id, name}].
        b.handle("bank/getSummary", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> bank : call.state().table("banks")) {
                out.add(pick(bank, "id", "name"));
            }
            return Reply.ok(out);
        });

        // Branches of bank bankId in city settCityId whose name contains keyword: [{id, name}].
        b.handle("data/queryStatistics", call -> {
            long bankId = num(call.param("bankId"));
            long cityId = num(call.param("settCityId"));
            if (row(call.state().table("banks"), "id", bankId) == null) return Reply.fail(1, "请先选择结算所属银行");
            if (cityId <= 0) return Reply.fail(1, "请先选择结算银行所属地区");
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> br : call.state().table("branches")) {
                if (num(br.get("bankId")) == bankId && num(br.get("cityId")) == cityId
                        && ((String) br.get("name")).contains(keyword)) {
                    out.add(pick(br, "id", "name"));
                }
            }
            return Reply.ok(out);
        });

        // Merchant types (business scopes): [{id, merchantType, weeType}].
        b.handle("data/getStatistics", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : call.state().table("merchantTypes")) {
                out.add(pick(t, "id", "merchantType", "weeType"));
            }
            return Reply.ok(out);
        });

        // The user's settlement card; cardNo "" when none is bound.
        b.handle("bank/getCardList", call -> {
            User u = call.requireUser();
            Map<String, Object> card = row(call.state().table("settlementCards"), "userId", u.id);
            if (card == null) {
                Map<String, Object> none = new LinkedHashMap<>();
                for (String k : new String[] {"cardNo", "cardName", "bankName", "bankBranchName"}) none.put(k, "");
                none.put("settlementType", 1L);
                return Reply.ok(none);
            }
            return Reply.ok(pick(card, "cardNo", "cardName", "bankName", "bankBranchName", "settlementType"));
        });

        // The user's card bind history, newest first: [{bankName, cardNo, createTime}].
        b.handle("bank/getBalance", call -> {
            User u = call.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : call.state().table("cardRecords")) {
                if (num(r.get("userId")) == u.id) out.add(0, pick(r, "bankName", "cardNo", "createTime"));
            }
            return Reply.ok(out);
        });

        // Binds a new settlement card (cardNo, its reserved mobile, a photo of the card): the bank
        // is recognised from the card number's prefix; the change is recorded in the history.
        b.handle("common/queryCreditLimit", call -> {
            User u = call.requireUser();
            String cardNo = call.param("cardNo", "");
            if (!cardNo.matches("\\d{15,19}")) return Reply.fail(1, "银行卡号格式不正确");
            if (!call.param("mobile", "").matches("1\\d{10}")) return Reply.fail(1, "银行预留手机号格式不正确");
            if (!isImage(call.param("cardImage", ""))) return Reply.fail(1, "请上传银行卡照片");
            Map<String, Object> bank = null;
            for (Map<String, Object> bk : call.state().table("banks")) {
                for (Object bin : (List<?>) bk.get("bins")) if (cardNo.startsWith((String) bin)) bank = bk;
            }
            if (bank == null) return Reply.fail(1, "暂不支持该银行卡");
            List<Map<String, Object>> cards = call.state().table("settlementCards");
            Map<String, Object> card = row(cards, "userId", u.id);
            if (card != null && cardNo.equals(card.get("cardNo"))) return Reply.fail(1, "该卡已是当前结算卡");
            if (card == null) {
                card = new LinkedHashMap<>();
                card.put("userId", u.id);
                cards.add(card);
            }
            card.put("cardNo", cardNo);
            card.put("cardName", u.profile.getOrDefault("realname", ""));
            card.put("bankName", bank.get("name"));
            card.put("bankBranchName", "");
            card.put("settlementType", 1L);
            card.put("mobile", call.param("mobile"));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", call.state().nextId("cardRecords"));
            rec.put("userId", u.id);
            rec.put("bankName", bank.get("name"));
            rec.put("cardNo", cardNo);
            rec.put("createTime", LocalDateTime.now().format(TIME));
            call.state().table("cardRecords").add(rec);
            return Reply.ok(null).withMsg("修改成功");
        });

        // The user's addresses: [{id, name, mobile, area, address, isDefault}].
        b.handle("common/getUserInfo", call -> {
            User u = call.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : call.state().table("addresses")) {
                if (num(a.get("userId")) == u.id) out.add(address(a));
            }
            return Reply.ok(out);
        });

        // One address of the user.
        b.handle("common/getCertificationStatus", call -> {
            Map<String, Object> a = ownAddress(call, num(call.param("id")));
            return a == null ? Reply.fail(1, "地址不存在") : Reply.ok(address(a));
        });

        // Adds an address; isDefault 1 (or the user's first address) becomes the only default.
        b.handle("common/applyCredit", call -> {
            User u = call.requireUser();
            String bad = checkAddress(call);
            if (bad != null) return Reply.fail(1, bad);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", call.state().nextId("addresses"));
            a.put("userId", u.id);
            boolean first = true;
            for (Map<String, Object> o : call.state().table("addresses")) if (num(o.get("userId")) == u.id) first = false;
            fill(call, a, first);
            call.state().table("addresses").add(a);
            return Reply.ok(address(a)).withMsg("添加成功");
        });

        // Updates address id of the user.
        b.handle("common/submitMerchant", call -> {
            Map<String, Object> a = ownAddress(call, num(call.param("id")));
            if (a == null) return Reply.fail(1, "地址不存在");
            String bad = checkAddress(call);
            if (bad != null) return Reply.fail(1, bad);
            fill(call, a, false);
            return Reply.ok(address(a)).withMsg("修改成功");
        });

        // Deletes the user's addresses listed in ids ("7,3"); all must be the user's.
        b.handle("common/queryByKey", call -> {
            User u = call.requireUser();
            String ids = call.param("ids", "");
            if (ids.isEmpty()) return Reply.fail(1, "请选择地址");
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : ids.split(",")) {
                Map<String, Object> a = ownAddress(call, num(id.trim()));
                if (a == null) return Reply.fail(1, "地址不存在");
                gone.add(a);
            }
            List<Map<String, Object>> table = call.state().table("addresses");
            table.removeAll(gone);
            return Reply.ok(null).withMsg("删除成功");
        });
    }

    private static String checkAddress(Call call) {
        for (String k : new String[] {"name", "mobile", "area", "address"}) {
            if (call.param(k, "").trim().isEmpty()) return "您还有信息未填完";
        }
        if (!call.param("mobile").matches("1\\d{10}")) return "手机号格式不正确";
        return null;
    }

    /** Writes the fields of the call into a; a new default clears the user's other defaults. */
    private static void fill(Call call, Map<String, Object> a, boolean forceDefault) {
        for (String k : new String[] {"name", "mobile", "area", "address"}) a.put(k, call.param(k).trim());
        long isDefault = forceDefault || "1".equals(call.param("isDefault")) ? 1L : 0L;
        if (isDefault == 1L) {
            for (Map<String, Object> o : call.state().table("addresses")) {
                if (num(o.get("userId")) == num(a.get("userId"))) o.put("isDefault", 0L);
            }
        }
        a.put("isDefault", isDefault);
    }

    private static Map<String, Object> ownAddress(Call call, long id) {
        User u = call.requireUser();
        Map<String, Object> a = row(call.state().table("addresses"), "id", id);
        return a != null && num(a.get("userId")) == u.id ? a : null;
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        return pick(a, "id", "name", "mobile", "area", "address", "isDefault");
    }

    /** True for Base64 of a JPEG or PNG file. */
    private static boolean isImage(String b64) {
        try {
            byte[] d = Base64.getDecoder().decode(b64);
            return d.length > 4 && ((d[0] == (byte) 0xFF && d[1] == (byte) 0xD8) || (d[0] == (byte) 0x89 && d[1] == 'P'));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Map<String, Object> row(List<Map<String, Object>> table, String key, long value) {
        for (Map<String, Object> r : table) if (num(r.get(key)) == value) return r;
        return null;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }

    /** A number from a field or a row value; -1 when absent or not a number. */
    private static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? -1 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
