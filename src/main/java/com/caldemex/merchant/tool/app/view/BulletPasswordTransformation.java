/*
 * Password masking that shows each character as a bullet while keeping the source length, so caret
 * and selection still line up with the real text.
 */
package com.caldemex.merchant.tool.app.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 自定义密码点样式
 */
public class BulletPasswordTransformation extends PasswordTransformationMethod  {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }


    private class MaskedSequence implements CharSequence {

        private final CharSequence text;

        public MaskedSequence(CharSequence source) {
            text = source;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int i, int i1) {
            return text.subSequence(i, i1);
        }

        @Override
        public char charAt(int index) {
            // The same bullet for every index, whatever the source character.
            return '•';
        }
    }
}
