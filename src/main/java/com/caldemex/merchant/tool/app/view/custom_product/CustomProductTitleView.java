/*
 * A RelativeLayout that inflates a product list popup layout into itself during construction,
 * keeps a handle to its shadow view, and hides that shadow when onClick receives it. It owns the
 * product list, which getCommonProductBeans exposes directly and SpaceItemDecoration reads to
 * space items in a RecyclerView.
 */
package com.caldemex.merchant.tool.app.view.custom_product;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.CommonProductBean;

import java.util.ArrayList;

public class CustomProductTitleView extends RelativeLayout implements View.OnClickListener {
    private final Context context;
    private final ArrayList<CommonProductBean> productBeans = new ArrayList<>();

    private View popView;
    private View shadowView;

    public CustomProductTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomProductTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no root, so addView gives the popup RelativeLayout's default wrap_content
        // size.
        popView = LayoutInflater.from(context).inflate(R.layout.custom_product_child_list_pop, null);
        TextView tv = popView.findViewById(R.id.tv_current_product_select);
        shadowView = popView.findViewById(R.id.view_custom_product_child_list_pop_shadow);


        addView(popView);
    }

    public interface OnProductSelectListener {

    }

    public void setInterceptSelect(boolean interceptSelect) {

    }

    public void setOnProductSelectListener(OnProductSelectListener listener) {

    }

    /**
     * Returns the internal list itself, so changes a caller makes to it are seen by
     * SpaceItemDecoration.
     */
    public ArrayList<CommonProductBean> getCommonProductBeans() {
        return productBeans == null? new ArrayList<>() : productBeans;
    }


    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        CustomProductTitleView titleView = CustomProductTitleView.this;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Items get 4dp on each inner side, so neighbours sit 8dp apart and the outer edges
            // get none; a lone item takes the first branch. The last-item test uses productBeans,
            // so it relies on that list matching the adapter's data.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {//左边距给个父级padding
                outRect.right = SizeUtils.dp2px(4f);
                outRect.left = 0;
            } else if (position != titleView.productBeans.size()-1) {
                outRect.right = SizeUtils.dp2px(4f);
                outRect.left = SizeUtils.dp2px(4f);
            } else {//右边距给个父级padding
                outRect.right = 0;
                outRect.left = SizeUtils.dp2px(4f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_custom_product_child_list_pop_shadow) {
            shadowView.setVisibility(GONE);
        }
    }


}
