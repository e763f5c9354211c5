/*
 * Shows the user's account tab: a header filled from the UserModel singleton and a set of entries
 * that open other screens through Navigator. The root view is inflated once and kept across view
 * re-creations, and ButterKnife binds the fields again on every onCreateView. onResume fills the
 * header texts and chooses between the logged-in and logged-out blocks. Every entry's click
 * arrives at onClick, which switches on the view id.
 */
package ttw.ttsh.app.module.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.MessageFormat;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.user.model.UserModel;

public class MainMineFragment extends BaseFragment {

    /**
     * Set in onAttach. Every Navigator call and toast in onClick uses it, so clicks depend on the
     * fragment having been attached.
     */
    private Context context;

    @Bind(R.id.main_mine_info_edit)
    public RelativeLayout info_edit_rl;

    @Bind(R.id.main_mine_record_ll)
    public RelativeLayout record_ll;

    @Bind(R.id.main_mine_evaluate)
    public RelativeLayout evaluate_rl;

    @Bind(R.id.main_mine_news)
    public RelativeLayout news_rl;

    @Bind(R.id.main_mine_footprint_rl)
    public RelativeLayout footprint_rl;

    @Bind(R.id.main_mine_setting)
    public RelativeLayout setting_ll;

    @Bind(R.id.main_mine_about_tutu)
    public RelativeLayout tutu_ll;

    @Bind(R.id.main_mine_phone_tv)
    public TextView phone_tv;

    @Bind(R.id.main_mine_name_tv)
    public TextView name_tv;

    @Bind(R.id.main_mine_jifen_tv)
    public TextView jifen_tv;

    @Bind(R.id.main_mine_not_login_rl)
    public RelativeLayout notLoginRl;

    @Bind(R.id.main_mine_info_rl)
    public RelativeLayout loginRl;

    /**
     * Cached across onCreateView calls, so the same inflated layout is returned when the
     * fragment's view is created again.
     */
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state is read again on every resume, so signing in or out on another screen shows
        // the right block on return. Exactly one of notLoginRl and loginRl is visible.
        // The texts are set here too, so a sign-in made elsewhere shows on return.
        phone_tv.setText(UserModel.getInstance().name);

        // The alias wins whenever it is non-null, even when empty. The rank name is shown only
        // when alias is null.
        name_tv.setText(UserModel.getInstance().alias == null ?
                UserModel.getInstance().rank_name :
                UserModel.getInstance().alias);

        // pay_points is inserted through MessageFormat into the pattern from
        // R.string.p_format_jifen, so that resource must use MessageFormat placeholders such as
        // {0}.
        jifen_tv.setText(MessageFormat.format(getString(R.string.p_format_jifen),
                UserModel.getInstance().pay_points));
        if (UserModel.getInstance().isLogin) {
            notLoginRl.setVisibility(View.GONE);
            loginRl.setVisibility(View.VISIBLE);
        } else {
            notLoginRl.setVisibility(View.VISIBLE);
            loginRl.setVisibility(View.GONE);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On the first call, the layout is inflated without attaching it to container. Later calls
        // reuse the cached view.
        if (rootView == null) {
            rootView = App.getInflater().inflate(R.layout.main_mine_fragment, container, false);
        } else {
            // A reused view may still belong to the previous container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding on every call reassigns the fields and puts new listeners on the same views,
        // whether freshly inflated or reused.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({
            R.id.main_mine_info_edit,
            R.id.main_mine_order_ll,
            R.id.main_mine_collection_rv,
            R.id.main_mine_record_ll,
            R.id.main_mine_footprint_rl,
            R.id.main_mine_address_ll,
            R.id.main_mine_news,
            R.id.main_mine_evaluate,
            R.id.main_mine_about_tutu,
            R.id.main_mine_setting
    })
    public void onClick(View v) {
        // Ids missing from the switch are ignored.
        switch (v.getId()) {
            case R.id.main_mine_info_edit:
                // The visible block, set by onResume from isLogin, serves as the login test:
                // logged-in users go to info editing, others go to login.
                if (loginRl.getVisibility() == View.VISIBLE) {
                    Navigator.openInfoEdit(context);
                } else {
                    Navigator.openLogin(context);
                }
                break;
            case R.id.main_mine_collection_rv:
                Navigator.openCollection(context);
                break;
            case R.id.main_mine_order_ll:
                Navigator.openOrderMe(context);
                break;
            case R.id.main_mine_record_ll:
                // The record, news, evaluate and setting entries show only a short toast and open
                // no screen.
                Toast.makeText(context, "该功能暂无，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_mine_footprint_rl:
                Navigator.openOrderTrack(context);
                break;
            case R.id.main_mine_address_ll:
                Navigator.openAddressList(context);
                break;
            case R.id.main_mine_news:
                Toast.makeText(context, "该功能暂无，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_mine_evaluate:
            case R.id.main_mine_setting:
                Toast.makeText(context, "该功能暂无，敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_mine_about_tutu:
                Navigator.openAboutTutu(context);
                break;
        }
    }
}
