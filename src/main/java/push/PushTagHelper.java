package push;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the push alias or tags of this device. An action is described by a TagAliasBean and sent
 * with a sequence number that the push service echoes in its reply.
 */
public class PushTagHelper {
    /** Replace the alias or the whole tag set. */
    private static final int ACTION_SET = 2;

    private static final PushTagHelper INSTANCE = new PushTagHelper();

    public static PushTagHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action != ACTION_SET) {
            return;
        }
        if (tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
