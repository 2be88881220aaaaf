/*
 * Lets the user pick a province, city and district as their work area and submit it through the
 * presenter. initData builds the confirmation dialog and starts a worker thread that reads area
 * JSON from SPUtils, parses it with parseAreaJson and flattens it into three parallel nested
 * lists. A Handler message then builds the three-level picker on the main thread. A picker
 * selection stores IDs and names in fields, and the confirm button opens the dialog only once a
 * city ID is set. Pressing "yes" passes those fields to saveWorkArea.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.DaggerWorkAreaComponent
import com.orhanobut.dialogplus.OnClickListener
import app.log.LogUtil
import app.merchant.di.WorkAreaModule
import app.mvp.WorkAreaView
import util.ClickGuard
import butterknife.OnClick
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.app.base.UserEntity
import com.caldemex.merchant.tool.mvp.model.entity.AddMerchantCityPickerBean
import com.caldemex.merchant.tool.mvp.model.entity.AddMerchantCityPickerBean.CityBean
import com.caldemex.merchant.tool.mvp.model.entity.AddMerchantCityPickerBean.CountryBean
import com.caldemex.merchant.tool.mvp.presenter.WorkAreaPresenter
import com.jaeger.library.StatusBarUtil
import com.jess.arms.di.component.AppComponent
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import org.json.JSONArray

class WorkAreaActivity : MyBaseActivity<WorkAreaPresenter>(), WorkAreaView {

    companion object {
        /**
         * Lives in the companion, so all instances share it; onDestroy resets it to false.
         */
        private var isCome = false
        fun setIsCome(isCome: Boolean) {
            this.isCome = isCome
        }
    }

    /**
     * PickerView 及其他View
     */
    @JvmField
    var pickerView: OptionsPickerView<*>? = null
    /**
     * Created in showChangeAreaDialog during initData; the confirm handler checks it for null
     * before showing it.
     */
    private var changeAreaDialog: DialogPlus? = null
    private var areaTextView: TextView? = null

    /**
     * ID Name 数据记录
     */
    var provinceId = -1
    /**
     * -1 means nothing has been chosen yet. countryId stays -1 after a selection when the chosen
     * city has no district entry.
     */
    var cityId = -1
    var countryId = -1
    @JvmField
    var provinceName = ""
    @JvmField
    var cityName = ""
    @JvmField
    var countryName = ""

    /**
     * 省市区数据
     */
    private var provinceList = ArrayList<AddMerchantCityPickerBean>()
    /**
     * cityList[i] holds the cities of provinceList[i], and areaList[i][j] holds the districts of
     * that city, so the picker's three indices address all three lists directly.
     */
    private val cityList = ArrayList<ArrayList<CityBean?>>()
    private val areaList = ArrayList<ArrayList<ArrayList<CountryBean?>>>()

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 地区数据在子线程解析完成
                55564 -> {
                    LogUtil.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   城市初始化完成")
                    showOptionsPicker(provinceList, cityList, areaList)
                }
            }
        }
    }

    /**
     * Runs on the worker thread started in initData. If parsing yields an empty list it returns
     * without sending the message, so pickerView stays null and tapping the area field does
     * nothing.
     */
    private fun loadAreaData() {
        val json = SPUtils.getInstance().getString("sp_sys_data_merchant_area")
        LogUtil.log("json字符串---->$json")
        //有地区数据存在时,取出
        val mList = parseAreaJson(json)
        if (mList.isEmpty()) {
            return
        } else {
            provinceList = mList
        }

        //省

        for (i in provinceList.indices) {
            val city1List = ArrayList<CityBean?>()
            val city2List = ArrayList<ArrayList<CountryBean?>>()
            for (j in provinceList[i].children!!.indices) {
                //添加城市数据
                val temp = (provinceList[i].children!![j] as CityBean)
                city1List.add(temp)
                val city3List = ArrayList<CountryBean?>()
                //该城市没有下级地区数据时添加空项
                if ((provinceList[i].children!![j] as CityBean).children == null || (provinceList[i].children!![j] as CityBean).children!!.isEmpty()) {
                    city3List.add(null)
                } else {
                    //添加该城市下地区的所有数据
                    for (k in (provinceList[i].children!![j] as CityBean).children!!.indices) {
                        city3List.add((provinceList[i].children!![j] as CityBean).children!![k] as CountryBean)
                    }
                }
                city2List.add(city3List)
            }
            cityList.add(city1List)
            areaList.add(city2List)
        }

        // Hands off to the handler instead of calling showOptionsPicker here, so the picker views
        // are created on the handler's thread.
        handler.sendEmptyMessage(55564)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setDarkMode(this)

        setTitle("所属地区")

        // Loading runs alongside dialog creation, and the picker does not exist until the handler
        // message arrives.
        Thread(Runnable { loadAreaData() }).start()
        showChangeAreaDialog()

        // Shows the current area from the stored user's fullName.
        findViewById<TextView>(R.id.tv_mine_always_address).text = "当前所属地区：" + UserEntity.getUser().fullName

    }


    @SuppressLint("SetTextI18n")
    fun showOptionsPicker(provinceList: List<AddMerchantCityPickerBean>,
                          cityList: ArrayList<ArrayList<CityBean?>>,
                          areaList: ArrayList<ArrayList<ArrayList<CountryBean?>>>
    ) {
        // The listener receives the three wheel indices, which index the same lists that were
        // passed to setPicker.
        val optionsPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            LogUtil.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " +
                    options1 + "   " +// 选中的省份
                    options2 + "   " +// 选中的城市
                    options3)// 选中的区域

            val province = provinceList[options1]
            val city = cityList[options1][options2]!!
            val area = areaList[options1][options2][options3]
            // Joins the names with no separator. For example, province "P", city "C" and no
            // district give "PC".
            val pickerViewText = province.pickerViewText + city.pickerViewText + (area?.pickerViewText ?: "")

            provinceId = province.id
            cityId = city.id
            countryId = area?.id ?: -1
            provinceName = province.name!!
            cityName = city.name!!
            countryName = area?.name ?: ""


            // The predicate trims every leading and trailing character at or below a space,
            // including control characters.
            findViewById<TextView>(R.id.tv_work_area).text = pickerViewText.trim { it <= ' ' }
        })
                .setLayoutRes(R.layout.common_pickerview, CustomListener { v ->
                    v.findViewById<TextView>(R.id.tv_common_pickerview_cancel).setOnClickListener {
                        // pickerView is assigned right after build, before any button in this
                        // layout can be clicked.
                        pickerView!!.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_common_pickerview_submit).setOnClickListener {
                        (pickerView as OptionsPickerView<*>?)!!.returnData()
                        pickerView!!.dismiss()
                    }
                })
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .build<Any>()
        pickerView = optionsPickerView
        optionsPickerView!!.setPicker(provinceList, cityList, areaList)
    }

    fun showChangeAreaDialog() {
        // The dialog cannot be cancelled, so it closes only through "yes" or "no".
        changeAreaDialog = DialogPlus.newDialog(this)
                .setContentHolder(ViewHolder(R.layout.dialog_change_area_tip))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener(OnClickListener { dialog, v ->
                    when (v.id) {
                        R.id.no -> dialog.dismiss()
                        R.id.yes -> {
                            dialog.dismiss()

                            // Sends the values last stored by the picker listener. The confirm
                            // handler opens this dialog only after cityId has been set.
                            mPresenter!!.saveWorkArea(provinceName, cityName, countryName,
                                    provinceId, cityId, countryId)
                        }
                    }
                })
                .create()
        // Kept so the confirm handler can write the chosen names into the dialog before showing
        // it.
        areaTextView = changeAreaDialog!!.findViewById(R.id.tv_content) as TextView
    }


    /**
     * Each element of the top-level JSON array becomes one AddMerchantCityPickerBean through Gson.
     * Any exception, such as an empty or malformed string, is printed and the list built so far is
     * returned, so bad input gives a partial or empty list instead of throwing.
     */
    fun parseAreaJson(result: String): ArrayList<AddMerchantCityPickerBean> {
        val list = ArrayList<AddMerchantCityPickerBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            run {
                var i = 0
                val len = data.length()
                while (i < len) {
                    // optJSONObject returns null for an element that is not an object. The
                    // toString call on it then throws, which ends parsing at that element.
                    val cityBean = gson.fromJson(data.optJSONObject(i).toString(), AddMerchantCityPickerBean::class.java)
                    list.add(cityBean)
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    override fun onSaveSuccess() {
        showMessage("变更成功")
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared companion flag when this screen goes away.
        setIsCome(false)
    }
    @OnClick(R.id.fl_work_area, R.id.tv_work_area_confirm)
    fun onViewClicked(view: View) {
        // Drops the click when ClickGuard.isFastClick reports true for this view id.
        if(ClickGuard.isFastClick(view.id,this)){
          return
        }
        when(view.id){
            // The safe call does nothing until the handler has built the picker.
            R.id.fl_work_area ->pickerView?.show()

            R.id.tv_work_area_confirm ->{
                // cityId is -1 until the picker listener has run at least once.
                if (cityId == -1 || changeAreaDialog == null ) {
                    showMessage("请先选择所属地区")
                } else {
                    areaTextView!!.text = provinceName + " " + cityName + " " + countryName
                    changeAreaDialog!!.show()
                }
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // the dialog's "yes" handler dereferences with !!.
        DaggerWorkAreaComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(WorkAreaModule(this))
                .build()
                .inject(this)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun killMyself() {
        super.killMyself()
    }

    /**
     * Returns the layout resource used for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_work_area
    }
}
