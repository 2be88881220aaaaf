/*
 * Collects a merchant name and an 18-character ID number, checks them locally and asks the
 * presenter to search. Both fields share one TextWatcher, which removes spaces and line breaks
 * from whichever field has focus. The result comes back through showDialog, which reveals the
 * result container and colors the message by status code; showLoading and hideLoading map onto the
 * base activity's loading dialog.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.caldemex.merchant.tool.mvp.presenter.MerchantSearchPresenter;
import com.jaeger.library.StatusBarUtil;

import app.di2.MerchantSearchComponent;
import app.mvp.DialogView;
import app.log.LogUtil;
import com.jess.arms.di.component.AppComponent;

public class MerchantSearchActivity extends MyBaseActivity<MerchantSearchPresenter> implements TextWatcher, DialogView {
    @BindView(R.id.et_merchant_search_name)
    ClearEditText etMerchantSearchName; //商户名称
    @BindView(R.id.et_merchant_search_card)
    ClearEditText etMerchantSearchCard; //商户身份证
    @BindView(R.id.ll_search_result_container)
    LinearLayout llSearchResultContainer; //查询结果容器
    @BindView(R.id.tv_merchant_search_empty_tip)
    TextView tvMerchantSearchEmptyTip; //显示查询状态文本

    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_merchant_search;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("\u5546\u6237\u67e5\u8be2");
        // This activity watches both fields, so afterTextChanged has to find the edited field
        // through focus.
        etMerchantSearchName.addTextChangedListener(this);
        etMerchantSearchCard.addTextChangedListener(this);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The Editable is assumed to belong to the focused field. setText fires this method again, but
     * the new text has no space or newline, so the second pass changes nothing and the loop ends;
     * for example, typing "ab c" becomes "abc" with the cursor after "c".
     */
    public void afterTextChanged(Editable s) {

        EditText focusedView = null;
        // 先判断哪个EditText获得了焦点
        if (etMerchantSearchCard.hasFocus()) {
            focusedView = etMerchantSearchCard;
        } else if (etMerchantSearchName.hasFocus()) {
            focusedView = etMerchantSearchName;
        }

        // 如果获得了焦点，则去掉输入中的回车符和空格
        if (focusedView != null && focusedView.hasFocus()) {
            if (s.toString().contains("\n") || s.toString().contains(" ")) {
                String newText = s.toString().replace("\n", "").replace(" ", "");
                focusedView.setText(newText);
                // 将光标设置到新内容的末尾
                focusedView.setSelection(newText.length());
            }
        }

    }

    @OnClick(R.id.tv_merchant_search)
    public void onViewClicked() {
        // Both fields must be non-empty before any trimming.
        if (!TextUtils.isEmpty(etMerchantSearchName.getText()) && !TextUtils.isEmpty(etMerchantSearchCard.getText())) {
            String merchantName = etMerchantSearchName.getText().toString().trim();
            String merchantCard = etMerchantSearchCard.getText().toString().trim();


            // Accepts 18 digits, or 17 digits followed by x or X; 17 digits alone or a letter in
            // the middle fails.
            if (merchantCard.length() != 18 || !RegexUtils.isMatch("^(\\d{18}|\\d{17}[xX])$", merchantCard)) {
                showMessage("\u8eab\u4efd\u8bc1\u53f7\u8f93\u5165\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                return;
            }

            mPresenter.searchMerchant(merchantName, merchantCard);

        } else {
            showMessage("\u8bf7\u8f93\u5165\u5b8c\u6574\u4fe1\u606f\u67e5\u8be2");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MerchantSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showDialog(int statusCode, String msg) {

        llSearchResultContainer.setVisibility(View.VISIBLE);
        tvMerchantSearchEmptyTip.setText(msg);

        // Status code 0 gets the theme color; any other code shows the message in red.
        if (statusCode != 0) {
            tvMerchantSearchEmptyTip.setTextColor(Color.parseColor("#FF0000"));
        } else {
            tvMerchantSearchEmptyTip.setTextColor(ContextCompat.getColor(this, R.color.public_theme_color));
        }

    }
}
