package app.callback;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Access to the object store, which is the app's own server: its Retrofit services. (Its
 * upload_base64 calls need no token.)
 */
public class FeedBackCallback {
    private final IRepositoryManager repositoryManager;

    public FeedBackCallback(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public IRepositoryManager getRepositoryManager() {
        return repositoryManager;
    }
}
