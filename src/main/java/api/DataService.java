package api;

import com.caldemex.merchant.tool.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** The data service of the app's server. */
public interface DataService {
    /** The merchant types to pick from: [KDBAddMerchantRangeBean {id, merchantType, weeType}]. */
    @POST("data/getStatistics")
    Observable<BaseJson> getStatistics();

    /** The branches of bank bankId in city settCityId whose name contains keyword: [{id, name}]. */
    @FormUrlEncoded
    @POST("data/queryStatistics")
    Observable<BaseJson> queryStatistics(@Field("bankId") int bankId, @Field("settCityId") int settCityId,
                                         @Field("keyword") String keyword);

    /** Binds terminal machineSn to the user as type 0 (dq) or 1 (pos). */
    @FormUrlEncoded
    @POST("data/merchantBindMachine")
    Observable<BaseJson> merchantBindMachine(@Field("machineSn") String machineSn, @Field("type") int type);

    /** Unbinds terminal machineSn from the user. */
    @FormUrlEncoded
    @POST("data/merchantUnBindMachine")
    Observable<BaseJson> merchantUnBindMachine(@Field("machineSn") String machineSn);

    /** Trade id's detail: DataHomeTradeDetailBean; expandData {isDownTicket}. */
    @FormUrlEncoded
    @POST("data/getDataHomeTradeDetail")
    Observable<BaseJson> getDataHomeTradeDetail(@Field("id") int id);

    /** Trade id's purchase order: DownTicketBean (isSignImageUrl empty while unsigned). */
    @FormUrlEncoded
    @POST("data/getDownTicket")
    Observable<BaseJson> getDownTicket(@Field("id") int id);

    /** Renames the user's store. */
    @FormUrlEncoded
    @POST("data/changeStoreName")
    Observable<BaseJson> changeStoreName(@Field("storeName") String storeName);

    /** Settlement banks whose name contains keyword, one page: [DYAddMerchantBankBean {id, bankName}]. */
    @FormUrlEncoded
    @POST("data/getBanks")
    Observable<BaseJson> getBanks(@Field("keyword") String keyword, @Field("pageNum") int pageNum,
                                  @Field("pageSize") int pageSize);

    /** The user's trades not signed yet, one page: [NoSignBean {id, amount, payDateTime, tradeType}]. */
    @FormUrlEncoded
    @POST("data/noSignList")
    Observable<BaseJson> noSignList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /** Signs trade trxNo with image, the Base64 PNG of the signature. */
    @FormUrlEncoded
    @POST("data/uploadSignPic")
    Observable<BaseJson> uploadSignPic(@Field("trxNo") int trxNo, @Field("image") String image);

    /** Sets the user's region (province, city, district names and codes). */
    @FormUrlEncoded
    @POST("data/saveRegion")
    Observable<BaseJson> saveRegion(@Field("proName") String proName, @Field("cityName") String cityName,
                                    @Field("countryName") String countryName, @Field("proCode") int proCode,
                                    @Field("cityCode") int cityCode, @Field("countryCode") int countryCode);

    /** Submits the merchant onboarding form; dates are yyyy-MM-dd (2099-12-31 = long-term), unchosen ids are left out. */
    @FormUrlEncoded
    @POST("data/updateMerchantInfo")
    Observable<BaseJson> updateMerchantInfo(@Field("idCardFrontPic") String idCardFrontPic, @Field("idCardBackPic") String idCardBackPic,
                                            @Field("handInIdCardPic") String handInIdCardPic, @Field("idCard") String idCard,
                                            @Field("name") String name, @Field("realname") String realname,
                                            @Field("cerStrDate") String cerStrDate, @Field("cerExpDate") String cerExpDate,
                                            @Field("merchantMccId") Integer merchantMccId, @Field("provinceId") Integer provinceId,
                                            @Field("cityId") Integer cityId, @Field("countyId") Integer countyId,
                                            @Field("cardNo") String cardNo, @Field("bankId") Integer bankId,
                                            @Field("bankBranchId") Integer bankBranchId, @Field("settProvinceId") Integer settProvinceId,
                                            @Field("settCityId") Integer settCityId, @Field("authCode") String authCode);

    /** Reads both ID card sides (Base64 JPEG): OCRResultBean {idCardFrontUrl, idCardBackUrl, realname, idCard, startDate, endDate}. */
    @Headers("Domain-Name: IMAGE")
    @FormUrlEncoded
    @POST("data/upload_base64/queryMerchantInfo")
    Observable<BaseJson> queryMerchantInfo(@Field("idCardFrontImage") String idCardFrontImage,
                                           @Field("idCardBackImage") String idCardBackImage);

    /** Stores the hand-held ID card photo (Base64 JPEG); plain reply, data = its URL. */
    @Headers("Domain-Name: IMAGE")
    @FormUrlEncoded
    @POST("data/upload_base64/queryMerchantStatus")
    Observable<BaseJson> queryMerchantStatus(@Field("image") String image);

    /** The onboarding status of the merchant with this name and ID number: data = status (0 = good), rtnInfo = its text. */
    @FormUrlEncoded
    @POST("data/queryQrCode")
    Observable<BaseJson> queryQrCode(@Field("merchantName") String merchantName, @Field("idCard") String idCard);

    /** Certifies the logged-in user's own credit card (name and ID number from the profile). */
    @FormUrlEncoded
    @POST("data/saveSettings")
    Observable<BaseJson> saveSettings(@Field("cardNo") String cardNo, @Field("mobile") String mobile);

    /** Certifies someone else's magnetic-stripe card. */
    @FormUrlEncoded
    @POST("data/updateSettings")
    Observable<BaseJson> updateSettings(@Field("cardNo") String cardNo, @Field("mobile") String mobile,
                                        @Field("name") String name, @Field("idCard") String idCard);

    /** A page of certification records: [CreditCertificationBean {createTime, cardholder, cardNo}]. */
    @FormUrlEncoded
    @POST("data/getSettingsList")
    Observable<BaseJson> getSettingsList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /** Checks a face photo (Base64) against the logged-in user's ID card. */
    @FormUrlEncoded
    @POST("data/verifyFace")
    Observable<BaseJson> verifyFace(@Field("image") String image);

    /** Home figures of the logged-in merchant: HomeDataBean {tradeAmount, unTradeAmount, tradeTotal, unpaidAmount}. */
    @POST("data/getHomeData")
    Observable<BaseJson> getHomeData();

    /** Trades between dates (yyyy-MM-dd), of tradeType and deviceType (null = all), amount range (null = open), paged: [DataHomeListBean] by month. */
    @FormUrlEncoded
    @POST("data/queryRate")
    Observable<BaseJson> queryRate(@Field("beginDate") String beginDate, @Field("endDate") String endDate,
                                   @Field("tradeType") Integer tradeType, @Field("deviceType") Integer deviceType,
                                   @Field("amountMin") Double amountMin, @Field("amountMax") Double amountMax,
                                   @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /** The unsigned trades: NoSignCountBean {totalCount, totalAmount}. */
    @POST("data/getRateList")
    Observable<BaseJson> getRateList();

    /** The account tab's activities: {vipSwitch, activityRule: [HomeActivityRuleBean]}. */
    @POST("data/getMessages")
    Observable<BaseJson> getMessages();
}
