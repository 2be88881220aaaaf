/*
 * Signs and encrypts outgoing API requests, and decrypts incoming response payloads before
 * reacting to certain result codes. interceptRequest adds clientType, timestamp, version and token
 * query parameters and signs the query together with the body parameters. It then encrypts the
 * signed string into a text/xml POST body and strips the query from the URL. interceptResponse
 * takes the body string, pulls out its "data" field, decrypts it and checks the result code: 7
 * opens login, 49 without a region opens work-area selection, and 51 opens the update screen.
 * Static flags on LoginActivity and UpdateActivity stop a screen from being launched again while
 * it is showing, and the response object passed in is returned unchanged on every path.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.app.view.ToastHelper;
import com.caldemex.merchant.tool.mvp.model.entity.UpdateInfoBean;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.UpdateActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.WorkAreaActivity;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogUtil;

import util.ActivityNavigator;
import util.AmountFormatter;
import helper.EncryptUtils;

import http.ApiInterceptor;

public class SignInterceptor implements ApiInterceptor {

    /**
     * Only used to produce the randomVal header when a request is rebuilt.
     */
    private final Context context;

    public SignInterceptor(Context context) {
        this.context = context;
    }


    @Override
    public Response interceptResponse(String requestBody, Interceptor.Chain chain, Response response) {

        LogUtil.logWithTag("RequestTime", "请求结束时间：" + TimeUtils.getNowString());

        LogUtil.logWithTag("retrofit", "原始请求数据:--->\n" + chain.request().url() + "\n原始网络请求结果:--->\n" + LogUtil.format(requestBody));
        String originalBody = requestBody;

        // Any exception while checking this guard, such as a null response or body, also returns
        // the response untouched.
        try {
            if ((TextUtils.isEmpty(requestBody) || response == null || response.body() == null) && RequestInterceptor.isParseable(response.body().contentType())) {
                return response;
            }
        } catch (Exception e) {
            return response;
        }

        if (!TextUtils.isEmpty(requestBody)) {
            RequestInterceptor.isParseable(response.body().contentType());
        }

        String data = "";
        // With org.json, a missing "data" key makes get throw JSONException, so the raw body is
        // kept as well. A JSON null value stringifies to "null", which is why the checks below
        // compare against that literal. For example, {"code":0,"data":"abc"} gives "abc", while
        // text not starting with "{" gives an empty string.
        if (!TextUtils.isEmpty(originalBody)) {
            // when the body can't be parsed as JSON, the raw body is kept
            data = originalBody;
            try {
                String content = originalBody.trim();

                if (content.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(content);
                    if (!(jsonObject.get("data") == null)) {
                        data = jsonObject.get("data").toString();
                    } else {
                        data = "";
                    }
                } else {
                    data = "";
                }
            } catch (JSONException ignored) {
            }
        }


        String result = "";

        // Empty or "null" data skips decryption, and such responses are returned below before any
        // code checks run.
        if (!TextUtils.isEmpty(data) && !data.equals("null")) {
            result = EncryptUtils.decrypt(data, "ENCRYPT_KEY_PLACEHOLDER");

        }

        // Any exception from logging, the JSON helpers or navigation is swallowed by the catch
        // below, so the response still passes through.
        try {
            LogUtil.logWithTag("retrofit", "请求数据:--->\n" + chain.request().url() + "\n网络请求结果:--->\n" + LogUtil.format(result));

            if (TextUtils.isEmpty(data) || data.equals("null")) {
                return response;
            }

            // The login flag is set before the activity starts, so several code-7 responses
            // arriving together open only one login screen, and every activity except MainActivity
            // is finished. If the flag is already set, control falls through to the later checks.
            if (JsonUtils.getCode(result) == 7) {
                if(!LoginActivity.loginAlive){
                    LoginActivity.loginAlive = true;
                    ActivityUtils.getTopActivity().startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    ToastHelper.show(JsonUtils.getMessage(result) );
                    return response;
                }

            }

            // Code 49 redirects only when the stored user has no region name. Otherwise control
            // falls through to the update check.
            if (TextUtils.isEmpty(UserEntity.getUser().getRegionName()) && JsonUtils.getCode(result) == 49) {
                WorkAreaActivity.Companion.setIsCome(true);
                ActivityNavigator.startActivity(WorkAreaActivity.class);

                ToastHelper.show(JsonUtils.getMessage(result));
                return response;
            }


            // The decrypted data field is parsed into UpdateInfoBean and passed under the
            // "updateInfoBean" extra. sRunning is set first so a second code-51 response does not
            // start another update screen.
            if (JsonUtils.getCode(result) == 51) {
                if (!UpdateActivity.sRunning) {
                    UpdateActivity.sRunning = true;
                    UpdateInfoBean updateInfoBean = JsonUtils.fromJson(JsonUtils.getData(result), UpdateInfoBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("updateInfoBean", updateInfoBean);
                    ActivityNavigator.startActivity(UpdateActivity.class, bundle);

                }
            }


        } catch (Exception e) {

        }

        return response;
    }


    @Override
    public Request interceptRequest(Interceptor.Chain chain, Request request) {


        // The URL string is built from a copy of the chain's request. Any URL containing
        // "upload_base64" is passed on without headers, signing or encryption.
        Request initRequest = chain.request().newBuilder().build();
        boolean isUploadBase64 = initRequest.url().newBuilder()
                .scheme(initRequest.url().scheme())
                .host(initRequest.url().host())
                .toString()
                .contains("upload_base64");

        if (isUploadBase64) {
            return request;
        } else {

            Request newRequest = chain.request()
                    .newBuilder()
                    .addHeader("clientType", "android")
                    .build();

            // Re-setting the encoded path keeps the existing query, so the new parameters are
            // appended after any that were already there.
            String oldPath = newRequest.url().encodedPath();

            HttpUrl.Builder builder = newRequest.url()
                    .newBuilder()
                    .encodedPath(oldPath)
                    .scheme(newRequest.url().scheme())
                    .host(newRequest.url().host());

            // 添加URL参数:timestamp(请求时间戳)
            long timestamp = System.currentTimeMillis();
            builder.addQueryParameter("timestamp", timestamp + "");
            builder.addQueryParameter("clientVersion", AppUtils.getAppVersionName());

            // 添加URL参数:token(请求凭证)
            String token = UserEntity.getToken();
            builder.addQueryParameter("token", token);

            // 计算签名数据
            String signData = "";
            // The original request's body parameters are appended to the query with a leading "&".
            // For example, query "timestamp=1&clientVersion=2.0&token=t" plus body "a=1" gives
            // "timestamp=1&clientVersion=2.0&token=t&a=1". An empty result, or the parser's
            // placeholder text for empty JSON, adds nothing.
            try {
                signData = RequestInterceptor.parseParams(request);
                if (TextUtils.isEmpty(signData) || signData.equals("Empty/Null json content")) {
                    signData = "";
                } else {
                    signData = "&" + signData;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String signUrl = builder.build().query() + signData;

            LogUtil.log("接口地址为------>" + builder);
            LogUtil.log("请求的参数为：" + signUrl);
            LogUtil.log("签名的主机地址为:" + request.url().host());
            String signParam;

            // The signature covers every parameter gathered so far, so sign itself is added only
            // afterwards.
            signParam = EncryptUtils.signParams(signUrl);
            LogUtil.log("普通签名为：" + signParam);

            builder.addQueryParameter("sign", signParam);

            // The encrypted payload is the signed string with sign appended last, then encoded,
            // Base64-wrapped and encrypted. requireNonNull throws a NullPointerException if
            // encryption yields null.
            String signParams = signUrl + "&sign=" + signParam;
            String base64Params = JsonUtils.toBase64(EncryptUtils.encode(signParams));
            String requestParams = EncryptUtils.encrypt(base64Params, "ENCRYPT_KEY_PLACEHOLDER");
            Objects.requireNonNull(requestParams);

            String appVersion = "";
            try {
                appVersion = AppUtils.getAppVersionName();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The URL is cut at the first "?", so every parameter, sign included, travels only
            // inside the encrypted text/xml POST body. Whatever method and body the request had
            // are replaced.
            request = newRequest.newBuilder()
                    .addHeader("clientType", "android")
                    .addHeader("clientVersion", appVersion)
                    .addHeader("randomVal", AmountFormatter.getRandomVal(context))
                    .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), requestParams))
                    .url(builder.toString().split("\\?")[0])
                    .build();

            return request;
        }
    }


}
