/*
 * Mutable form state: setters fill in each field as the user goes, and the getters read them back
 * when the form is submitted. Every int id starts at −1 so that a choice not yet made can be told
 * apart from a real id. merchantMccId is a boxed Integer, so null marks it as unset. faceStatus
 * starts at 0, meaning the face check is still to do.
 */
package com.caldemex.merchant.tool.mvp.model.entity;

/**
 * The merchant onboarding form as it is submitted. Ids of -1 mean "not chosen"; faceStatus 1 means
 * the face check is done, 0 that it is still to do.
 */
public class KDBMerchantRecordBean {
    /**
     * The three ID-card pictures, each held as a string.
     */
    private String idCardFrontPic;
    private String idCardBackPic;
    private String handInIdCardPic;
    private String idCard;
    private String name;
    private String realname;
    /**
     * Start and expiry dates as strings; their format is not checked here.
     */
    private String cerStrDate;
    private String cerExpDate;
    /**
     * Null until a business scope is chosen, in place of the −1 the int ids use.
     */
    private Integer merchantMccId;
    /**
     * Region ids of the merchant's own location, each −1 until picked.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int countyId = -1;
    private String cardNo;
    /**
     * The bank and its branch, each −1 until picked.
     */
    private int bankId = -1;
    private int bankBranchId = -1;
    /**
     * A separate province and city pair with no county, kept apart from provinceId and cityId.
     */
    private int settProvinceId = -1;
    private int settCityId = -1;
    /**
     * 1 once the face check is done; 0 is the default.
     */
    private int faceStatus;

    public String getIdCardFrontPic() {
        return idCardFrontPic;
    }

    public void setIdCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public String getIdCardBackPic() {
        return idCardBackPic;
    }

    public void setIdCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    public String getHandInIdCardPic() {
        return handInIdCardPic;
    }

    public void setHandInIdCardPic(String handInIdCardPic) {
        this.handInIdCardPic = handInIdCardPic;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Unlike realname, name has no setter here.
     */
    public String getName() {
        return name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCerStrDate() {
        return cerStrDate;
    }

    public void setCerStrDate(String cerStrDate) {
        this.cerStrDate = cerStrDate;
    }

    public String getCerExpDate() {
        return cerExpDate;
    }

    public void setCerExpDate(String cerExpDate) {
        this.cerExpDate = cerExpDate;
    }

    public Integer getMerchantMccId() {
        return merchantMccId;
    }

    public void setMerchantMccId(Integer merchantMccId) {
        this.merchantMccId = merchantMccId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public int getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public int getSettProvinceId() {
        return settProvinceId;
    }

    public void setSettProvinceId(int settProvinceId) {
        this.settProvinceId = settProvinceId;
    }

    public int getSettCityId() {
        return settCityId;
    }

    public void setSettCityId(int settCityId) {
        this.settCityId = settCityId;
    }

    public int getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(int faceStatus) {
        this.faceStatus = faceStatus;
    }
}
