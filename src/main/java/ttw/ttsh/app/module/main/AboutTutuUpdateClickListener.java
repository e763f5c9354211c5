/*
 * Handles the button clicks in the update dialog opened from the about screen. The install button
 * gets the downloaded APK through DensityUtil.getApkFile and, when one exists, hands it to the
 * system package installer with an ACTION_VIEW intent started from the owning activity. Both
 * buttons close the dialog.
 */
package ttw.ttsh.app.module.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.io.File;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.net.DensityUtil;

class AboutTutuUpdateClickListener implements OnClickListener {

    final MainAboutTutuActivity activity;

    AboutTutuUpdateClickListener(MainAboutTutuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.p_update_ljaz_btn:
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = DensityUtil.getApkFile();
                // With no downloaded file no install intent is started, but dialog.dismiss() below
                // still runs either way.
                if (file != null) {
                    // Pairing Uri.fromFile with the package-archive MIME type is what lets the
                    // system route this intent to its installer.
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                }
                dialog.dismiss();
                break;
            // This button only calls dialog.dismiss() and starts nothing.
            case R.id.p_update_yhzs_btn:
                dialog.dismiss();
                break;
        }
    }
}
