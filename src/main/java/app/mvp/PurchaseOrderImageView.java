/*
 * A marker view type; it declares nothing beyond IView.
 */
package app.mvp;

import com.jess.arms.mvp.IView;

public interface PurchaseOrderImageView extends IView {
}
