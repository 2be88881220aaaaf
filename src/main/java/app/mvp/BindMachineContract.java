/*
 * Three model calls, each returning an Observable of BaseJson. bindMachine takes a serial and an
 * int type, unbindMachine only the serial.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BindMachineContract extends IModel {
    Observable<BaseJson> bindMachine(String machineSn, int type);
    Observable<BaseJson> unbindMachine(String machineSn);
    Observable<BaseJson> getUserInfo();
}
