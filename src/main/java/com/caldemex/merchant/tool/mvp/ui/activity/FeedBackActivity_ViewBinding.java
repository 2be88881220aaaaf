/*
 * Wires the feedback screen's views onto a FeedBackActivity and sends two clicks to its
 * onViewClicked; unbind undoes this. The constructor looks up each view by id in source, checks
 * its class, and assigns it to a field on the target. The two clickable views are also kept here
 * so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can remove its listener, since the target has no field for this view.
   */
  private View viewFeedBackList;

  private View viewFeedBackCommit;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTextQuantity = Utils.findRequiredViewAsType(source, R.id.tv_text_quantity, "field 'tvTextQuantity'", TextView.class);
    target.etFeedContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'etFeedContent'", EditText.class);
    target.tvPictureQuantity = Utils.findRequiredViewAsType(source, R.id.tv_picture_quantity, "field 'tvPictureQuantity'", TextView.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    target.svFeedback = Utils.findRequiredViewAsType(source, R.id.sv_feedback, "field 'svFeedback'", ScrollView.class);
    target.llFeedbackRoot = Utils.findRequiredViewAsType(source, R.id.ll_feedback_root, "field 'llFeedbackRoot'", LinearLayout.class);
    target.rvFeedBackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'rvFeedBackType'", RecyclerView.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit' and method 'onViewClicked'");
    target.tvFeedBackCommit = Utils.castView(view, R.id.tv_feed_back_commit, "field 'tvFeedBackCommit'", TextView.class);
    viewFeedBackCommit = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity with the clicked view so it can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here, so this view never becomes a field on the target.
    view = Utils.findRequiredView(source, R.id.tv_feed_back_list, "method 'onViewClicked'");
    viewFeedBackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.tvTextQuantity = null;
    target.etFeedContent = null;
    target.tvPictureQuantity = null;
    target.rvImageList = null;
    target.svFeedback = null;
    target.llFeedbackRoot = null;
    target.rvFeedBackType = null;
    target.tvFeedBackCommit = null;

    // The listeners capture target, so removing them drops the views' references back to the
    // activity.
    viewFeedBackCommit.setOnClickListener(null);
    viewFeedBackCommit = null;
    viewFeedBackList.setOnClickListener(null);
    viewFeedBackList = null;
  }
}
