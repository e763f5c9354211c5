/*
 * Screen for both registering and resetting a password, picked by a RegisterType passed in the
 * launch intent. onCreate reads the mode and sets titles and labels. Submit runs validateInput,
 * which copies the fields into phone, password and code, and then sends them to the URL for the
 * mode. RegisterResultCallback finishes the screen on success. Requesting a code sends only the
 * phone. SendCodeCallback starts the countdown, whose label blocks repeat requests until it
 * finishes. An incoming SMS event can fill in the code.
 */
package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.broadcast.SmsCode;
import ttw.ttsh.app.common.broadcast.SmsEvent;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.widget.anim.ShakeHelper;
import ttw.ttsh.app.module.user.model.UserParamsModel;

/**
 * 描述:注册页面
 */
public class UserRegisterActivity extends BaseActivity {

    /**
     * Set once in onCreate, it selects the URLs and labels used.
     */
    private RegisterType mode;

    @Bind(R.id.user_register_xiaoren_tv)
    public TextView xiaoren_tv;

    @Bind(R.id.user_register_xieyi_ll)
    public LinearLayout xieyi_ll;

    @Bind(R.id.user_register_title_tv)
    public TextView title_tv;

    @Bind(R.id.user_register_phone_et)
    public EditText phone_et; // 手机号码
    @Bind(R.id.user_register_pass_et)
    public EditText pass_et; // 设置密码
    @Bind(R.id.user_register_eye_cb)
    public CheckBox eye_cb; // 显示密码
    @Bind(R.id.user_register_yzm_et)
    public EditText code_et; // 验证码

    @Bind(R.id.user_register_ljjr_btn)
    public Button ljjr_btn;  // 立即加入

    @Bind(R.id.user_register_getyzm_btn)
    public Button getyzm_btn; // 获取验证码


    private String phone; // 用户名
    private String password; // 密码
    private String code; // 验证码

    /**
     * A checked box uses the password variation and an unchecked box the visible-password
     * variation.
     */
    @OnCheckedChanged(R.id.user_register_eye_cb )
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        if(isChecked){
            pass_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            pass_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back after the last character.
        Editable etable = pass_et.getText();
        Selection.setSelection(etable, etable.length());
    }


    @OnClick({R.id.user_register_getyzm_btn,R.id.user_register_ljjr_btn,R.id.user_register_xy_tv})
    public void OnClick(View view){}

    @OnClick({R.id.user_register_getyzm_btn,R.id.user_register_ljjr_btn,R.id.user_register_xy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The same button submits to the signup URL or the password-edit URL, depending on
            // mode.
            case R.id.user_register_ljjr_btn:
                if(mode==RegisterType.register) {
                    submitRegister(UserUrls.signupUrl,"欢迎加入土土\\(^o^)/YES!");  // 注册
                }else{
                    submitRegister(UserUrls.editPassUrl,"重置成功！");  // 重置密码
                }
                break;
            case R.id.user_register_getyzm_btn:
                // While the countdown runs the label shows seconds, so the comparison fails and
                // the click does nothing until onFinish restores it.
                if(((String) getyzm_btn.getText()).equals("获取验证码")){
                    // String.valueOf never yields null here, so only an empty phone is rejected.
                    // An empty phone shakes the field and sends nothing.
                    String phone = String.valueOf(phone_et.getText());
                    if(phone != null&&phone.length()==0){
                        ShakeHelper.getInstance().shake(phone_et);
                        return;
                    }
                    UserParamsModel userParamsModel = new UserParamsModel(UserUrls.codeUrl);
                    userParamsModel.phone = phone;
                    // The request carries only the phone. SendCodeCallback starts the countdown on
                    // a non-null response.
                    ApiClient.request(UserRegisterActivity.class, UserUrls.codeUrl, userParamsModel, new SendCodeCallback(this));
                }
                break;
            case R.id.user_register_xy_tv:
                // Opens the agreement article in the in-app web page.
                Navigator.openWeb(view.getContext(), UserUrls.articleUrl);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        ButterKnife.bind(this);

        // The extra holds a RegisterType ordinal and defaults to register when absent; an ordinal
        // outside the enum throws here.
        mode = RegisterType.values()[getIntent().getIntExtra(ExtraKey.INT_KEY.getKey(), RegisterType.register.ordinal())];

        // Register mode shows the agreement row, and reset mode hides it but still reserves its
        // space.
        if(mode==RegisterType.register) {
            showTitle(R.string.p_register);
            xiaoren_tv.setText(getString(R.string.p_register_text));
            ljjr_btn.setText(getString(R.string.p_ljjr));
            title_tv.setText(getString(R.string.p_register_title_text));
            xieyi_ll.setVisibility(View.VISIBLE);
        }else{
            showTitle(R.string.p_mmcz);
            xiaoren_tv.setText(getString(R.string.p_wjmm_text));
            ljjr_btn.setText(getString(R.string.p_wjmm_ljbc_btn));
            title_tv.setText(getString(R.string.p_wjmm_title_text));
            xieyi_ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 验证用户输入内容
     */
    private boolean validateInput(){
        // Checks phone, then password, then code. The first one that fails shakes its field and
        // stops the check. Values that pass are left in the fields for submitRegister.
        phone = String.valueOf(phone_et.getText()); //用户名
        if(phone.length()==0){
            ShakeHelper.getInstance().shake(phone_et);
            return false;
        }

        password = String.valueOf(pass_et.getText()); // 密码
        // At least six characters: "12345" is rejected and "123456" passes.
        if(password.length()<6){
            ShakeHelper.getInstance().shake(pass_et);
            Toast.makeText(App.getInstance(), "密码太短！", Toast.LENGTH_SHORT).show();
            return false;
        }

        code = String.valueOf(code_et.getText()); // 验证码
        if(code.length()==0){
            ShakeHelper.getInstance().shake(code_et);
            return false;
        }
        return true;
    }

    /**
     * 提交注册或密码重置访问
     */
    private void submitRegister(String url,String message){
        // Nothing is sent unless all three inputs pass, and the values come from the fields
        // validateInput just filled.
        if(validateInput()){
            UserParamsModel userParamsModel = new UserParamsModel(url);
            userParamsModel.phone = phone;
            userParamsModel.pass = password;
            userParamsModel.code = code;
            ApiClient.request(UserRegisterActivity.class, url, userParamsModel, new RegisterResultCallback(this,message));
        }
    }

    /**
     * 60000 ms total with 1000 ms ticks, so the label counts down once per second for a minute.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);

    @Override
    public void onEvent(SmsEvent smsEvent) {
        super.onEvent(smsEvent);
        // Only events whose code is SmsCode.sms fill the field, with that code's value as text.
        if(smsEvent.getSmsCode()==SmsCode.sms){
            code_et.setText(""+smsEvent.getSmsCode().getCode());
            code_et.invalidate();
        }
    }
}
