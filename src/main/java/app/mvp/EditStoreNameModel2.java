package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EditStoreNameModel2 extends IModel {
    Observable<BaseJson> changeStoreName(String storeName);
}
