package api;

import com.caldemex.merchant.tool.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The common service of the app's server. Passwords arrive as EncryptUtils.encrypt(plain). */
public interface CommonApi {
    /** The logged-in user (UserEntity). */
    @POST("common/getProfile")
    Observable<BaseJson> getProfile();

    /** Login by password or SMS code: data {token}; 49 = device not authorised, 4001 = captcha. */
    @FormUrlEncoded
    @POST("common/registerAccount")
    Observable<BaseJson> registerAccount(@Field("mobile") String mobile, @Field("code") String code,
                                         @Field("password") String password, @Field("idCard") String idCard,
                                         @Field("privateAccount") String privateAccount, @Field("bankCode") String bankCode,
                                         @Field("bankName") String bankName, @Field("bankBranch") String bankBranch,
                                         @Field("server") String server, @Field("captchaToken") String captchaToken);

    /** Resets the login password of mobile with an SMS code. */
    @FormUrlEncoded
    @POST("common/queryBankByCode")
    Observable<BaseJson> queryBankByCode(@Field("mobile") String mobile, @Field("password") String password,
                                         @Field("code") String code);

    /** SMS code for action "register"; 4001 = captcha. */
    @FormUrlEncoded
    @POST("common/submitRegister")
    Observable<BaseJson> submitRegister(@Field("mobile") String mobile, @Field("action") String action,
                                        @Field("server") String server, @Field("captchaToken") String captchaToken);

    /** Registers mobile and binds terminal sn: data RegisterBean {token, status, machineSn, productType}. */
    @FormUrlEncoded
    @POST("common/verifyRegister")
    Observable<BaseJson> verifyRegister(@Field("sn") String sn, @Field("mobile") String mobile,
                                        @Field("password") String password, @Field("code") String code,
                                        @Field("type") int type);

    /** Sets the pay password of the logged-in user with an SMS code. */
    @FormUrlEncoded
    @POST("common/queryTransfer")
    Observable<BaseJson> queryTransfer(@Field("password") String password, @Field("code") String code);

    /** Changes the login password of the logged-in user with an SMS code. */
    @FormUrlEncoded
    @POST("common/changePassword")
    Observable<BaseJson> changePassword(@Field("password") String password, @Field("code") String code);

    /** Changes the mobile of the logged-in user, checked against the ID card, with an SMS code. */
    @FormUrlEncoded
    @POST("common/queryProfile")
    Observable<BaseJson> queryProfile(@Field("mobile") String mobile, @Field("idCard") String idCard,
                                      @Field("code") String code);

    /** The logged-in user's addresses: [AddressInfoBean {id, name, mobile, area, address, isDefault}]. */
    @POST("common/getUserInfo")
    Observable<BaseJson> getUserInfo();

    /** Deletes the logged-in user's addresses whose ids are listed in ids, comma-joined ("7,3"). */
    @FormUrlEncoded
    @POST("common/queryByKey")
    Observable<BaseJson> queryByKey(@Field("ids") String ids);

    /** Changes the settlement card: card number, the card's reserved mobile, Base64 JPEG of the card. */
    @FormUrlEncoded
    @POST("common/queryCreditLimit")
    Observable<BaseJson> queryCreditLimit(@Field("cardNo") String cardNo, @Field("mobile") String mobile,
                                          @Field("cardImage") String cardImage);

    /** Adds an address for the logged-in user; isDefault 1 makes it the default one. */
    @FormUrlEncoded
    @POST("common/applyCredit")
    Observable<BaseJson> applyCredit(@Field("name") String name, @Field("mobile") String mobile,
                                     @Field("area") String area, @Field("address") String address,
                                     @Field("isDefault") int isDefault);

    /** One address of the logged-in user: AddressInfoBean. */
    @FormUrlEncoded
    @POST("common/getCertificationStatus")
    Observable<BaseJson> getCertificationStatus(@Field("id") int id);

    /** Updates address id of the logged-in user; isDefault 1 makes it the default one. */
    @FormUrlEncoded
    @POST("common/submitMerchant")
    Observable<BaseJson> submitMerchant(@Field("id") int id, @Field("name") String name,
                                        @Field("mobile") String mobile, @Field("area") String area,
                                        @Field("address") String address, @Field("isDefault") int isDefault);

    /** Notices of type (0 personal, 1 system), newest first: page pageNum of pageSize, older than the createTime cursor ("" or null: from the newest), whose title or content holds keyword (null or "": all). data = List<NoticeBean>. */
    @FormUrlEncoded
    @POST("common/submitBranch")
    Observable<BaseJson> submitBranch(@Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,
                                      @Field("createTime") String createTime, @Field("keyword") String keyword);

    /** status 1: marks notice messageId read; 2: deletes it; 3: marks every notice of groupType read (messageId null). */
    @FormUrlEncoded
    @POST("common/queryBranch")
    Observable<BaseJson> queryBranch(@Field("messageId") Integer messageId, @Field("groupType") Integer groupType,
                                     @Field("status") int status);

    /** Sends feedback of type (a FeedBackTypeBean sort) with its text and the image URLs joined by "," (may be ""). */
    @FormUrlEncoded
    @POST("common/submitOrder")
    Observable<BaseJson> submitOrder(@Field("type") int type, @Field("content") String content, @Field("images") String images);

    /** The feedback types: data = List<FeedBackTypeBean>. */
    @POST("common/getRecentOrders")
    Observable<BaseJson> getRecentOrders();

    /** The user's feedback, newest first: page pageNum of pageSize; data = List<FeedBackListBean>. */
    @FormUrlEncoded
    @POST("common/queryRecords")
    Observable<BaseJson> queryRecords(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /** Stores a feedback image (Base64 bytes) under objectKey; plain answer, data = the stored file's URL. */
    @FormUrlEncoded
    @POST("common/upload_base64/feedback")
    Observable<BaseJson> uploadFeedbackImage(@Field("objectKey") String objectKey, @Field("image") String image);

    /** The logged-in merchant's profile (type 1): UserEntity with storeName, sn, fullName, createTime, firstTradeTime and merchantSimLogVoList. */
    @FormUrlEncoded
    @POST("common/getMerchantInfo")
    Observable<BaseJson> getMerchantInfo(@Field("type") int type);

    /** The latest unread notice of the logged-in user: HomeReadNoticeBean {detail ("" when none), type}. */
    @POST("common/getCount")
    Observable<BaseJson> getCount();

    /** The logged-in user (UserEntity), for the settings screen. */
    @POST("common/getToken")
    Observable<BaseJson> getToken();

    /** Ends the session of token (log-out); data ignored. */
    @FormUrlEncoded
    @POST("common/refreshToken")
    Observable<BaseJson> refreshToken(@Field("token") String token);
}
