/*
 * Collects a name, a mobile number, an area and a detail line, then asks the presenter to add a
 * new address or update an existing one. initData reads the intent extras and picks the mode, and
 * save validates the trimmed inputs before any presenter call. In edit mode, showAddressDetail
 * fills the form from the loaded address. A successful save closes the screen through
 * onSaveSuccess and killMyself.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.AddAddressPresenter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;

import app.di2.DaggerAddAddressComponent;
import app.mvp.AddressDetailView;

/**
 * Adds an address ("type" 0; "listSize" is how many the user has, and the first one is made the
 * default) or edits the address "id" ("type" 1, loaded first). MyAddressListActivity reloads its
 * list when it resumes.
 */
public class AddAddressActivity extends MyBaseActivity<AddAddressPresenter> implements AddressDetailView {

    EditText etName;
    EditText etMobile;
    EditText etArea;
    EditText etDetail;
    CheckBox cbDefault;

    /**
     * type and id are assigned only in initData and read later by save, so the mode and target
     * stay fixed for the life of the screen.
     */
    private int type;
    private int id;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        etName = findViewById(R.id.et_add_address_name);
        etMobile = findViewById(R.id.et_add_address_mobile);
        etArea = findViewById(R.id.et_add_address_area);
        etDetail = findViewById(R.id.et_add_address_detail);
        cbDefault = findViewById(R.id.cb_add_address_default);
        findViewById(R.id.btn_add_address_save).setOnClickListener(view -> save());
        type = getIntent().getIntExtra("type", 0);
        // This is -1 when no "id" extra is given, and in edit mode that -1 is passed unchanged to
        // loadAddress and updateAddress.
        id = getIntent().getIntExtra("id", -1);
        // Any type other than 1, including a missing extra (default 0), takes the add branch.
        if (type == 1) {
            setTitle("编辑地址");
            mPresenter.loadAddress(id);
        } else {
            setTitle("新增地址");
            // For example, listSize 0 pre-checks the default box, while listSize 3 leaves it
            // unchecked, though the user can still tick it.
            cbDefault.setChecked(getIntent().getIntExtra("listSize", 0) == 0);
        }
    }

    private void save() {
        // The keyboard is hidden before validation, so it closes even when a message then rejects
        // the input.
        KeyboardUtils.hideSoftInput(this);
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etDetail.getText().toString().trim();
        // Fields are checked after trimming, so a field of only spaces counts as empty. Any one
        // empty field stops the save with a single message.
        if (name.isEmpty() || mobile.isEmpty() || area.isEmpty() || address.isEmpty()) {
            showMessage("您还有信息未填完");
            return;
        }
        // Length is the only test here: 10 or 12 characters are rejected, and any 11 characters
        // pass this check.
        if (mobile.length() != 11) {
            showMessage("手机号位数不正确");
            return;
        }
        // The checkbox is sent as an int flag, 1 for checked and 0 for not, the same encoding
        // showAddressDetail reads back with getIsDefault() == 1.
        int isDefault = cbDefault.isChecked() ? 1 : 0;
        // Edit mode sends the id from the intent first, while add sends no id.
        if (type == 1) {
            mPresenter.updateAddress(id, name, mobile, area, address, isDefault);
        } else {
            mPresenter.addAddress(name, mobile, area, address, isDefault);
        }
    }

    @Override
    public void showAddressDetail(AddressInfoBean addressDetail) {
        // A null result leaves the form exactly as it was.
        if (addressDetail == null) {
            return;
        }
        etName.setText(addressDetail.getName());
        etMobile.setText(addressDetail.getMobile());
        etArea.setText(addressDetail.getArea());
        etDetail.setText(addressDetail.getAddress());
        cbDefault.setChecked(addressDetail.getIsDefault() == 1);
    }

    @Override
    public void onSaveSuccess() {
        // Closing the screen is the only reaction to a successful save, and the form is not
        // cleared first.
        killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which supplies the
        // mPresenter that initData and save call.
        DaggerAddAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The loading and message callbacks map onto the base class's dialog and toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToastMessage(message);
    }

    @Override
    public void killMyself() {
        // finish() ends the activity, and onSaveSuccess reaches it through this method.
        finish();
    }
}
