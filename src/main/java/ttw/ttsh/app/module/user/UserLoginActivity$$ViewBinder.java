/*
 * Connects the login screen to its layout. The password and phone edit texts are stored on the
 * activity, and listener objects, each given this binder and the activity, are attached to the
 * visibility checkbox and to the login, join and forgot views. unbind clears only the two edit
 * text fields.
 */
package ttw.ttsh.app.module.user;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.user_login_pass_et, "field 'pass_et'");
        target.pass_et = finder.castView(view, R.id.user_login_pass_et, "field 'pass_et'");

        view = (View) finder.findRequiredView(source, R.id.user_login_phone_et, "field 'phone_et'");
        target.phone_et = finder.castView(view, R.id.user_login_phone_et, "field 'phone_et'");
        //@onCheckedChanged
        view = (View) finder.findRequiredView(source, R.id.user_login_eye_cb,
            "method 'onCheckedChanged'");
        //监听事件
        ((CompoundButton) view).setOnCheckedChangeListener(
            new LoginCheckedListener(this, target));

        // Each of the three click targets gets its own listener instance rather than sharing one.
        view = (View) finder.findRequiredView(source, R.id.user_login_login_btn,
            "method 'onClick'");
        //监听事件
        view.setOnClickListener(new LoginButtonClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.user_login_ljjr_btn, "method 'onClick'");
        //监听事件
        view.setOnClickListener(new LoginJoinClickListener(this, target));

        view = (View) finder.findRequiredView(source, R.id.user_login_wjmp_tv, "method 'onClick'");
        //监听事件
        view.setOnClickListener(new LoginForgotClickListener(this, target));
    }

    /**
     * Listeners attached in bind stay on their views; only the field references are released here.
     */
    @Override public void unbind(T target) {
        target.pass_et = null;
        target.phone_et = null;
    }
}
