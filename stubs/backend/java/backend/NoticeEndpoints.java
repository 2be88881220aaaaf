// The project's backend stand-in (used by tests and the start class; not part of the app):
// notice and feedback endpoints, and the object store of the feedback pictures.
// Tables (backend/notice.json): notices {id, userId (0 = every account), groupType 0 personal /
// 1 system, title, content, createTime, status 0 unread / 1 read (personal notices)},
// notice_reads {userId, noticeId} (system notices an account has read), feedback_types
// {description, sort}, feedbacks {id, userId, suggestTypeId, createTime, content, reply, picture},
// files {objectKey, bytes} (served back by GET files/<objectKey>).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoticeEndpoints {
    private NoticeEndpoints() {}

    public static void register(Backend b) {
        b.state.seed("backend/notice.json");

        // Fields type (0 personal, 1 system), pageNum, pageSize, createTime (cursor: only notices
        // older than it; "" or absent = from the newest, then pageNum counts pages), keyword.
        b.handle("common/submitBranch", call -> {
            User u = call.requireUser();
            long type = num(call.param("type"));
            String cursor = call.param("createTime", "");
            String keyword = call.param("keyword", "");
            int size = (int) Math.max(1, num(call.param("pageSize")));
            int skip = cursor.isEmpty() ? (int) Math.max(0, num(call.param("pageNum")) - 1) * size : 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : call.state().table("notices")) {
                if (!seenBy(n, u) || num(n.get("groupType")) != type) continue;
                if (!cursor.isEmpty() && ((String) n.get("createTime")).compareTo(cursor) >= 0) continue;
                if (!keyword.isEmpty() && !((String) n.get("title")).contains(keyword)
                        && !((String) n.get("content")).contains(keyword)) continue;
                rows.add(n);
            }
            rows.sort(Comparator.comparing((Map<String, Object> n) -> (String) n.get("createTime"))
                    .thenComparing(n -> num(n.get("id"))).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = skip; i < rows.size() && page.size() < size; i++) page.add(view(call.state(), rows.get(i), u));
            return Reply.ok(page);
        });

        // Fields messageId, groupType, status: 1 marks messageId read, 2 deletes it (personal
        // notices only), 3 marks every notice of groupType read.
        b.handle("common/queryBranch", call -> {
            User u = call.requireUser();
            State s = call.state();
            long status = num(call.param("status"));
            if (status == 3) {
                long type = num(call.param("groupType"));
                for (Map<String, Object> n : s.table("notices"))
                    if (seenBy(n, u) && num(n.get("groupType")) == type) markRead(s, n, u);
                return Reply.ok(null);
            }
            Map<String, Object> notice = null;
            for (Map<String, Object> n : s.table("notices"))
                if (seenBy(n, u) && num(n.get("id")) == num(call.param("messageId"))) notice = n;
            if (notice == null) return Reply.fail(1, "消息不存在");
            if (status == 1) {
                markRead(s, notice, u);
            } else if (status == 2) {
                if (num(notice.get("groupType")) != 0) return Reply.fail(1, "此消息类型不支持删除");
                s.table("notices").remove(notice);
            } else {
                return Reply.fail(1, "参数错误");
            }
            return Reply.ok(null);
        });

        // The newest unread notice of the account for the home strip: {detail, type}.
        b.handle("common/getCount", call -> {
            User u = call.requireUser();
            Map<String, Object> latest = null;
            for (Map<String, Object> n : call.state().table("notices")) {
                if (!seenBy(n, u) || readBy(call.state(), n, u)) continue;
                if (latest == null || ((String) n.get("createTime")).compareTo((String) latest.get("createTime")) > 0) latest = n;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detail", latest == null ? "" : latest.get("title"));
            m.put("type", latest == null ? 0L : num(latest.get("groupType")));
            return Reply.ok(m);
        });

        b.handle("common/getRecentOrders", call -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : call.state().table("feedback_types")) types.add(new LinkedHashMap<>(t));
            types.sort(Comparator.comparing(t -> num(t.get("sort"))));
            return Reply.ok(types);
        });

        // Fields type (a feedback type's sort), content, images (stored picture URLs joined by ",").
        b.handle("common/submitOrder", call -> {
            User u = call.requireUser();
            String content = call.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(1, "请填写您的意见");
            if (content.length() < 5) return Reply.fail(1, "意见不小于5个字");
            long type = num(call.param("type"));
            boolean known = false;
            for (Map<String, Object> t : call.state().table("feedback_types")) known |= num(t.get("sort")) == type;
            if (!known) return Reply.fail(1, "请选择反馈类型");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", call.state().nextId("feedbacks"));
            f.put("userId", u.id);
            f.put("suggestTypeId", type);
            f.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            f.put("content", content);
            f.put("reply", "");
            f.put("picture", call.param("images", ""));
            call.state().table("feedbacks").add(f);
            return Reply.ok(null);
        });

        // Fields pageNum, pageSize: the account's feedback, newest first.
        b.handle("common/queryRecords", call -> {
            User u = call.requireUser();
            int size = (int) Math.max(1, num(call.param("pageSize")));
            int skip = (int) Math.max(0, num(call.param("pageNum")) - 1) * size;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : call.state().table("feedbacks"))
                if (num(f.get("userId")) == u.id) mine.add(f);
            mine.sort(Comparator.comparing((Map<String, Object> f) -> num(f.get("id"))).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = skip; i < mine.size() && page.size() < size; i++) {
                Map<String, Object> m = new LinkedHashMap<>(mine.get(i));
                m.remove("userId");
                page.add(m);
            }
            return Reply.ok(page);
        });

        // Fields objectKey, image (Base64 bytes); plain answer, data = the stored picture's URL.
        b.handle("common/upload_base64/feedback", call -> {
            String key = call.param("objectKey", "");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(call.param("image", ""));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (key.isEmpty() || bytes.length == 0) return Reply.fail(1, "上传失败");
            List<Map<String, Object>> files = call.state().table("files");
            files.removeIf(f -> key.equals(f.get("objectKey")));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("objectKey", key);
            f.put("bytes", bytes);
            files.add(f);
            return Reply.ok(b.baseUrl() + "files/" + key);
        });
        b.serve("files/", (state, key) -> {
            for (Map<String, Object> f : state.table("files"))
                if (key.equals(f.get("objectKey"))) return (byte[]) f.get("bytes");
            return null;
        });
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? -1 : Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean seenBy(Map<String, Object> n, User u) {
        long owner = num(n.get("userId"));
        return owner == 0 || owner == u.id;
    }

    private static boolean readBy(State s, Map<String, Object> n, User u) {
        if (num(n.get("groupType")) == 0) return num(n.get("status")) == 1;
        for (Map<String, Object> r : s.table("notice_reads"))
            if (num(r.get("userId")) == u.id && num(r.get("noticeId")) == num(n.get("id"))) return true;
        return false;
    }

    private static void markRead(State s, Map<String, Object> n, User u) {
        if (readBy(s, n, u)) return;
        if (num(n.get("groupType")) == 0) {
            n.put("status", 1L);
        } else {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", u.id);
            r.put("noticeId", num(n.get("id")));
            s.table("notice_reads").add(r);
        }
    }

    /** A notice as the app reads it (NoticeBean), with this account's read state. */
    private static Map<String, Object> view(State s, Map<String, Object> n, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(n.get("id")));
        m.put("groupType", num(n.get("groupType")));
        m.put("status", readBy(s, n, u) ? 1L : 0L);
        m.put("createTime", n.get("createTime"));
        m.put("title", n.get("title"));
        m.put("content", n.get("content"));
        return m;
    }
}
