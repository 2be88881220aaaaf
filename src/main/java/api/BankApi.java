package api;

import com.caldemex.merchant.tool.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** The bank service of the app's server. */
public interface BankApi {
    /** The banks to pick from: [{name}]. */
    @POST("bank/getSummary")
    Observable<BaseJson> getSummary();

    /** The logged-in merchant's settlement card: MyBankBean {cardNo, cardName, bankName, bankBranchName, settlementType}. */
    @POST("bank/getCardList")
    Observable<BaseJson> getCardList();

    /** The settlement-card bind history: [BankRecordListBean {bankName, cardNo, createTime}]. */
    @POST("bank/getBalance")
    Observable<BaseJson> getBalance();
}
