/*
 * Base activity whose goBack(View) closes the screen, with the signature a layout onClick
 * attribute needs.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class BackAbleActivity extends FragmentActivity {

    public void goBack(View view) {
        finish();
    }
}
