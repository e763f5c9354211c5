/*
 * Handles sign-in: the user types a phone and password, can toggle the password between masked and
 * plain text, and taps login. Login validates the input before calling the sign-in API with a
 * callback. The join and forgot controls open the registration screen in two modes. validateInput
 * writes the phone and password fields that onClick reads right after, so it must run before
 * signIn.
 */
package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.widget.anim.ShakeHelper;
import ttw.ttsh.app.module.user.api.UserApi;

public class UserLoginActivity extends BaseActivity {
    @Bind(R.id.user_login_pass_et)
    public EditText pass_et;
    @Bind(R.id.user_login_phone_et)
    public EditText phone_et;

    @OnCheckedChanged(R.id.user_login_eye_cb)
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // A checked box masks the password and an unchecked one shows it. The cursor is then moved
        // to the end so typing continues after the last character.
        if (isChecked) {
            // 如果选中，隐藏密码
            pass_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            // 否则，显示密码
            pass_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        //光标移到末尾
        Editable etable = pass_et.getText();
        Selection.setSelection(etable, etable.length());
    }

    @OnClick({
            R.id.user_login_login_btn, R.id.user_login_ljjr_btn, R.id.user_login_wjmp_tv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_login_login_btn://登录
                if (validateInput()) {
                    // Note the argument order: password comes before phone.
                    UserApi.getInstance()
                        .signIn(password, phone, new LoginSuccessCallback(this));
                }
                break;
            case R.id.user_login_wjmp_tv:
                Navigator.openRegister(view.getContext(), RegisterType.wjmp);
                break;
            case R.id.user_login_ljjr_btn:
                Navigator.openRegister(view.getContext(), RegisterType.register);
                break;
            default:
                break;
        }
    }

    private String phone;
    private String password;

    /**
     * Returns true only when the phone is non-empty and the password has at least six characters.
     * An empty phone shakes that field and skips reading the password. A five-character password,
     * for example, shakes its field and shows a toast.
     */
    private boolean validateInput() {
        boolean flag = false;
        phone = String.valueOf(phone_et.getText());
        if (phone.length() == 0) {
            ShakeHelper.getInstance().shake(phone_et);
        } else {
            password = String.valueOf(pass_et.getText());
            if (password.length() < 6) {
                ShakeHelper.getInstance().shake(pass_et);
                Toast.makeText(App.getAppContext(), "密码太短！", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        ButterKnife.bind(this);
    }
}
