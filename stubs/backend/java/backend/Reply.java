// The project's backend stand-in (used by tests and the start class; not part of the app):
// a handler's answer: code (0 = success), rtnInfo, data payload and expandData.
package backend;

public final class Reply {
    public final int code;
    public final String msg;
    public final Object payload;
    public final Object expandData;

    private Reply(int code, String msg, Object payload, Object expandData) {
        this.code = code;
        this.msg = msg;
        this.payload = payload;
        this.expandData = expandData;
    }

    public static Reply ok(Object payload) { return new Reply(0, "成功", payload, null); }

    public static Reply ok(Object payload, Object expandData) { return new Reply(0, "成功", payload, expandData); }

    public static Reply fail(int code, String msg) { return new Reply(code, msg, null, null); }

    public static Reply fail(int code, String msg, Object payload) { return new Reply(code, msg, payload, null); }

    /** The same reply with another rtnInfo, e.g. Reply.ok(null).withMsg("修改成功"). */
    public Reply withMsg(String msg) { return new Reply(code, msg, payload, expandData); }
}
