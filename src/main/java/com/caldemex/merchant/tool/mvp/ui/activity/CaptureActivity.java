/*
 * Runs a card-capture screen on top of BaseCaptureActivity. The static startAction overloads pack
 * the card type and an optional title and URL into extras, then start this activity for a result.
 * x wires the views: it picks the title and album-button visibility from h and i, and one click
 * listener routes back, shutter, album and torch taps. The torch state is kept in isOn and pushed
 * to the parameters of d by setFlashlight, and screen scaling comes from the CustomAdapt settings
 * at the end.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.com.daltator.cardocr.lib.base.BaseCaptureActivity;
import cn.com.daltator.cardocr.lib.common.CardType;

import com.blankj.utilcode.util.ScreenUtils;
import com.caldemex.merchant.tool.R;

import me.jessyan.autosize.internal.CustomAdapt;

public class CaptureActivity extends BaseCaptureActivity implements CustomAdapt {


    /**
     * Torch state shown by the light icon and label. It starts false, so the first tap on the
     * light layout turns the torch on.
     */
    private boolean isOn = false;

    /**
     * Every overload sets "cardType" and differs only in which of the optional "title" (a string
     * resource) and "url" extras it adds. The caller receives the outcome in onActivityResult
     * under requestCode.
     */
    public static void startAction(Activity activity, CardType type, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity activity, CardType type, @StringRes int title, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", type);
        bundle.putInt("title", title);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity activity, CardType type, String url, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", type);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAction(Activity activity, CardType type, @StringRes int title, String url, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardType", type);
        bundle.putInt("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int s() {
        return R.layout.layout_take_photo;
    }

    @Override
    public void x() {
        final ImageView back = findViewById(R.id.image_back);
        final TextView titleTv = findViewById(R.id.txt_title);
        final View take = findViewById(R.id.btn_take_picture);
        final ImageView lightIv = findViewById(R.id.iv_camera_light);
        final LinearLayout lightLayout = findViewById(R.id.ll_camera_light);
        final TextView lightTv = findViewById(R.id.tv_camera_light);
        final TextView albumTv = findViewById(R.id.tv_camera_album);
        final ImageView frontIdcardIv = findViewById(R.id.iv_idcard_front_icon);
        final ImageView backIdcardIv = findViewById(R.id.iv_idcard_back_icon);
        //这几种类型下隐藏相册按钮
        if (h == CardType.TYPE_NORMAL_NO_IDENTIFY || h == CardType.TYPE_NORMAL_CARD_FRONT
                || h == CardType.TYPE_NORMAL_CARD_BACK || h == CardType.TYPE_NORMAL_BANK) {
            albumTv.setVisibility(View.GONE);
        }
        // TYPE_REGISTER_IDENTIFY also hides the album entry, so five card types lose it in total.
        // Every other type keeps the layout's visibility.
        if (h == CardType.TYPE_REGISTER_IDENTIFY) {
            albumTv.setVisibility(View.GONE);
        }
        //设置不同类型的提示
        if (i == 0) {
            // When i is 0, the title starts as the generic ID-card string and is replaced per card
            // type. For example, TYPE_NORMAL_CARD_FRONT yields txt_camera_front_title and also
            // reveals the front ID-card icon, while an unlisted type such as
            // TYPE_NORMAL_NO_IDENTIFY keeps the generic string.
            int title = R.string.txt_id_card_title;
            switch (h) {
                case TYPE_ID_CARD_BACK:
                    title = R.string.txt_id_card_title2;
                    break;
                case TYPE_BANK:
                    title = R.string.txt_bank_card_title;
                    break;
                case TYPE_DRIVING_LICENSE_XINGSHI:
                    title = R.string.txt_driving_license_xingshi_title;
                    break;
                case TYPE_DRIVING_LICENSE_JIASHI:
                    title = R.string.txt_driving_license_jiashi_title;
                    break;
                case TYPE_NORMAL_CARD_FRONT:
                    title = R.string.txt_camera_front_title;
                    frontIdcardIv.setVisibility(View.VISIBLE);
                    break;
                case TYPE_NORMAL_CARD_BACK:
                    title = R.string.txt_camera_back_title;
                    backIdcardIv.setVisibility(View.VISIBLE);
                    break;
                case TYPE_NORMAL_BANK:
                    title = R.string.txt_camera_bank_title;
                    break;
                default:
                    break;
            }
            titleTv.setText(title);
        } else {
            // Any nonzero i goes straight to setText(int), which treats it as a string resource
            // id, so the per-type choice above is skipped.
            titleTv.setText(i);
        }
        // One listener serves all four clickable views and tells them apart by reference. A new
        // button needs both a branch here and a setOnClickListener call below.
        View.OnClickListener listener = v -> {
            if (v == back) {
                finish();
            } else if (v == take) {
                // dp2px turns the 426 by 270 dp figures into pixels, so they share units with the
                // screen width and height passed alongside.
                w(BaseCaptureActivity.dp2px(426.0F), BaseCaptureActivity.dp2px(270.0F), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            } else if (v == albumTv) {
                CaptureActivity.this.z();
            } else if (v == lightLayout) {
                if (isOn) {
                    isOn = false;
                    lightIv.setImageResource(R.mipmap.icon_flashlight_nor);
                    lightTv.setText("轻触照亮");
                } else {
                    isOn = true;
                    lightIv.setImageResource(R.mipmap.icon_flashlight_sel);
                    lightTv.setText("轻触关闭");
                }
                // The icon and label are flipped before the state is applied, so they change even
                // if setFlashlight's call throws.
                setFlashlight(isOn);
            }
        };
        back.setOnClickListener(listener);
        take.setOnClickListener(listener);
        albumTv.setOnClickListener(listener);
        lightLayout.setOnClickListener(listener);

    }

    /**
     * Reads the whole parameter set from d, changes only the flash mode to torch or off, and
     * writes the set back. Any exception during this is caught and discarded, so callers get no
     * signal.
     */
    public void setFlashlight(boolean on) {
        try {
            Camera.Parameters params = d.getParameters();
            if (on) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            d.setParameters(params);
        } catch (Exception e) {

        }
    }

    /**
     * Under AndroidAutoSize's CustomAdapt, false makes this screen scale by height instead of
     * width, measured against the 375 dp design size from getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
