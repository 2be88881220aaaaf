/*
 * An Android screen that shows a merchant's details as a list. initData asks the presenter to load
 * them, and showUserInfo, the UserInfoView callback, builds the whole RecyclerView from the
 * UserEntity it receives. That entity fills a header of text rows and the SIM log items; a footer
 * appears only when that SIM list is non-empty. Tapping the store-name row opens
 * EditStoreNameActivity, and its result, under request code 9527, writes the new name back into
 * the header.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.DYMerchantInfoSimBean;
import com.caldemex.merchant.tool.mvp.presenter.DYMerchantInfoPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.DYMerchantInfoSimAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerDYMerchantInfoComponent;
import app.mvp.UserInfoView;
import app.log.LogUtil;

public class DYMerchantInfoActivity extends MyBaseActivity<DYMerchantInfoPresenter>
    implements UserInfoView
{

    /**
     * Filled by the matching view binding once the layout is inflated; it stays empty until
     * showUserInfo attaches an adapter.
     */
    @BindView(R.id.rv_dy_merchant_info)
    RecyclerView rvDyMerchantInfo;
    /**
     * Kept from the header so onActivityResult can update the name later; it is null until
     * showUserInfo has run once.
     */
    private TextView tvStoreName;

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserEntity userEntity) {
        // A new layout manager and adapter are installed on every showUserInfo call, so a repeated
        // callback rebuilds the list rather than updating it.
        rvDyMerchantInfo.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Swallow RecyclerView's inconsistency crash instead of closing the screen
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // The SIM log list is passed straight through as the adapter's data; its size below
        // decides between showing a footer and hiding the SIM header section.
        BaseQuickAdapter<DYMerchantInfoSimBean, BaseViewHolder> baseQuickAdapter = new DYMerchantInfoSimAdapter(R.layout.item_dy_merchant_info, userEntity.getMerchantSimLogVoList());
        // Inflated with no parent, because the adapter, not this activity, attaches it as the
        // header.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_dy_merchant_info, null);
        View findViewById = linearLayout.findViewById(R.id.cl_dy_merchant_info_store_name_root);
        // The store-name row is shown only when UserEntity.isXW() is true, a static check rather
        // than one on this userEntity.
        findViewById.setVisibility(UserEntity.isXW()?View.VISIBLE:View.GONE);
        // Sends the tap to onStoreNameClicked; the row is hidden when isXW() is false, and then
        // the tap cannot happen.
        findViewById.setOnClickListener(this::onStoreNameClicked);
        this.tvStoreName = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_store_name);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_name);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_id_card);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_shop_name);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_sn);
        TextView textView5 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_area);
        TextView textView6 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_date);
        TextView textView7 = (TextView) linearLayout.findViewById(R.id.tv_dy_merchant_info_first_trade_time);
        this.tvStoreName.setText(userEntity.getStoreName());
        textView.setText(userEntity.getRealname());
        textView2.setText(userEntity.getIdCard());
        textView3.setText(userEntity.getName());
        textView4.setText(userEntity.getSn());
        textView5.setText(userEntity.getFullName());
        textView6.setText(userEntity.getCreateTime());
        textView7.setText(userEntity.getFirstTradeTime());
        // The SIM section sits inside the header, so it is hidden through the header view rather
        // than through the list.
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.ll_dy_merchant_info_sim_root);
        baseQuickAdapter.setHeaderView(linearLayout);
        // With items, a footer follows the list; with an empty list, the SIM section header is
        // hidden instead and no footer is added.
        if (userEntity.getMerchantSimLogVoList().size() > 0) {
            baseQuickAdapter.setFooterView((FrameLayout) LayoutInflater.from(this).inflate(R.layout.footer_dy_merchant_info, null));
        } else {
            linearLayout2.setVisibility(View.GONE);
        }
        rvDyMerchantInfo.setAdapter(baseQuickAdapter);
    }

    private void onStoreNameClicked(View v) {
        Intent intent = new Intent(this, EditStoreNameActivity.class);
        // 9527 must match the check in onActivityResult, or the edited name is never written back.
        startActivityForResult(intent, 9527);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("商户信息");
        // Starts the load; the screen's content appears only when showUserInfo is later invoked
        // with the result.
        mPresenter.loadMerchantInfo();
    }

    @Override
    public void killMyself() {
        UserInfoView.super.killMyself();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_d_y_merchant_info;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDYMerchantInfoComponent
                .builder()
                .appComponent(appComponent)
        .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Logs each message before showing it as a toast, so shown messages are also recorded.
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a successful result for this request and a header already built; without
        // tvStoreName the result is ignored.
        if (requestCode == 9527 && resultCode == RESULT_OK && tvStoreName != null) {
            tvStoreName.setText(data.getStringExtra("storeName"));
        }
    }
}
