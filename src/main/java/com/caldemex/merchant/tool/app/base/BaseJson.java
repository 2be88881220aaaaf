package com.caldemex.merchant.tool.app.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

import helper.EncryptUtils;

/**
 * The server's answer: {code, rtnInfo, data}. On signed calls data is the AES text of an inner
 * envelope {code, rtnInfo, data, expandData}, which the plain getters read; the NOAES getters read
 * the outer fields as sent (upload_base64 calls). Code 0 is success.
 */
public class BaseJson implements Serializable {
    public static final int SUCCESS = 0;

    private int code;
    private String rtnInfo;
    private Object data;
    private Object expandData;

    private transient BaseJson inner;

    private BaseJson inner() {
        if (inner == null) {
            inner = this;
            if (data instanceof String && !TextUtils.isEmpty((String) data)) {
                try {
                    BaseJson decrypted = new Gson().fromJson(
                            EncryptUtils.decrypt((String) data, "ENCRYPT_KEY_PLACEHOLDER"), BaseJson.class);
                    if (decrypted != null) {
                        decrypted.inner = decrypted;
                        if (decrypted.expandData == null) {
                            decrypted.expandData = expandData;
                        }
                        inner = decrypted;
                    }
                } catch (JsonSyntaxException ignored) {
                }
            }
        }
        return inner;
    }

    public boolean isSuccess() {
        return inner().code == SUCCESS;
    }

    public int getCode() {
        return inner().code;
    }

    public String getRtnInfo() {
        return inner().rtnInfo;
    }

    public Object getData() {
        return inner().data;
    }

    public Object getExpandData() {
        return inner().expandData;
    }

    public boolean isNOAESSuccess() {
        return code == SUCCESS;
    }

    public Object getNoAESData() {
        return data;
    }

    public String getNOAESRtnInfo() {
        return rtnInfo;
    }
}
