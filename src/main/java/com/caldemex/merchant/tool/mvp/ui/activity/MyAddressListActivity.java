/*
 * Shows the user's saved addresses and lets them open one for editing, add a new one, or switch to
 * a selection mode that deletes several at once. The presenter loads the list on every onResume
 * and returns it through showAddressList, which refills the addressList shared with the adapter.
 * The toolbar's right button toggles editMode, which decides whether a row tap navigates or flips
 * that row's selection, and whether the delete button shows. A delete goes through a confirmation
 * dialog that hands the adapter's selected ids to the presenter; showEmpty then reloads the list
 * and leaves edit mode.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
import com.caldemex.merchant.tool.mvp.presenter.MyAddressListPresenter;
import com.caldemex.merchant.tool.mvp.ui.adapter.AddressListAdapter;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

import util.ActivityNavigator;

import app.di2.MyAddressListComponent;

import app.mvp.AddressListView;

public class MyAddressListActivity extends MyBaseActivity<MyAddressListPresenter> implements AddressListView {

    /**
     * Views are package-private because MyAddressListActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.srl_address_list)
    SmartRefreshLayout srlAddressList;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    /**
     * Built once in initData and shown again for every delete request.
     */
    private DialogPlus deleteDialog;

    AddressListAdapter addressListAdapter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private final List<AddressInfoBean> addressList = new ArrayList<>();

    /**
     * True while rows are selectable for deletion; false whenever the activity is created.
     */
    private boolean editMode;

    /**
     * Read from the launching intent and defaults to 0. The value 1 hides the toolbar edit button
     * and the adapter's select layout.
     */
    private int type = 0;

    private void initDeleteDialog() {
        deleteDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                .setGravity(17).setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onDeleteDialogClicked(dialog, view)).create();
        ((TextView) deleteDialog.findViewById(R.id.message)).setText("是否确定删除？");
    }

    /**
     * Both buttons dismiss the dialog; only the yes button deletes, passing the adapter's
     * selected-id string to the presenter.
     */
    private void onDeleteDialogClicked(DialogPlus dialog, View view) {
        int id = view.getId();
        if (id == R.id.yes) {
            dialog.dismiss();
            mPresenter.deleteAddress(addressListAdapter.getSelectedIds());
        } else if (id == R.id.no) {
            dialog.dismiss();
        }
    }

    /**
     * Outside edit mode, a tap opens AddAddressActivity with the row's id and type 1. In edit
     * mode, it toggles that row's select flag and redraws the whole list.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int i) {
        if (!editMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", addressList.get(i).getId());
            bundle.putInt("type", 1);
            ActivityNavigator.startActivity(AddAddressActivity.class, bundle);
        } else {
            addressList.get(i).setSelect(!addressList.get(i).isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the same extras as the btn_add case of onViewClicked: type 0 and the list size. The
     * size is 0 while the empty view shows, because showAddressList clears the list before
     * installing that view.
     */
    private void onEmptyAddClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("listSize", addressList.size());
        ActivityNavigator.startActivity(AddAddressActivity.class, bundle);
    }

    private void showDeleteDialog() {
        deleteDialog.show();
    }

    /**
     * Reloads the list and resets to view mode, so the toolbar label, the delete button and the
     * adapter's select mode all match editMode being false.
     */
    @Override
    public void showEmpty() {
        mPresenter.loadAddressList();
        editMode = false;
        toolbarRight.setText("编辑");
        btnDelete.setVisibility(View.GONE);
        addressListAdapter.setSelectMode(editMode);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_address_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("地址管理");
        initDeleteDialog();
        // The type check below must follow initRecyclerView, because it calls into the adapter
        // created there.
        type = getIntent().getIntExtra("type", 0);
        initRecyclerView();
        if (type == 1) {
            toolbarRight.setVisibility(View.GONE);
            addressListAdapter.hideSelectLayout();
        }
    }

    void initRecyclerView() {
        // This layout manager prints an IndexOutOfBoundsException thrown while laying out children
        // instead of letting it propagate.
        rvAddressList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter is created here but only attached to the RecyclerView in showAddressList.
        addressListAdapter = new AddressListAdapter(R.layout.item_address_list, addressList);
        addressListAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_bill_list, null));
        addressListAdapter.setOnItemClickListener((adapter, view, i) -> onItemClicked(adapter, view, i));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also makes the first load, since initData requests none; it runs again after returning
        // from AddAddressActivity.
        mPresenter.loadAddressList();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        LogUtil.log(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        AddressListView.super.killMyself();
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        MyAddressListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_add, R.id.btn_delete, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("listSize", addressList.size());
                ActivityNavigator.startActivity(AddAddressActivity.class, bundle);
                break;
            case R.id.btn_delete:
                // An empty id string means no row is selected, so a prompt is shown instead of the
                // dialog.
                String ids = addressListAdapter.getSelectedIds();
                if (!ids.equals("")) {
                    showDeleteDialog();
                } else {
                    showMessage("请选择地址");
                }
                break;
            // Switches between view and edit mode, swapping the label and showing or hiding
            // btn_delete; the adapter is told the new mode in both branches.
            case R.id.toolbar_right:
                if (!editMode) {
                    editMode = true;
                    toolbarRight.setText("完成");
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    editMode = false;
                    toolbarRight.setText("编辑");
                    btnDelete.setVisibility(View.GONE);
                }
                addressListAdapter.setSelectMode(editMode);
                break;
        }
    }

    @Override
    public void showAddressList(List<AddressInfoBean> addressInfoBeans) {
        // A null or empty result clears the list, hides the edit button and shows the empty layout
        // on a white background. Its add button is wired here because it is a different view
        // instance from the btn_add bound at startup.
        if (addressInfoBeans == null || addressInfoBeans.size() == 0) {
            addressList.clear();
            toolbarRight.setVisibility(View.GONE);
            int bgColor = Color.parseColor("#FFFFFF");
            srlAddressList.setBackgroundColor(bgColor);
            rvAddressList.setBackgroundColor(bgColor);
            View emptyLayout = LayoutInflater.from(this)
                    .inflate(R.layout.view_address_list_empty, null);
            addressListAdapter.setEmptyView(emptyLayout);
            addressListAdapter.getEmptyLayout().findViewById(R.id.btn_add)
                    .setOnClickListener(view -> onEmptyAddClicked(view));
            rvAddressList.setAdapter(addressListAdapter);
        } else {
            // The edit button reappears only when the screen was not opened with type 1.
            if (type == 0) {
                toolbarRight.setVisibility(View.VISIBLE);
            }
            int bgColor = Color.parseColor("#F4F4F4");
            srlAddressList.setBackgroundColor(bgColor);
            rvAddressList.setBackgroundColor(bgColor);
            addressList.clear();
            addressList.addAll(addressInfoBeans);
            addressListAdapter.notifyDataSetChanged();
        }
        // Attaches the adapter on the first non-empty result; after that, notifyDataSetChanged
        // alone updates the list.
        if (rvAddressList.getAdapter() == null) {
            rvAddressList.setAdapter(addressListAdapter);
        }
    }
}
