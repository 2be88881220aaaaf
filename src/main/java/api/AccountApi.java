package api;

import com.caldemex.merchant.tool.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The account service of the app's server (login, SMS codes, version and system data). */
public interface AccountApi {
    /** Latest version for versionName: data {lastEdition:{number, bCompel, description, download}}. */
    @FormUrlEncoded
    @POST("account/getShareLink")
    Observable<BaseJson> getShareLink(@Field("versionName") String versionName, @Field("type") int type);

    /** System data: {aboutUs, consumeMobile, bank_list_cache, merchant_region_list_cache, bank_region_list_cache}. */
    @POST("account/getShareInfo")
    Observable<BaseJson> getShareInfo();

    /** SMS login code for mobile (action "login"); server and token come from a passed captcha. */
    @FormUrlEncoded
    @POST("account/login")
    Observable<BaseJson> login(@Field("mobile") String mobile, @Field("action") String action,
                               @Field("server") String server, @Field("captchaToken") String captchaToken);

    /** SMS code for action "deviceAuth" or "changeMobile" (extra = ID card number). */
    @FormUrlEncoded
    @POST("account/authenticate")
    Observable<BaseJson> authenticate(@Field("mobile") String mobile, @Field("action") String action,
                                      @Field("extra") String extra);

    /** SMS code for action "forgetPassword". */
    @FormUrlEncoded
    @POST("account/sendCode")
    Observable<BaseJson> sendCode(@Field("mobile") String mobile, @Field("action") String action,
                                  @Field("extra") String extra);

    /** SMS code to the logged-in user for action "updatePayPassword". */
    @FormUrlEncoded
    @POST("account/getTransferList")
    Observable<BaseJson> getTransferList(@Field("action") String action);

    /** SMS code to the logged-in user for action "updatepassword". */
    @FormUrlEncoded
    @POST("account/getStatus")
    Observable<BaseJson> getStatus(@Field("action") String action);

    /** SMS code to mobile for opening a merchant with this ID number and settlement card. */
    @FormUrlEncoded
    @POST("account/queryMerchant")
    Observable<BaseJson> queryMerchant(@Field("mobile") String mobile, @Field("idCard") String idCard,
                                       @Field("cardNo") String cardNo);

    /** Latest version for version; type 0 the app (lastEdition.download an APK), 2 the mini-program (a .wgt named after its id): UpdateInfoBean, lastEdition null when up to date. */
    @FormUrlEncoded
    @POST("account/getAppInfo")
    Observable<BaseJson> getAppInfo(@Field("version") String version, @Field("type") int type);

    /** The home banners (type 1): [BannerBean]. */
    @FormUrlEncoded
    @POST("account/queryStatus")
    Observable<BaseJson> queryStatus(@Field("type") int type);
}
