package app.upload;

/**
 * A file to store: the key it is stored under and where it is on this device. The app's server has
 * one store, so the bucket name is not sent.
 */
public class UploadFileInfo {
    private final String objectKey;
    private final String localPath;

    public UploadFileInfo(String bucketName, String objectKey, String localPath) {
        this.objectKey = objectKey;
        this.localPath = localPath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLocalPath() {
        return localPath;
    }
}
