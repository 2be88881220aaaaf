/*
 * Drives a merchant onboarding form: the user supplies ID card images, identity verification, a
 * business area, a settlement area, bank and branch, a business scope and an SMS code, then
 * submits. Every answer is written into the single merchantRecord, which the presenter receives on
 * submit. Photos are captured or picked, compressed and passed to the presenter, and its OcrView
 * callbacks fill the form from recognised card data or a stored user. Area lists come from cached
 * JSON, are parsed on worker threads, and are handed to the main thread through handler messages
 * that build the pickers. Bank, branch, scope and face-check results arrive as event-bus events,
 * and flags gate the bank and branch events.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.daltator.cardocr.lib.common.CardType;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.mvp.model.entity.AddMerchantCityPickerBean;
import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBMerchantRecordBean;
import com.caldemex.merchant.tool.mvp.model.entity.OCRResultBean;
import com.caldemex.merchant.tool.mvp.presenter.DYAddMerchantPresenter;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.di2.DaggerDYAddMerchantComponent;
import app.mvp.OcrView;
import app.log.LogUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import compress.ImageCompressor;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import util.ActivityNavigator;
import util.AmountFormatter;
import util.ImageSaveUtils;

/**
 * @Description: 商户入网页面
 */
public class DYAddMerchantActivity extends MyBaseActivity<DYAddMerchantPresenter> implements OcrView {

