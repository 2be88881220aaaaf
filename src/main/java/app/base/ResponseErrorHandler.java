/*
 * Turns a failed network call into a short user-facing hint and broadcasts the failure. The first
 * matching exception type picks the hint, and HTTP errors are split further by status code in
 * getHttpErrorMessage. Any other throwable falls back to its own string form.
 */
package app.base;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.caldemex.merchant.tool.app.base.MyBaseActivity;
import com.caldemex.merchant.tool.app.view.ToastHelper;

import app.log.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {


    /**
     * A toast is shown unless the hint is empty. Then true is always posted under "net_error", and
     * the loading dialog is hidden when ActivityUtils.getTopActivity() is a MyBaseActivity.
     */
    @Override
    public void handleResponseError(Context context, Throwable throwable) {

        LogUtil.logWithTag("Catch-Error", throwable.getMessage());
        String errorHint;

        // Branches are tested top to bottom, and the first instanceof match sets the hint.
        if (throwable instanceof UnknownHostException) {
            errorHint = "网络不可用";
        } else if (throwable instanceof SocketTimeoutException) {
            errorHint = "请求网络超时";
        } else if (throwable instanceof HttpException) {
            errorHint = getHttpErrorMessage((HttpException) throwable);
        } else if (throwable instanceof JsonParseException
                || throwable instanceof ParseException
                || throwable instanceof JSONException
                || throwable instanceof JsonIOException) {
            errorHint = "数据解析错误";
        } else if (throwable instanceof ConnectException) {
            errorHint = "无法连接到服务器";
        } else if (throwable instanceof NullPointerException && throwable.toString().contains("showLoading()")) {
            errorHint = "";
        } else {
            // Unrecognised errors show the throwable's toString, which is the class name followed
            // by the message when there is one.
            errorHint = throwable.toString();
        }
        if (!TextUtils.isEmpty(errorHint)) {
            ToastHelper.show(errorHint);
        }


        EventBus.getDefault().post(true, "net_error");
        if (ActivityUtils.getTopActivity() instanceof MyBaseActivity) {
            ((MyBaseActivity)ActivityUtils.getTopActivity()).hideLoadingDialog();
        }
    }

    private String getHttpErrorMessage(HttpException httpException) {

        // Status codes 500, 404, 403 and 307 get the same busy-network text with the code appended
        // in parentheses, so a 404 ends in "(404)". Any other code, such as 502, returns the HTTP
        // reason message from Retrofit.
        if (500 == httpException.code()) {
            return "网络繁忙，请稍后(500)" ;
        } else if (404 == httpException.code()) {
            return "网络繁忙，请稍后(404)";
        } else if (403 == httpException.code()) {
            return "网络繁忙，请稍后(403)";
        } else if (307 == httpException.code()) {
            return "网络繁忙，请稍后(307)";
        } else {
            return httpException.message();
        }
    }
}
