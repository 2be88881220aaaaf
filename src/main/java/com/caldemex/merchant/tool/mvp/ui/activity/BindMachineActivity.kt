/*
 * Lets the user type or scan a machine number, pick one of two tabs, and ask the presenter to bind
 * or unbind that number. initData reads the "number", "type" and "name" extras; when the count is
 * above zero it hides the type chooser and locks the tab to the passed type. A scan result arrives
 * through the event-bus subscriber tagged "machine_scan_result" and fills the input box. The
 * unbind confirmation dialog is built once in initData, so the unbind button depends on initData
 * having run first. goToPersonalTerminal either reports back and closes at once, or opens a
 * personal terminal page and closes a second later.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import butterknife.OnClick

import com.blankj.utilcode.util.KeyboardUtils
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.app.base.UserEntity
import com.caldemex.merchant.tool.app.util.SmallAppManager
import com.caldemex.merchant.tool.mvp.model.entity.ScanBean
import com.caldemex.merchant.tool.mvp.presenter.BindMachinePresenter
import com.jaeger.library.StatusBarUtil
import com.orhanobut.dialogplus.DialogPlus

import kotlinx.android.synthetic.main.activity_bind_machine.*

import me.jessyan.autosize.internal.CustomAdapt

import org.simple.eventbus.Subscriber

import util.ActivityNavigator

import com.jess.arms.di.component.AppComponent

import app.di2.DaggerBindMachineComponent

import app.merchant.di.BindMachineModule

import app.mvp.BindMachineView

/**
 *
 * Description: 绑定设备页面
 *
 */
