/*
 * Renders saved address rows with an optional multi-select mode. Each row shows a shortened name
 * beside the mobile number, the area followed by the street address, and a default badge when the
 * entry is flagged. Each row also shows either a check icon or an edit icon, depending on
 * selectMode. Selection lives on each AddressInfoBean, so getSelectedIds reads it straight from
 * the data list rather than from views. setSelectMode rebinds every row at once, while
 * hideSelectLayout only sets a flag that convert reads on later binds.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressInfoBean, BaseViewHolder> {

    /**
     * When true, rows show the check icon and hide the edit icon; INVISIBLE keeps both icons'
     * space, so toggling does not shift the row layout.
     */
    private boolean selectMode;
    /**
     * Once set, the whole selection container is hidden on every row bound afterwards.
     */
    private boolean selectHidden;

    public AddressListAdapter(int layoutResId, @Nullable List<AddressInfoBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean item) {
        TextView tv_personal_info = helper.getView(R.id.tv_person_info);
        // Line breaks are stripped first so the name stays on one line. Names longer than four
        // characters are then cut to five, e.g. "ABCDEFG" becomes "ABCDE...". Two spaces then
        // separate the name from the mobile number.
        String name = item.getName().replaceAll("\r|\n", "");
        name = (name.length() > 4 ? name.substring(0, 5) + "..." : name) + "  ";

        tv_personal_info.setText(name + item.getMobile());
        TextView tv_detail_address = helper.getView(R.id.tv_address_info);
        tv_detail_address.setText(item.getArea() + item.getAddress());

        ImageView ivChecked = helper.getView(R.id.iv_address_select);
        ImageView ivMenu = helper.getView(R.id.iv_address_modify);
        TextView tvDefault = helper.getView(R.id.tv_default);

        if (selectMode) {
            ivChecked.setVisibility(View.VISIBLE);
            ivMenu.setVisibility(View.INVISIBLE);
        } else {
            ivChecked.setVisibility(View.INVISIBLE);
            ivMenu.setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            ivChecked.setImageResource(R.mipmap.btn_address_select);
        } else {
            ivChecked.setImageResource(R.mipmap.btn_address_nor);
        }

        // Only the value 1 counts as default; GONE also removes the badge's space.
        if (item.getIsDefault() == 1) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_personal_info.getLayoutParams();
        if (selectHidden) {
            helper.getView(R.id.rl_address_select).setVisibility(View.GONE);
        }

        tv_personal_info.setLayoutParams(layoutParams);
    }

    public String getSelectedIds() {
        List<AddressInfoBean> data = getData();
        String ids = "";
        for (AddressInfoBean item : data) {
            // Each selected id is prepended, so ids come out in reverse list order. Selected ids 3
            // then 7 build "7,3,", and the trailing comma is then dropped to give "7,3"; with
            // nothing selected the result is "".
            if (item.isSelect()) {
                ids = item.getId() + "," + ids;
            }
        }

        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    /**
     * Triggers no rebind, so rows already on screen keep their selection layout until they are
     * bound again.
     */
    public void hideSelectLayout() {
        selectHidden = true;
    }

    public void setSelectMode(boolean mode) {
        selectMode = mode;
        notifyDataSetChanged();
    }
}
