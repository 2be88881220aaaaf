/*
 * Deletes every match of the given regex from an EditText after each edit and moves the cursor to
 * the end.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class RegexFilterWatcher internal constructor(private val regex: String, private val text: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

        val originTxt = s.toString()
        // setText fires afterTextChanged again; that pass stops once the text equals its filtered
        // form.
        val editedTxt = originTxt.replace(Regex(regex), "")
        if(originTxt != editedTxt){
            //匹配正则的字符会被删除
            text.setText(editedTxt)
            //切换到最后
            text.setSelection(editedTxt.length)
        }


    }
}
