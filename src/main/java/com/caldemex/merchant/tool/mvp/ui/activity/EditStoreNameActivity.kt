/*
 * Lets the user edit the store name held in UserEntity and submit it through the presenter.
 * initData fills the box from the stored user and attaches a RegexFilterWatcher that strips
 * disallowed characters as the user types. onConfirmClicked ignores fast repeat clicks and empty
 * input. onStoreNameSaved writes the returned name into the stored user and hands it back as
 * "storeName" with result code -1 before closing the page.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.app.base.UserEntity
import com.caldemex.merchant.tool.mvp.presenter.EditStoreNamePresenter
import com.jaeger.library.StatusBarUtil

import kotlinx.android.synthetic.main.activity_edit_store_name.*

import util.ClickGuard
import util.AmountFormatter

import app.di2.DaggerEditStoreNameComponent

import app.merchant.di.EditStoreNameModule

import app.mvp.EditStoreNameRepository

import com.jess.arms.di.component.AppComponent

/**
 * 描述: 修改店铺名称界面
 */
class EditStoreNameActivity : MyBaseActivity<EditStoreNamePresenter>(), EditStoreNameRepository {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEditStoreNameComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(EditStoreNameModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_store_name
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "店铺名称修改"
        // The stored user must be non-null here or the !! throws.
        cet_edit_store_name.setText(UserEntity.getUser()!!.storeName)
        addStoreNameFilter(cet_edit_store_name)
    }

    private fun addStoreNameFilter(editText: EditText) {
        // The negated class removes any character outside 0-9, a-z, A-Z and U+4E00 to U+9FA5; for
        // example, "My Shop!" becomes "MyShop".
        val regexFW = RegexFilterWatcher("[^0-9a-zA-Z\\u4E00-\\u9FA5]", editText)
        editText.addTextChangedListener(regexFW)
    }

    /**
     * 确认提交
     * @param view View
     */
    fun onConfirmClicked(view: View) {
        if (ClickGuard.isFastClick(view, this)) {
            return
        }
        KeyboardUtils.hideSoftInput(view)
        val storeName = AmountFormatter.getText(cet_edit_store_name)
        //判空
        if (TextUtils.isEmpty(storeName)) {
            showToastMessage("请输入店铺名称")
            return
        }
        // With a null presenter the safe call does nothing and no request is sent.
        mPresenter?.updateStoreName(storeName)
    }

    override fun onStoreNameSaved(result: String) {
        showToastMessage("修改成功")
        val user = UserEntity.getUser()
        user!!.storeName = result
        UserEntity.setUser(user)
        val intent = Intent()
        intent.putExtra("storeName",result)
        // -1 equals Activity.RESULT_OK, so the caller receives the new name as a success result.
        setResult(-1,intent)
        closePage()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun closePage() {
        finish()
    }
}
