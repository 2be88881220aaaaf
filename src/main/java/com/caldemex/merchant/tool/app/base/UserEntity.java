/*
 * Keeps the current user in a static cache backed by SPUtils. getUser reads the saved JSON once
 * and keeps the object; setUser replaces both the cache and the saved copy; clearUserData drops
 * both, together with the token. The token, the remembered login and the server address are
 * separate SPUtils keys read on each call. So isLogin depends only on a non-empty token, not on a
 * saved user. The instance fields are filled by Gson through JsonUtils when a saved user is read.
 */
package com.caldemex.merchant.tool.app.base;

import com.blankj.utilcode.util.SPUtils;
import com.caldemex.merchant.tool.app.util.JsonUtils;
import com.caldemex.merchant.tool.mvp.model.entity.DYMerchantInfoSimBean;

import java.io.Serializable;
import java.util.List;

import config.ApiConfig;

/**
 * The logged-in user (a bean read from the server's user info) and the saved session: the user,
 * the token, the remembered login and the server address, kept in SPUtils.
 */
public class UserEntity implements Serializable {
    /** Merchant type of a micro merchant (小微). */
    public static final int TYPE_XIAOWEI = 1;

    /**
     * Cache shared by all callers. Changing the returned object (e.g. setStoreName) changes what
     * later getUser calls see in this process, but the saved copy changes only through setUser.
     */
    private static UserEntity user;

    private int id;
    private int institutionId;
    private int type;
    /** 0 not certified, 1 under review, 2 certified, 3 rejected. */
    private int status;
    private int updateStatus;
    private int machineStatus;
    private int faceStatus;
    private String mobile;
    private String realname;
    private String name;
    private String idCard;
    private String idCardFrontPic;
    private String idCardBackPic;
    private String cerStrDate;
    private String cerExpDate;
    private String regionName;
    private String fullName;
    private String storeName;
    private String sn;
    private String createTime;
    private String firstTradeTime;
    private List<DYMerchantInfoSimBean> merchantSimLogVoList;

    /** The saved user; with none saved, an empty one (no token, status 0), never null. */
    public static UserEntity getUser() {
        // Reads storage only while the cache is empty; when nothing parseable is saved, Gson gives
        // no user, and the next check supplies one.
        if (user == null) {
            user = JsonUtils.fromJson(SPUtils.getInstance().getString("user"), UserEntity.class);
        }
        if (user == null) {
            // This empty user is cached but not saved, so a later setUser or clearUserData
            // replaces it.
            user = new UserEntity();
        }
        return user;
    }

    public static void setUser(UserEntity userEntity) {
        user = userEntity;
        // Saves the JSON of userEntity; for null Gson writes the text null, which reads back as no
        // user, so getUser then returns a fresh empty one.
        SPUtils.getInstance().put("user", JsonUtils.toJson(userEntity));
    }

    public static String getToken() {
        // Empty string when no token is saved, which isLogin treats as logged out.
        return SPUtils.getInstance().getString("token", "");
    }

    public static void setToken(String token) {
        SPUtils.getInstance().put("token", token);
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    public static boolean isIdentify() {
        // Only status 2 counts; 0, 1 and 3 all mean not yet certified.
        return getUser().getStatus() == 2;
    }

    public static boolean isXW() {
        return getUser().getType() == TYPE_XIAOWEI;
    }

    /** Remembers the login form when save is true, forgets it otherwise. */
    public static void savePwd(String mobile, String pwd, boolean save) {
        SPUtils.getInstance().put("isSavePwd", save);
        // With save false, the stored mobile and password are overwritten with empty strings
        // rather than removed.
        SPUtils.getInstance().put("mobile", save ? mobile : "");
        SPUtils.getInstance().put("password", save ? pwd : "");
    }

    /**
     * The remembered login and the server address stay in place; only the user and the token go.
     */
    public static void clearUserData() {
        user = null;
        SPUtils.getInstance().remove("user");
        SPUtils.getInstance().remove("token");
    }

    public static String getAppDomain() {
        // DaggerAppComponent reads this once when it builds Retrofit, so an address saved later is
        // used only by a component built afterwards.
        return SPUtils.getInstance().getString("app_domain", ApiConfig.BASE_URL);
    }

    public static void setAppDomain(String url) {
        SPUtils.getInstance().put("app_domain", url);
    }

    public int getId() {
        return id;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getMachineStatus() {
        return machineStatus;
    }

    public int getFaceStatus() {
        return faceStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFrontPic() {
        return idCardFrontPic;
    }

    public String getIdCardBackPic() {
        return idCardBackPic;
    }

    public String getCerStrDate() {
        return cerStrDate;
    }

    public String getCerExpDate() {
        return cerExpDate;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Changes only the cached object; call setUser to save the change.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSn() {
        return sn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public List<DYMerchantInfoSimBean> getMerchantSimLogVoList() {
        return merchantSimLogVoList;
    }
}
