package app.upload;

import com.caldemex.merchant.tool.app.base.BaseJson;

import api.CommonApi;
import app.callback.FeedBackCallback;
import util.ImageSaveUtils;

/** Stores files on the app's server (an upload_base64 call carrying the file's bytes). */
public class OssFileUpload {
    private static final OssFileUpload INSTANCE = new OssFileUpload();

    public static OssFileUpload getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the file's bytes (Base64) under its object key and waits for the answer (call it off
     * the main thread). Returns the stored file's URL, or null when the upload failed.
     */
    public String initOSS(UploadFileInfo info, FeedBackCallback callback) {
        try {
            BaseJson json = callback.getRepositoryManager().obtainRetrofitService(CommonApi.class)
                    .uploadFeedbackImage(info.getObjectKey(), ImageSaveUtils.encodeImage(info.getLocalPath()))
                    .blockingFirst();
            return json.isNOAESSuccess() ? (String) json.getNoAESData() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
