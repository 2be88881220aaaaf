package util;

import android.app.Application;

import com.jess.arms.utils.ArmsUtils;

import java.util.UUID;

import app.callback.FeedBackCallback;

/** What an upload to the app's server needs, and unique names for the files it stores. */
public final class UploadCredentialUtil {
    private UploadCredentialUtil() {
    }

    /** The app's services, through which OssFileUpload sends the file. */
    public static FeedBackCallback getCredential(Application application) {
        return new FeedBackCallback(ArmsUtils.obtainAppComponentFromContext(application).repositoryManager());
    }

    /** A new name, unique per call (32 hex digits). */
    public static String getUniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
