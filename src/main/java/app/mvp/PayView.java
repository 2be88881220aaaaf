/*
 * View contract that receives payment signature data or an error, plus a reset.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface PayView extends IView {
    void showPayResult(String keySerial, String signData, int authType);
    void showPayError(String error);
    void resetPay();
}
