/*
 * Shows the signed-in user's name, alias, rank and points, each formatted into its own string
 * pattern, and closes on the back view. Views are bound once in onCreate, while the texts are
 * filled in every onResume from UserModel's shared instance, so returning to the screen shows
 * values changed since.
 */
package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.MessageFormat;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.module.user.model.UserModel;

/**
 * 描述:个人信息，显示登录用户的用户名、昵称、等级和积分
 */
public class UserInfoEditActivity extends BaseActivity {
    @Bind(R.id.user_info_edit_name_tv)
    public TextView name_tv;
    @Bind(R.id.user_info_edit_alias_tv)
    public TextView alias_tv;
    @Bind(R.id.user_info_edit_rank_tv)
    public TextView rank_tv;
    @Bind(R.id.user_info_edit_points_tv)
    public TextView points_tv;

    @OnClick({R.id.user_info_edit_back_tv})
    public void click(View view) {
        // Only the back view is bound to click; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.user_info_edit_back_tv: // 返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_edit_activity);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once, so edits made on other screens appear when this
        // one comes back.
        UserModel user = UserModel.getInstance();
        name_tv.setText(format(R.string.user_info_name, user.name));
        alias_tv.setText(format(R.string.user_info_alias, user.alias));
        rank_tv.setText(format(R.string.user_info_rank, user.rank_name));
        points_tv.setText(format(R.string.user_info_points, user.pay_points));
    }

    private String format(int patternId, String value) {
        // MessageFormat puts the value in place of {0}, e.g. pattern "Points: {0}" with "120"
        // gives "Points: 120"; null becomes empty text rather than "null", and single quotes in a
        // pattern must be doubled.
        return MessageFormat.format(getString(patternId), value == null ? "" : value);
    }
}