    @BindView(R.id.iv_dy_add_merchant_id_card_front)
    ImageView ivDyAddMerchantIdCardFront;
    @BindView(R.id.iv_dy_add_merchant_id_card_back)
    ImageView ivDyAddMerchantIdCardBack;
    @BindView(R.id.iv_dy_add_merchant_id_card_hand)
    ImageView ivDyAddMerchantIdCardHand;
    /**
     * Shows either the expiry date text or the long-term label; validateInput reads this text back
     * and maps the label to the sentinel date before submitting.
     */
    @BindView(R.id.tv_dy_add_merchant_id_card_time)
    TextView tvDyAddMerchantIdCardTime;
    @BindView(R.id.et_dy_add_merchant_name)
    EditText etDyAddMerchantName;
    @BindView(R.id.et_dy_add_merchant_id_card)
    EditText etDyAddMerchantIdCard;
    /**
     * Shows the identity-verification state text; validateInput includes it in the empty-field
     * check.
     */
    @BindView(R.id.tv_dy_add_merchant_verify)
    TextView tvDYAddMerchantVerify;
    @BindView(R.id.et_dy_add_merchant_card_num)
    EditText etDyAddMerchantCardNum;
    @BindView(R.id.tv_dy_add_merchant_merchant_area)
    TextView tvDyAddMerchantMerchantArea;
    @BindView(R.id.tv_dy_add_merchant_area)
    TextView tvDyAddMerchantArea;
    @BindView(R.id.tv_dy_add_merchant_bank)
    TextView tvDyAddMerchantBank;
    @BindView(R.id.tv_dy_add_merchant_branch)
    TextView tvDyAddMerchantBranch;
    @BindView(R.id.ll_page_basics_info)
    LinearLayout llPageBasicsInfo;
    @BindView(R.id.tv_page_basics_range)
    TextView tvPageBasicsRange;
    @BindView(R.id.tv_dy_add_merchant_remark)
    TextView tvDyAddMerchantRemark;
    /**
     * Hidden until the countdown's first tick makes it visible; initData fills it with the masked
     * mobile number the code is sent to.
     */
    @BindView(R.id.tv_dy_add_merchant_send_hint)
    TextView tvDYAddMerchantSendHint;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.fl_dy_add_merchant_hint)
    FrameLayout flDyAddMerchantHint;
    @BindView(R.id.ll_dy_add_merchant_remark_root)
    LinearLayout llDyAddMerchantRemarkRoot;
    @BindView(R.id.btn_dy_add_merchant)
    TextView btnDyAddMerchant;

    /**
     * Set only when the bank row is opened, so receiveBankInfo applies a bank event only for a
     * choice this screen asked for; it is cleared after one event and in onDestroy.
     */
    private boolean waitingBankSelect;
    /**
     * Indices into provinceList and into that province's cities that match merchantRecord's
     * province and city ids; showAreaPicker uses them as the initial selection, and they stay 0
     * when nothing matches.
     */
    private int provincePosition, cityPosition;

    /**
     * merchantAreaPicker is the business-area picker and areaPicker the settlement-area picker;
     * both stay null until their worker thread has built data, which is why the click handler
     * checks for null before showing them.
     */
    private OptionsPickerView merchantAreaPicker, areaPicker;
    /**
     * Subscription of the 90-second resend countdown, kept so onDestroy can dispose it and stop
     * ticks reaching destroyed views.
     */
    Disposable countdownDisposable;

    /**
     * Same gate as waitingBankSelect, for branch events; set only after the branch row's area and
     * bank checks pass.
     */
    private boolean waitingBranchSelect;
    private File photoFile;
    /**
     * ID number taken from OCR or from the stored user; validateInput rejects a submit whose typed
     * ID number differs from it.
     */
    private String uploadedIdCard;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    /**
     * Image type of the current photo flow (9528 front, 9529 back, 9530 hand-held, as set by the
     * click handler); 0 means none, and onActivityResult uploads only when it is non-zero.
     */
    private int pendingPhotoType = 0;

    private DialogPlus photoDialog;
    private TimePickerView timePicker;
    /**
     * The one record every picker, event and input writes into; submitMerchantRecord receives this
     * same instance.
     */
    private KDBMerchantRecordBean merchantRecord = new KDBMerchantRecordBean();
    /**
     * Card side passed to the capture screen; the front and back image clicks set it before the
     * photo dialog opens.
     */
    private CardType cardType = CardType.TYPE_NORMAL_CARD_FRONT;

    /**
     * Three index-aligned lists: provinceList.get(i) is a province, cityList.get(i) its cities,
     * and countryList.get(i).get(c) the counties of city c.
     */
    private ArrayList<AddMerchantCityPickerBean> provinceList = new ArrayList<>();
    private final ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>>> countryList = new ArrayList<>();

    /**
     * Created on the main thread during activity construction, so handleMessage runs there; the
     * worker threads only send message codes, and the pickers are built here.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 55564://city
                    LogUtil.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   城市初始化完成");
                    // Builds the business-area picker from the lists that buildCityPickerData has
                    // just filled.
                    showAreaPicker(provinceList, cityList);
                    break;
                case 55565://bank
                    LogUtil.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   Bank城市初始化完成");
                    // Builds the settlement-area picker from bankProvinceList and bankCityList.
                    showBankAreaPicker();
                    break;
            }
        }
    };

    /**
     * Restores the placeholder text, grey colour and -1 branch id, so the branch row must be
     * chosen again; called when the bank or the settlement city changes.
     */
    private void resetBranch() {
        tvDyAddMerchantBranch.setText("请选择结算支行");
        tvDyAddMerchantBranch.setTextColor(Color.parseColor("#999999"));
        merchantRecord.setBankBranchId(-1);
    }

    private void buildCityPickerData() {
        // Runs on a worker thread and reads the cached area JSON again, after loadAreaDataAsync
        // has only checked that it is non-empty.
        String json = SPUtils.getInstance().getString("sp_sys_data_merchant_area");
        LogUtil.log("json字符串---->" + json);
        provinceList = parseCityPickerJson(json);
        // Nothing parsed means no message is sent, merchantAreaPicker stays null, and tapping the
        // area row does nothing.
        if (provinceList.isEmpty()) {
            return;
        }
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            ArrayList<AddMerchantCityPickerBean.CityBean> cityList = new ArrayList<>();//该省的城市list
            ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>> firstCityCountryList = new ArrayList<>();//该省各城市的地区list
            //赋值 swipe index 初始化位置
            int provinceId = provinceList.get(i).getId();
            // Records which province matches the record's province id, so the picker can open on
            // it.
            if (provinceId == merchantRecord.getProvinceId()) {
                this.provincePosition = i;
            }
            for (int c = 0; c < provinceList.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                AddMerchantCityPickerBean.CityBean cityBean = provinceList.get(i).getChildren().get(c);
                cityList.add(cityBean);//添加城市
                int cityId = cityBean.getId();
                if (cityId == merchantRecord.getCityId()) {
                    this.cityPosition = c;
                }
                // Holds this city's counties; it is added to firstCityCountryList at the index of
                // the city.
                ArrayList<AddMerchantCityPickerBean.CountryBean> countryList = new ArrayList<>();//该城市的所有地区列表
                //区域列表为空时添加null占位
                if (provinceList.get(i).getChildren().get(c).getChildren() == null || provinceList.get(i).getChildren().get(c).getChildren()
                        .size() == 0) {
                    // A null entry stands in for a city without counties, so every city index c
                    // still has a county list and the three lists stay aligned.
                    countryList.add(null);
                    firstCityCountryList.add(countryList);
                    continue;
                }
                for (int t = 0; t < provinceList.get(i).getChildren().get(c).getChildren().size(); t++) {
                    AddMerchantCityPickerBean.CountryBean countryBean = provinceList.get(i).getChildren().get(c).getChildren().get(t);
                    AddMerchantCityPickerBean.CountryBean country = countryBean;
                    countryList.add(country);
                }
                firstCityCountryList.add(countryList);//添加该城市所有地区数据
            }
            // The this. prefix is needed because locals with the same names shadow the fields
            // inside this loop.
            this.cityList.add(cityList);
            this.countryList.add(firstCityCountryList);
        }
        // Sent only after all three lists are complete, so the main thread never builds the picker
        // from half-filled data.
        handler.sendEmptyMessage(55564);
    }

    /**
     * Formats with the default locale; for example, a date of the fifth of March gives the text
     * with zero-padded month 03 and day 05, year first, joined by dashes.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Bottom sheet with take-photo, choose-photo and cancel options; every click is routed to
     * onPhotoOptionClick with the dialog, which each branch dismisses.
     */
    @SuppressLint("WrongConstant")
    private void initPhotoDialog() {
        photoDialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener(this::onPhotoOptionClick)
                .create();
    }

    /**
     * Starts the worker only when cached area JSON exists; otherwise the business-area picker is
     * never built.
     */
    private void loadAreaDataAsync() {
        String json = SPUtils.getInstance().getString("sp_sys_data_merchant_area");
        if (!TextUtils.isEmpty(json)) {
            new Thread(this::buildCityPickerData).start();
        }
    }

    /**
     * Builds the ID expiry picker with year, month and day columns only; picking a date calls
     * onExpiryDateSelected, and the custom layout's buttons are wired in bindExpiryPickerButtons.
     */
    private void initExpiryPicker() {
        Calendar pickerStart = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);

        Calendar pickerEnd = Calendar.getInstance();
        pickerEnd.set(2099, 11, 31);
        // Moving the start one day ahead keeps today and earlier days out of the selectable range,
        // which ends at the far-future bound set on pickerEnd.
        pickerStart.add(Calendar.DAY_OF_MONTH, 1);
        timePicker = new TimePickerBuilder(this, (date, v) -> onExpiryDateSelected(date, v)).setLayoutRes(R.layout.custom_pickerview_time, this::bindExpiryPickerButtons).setType(
                new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCyclic(false).setBgColor(Color.parseColor("#EEEEEE")).setTextColorCenter(
                Color.parseColor("#333333")).setTextColorOut(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color)).setContentTextSize(20).setLineSpacingMultiplier(1.5F).setRangeDate(pickerStart, pickerEnd)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setSubmitText("确认").setSubmitColor(ContextCompat.getColor(this,
                        R.color.public_theme_color)).setCancelText("取消").setCancelColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color)).setTitleBgColor(-1).setTitleSize(16).setOutSideColor(0).build();
    }

    /**
     * Only the province and city columns are used; options3 is ignored and the county id is set to
     * -1 because this picker never chooses a county.
     */
    private void onAreaOptionSelected(List provinces, ArrayList cities, int options1, int options2, int options3, View v) {
        LogUtil.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " + options1 + "   " + options2 + "   " + options3);
        // The raw List and ArrayList types need these casts; the indices come from the picker and
        // follow the lists given to setPicker.
        AddMerchantCityPickerBean areaData = (AddMerchantCityPickerBean) provinces.get(options1);
        AddMerchantCityPickerBean.CityBean city = ((ArrayList<AddMerchantCityPickerBean.CityBean>) cities.get(options1)).get(options2);
        String selectedText = areaData.getPickerViewText() + city.getPickerViewText();
        merchantRecord.setCountyId(-1);
        AmountFormatter.setValue(tvDyAddMerchantMerchantArea, selectedText.trim());
        merchantRecord.setProvinceId(areaData.getId());
        merchantRecord.setCityId(city.getId());
        onFormChanged();
    }

    private void onAreaPickerCancel(View v) {
        merchantAreaPicker.dismiss();
    }

    /**
     * returnData delivers the current wheel positions to the select listener, so it has to run
     * before dismiss.
     */
    private void onAreaPickerSubmit(View v) {
        merchantAreaPicker.returnData();
        merchantAreaPicker.dismiss();
    }

    private void bindAreaPickerButtons(View customView) {
        customView.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(v -> onAreaPickerCancel(v));
        customView.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(v -> onAreaPickerSubmit(v));
    }

    /**
     * Both permission callbacks dismiss the dialog, so it closes whether access is granted or
     * denied.
     */
    private void onPhotoOptionClick(DialogPlus dialog, View v) {
        int id = v.getId();

        if (id == R.id.take_photo_tv) {
            // The camera path asks for camera and storage access, and then opens the capture
            // screen with request code 100.
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCameraCapture();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();
                        }
                    })
                    .request();

        } else if (id == R.id.select_photo_tv) {
            // The gallery path asks only for storage access, then opens the picker with request
            // code 101.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openGalleryPicker();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                            dialog.dismiss();
                        }
                    })
                    .request();
        } else if (id == R.id.pop_select_cancel_tv) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the chosen date and stores the same text in the record, so the label and the record
     * agree.
     */
    private void onExpiryDateSelected(Date date, View v) {
        String formattedDate = formatDate(date);
        AmountFormatter.setValue(tvDyAddMerchantIdCardTime, formattedDate);
        merchantRecord.setCerExpDate(formattedDate);
    }

    private void onExpiryPickerCancel(View v) {
        timePicker.dismiss();
    }

    private void onExpiryPickerSubmit(View v) {
        timePicker.returnData();
        timePicker.dismiss();
    }

    /**
     * The long-term button shows the label but stores the sentinel date in the record;
     * validateInput and showOcrUser convert between these two forms.
     */
    private void onExpiryPickerLongTerm(View v) {
        String title = "长期有效";
        AmountFormatter.setValue(tvDyAddMerchantIdCardTime, title);
        merchantRecord.setCerExpDate("2099-12-31");
        timePicker.dismiss();
    }

    private void bindExpiryPickerButtons(View v) {
        v.findViewById(R.id.tv_time_pickerview_cancel).setOnClickListener(view -> onExpiryPickerCancel(view));
        v.findViewById(R.id.tv_time_pickerview_submit).setOnClickListener(view -> onExpiryPickerSubmit(view));
        v.findViewById(R.id.tv_time_pickerview_long).setOnClickListener(view -> onExpiryPickerLongTerm(view));
    }

    /**
     * Called once a second on the main thread with tick 0 to 89, so the button shows 90s down to
     * 1s; for example, tick 30 gives 60s. It stops quietly if the view is already unbound.
     */
    private void updateCountdown(Long tick) throws Exception {
        Button btnSendCode = this.btnSendCode;
        if (btnSendCode == null) return;

        btnSendCode.setEnabled(false);
        long remainingSeconds = 90 - tick;
        String countdownText = remainingSeconds + "s";
        btnSendCode.setText(countdownText);

        TextView tvDYAddMerchantSendHint = this.tvDYAddMerchantSendHint;
        tvDYAddMerchantSendHint.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when the range completes after the last tick; it re-enables the button with the retry
     * label.
     */
    private void onCountdownFinished() throws Exception {
        Button btnSendCode = this.btnSendCode;
        if (btnSendCode == null) return;

        btnSendCode.setText("重新获取");
        btnSendCode.setEnabled(true);
    }

    /**
     * Adds one watcher to each of the name, ID number and card number inputs, all with the same
     * sanitising logic.
     */
    private void addInputWatchers() {
        etDyAddMerchantName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // 获得焦点时去掉换行和空格
                if (null != etDyAddMerchantName && etDyAddMerchantName.hasFocus() && (input.contains("\n") || input.contains(" "))) {
                    String sanitized = input.replace("\n", "").replace(" ", "");
                    etDyAddMerchantName.setText(sanitized);
                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    etDyAddMerchantName.setSelection(sanitized.length());
                }

                onFormChanged();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        etDyAddMerchantIdCard.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // 获得焦点时去掉换行和空格
                if (null != etDyAddMerchantIdCard && etDyAddMerchantIdCard.hasFocus() && (input.contains("\n") || input.contains(" "))) {
                    String sanitized = input.replace("\n", "").replace(" ", "");
                    etDyAddMerchantIdCard.setText(sanitized);
                    etDyAddMerchantIdCard.setSelection(sanitized.length());
                }

                onFormChanged();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        etDyAddMerchantCardNum.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // 获得焦点时去掉换行和空格
                if (null != etDyAddMerchantCardNum && etDyAddMerchantCardNum.hasFocus() && (input.contains("\n") || input.contains(" "))) {
                    String sanitized = input.replace("\n", "").replace(" ", "");
                    etDyAddMerchantCardNum.setText(sanitized);
                    etDyAddMerchantCardNum.setSelection(sanitized.length());
                }

                onFormChanged();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Text without a dash, such as the long-term label or a placeholder, is replaced by today's
     * date, so the picker opens on today; adjustYear does not change the result.
     */
    private void setExpiryPickerDate(String rawDate, boolean adjustYear) {
        if (!rawDate.contains("-")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            rawDate = TimeUtils.getNowString(sdf);
        }

        String[] parts = rawDate.split("-");
        Calendar cal = Calendar.getInstance();
        // Calendar months count from zero, so the month part is reduced by one; for example, text
        // with month 05 opens on month index 4.
        cal.set(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]) - 1, Integer.valueOf(parts[2]));
        timePicker.setDate(cal);
    }

    /**
     * Copies the typed name, ID number and card number and the expiry text into the record first,
     * so the record is complete even when the checks below stop the submit.
     */
    private boolean validateInput() {
        merchantRecord.setRealname(AmountFormatter.getText(etDyAddMerchantName));
        merchantRecord.setIdCard(AmountFormatter.getText(etDyAddMerchantIdCard));
        merchantRecord.setCardNo(AmountFormatter.getText(etDyAddMerchantCardNum));
        String date = tvDyAddMerchantIdCardTime.getText().toString().trim();
        // The long-term label becomes the sentinel date, the same value onExpiryPickerLongTerm
        // stores.
        if (date.equals("长期有效")) {
            date = "2099-12-31";
        }
        merchantRecord.setCerExpDate(date);

        // Both ID image URLs and the listed views go to AmountFormatter.hasEmpty; if it reports
        // any of them, the submit stops with the fill-everything message.
        if (AmountFormatter.hasEmpty(merchantRecord.getIdCardFrontPic(), merchantRecord.getIdCardBackPic(), tvDYAddMerchantVerify, etDyAddMerchantName,
                etDyAddMerchantIdCard, tvDyAddMerchantIdCardTime, tvDyAddMerchantMerchantArea, etDyAddMerchantCardNum, etPhoneCode)) {
            showMessage("您还有信息未填完");
            return false;
        }
        // The typed ID number has to match the one from OCR or from the stored user in
        // uploadedIdCard.
        if (AmountFormatter.isDifferent(uploadedIdCard, etDyAddMerchantIdCard.getText().toString())) {
            showMessage("请输入与上传证件相同的身份证号");
            return false;
        }
        // Face status 0 blocks the submit; it becomes 1 through showOcrUser or the face-identify
        // success event, and goes back to 0 when a front or back image is replaced.
        if (merchantRecord.getFaceStatus() == 0) {
            showMessage("还未完成身份认证");
            return false;
        }

        return true;
    }

    @Override
    public void showOcrStart() {
        // Starts the SMS resend countdown: intervalRange emits 90 ticks, one a second with no
        // initial delay, observed on the main thread, and finishes with onCountdownFinished.
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateCountdown).doOnComplete(this::onCountdownFinished).subscribe();
    }

    @Override
    public void showOcrError(String url) {
        // Stores the URL it receives as the hand-held ID picture, through setHandInIdCardPic.
        setHandInIdCardPic(url);
    }

    @Override
    public void showOcrResult(OCRResultBean ocrResult, int requestId) {
        fillOcrResult(requestId, ocrResult);
    }

    /**
     * Closes DYAddMerchantChoiceActivity and this screen.
     */
    @Override
    public void showOcrEnd() {
        ActivityUtils.finishActivity(DYAddMerchantChoiceActivity.class);
        killMyself();
    }

    @SuppressLint("WrongConstant")
    public void showPhotoDialog(int requestCode) {
        pendingPhotoType = requestCode;
        photoDialog.show();
    }

    /**
     * Fills the form from a stored user: both ID images, name, ID number, face status and the
     * validity dates.
     */
    @Override
    public void showOcrUser(UserEntity user) {
        AmountFormatter.setValue(ivDyAddMerchantIdCardFront, user.getIdCardFrontPic());
        merchantRecord.setIdCardFrontPic(user.getIdCardFrontPic());
        AmountFormatter.setValue(ivDyAddMerchantIdCardBack, user.getIdCardBackPic());
        merchantRecord.setIdCardBackPic(user.getIdCardBackPic());
        // The basic-info section is shown only when both the front and back image URLs are
        // present.
        if (!TextUtils.isEmpty(merchantRecord.getIdCardFrontPic()) && !TextUtils.isEmpty(merchantRecord.getIdCardBackPic())) {
            llPageBasicsInfo.setVisibility(View.VISIBLE);
        }
        AmountFormatter.setValue(etDyAddMerchantName, user.getRealname());
        merchantRecord.setRealname(user.getRealname());
        AmountFormatter.setValue(etDyAddMerchantIdCard, user.getIdCard());
        merchantRecord.setIdCard(user.getIdCard());
        // Stores the user's ID number as the reference that validateInput compares against.
        uploadedIdCard = merchantRecord.getIdCard();
        merchantRecord.setFaceStatus(user.getFaceStatus());
        if (merchantRecord.getFaceStatus() == 1) {
            AmountFormatter.setValue(tvDYAddMerchantVerify, "已完成身份认证");
        }
        merchantRecord.setCerStrDate(user.getCerStrDate());
        merchantRecord.setCerExpDate(user.getCerExpDate());
        String expDate = merchantRecord.getCerExpDate();
        if (!TextUtils.isEmpty(expDate)) {
            // The sentinel date is shown as the long-term label; any other non-empty value is
            // shown as it is, and an empty one leaves the field untouched.
            if (expDate.equals("2099-12-31")) {
                AmountFormatter.setValue(tvDyAddMerchantIdCardTime, "长期有效");
            } else {
                AmountFormatter.setValue(tvDyAddMerchantIdCardTime, expDate);
            }
        }
    }

    public void openCameraCapture() {
        // Request code 100 is the camera case handled in onActivityResult, where the capture
        // screen's imagePath extra gives the file.
        CaptureActivity.startAction(this, cardType, SmallAppManager.getSavePath(this), 100);
    }

    public void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 101 is the gallery case in onActivityResult, where the result's data URI
        // gives the image.
        startActivityForResult(intent, 101);
    }

    @SuppressLint("SetTextI18n")
    public void showAreaPicker(List<AddMerchantCityPickerBean> provinceList, ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList) {
        merchantAreaPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onAreaOptionSelected(provinceList, cityList, options1, options2, options3, v))
                .setLayoutRes(R.layout.common_pickerview, this::bindAreaPickerButtons)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        merchantAreaPicker.setPicker(provinceList, cityList);
        // Opens on the province and city that matched the record's ids while the lists were built,
        // or on the first entries.
        merchantAreaPicker.setSelectOptions(provincePosition, cityPosition);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Parses a JSON array of area objects one element at a time with Gson. Any exception,
     * including null or malformed JSON, is printed and the entries parsed so far are returned, so
     * callers get an empty list rather than null.
     */
    public ArrayList<AddMerchantCityPickerBean> parseCityPickerJson(String json) {
        ArrayList<AddMerchantCityPickerBean> cityPickerList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                AddMerchantCityPickerBean picker = gson.fromJson(item.toString(), AddMerchantCityPickerBean.class);
                cityPickerList.add(picker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityPickerList;
    }

    /**
     * Fills the form from an OCR result. The front image, name and ID number are applied before
     * the date check, so they stay even when the dates turn out unreadable.
     */
    public void fillOcrResult(int requestId, OCRResultBean ocrResult) {

        String idCardFrontUrl = ocrResult.getIdCardFrontUrl();
        merchantRecord.setIdCardFrontPic(idCardFrontUrl);
        AmountFormatter.setValue(ivDyAddMerchantIdCardFront, idCardFrontUrl);

        etDyAddMerchantName.setText(ocrResult.getRealname());

        etDyAddMerchantIdCard.setText(ocrResult.getIdCard());
        uploadedIdCard = ocrResult.getIdCard();

        String startDateStr = ocrResult.getStartDate();
        String endDateStr = ocrResult.getEndDate();
        // A date like 2020-01-01 splits into three parts; fewer than three on either date counts
        // as a failed read.
        String[] startDate = startDateStr.split("-");
        String[] endDate = endDateStr.split("-");
        if (startDate.length < 3 || endDate.length < 3) {
            showMessage("日期识别失败");
            // Returning here leaves the back image, start date and expiry unset, and the
            // basic-info section keeps its current visibility.
            return;
        }
        merchantRecord.setCerStrDate(ocrResult.getStartDate());

        String idCardBackUrl = ocrResult.getIdCardBackUrl();
        merchantRecord.setIdCardBackPic(idCardBackUrl);
        AmountFormatter.setValue(ivDyAddMerchantIdCardBack, idCardBackUrl);
        // OCR's sentinel end date is shown as the long-term label while the record keeps the date
        // itself.
        if (endDateStr.equals("2099-12-31")) {
            AmountFormatter.setValue(tvDyAddMerchantIdCardTime, "长期有效");
            merchantRecord.setCerExpDate("2099-12-31");
        } else {
            AmountFormatter.setValue(tvDyAddMerchantIdCardTime, endDateStr);
            merchantRecord.setCerExpDate(endDateStr);
        }

        Calendar set = Calendar.getInstance();
        // Sets the expiry picker to the recognised end date, with the month moved to the
        // zero-based Calendar index; timePicker has to exist already, which initData ensures.
        set.set(Integer.valueOf(endDate[0]), Integer.valueOf(endDate[1]) - 1, Integer.valueOf(endDate[2]));
        timePicker.setDate(set);

        onFormChanged();
        llPageBasicsInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the hand-held ID picture and stores its URL in the record.
     */
    public void setHandInIdCardPic(String url) {
        AmountFormatter.setValue(ivDyAddMerchantIdCardHand, url);
        merchantRecord.setHandInIdCardPic(url);
        onFormChanged();
    }

    public void uploadPhoto(Bitmap bitmap, int imageType) {
        // Records the type again before the presenter upload, so the type that is pending matches
        // the upload in progress.
        pendingPhotoType = imageType;
        mPresenter.uploadIdCardImage(bitmap, imageType);
    }

    @Override
    public void showOcrImage(Bitmap bitmap, int imageType) {
        // 9528 and 9529 show a bitmap in the front or back view; -9527 resets the card section;
        // other types are ignored.
        switch (imageType) {
            case 9528:
                // 显示身份证正面识别结果
                ivDyAddMerchantIdCardFront.setImageBitmap(bitmap);
                break;

            case 9529:
                // 显示身份证背面识别结果
                ivDyAddMerchantIdCardBack.setImageBitmap(bitmap);
                break;

            // The reset restores placeholder images, hides the basic-info section and clears the
            // name, expiry and verification texts; the record's fields are left as they are.
            case -9527:
                // 重置所有图片为默认占位图
                ivDyAddMerchantIdCardFront.setImageResource(R.mipmap.btn_card_front);
                ivDyAddMerchantIdCardBack.setImageResource(R.mipmap.btn_card_back);
                llPageBasicsInfo.setVisibility(View.GONE);
                etDyAddMerchantName.setText("");
                tvDyAddMerchantIdCardTime.setText("请选择截止有效期");
                tvDyAddMerchantIdCardTime.setTextColor(Color.parseColor("#999999"));
                tvDYAddMerchantVerify.setText("还未完成身份认证");
                tvDYAddMerchantVerify.setTextColor(Color.parseColor("#999999"));
                break;

            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned path that contains the word video is refused before the request codes are
        // checked.
        if (null != data && null != data.getData() && null != data.getData().getPath()) {
            // 检查路径中是否包含“video”字符串
            if (data.getData().getPath().contains("video")) {
                showMessage("不支持视频文件");
                return;
            }
        }
        Uri uri = null;
        // Camera result: a null intent falls back to photoFile; otherwise the capture screen's
        // imagePath extra gives the file.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    uri = Uri.fromFile(photoFile);
                } else {
                    String resultData = data.getExtras().getString("imagePath");
                    uri = Uri.fromFile(new File(resultData));
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Gallery result: the picked content URI is used directly and later resolved to a
                // file path.
                uri = data.getData();
            }
        }
        // A cancelled or unknown request leaves uri null and ends the handling here.
        if (uri == null) return;

        String filePath = ImageSaveUtils.getPathFromUri(getApplicationContext(), uri);
        File file = new File(filePath);
        // 1024 * 1024 = 1,048,576 bytes; a file of 2,000,000 bytes is compressed at quality 60,
        // and one of 500,000 bytes at 100.
        final int FILE_SIZE_LIMIT_BYTES = (1024 * 1024); // 1 MB
        int CUR_QUALITY = 100;
        if (file.length() > FILE_SIZE_LIMIT_BYTES) {
            CUR_QUALITY = 60;
        }
        // Compresses to a new file no larger than 2048 by 2048 pixels, which is then decoded into
        // the bitmap that gets uploaded.
        File comp = new ImageCompressor.Builder(this).setQuality(CUR_QUALITY).setMaxWidth(2048F).setMaxHeight(2048F).build().compressToFile(file);

        Bitmap scaledBitmap = BitmapFactory.decodeFile(comp.getAbsolutePath());
        // 处理bitmap
        if (pendingPhotoType != 0) {
            uploadPhoto(scaledBitmap, pendingPhotoType);
        }
        // A new front or back image clears the face status, so the identity check must be done
        // again before validateInput lets a submit through.
        if (pendingPhotoType == 9528 || pendingPhotoType == 9529) {
            merchantRecord.setFaceStatus(0);
            AmountFormatter.setValue(tvDYAddMerchantVerify, "还未完成身份认证");
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flags stops late bank or branch events from being applied, and disposing
        // the countdown stops ticks after the views are gone.
        super.onDestroy();
        waitingBankSelect = false;
        waitingBranchSelect = false;
        Disposable disposable = countdownDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection that provides mPresenter; it must run before initData uses mPresenter.
        DaggerDYAddMerchantComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_d_y_add_merchant;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("商户认证");
        initExpiryPicker();
        initPhotoDialog();
        addInputWatchers();
        loadAreaDataAsync();
        loadBankAreaDataAsync();

        mPresenter.loadCurrentUser();
        // Shows the mobile number in masked form in the send hint; the same number is passed to
        // sendVerificationCode.
        tvDYAddMerchantSendHint.setText("短信发送至：" + AmountFormatter.maskPhone(UserEntity.getUser().getMobile()));
    }

    @OnClick({R.id.ll_dy_add_merchant_merchant_area, R.id.ll_dy_add_merchant_id_card_time, R.id.ll_dy_add_merchant_verify, R.id.iv_dy_add_merchant_id_card_front,
            R.id.iv_dy_add_merchant_id_card_back, R.id.iv_dy_add_merchant_id_card_hand, R.id.ll_dy_add_merchant_area, R.id.ll_dy_add_merchant_bank,
            R.id.ll_dy_add_merchant_branch, R.id.ll_page_basics_range, R.id.btn_dy_add_merchant, R.id.btn_send_code})
    public void onViewClicked(View view) {
        // Hides the keyboard first for every click, then dispatches on the view id.
        KeyboardUtils.hideSoftInput(view);
        int id = view.getId();
        if (id == R.id.ll_dy_add_merchant_merchant_area) {//显示省市选择框
            if (null != merchantAreaPicker) merchantAreaPicker.show();
        } else if (id == R.id.ll_dy_add_merchant_id_card_time) {
            String date = tvDyAddMerchantIdCardTime.getText().toString().trim();
            // Opens the picker on the date shown in the field, or on today when the field holds
            // the long-term label or placeholder text.
            setExpiryPickerDate(date, false);
            if (null != timePicker) timePicker.show();
        } else if (id == R.id.ll_dy_add_merchant_verify) {
            // Verification is refused once it is done, and also until both ID images exist,
            // because the face check follows the ID upload.
            if (merchantRecord.getFaceStatus() == 1) {
                showMessage("身份已完成认证");
                return;
            }
            if (TextUtils.isEmpty(merchantRecord.getIdCardFrontPic()) || TextUtils.isEmpty(merchantRecord.getIdCardBackPic())) {
                showMessage("请先上传身份证");
                return;
            }
            Bundle b = new Bundle();
            // Passes the typed name to the face-identify screen; success comes back as the
            // tag_face_identify_success event.
            b.putString("name", AmountFormatter.getText(etDyAddMerchantName));
            ActivityNavigator.startActivity(FaceIdentifyActivity.class, b);
        } else if (id == R.id.iv_dy_add_merchant_id_card_front) {
            // The card side and the image type are set together, so the capture screen and the
            // later upload refer to the same side.
            cardType = CardType.TYPE_NORMAL_CARD_FRONT;
            showPhotoDialog(9528);
        } else if (id == R.id.iv_dy_add_merchant_id_card_back) {
            cardType = CardType.TYPE_NORMAL_CARD_BACK;
            showPhotoDialog(9529);
        } else if (id == R.id.iv_dy_add_merchant_id_card_hand) {
            // The hand-held image uses type 9530 and keeps whatever cardType was set last.
            showPhotoDialog(9530);
        } else if (id == R.id.ll_dy_add_merchant_area) {
            if (null != areaPicker) areaPicker.show();
        } else if (id == R.id.ll_dy_add_merchant_bank) {
            // Arms the bank flag before opening the search screen, whose choice comes back through
            // receiveBankInfo.
            waitingBankSelect = true;
            ActivityNavigator.startActivity(KDBSearchBankActivity.class);
        } else if (id == R.id.ll_dy_add_merchant_branch) {
            // A settlement city and a bank must be chosen first, because the branch list is
            // requested for that bank within that city.
            int areaId = merchantRecord.getSettCityId();
            if (areaId == -1) {
                showMessage("请先选择结算银行所属地区");
                return;
            }
            int bankId = merchantRecord.getBankId();
            if (bankId == -1) {
                showMessage("请先选择结算所属银行");
                return;
            }
            waitingBranchSelect = true;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 13);
            bundle.putInt("bankId", bankId);
            bundle.putInt("settCityId", areaId);
            ActivityNavigator.startActivity(BankNameListActivity.class, bundle);
        } else if (id == R.id.ll_page_basics_range) {
            Bundle bundle = new Bundle();
            // Business-scope list, with its result delivered to receiveRangeInfo; it has no
            // waiting flag, unlike bank and branch.
            bundle.putInt("type", 14);
            ActivityNavigator.startActivity(BankNameListActivity.class, bundle);
        } else if (id == R.id.btn_send_code) {
            // The code request needs an ID number and a settlement card number, and sends both
            // with the user's mobile number to the presenter.
            String idCard = AmountFormatter.getText(etDyAddMerchantIdCard);
            if (TextUtils.isEmpty(idCard)) {
                showMessage("请先上传身份证");
                return;
            }
            String cardNum = etDyAddMerchantCardNum.getText().toString();
            if (TextUtils.isEmpty(cardNum)) {
                showMessage("请先填写商户结算卡号");
                return;
            }

            mPresenter.sendVerificationCode(UserEntity.getUser().getMobile(), idCard, cardNum);
        } else if (id == R.id.btn_dy_add_merchant) {
            // An empty SMS code is refused before validateInput runs, so the record is not updated
            // from the form in that case.
            String code = etPhoneCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showMessage("请先填写验证码");
                return;
            }

            if (validateInput()) {
                mPresenter.submitMerchantRecord(merchantRecord, code);
            }
        }
    }

    //选择结算卡所属银行
    @Subscriber(tag = "bank_list_click_id_dy_bank")
    public void receiveBankInfo(DYAddMerchantBankBean bank) {
        if (waitingBankSelect) {
            //判断选择的银行ID和存储的银行ID是否相同，如果不相同重置支行
            if (merchantRecord.getBankId() == -1) {
                //如果初始银行为空，重置支行信息
                resetBranch();
            } else {
                if (bank.getId() != merchantRecord.getBankId()) {
                    resetBranch();
                }
            }
            AmountFormatter.setValue(tvDyAddMerchantBank, bank.getBankName());
            merchantRecord.setBankId(bank.getId());
            waitingBankSelect = false;
            onFormChanged();
        }
    }

    //选择 支行信息
    @Subscriber(tag = "bank_list_click_id_kdb_branch")
    public void receiveBranchInfo(KDBAddMerchantBranchBean branch) {
        if (waitingBranchSelect) {
            AmountFormatter.setValue(tvDyAddMerchantBranch, branch.getName());
            merchantRecord.setBankBranchId(branch.getId());
            waitingBranchSelect = false;
            onFormChanged();
        }
    }

    //选择 经营范围
    @Subscriber(tag = "bank_list_click_id_kdb_range")
    public void receiveRangeInfo(KDBAddMerchantRangeBean range) {
        // Applied whenever an event arrives on this tag; the picker text is shown and the item id
        // is stored as the record's MCC id.
        String rangeText = range.getPickerViewText();
        AmountFormatter.setValue(tvPageBasicsRange, rangeText);
        merchantRecord.setMerchantMccId(range.getId());
    }

    //完成人脸识别 更新状态
    @Subscriber(tag = "tag_face_identify_success")
    public void receiveRangeInfo(boolean tag) {
        AmountFormatter.setValue(tvDYAddMerchantVerify, "已完成身份认证");
        merchantRecord.setFaceStatus(1);
    }

    private void onFormChanged() {
        // 表单内容变化时的回调，当前为空
    }

    /**
     * Provinces of the settlement-area picker and, in parallel, their cities. Filled on the loader
     * thread from the cached bank regions.
     */
    private ArrayList<AddMerchantCityPickerBean> bankProvinceList = new ArrayList<>();
    private final ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> bankCityList = new ArrayList<>();

    /**
     * Like loadAreaDataAsync, for the regions of the settlement banks. Without cached regions the
     * settlement-area picker is never built.
     */
    private void loadBankAreaDataAsync() {
        String json = SPUtils.getInstance().getString("sp_sys_data_merchant_bank_area");
        if (!TextUtils.isEmpty(json)) {
            new Thread(this::buildBankAreaPickerData).start();
        }
    }

    /**
     * Runs on a worker thread and sends 55565 once the lists are filled, so the picker is built on
     * the main thread.
     */
    private void buildBankAreaPickerData() {
        bankProvinceList = parseCityPickerJson(SPUtils.getInstance().getString("sp_sys_data_merchant_bank_area"));
        if (bankProvinceList.isEmpty()) {
            return;
        }
        for (AddMerchantCityPickerBean province : bankProvinceList) {
            // Copies each province's cities, using an empty list when they are null, so
            // bankCityList.get(i) always matches bankProvinceList.get(i).
            bankCityList.add(province.getChildren() == null ? new ArrayList<>() : new ArrayList<>(province.getChildren()));
        }
        handler.sendEmptyMessage(55565);
    }

    private void showBankAreaPicker() {
        // Only the province and city indices are passed on; this picker has no third column.
        areaPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onBankAreaOptionSelected(options1, options2))
                .setLayoutRes(R.layout.common_pickerview, this::bindBankAreaPickerButtons)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        areaPicker.setPicker(bankProvinceList, bankCityList);
    }

    private void bindBankAreaPickerButtons(View customView) {
        // Submit calls returnData before dismissing, so onBankAreaOptionSelected receives the
        // wheel positions before the picker closes.
        customView.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(v -> areaPicker.dismiss());
        customView.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(v -> {
            areaPicker.returnData();
            areaPicker.dismiss();
        });
    }

    /**
     * Sets the settlement province and city. Branches are searched within the settlement city, so
     * choosing another city clears the branch.
     */
    private void onBankAreaOptionSelected(int options1, int options2) {
        // Indices come from the picker and resolve against the lists given to setPicker in
        // showBankAreaPicker.
        AddMerchantCityPickerBean province = bankProvinceList.get(options1);
        AddMerchantCityPickerBean.CityBean city = bankCityList.get(options1).get(options2);
        AmountFormatter.setValue(tvDyAddMerchantArea, (province.getPickerViewText() + city.getPickerViewText()).trim());
        // The branch is reset only when the city id changes; choosing the same city again keeps
        // the selected branch.
        if (city.getId() != merchantRecord.getSettCityId()) {
            resetBranch();
        }
        merchantRecord.setSettProvinceId(province.getId());
        merchantRecord.setSettCityId(city.getId());
        onFormChanged();
    }
}