class BindMachineActivity : MyBaseActivity<BindMachinePresenter>()
        , BindMachineView, TextWatcher, CustomAdapt{

    //当前选中的tab：0（dq） 1（pos）
    private var selectedTab = 0

    //页面传入的类型
    private var machineType = 0

    /**
     * Holds the last typed or scanned number. The unbind dialog's yes button reads it again from
     * the input box before sending it.
     */
    private var machineSn = ""

    /**
     * Created by showUnbindDialog during initData; the unbind button calls show() on it through
     * !!, so it is null until then.
     */
    private var unbindDialog: DialogPlus? = null

    /**
     * Count passed as "number", or -1 when missing; only a value above zero changes the layout in
     * showBindInfo.
     */
    private var boundCount = -1
    private var merchantName = ""


    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        et_machine_sn.addTextChangedListener(this)
        val intent = intent
        val bundle = intent.extras
        // The extras bundle must exist or the !! throws; missing keys fall back to -1, 0 and "".
        boundCount = bundle!!.getInt("number", -1)
        machineType = bundle!!.getInt("type", 0)
        merchantName = bundle!!.getString("name", "")
        // showBindInfo reads boundCount, machineType and merchantName, so it must run after the
        // three reads above.
        showBindInfo()
        title = "个人终端"
        // Only builds the dialog; it stays hidden until the unbind button shows it.
        showUnbindDialog()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerBindMachineComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bindMachineModule(BindMachineModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_machine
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

    @OnClick(R.id.tv_machine_bind_btn
            , R.id.tv_machine_bind_unbind_btn
            , R.id.ll_bind_machine_dq
            , R.id.ll_bind_machine_pos
            , R.id.iv_edit_sn_scan)
    fun onViewClicked(view: View) {
        // The keyboard is hidden for every handled click before the id is dispatched.
        KeyboardUtils.hideSoftInput(view)
        when (view.id) {
            R.id.iv_edit_sn_scan -> {
                // The scan screen's result does not come back here directly; it arrives later
                // through getScanResult.
                ActivityNavigator.startActivity(MachineScanCodeActivity::class.java)
            }
            R.id.ll_bind_machine_pos -> {
                // Tapping the tab that is already selected returns early, so the views are not
                // restyled.
                if (selectedTab == 1) {
                    return
                }
                selectedTab = 1
                updateTabSelection(1)
            }
            R.id.ll_bind_machine_dq -> {
                if (selectedTab == 0) {
                    return
                }
                selectedTab = 0
                updateTabSelection(0)
            }
            R.id.tv_machine_bind_btn -> {
                // Read at click time, so a manual edit made after a scan wins over the scanned
                // value.
                machineSn = et_machine_sn.text.toString()
                if (TextUtils.isEmpty(machineSn)) {
                    showMessage("请输入机具号")
                    return
                }
                // The tab index is sent as the type; for example, after tapping
                // ll_bind_machine_pos the call is bindMachine(sn, 1).
                mPresenter!!.bindMachine(machineSn, selectedTab)
            }

            R.id.tv_machine_bind_unbind_btn -> {
                unbindDialog!!.show()
            }
        }
    }

    /**
     * 更新tab状态
     * @param type Int 0（dq） 1（pos）
     */
    private fun updateTabSelection(type: Int) {
        // Any value other than 0 takes the else branch and gets the second tab's styling.
        if (type == 0) {
            tv_bind_machine_dq.setBackgroundResource(R.drawable.shape_bind_machine_select_bg)
            tv_bind_machine_pos.setBackgroundResource(R.drawable.shape_bind_machine_normal_bg)

            tv_bind_machine_dq.setTextColor(Color.WHITE)
            tv_bind_machine_pos.setTextColor(Color.parseColor("#333333"))
            iv_pos_img.setImageResource(R.mipmap.img_pos01)
        } else {
            tv_bind_machine_dq.setBackgroundResource(R.drawable.shape_bind_machine_normal_bg)
            tv_bind_machine_pos.setBackgroundResource(R.drawable.shape_bind_machine_select_bg)

            tv_bind_machine_pos.setTextColor(Color.WHITE)
            tv_bind_machine_dq.setTextColor(Color.parseColor("#333333"))
            iv_pos_img.setImageResource(R.mipmap.img_pos02)
        }
    }

    /**
     * Overwrites both the field and the input box with the scanned text, replacing anything typed
     * before.
     */
    @Subscriber(tag = "machine_scan_result")
    fun getScanResult(bean: ScanBean) {
        machineSn = bean.scanResult
        et_machine_sn.setText(machineSn)
    }


    private fun showUnbindDialog(){
        // The dialog is not cancelable, so the back key and outside taps do not close it; only
        // clicks inside its content reach the listener.
        unbindDialog = DialogPlus.newDialog(this)
                .setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_confirm_unbind_machine_tip))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener { dialog, view ->
                    val id = view.id
                    // The dialog is dismissed for any clicked view, but only R.id.yes goes on to
                    // request an unbind.
                    dialog.dismiss()
                    when (id) {
                        R.id.yes -> {
                            machineSn = et_machine_sn.text.toString()
                            // An empty box shows the same prompt as the bind button and sends
                            // nothing.
                            if (TextUtils.isEmpty(machineSn)) {
                                showMessage("请输入机具号")
                            } else {
                                mPresenter!!.unbindMachine(machineSn)
                            }
                        }
                    }
                }
                .create()
    }

    private fun showBindInfo() {
        // With the default -1 or with 0, nothing here runs: both tabs stay selectable and
        // selectedTab stays 0. With number 3, for example, the info reads "已绑定3台", the type row is
        // hidden and the tab follows machineType.
        if (boundCount > 0) {
            tv_machine_bind_info.text = if (boundCount == 0) "暂无绑定" else ("已绑定" + boundCount + "台")
            tv_machine_bind_title.text = "增加终端仅支持" + merchantName
            ll_machine_bind_type.visibility = View.GONE
            // The tab is fixed to the passed type because the chooser row is hidden just above.
            selectedTab = machineType
            updateTabSelection(selectedTab)
        }
    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * With machineType 1 it notifies SmallAppManager and closes immediately; otherwise it opens
     * one of two pages, chosen by UserEntity.isXW(), and closes afterwards.
     */
    override fun goToPersonalTerminal() {
        // 类型为1时直接finish回到原页面
        if (machineType == 1) {
            SmallAppManager.notifyBindResult()
            finish()
            return
        }
        // 跳转个人终端页面
        if (UserEntity.isXW()) {
            SmallAppManager.openPage(this,"pages/personalTerminal/personalTerminal")
        } else {
            SmallAppManager.openPage(this,"pages/personalTerminal/truepersonalTerminal")
        }

        // finish runs 1000 ms after openPage, so this activity stays alive for that second.
        Handler().postDelayed(Runnable {
            finish()
        },1000)

    }

    override fun onUserInfoLoaded(userInfo: UserEntity) {}

    /**
     * The request is handled by asking the presenter to reload user info; onUserInfoLoaded ignores
     * the result here.
     */
    override fun loadBoundMachines() {
        mPresenter!!.loadUserInfo()
    }

    override fun killMyself() {
        super<BindMachineView>.killMyself()
    }


    /**
     * Autosize scales by height rather than width, against the 730 dp value that getSizeInDp
     * returns.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 730F
    }
}
