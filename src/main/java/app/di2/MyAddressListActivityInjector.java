/*
 * Declares the injection contract for MyAddressListActivity: a Builder takes an AddressListView
 * and an AppComponent, and build returns the injector.
 */
package app.di2;

import com.caldemex.merchant.tool.mvp.ui.activity.MyAddressListActivity;

import app.mvp.AddressListView;
import com.jess.arms.di.component.AppComponent;

public interface MyAddressListActivityInjector {
    void inject(MyAddressListActivity activity);

    interface Builder {
        Builder view(AddressListView view);

        Builder appComponent(AppComponent appComponent);

        MyAddressListActivityInjector build();
    }
}
