/*
 * Empty model contract that adds nothing to IModel and serves only as a model type.
 */
package app.mvp;

import com.jess.arms.mvp.IModel;

public interface SimpleModel extends IModel {
}
