/*
 * Runs the launch screen: on first launch it shows an agreement dialog that cannot be dismissed,
 * and only its agree button stores the first-start flag, enables JCollectionAuth and moves on,
 * while later launches move on at once. With a stored newToken, control goes to checkLogin, which
 * asks the server whether to open a web page and falls back through checkMemberNew,
 * checkMemberNew1 and checkMemberNew2 on failure. Without a token, a short countdown then picks
 * the login or main screen. mCountDown holds that countdown so onDestroy can dispose of it, and
 * every branch finishes this screen after starting the next one.
 */
package com.garratix.uxg.ui.splash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.landaria.service.base.APIUrl;
import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.garratix.uxg.R;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandlerNew;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.databinding.ActivitySplashBinding;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.JumpUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, IBasePresenter> implements IBaseView {

    /**
     * Subscription of the countdown, set only on the no-token path of initCountDownTimer; it stays
     * null otherwise, which is why onDestroy checks it.
     */
    private Disposable mCountDown;

    @Override
    protected IBasePresenter initPresenter() {
        return new BasePresenter(this,this);
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {

        // Every launch path starts here: isFirstStart either waits on the agreement dialog or
        // calls initCountDownTimer directly.
        isFirstStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running when the screen closes opens nothing.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
    }


    @Override
    protected void initData() {
        //初始化id
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("oaId",""))){
            // The id is created only when oaId is empty or absent, so once stored it stays the
            // same on every later launch until the preferences are cleared.
            SPUtils.getInstance().put("oaId",userId());
        }

    }

    /**
     * Builds eight decimal digits, each drawn independently from 0 to 9, and keeps leading zeros
     * because it works on text, e.g. "04917203"; the result lies between "00000000" and
     * "99999999".
     */
    public String userId(){

        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();

    }

    /**
     * Chooses the next screen: a non-empty newToken goes to checkLogin(0) at once; otherwise
     * Constants.isFirstLoad is set to 1 and the decision waits for the countdown to complete.
     */
    private void initCountDownTimer() {
        //判断是否登录
        if(!StringUtils.isEmpty(SPUtils.getInstance().getString("newToken",""))){
            //登录
            checkLogin(0);
        }else {
            //未登录
            Constants.isFirstLoad = 1;
            //倒计时
            mCountDown = Flowable.intervalRange(
                    0,
                    3,
                    0,
                    1,
                    TimeUnit.SECONDS
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(
                            aLong -> {
                            }
                    )
                    .doOnComplete(
                            () -> {
                                // intervalRange(0, 3, 0, 1, SECONDS) emits 0, 1 and 2 at 0 s, 1 s
                                // and 2 s and completes right after the last, so this runs about
                                // two seconds after the countdown starts; newToken is read again
                                // here, so a token stored during the wait still routes through
                                // checkLogin.
                                if(!StringUtils.isEmpty(SPUtils.getInstance().getString("newToken",""))){
                                    //登录
                                    checkLogin(0);
                                }else {
                                    // With no token, CacheUtil's login state decides: logged-out
                                    // users go to LoginActivity, everyone else to MainActivity.
                                    if (!CacheUtil.getInstance().isLogin()) {
                                        ActivityUtils.startActivity(LoginActivity.class);
                                    } else {
                                        ActivityUtils.startActivity(MainActivity.class);
                                    }
                                    // finish removes the splash screen, so going back from the
                                    // next screen does not return here.
                                    finish();
                                }
                            }
                    )
                    .subscribe();
        }
    }

    /**
     * Asks the server, through the endpoint chosen by index, whether to open a web page. On code
     * "1" it sets Constants.isRefreshUrl from the version check, opens the returned data with
     * JumpUtil.jumWebActivity and stores the new version; any other code opens MainActivity. A
     * failure on index 0 retries with 1, on 1 retries with 2, and on 2 opens MainActivity, so at
     * most three requests are sent; any other index sends nothing.
     */
    private void checkLogin(int index) {
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        String mobile = "";
        // An empty or absent h5_mobile is sent as the empty string.
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("h5_mobile"))){
            mobile = "";
        }else {
            mobile = SPUtils.getInstance().getString("h5_mobile");
        }
        // The map stays empty and is handed to RetrofitHandlerNew.getInstance for every endpoint.
        HashMap<String, Object> map = new HashMap<>();
        switch (index){
            case 0:
                RetrofitHandlerNew.getInstance(map).getAPIService()
                        .checkMemberNew(versionCode,mobile,"RCJ",false)
                        .compose(RxTransformerHelper.observableIO2Main(this))
                        .subscribe(new BaseObserver<JsonObject>(this,false) {
                            @Override
                            protected void onSuccess(BaseResponseEntity<JsonObject> baseEntity) {
                                JsonObject jsonObject = baseEntity.getData();
                                // Only a code equal to the string "1" opens the web page; code,
                                // version and data are all read as strings from the response data.
                                if(jsonObject.get("code").getAsString().equals("1")){
                                    // isRefreshUrl ends up false only when a version was stored
                                    // before and equals the returned one: stored "3" and returned
                                    // "3" gives false, while stored "3" with returned "4", or
                                    // nothing stored, gives true.
                                    if(!TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version"))){
                                        if(jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))){
                                            Constants.isRefreshUrl = false;
                                        }else {
                                            Constants.isRefreshUrl = true;
                                        }
                                    }else {
                                        Constants.isRefreshUrl = true;
                                    }
                                    JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(),"");
                                    // The version is saved after the jump is started, so the
                                    // comparison above always sees the value saved by the previous
                                    // successful check.
                                    SPUtils.getInstance().put("H5Version",jsonObject.get("version").getAsString());
                                }else {
                                    ActivityUtils.startActivity(MainActivity.class);
                                }
                                // The splash closes after either outcome of a successful response.
                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                // The next endpoint's index is recorded in APIUrl.index before the
                                // retry uses it.
                                APIUrl.index = 1;

                                checkLogin(APIUrl.index);
                            }
                        });
                break;

            // Same handling as index 0 against checkMemberNew1; its failure moves on to index 2.
            case 1:
                RetrofitHandlerNew.getInstance(map).getAPIService()
                        .checkMemberNew1(versionCode,mobile,"RCJ",false)
                        .compose(RxTransformerHelper.observableIO2Main(this))
                        .subscribe(new BaseObserver<JsonObject>(this,false) {
                            @Override
                            protected void onSuccess(BaseResponseEntity<JsonObject> baseEntity) {
                                JsonObject jsonObject = baseEntity.getData();
                                if(jsonObject.get("code").getAsString().equals("1")){
                                    if(!TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version"))){
                                        if(jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))){
                                            Constants.isRefreshUrl = false;
                                        }else {
                                            Constants.isRefreshUrl = true;
                                        }
                                    }else {
                                        Constants.isRefreshUrl = true;
                                    }
                                    JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(),"");
                                    SPUtils.getInstance().put("H5Version",jsonObject.get("version").getAsString());
                                }else {
                                    ActivityUtils.startActivity(MainActivity.class);
                                }
                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                APIUrl.index = 2;

                                checkLogin(APIUrl.index);
                            }
                        });
                break;

            // Last endpoint: a failure here stops retrying and falls back to MainActivity.
            case 2:
                RetrofitHandlerNew.getInstance(map).getAPIService()
                        .checkMemberNew2(versionCode,mobile,"RCJ",false)
                        .compose(RxTransformerHelper.observableIO2Main(this))
                        .subscribe(new BaseObserver<JsonObject>(this,false) {
                            @Override
                            protected void onSuccess(BaseResponseEntity<JsonObject> baseEntity) {
                                JsonObject jsonObject = baseEntity.getData();
                                if(jsonObject.get("code").getAsString().equals("1")){
                                    if(!TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version"))){
                                        if(jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))){
                                            Constants.isRefreshUrl = false;
                                        }else {
                                            Constants.isRefreshUrl = true;
                                        }
                                    }else {
                                        Constants.isRefreshUrl = true;
                                    }
                                    JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(),"");
                                    SPUtils.getInstance().put("H5Version",jsonObject.get("version").getAsString());
                                }else {
                                    ActivityUtils.startActivity(MainActivity.class);
                                }
                                finish();
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                ActivityUtils.startActivity(MainActivity.class);
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Reads FIRST_START from the HM_FIRST_START preferences, defaulting to true when absent. On
     * true it builds and shows the agreement dialog, and the flow continues only from its buttons;
     * on false it writes the flag again and goes straight to initCountDownTimer.
     */
    public void isFirstStart() {
        // 创建SharedPreferences对象，保存是否是第一次进入的标记
        SharedPreferences sp = getSharedPreferences("HM_FIRST_START", MODE_PRIVATE);
        // 从SharedPreferences对象中读取数据，第二个参数是默认值，在没有读取对应数据时使用
        boolean isFirst = sp.getBoolean("FIRST_START", true);

        //如果是第一次启动，isFirst是true，弹出协议对话框
        if (isFirst) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            TextView titleTv = new TextView(this);
            titleTv.setText(Html.fromHtml("<font color='#008b8b'>用户协议和隐私政策</font>"));
            titleTv.setPadding(0,30,0,15);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setTextSize(18);
            titleTv.setTextColor(Color.BLACK);

            //TextView会通过解析超链接规则来显示内容，关键在于要设置setMovementMethod()这个方法
            SpannableStringBuilder builder = new SpannableStringBuilder("请您务必仔细阅读，充分理解服务协议和隐\n" +
                    "私政策各条款，包括但不限于力了向您提供\n" +
                    "内容分享等服务，\n" +
                    "您可以在设置中\n" +
                    "查看，管理您的授权，\n" +
                    "您可阅读");


            // Each link is its own SpannableString with a click span and a colour span over its
            // full length before it is appended, so no offsets into builder have to be worked out.
            SpannableString userAgreementText = new SpannableString("《用户协议》");
            ClickableSpan userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumUserPolicy();
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to the link, such as "与" below,
            // out of the clickable range.
            userAgreementText.setSpan(userAgreementSpan, 0, userAgreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userAgreementText.setSpan( new ForegroundColorSpan(Color.parseColor("#008b8b")), 0, userAgreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(userAgreementText);

            builder.append("与");

            SpannableString privacyPolicyText = new SpannableString("《隐私政策》");
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumPrivacyPolicy();
                }
            };
            privacyPolicyText.setSpan(privacyPolicySpan, 0, privacyPolicyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicyText.setSpan( new ForegroundColorSpan(Color.parseColor("#008b8b")), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(privacyPolicyText);

            builder.append("了解\n" +
                    "详细信息，如您同意，请点击同意按钮接受\n" +
                    "我们的服务。");

            // Without the LinkMovementMethod set below, taps on the two links would not reach
            // their ClickableSpans.
            TextView message = new TextView(this);
            // 设置下面这个属性，否则文本链接不能点击，不会发生跳转
            message.setMovementMethod(LinkMovementMethod.getInstance());

            message.setText(builder);    // 由于builder继承于Spannable，所以TextView能直接使用
            // Pressed links highlight in white instead of the default highlight colour.
            message.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.white)); // 设置点击后的颜色
            message.setPadding(40,0,40,0);
            message.setTextSize(16);
            message.setLineSpacing(8,1);
            message.setTextColor(Color.parseColor("#5C5C5C"));

            // White rectangle with 30-pixel corner radius, set as the dialog window background
            // once the dialog is created.
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(30);
            gd.setColor(Color.WHITE);


            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // the user must press agree or disagree.
            dialog.setCustomTitle(titleTv)
                    .setView(message)
                    .setCancelable(false)
                    .setPositiveButton("同意", (dialog1, which) -> {
                        // The flag is cleared only on agreement, so a user who presses disagree
                        // closes the screen and sees the dialog again next launch.
                        sp.edit().putBoolean("FIRST_START", false).apply();
                        // JCollectionAuth.setAuth(this, true) is reached only after agreement on
                        // first launch.
                        JCollectionAuth.setAuth(this, true);
                        initCountDownTimer();
                    })
                    .setNeutralButton("不同意", (dialog12, which) -> finish());
            // The window background can only be set after create, when the dialog's window exists.
            Dialog agreementDialog = dialog.create();
            //设置背景
            agreementDialog.getWindow().setBackgroundDrawable(gd);

            agreementDialog.show();

        } else {
            // Writing false again changes nothing; the flag only ever goes from true to false.
            sp.edit().putBoolean("FIRST_START", false).apply();
            initCountDownTimer();
        }
    }
}
