package app.mvp;

import com.jess.arms.mvp.IView;

/** The view of the store name screen (its users call it a repository). */
public interface EditStoreNameRepository extends IView {
    void onStoreNameSaved(String result);
    void closePage();
}
