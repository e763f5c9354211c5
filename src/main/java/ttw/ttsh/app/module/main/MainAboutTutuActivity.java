/*
 * Shows the about screen and, when the version button is tapped, either offers an update already
 * downloaded or reports that the app is current. The choice rests on two preference entries: the
 * boolean isApkDownload and the JSON text apkInfo. apkInfo is parsed into an AppConfig whose
 * directions text fills the update dialog.
 */
package ttw.ttsh.app.module.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.model.AppConfig;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.util.JsonUtil;

public class MainAboutTutuActivity extends BaseActivity {

    @Bind(R.id.about_tutu_version_btn)
    public Button version_btn;

    private DialogPlus dialog;

    @OnClick(R.id.about_tutu_version_btn)
    public void onClick(View view) {
        // A false or missing flag means no downloaded update, so only the toast is shown.
        if (App.getInstance().getPreferences().getBoolean("isApkDownload", false)) {
            AppConfig config = JsonUtil.<AppConfig>fromJson(App.getInstance().getPreferences().getString("apkInfo", ""), AppConfig.class);
            // Unparsable or empty apkInfo yields no config, and then neither the dialog nor the
            // toast appears.
            if (config != null) {
                View updateDialogView = App.getInflater().inflate(R.layout.p_update_dialog, null);
                TextView directionsTv = (TextView) updateDialogView.findViewById(R.id.p_update_directions_tv);
                directionsTv.setText(config.directions);
                dialog = DialogPlus.newDialog(this)
                        .setGravity(Gravity.CENTER)
                        .setContentHolder(new ViewHolder(updateDialogView))
                        .setContentWidth(DensityUtil.dip2px(350.0F))
                        .setCancelable(false)
                        .setOnClickListener(new AboutTutuUpdateClickListener(this))
                        .create();
                dialog.show();
            }
        } else {
            // The toast reads that this is already the latest version.
            Toast.makeText(this, "当前为最新版本", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up version_btn in this content.
        setContentView(R.layout.main_about_tutu_activity);
        // 注册
        ButterKnife.bind(this);
    }

}
