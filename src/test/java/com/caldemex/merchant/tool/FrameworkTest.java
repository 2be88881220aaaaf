/*
 * Runs the app's network path under Robolectric. Each test calls CommonApi.getProfile and reads
 * the BaseJson answer, either through the app component's repository manager or through a Retrofit
 * client built here against the host backend's base URL. A token is always placed on UserEntity,
 * or a request body is rewritten, before the call is made. The three cases are a token minted for
 * a seeded user, the token "0" (expecting code 7 and a started LoginActivity), and a body whose
 * signed text is changed after signing.
 */
package com.caldemex.merchant.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import api.CommonApi;
import app.base.SignInterceptor;
import backend.Crypto;
import http.ApiInterceptorAdapter;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's network layer against the backend stand-in: signing, encryption, answers and errors. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * A new AppHost for each test; its backend gives both the state that mints tokens and the base
     * URL.
     */
    @Rule
    public AppHost host = new AppHost();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Services obtained from this component go through the same repository manager the app uses.
     */
    private final AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);

    @Test
    public void signedRequestIsAnsweredAndReadBackDecrypted() {
        // Mints a token in the backend state for the seeded user with this mobile number, and
        // hands it to UserEntity before any request is made.
        UserEntity.setToken(host.backend.state.newToken(host.backend.state.userByMobile("13800138000")));

        // blockingFirst waits on the calling thread for the first emitted answer, so the
        // assertions below see the decoded BaseJson.
        BaseJson json = component.repositoryManager().obtainRetrofitService(CommonApi.class).getProfile().blockingFirst();

        assertTrue(json.isSuccess());
        // The cast holds only if data arrives as a map, as Gson produces for an untyped object
        // field.
        assertEquals("张三", ((Map<?, ?>) json.getData()).get("realname"));
    }

    @Test
    public void anAnswerThatTheSessionEndedOpensLogin() {
        Robolectric.buildActivity(Activity.class).setup();
        // loginAlive is a static field shared across tests, so it is cleared here before the
        // request.
        LoginActivity.loginAlive = false;
        // "0" is not a token minted by newToken in this test.
        UserEntity.setToken("0");

        BaseJson json = component.repositoryManager().obtainRetrofitService(CommonApi.class).getProfile().blockingFirst();

        // The ended session still arrives as a normal BaseJson carrying code 7, not as a stream
        // error.
        assertEquals(7, json.getCode());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSignatureIsRefusedAndShownByTheErrorHandler() {
        // a request changed on its way: the signed text gets another token, the sign stays
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptorAdapter(new SignInterceptor(app)))
                .addInterceptor(chain -> {
                    // Interceptors run in the order they were added, so this one sees the body
                    // SignInterceptor has already signed and encrypted.
                    Buffer body = new Buffer();
                    chain.request().body().writeTo(body);
                    String plain;
                    try {
                        // Undoes the two layers in reverse order, AES first and then Base64, to
                        // get the plain signed text.
                        plain = new String(Base64.decode(Crypto.aesDecrypt(body.readUtf8()), Base64.NO_WRAP), StandardCharsets.UTF_8);
                    } catch (GeneralSecurityException e) {
                        // An interceptor may only throw IOException, so the checked crypto failure
                        // is wrapped.
                        throw new IOException(e);
                    }
                    // Every "token=" gains an x (token=abc becomes token=xabc) while the sign is
                    // left as it was, then the text is re-encoded with Base64 and AES as before.
                    String forged = Base64.encodeToString(plain.replace("token=", "token=x").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    return chain.proceed(chain.request().newBuilder()
                            .post(RequestBody.create(MediaType.parse("text/xml"), Crypto.aesEncrypt(forged))).build());
                }).build();
        // A separate Retrofit instance, so only this client's two interceptors apply.
        CommonApi api = new Retrofit.Builder().baseUrl(host.backend.baseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommonApi.class);
        // Stays null unless onNext is called.
        AtomicReference<BaseJson> answer = new AtomicReference<>();

        // Only onNext is overridden, so any error goes to the component's RxErrorHandler.
        api.getProfile().subscribe(new ErrorHandleSubscriber<BaseJson>(component.rxErrorHandler()) {
            @Override
            public void onNext(BaseJson baseJson) {
                answer.set(baseJson);
            }
        });
        // The subscription is asynchronous, so the test waits for the handler's toast carrying 403
        // instead of blocking.
        AppHost.waitFor(() -> "网络繁忙，请稍后(403)".equals(AppHost.toast()));

        // The refused request delivered no BaseJson.
        assertEquals(null, answer.get());
    }
}
