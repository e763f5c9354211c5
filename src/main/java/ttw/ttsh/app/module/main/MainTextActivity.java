/*
 * Shows the main_text layout and attaches a MainTextActivityClickListener, given this activity, to
 * the view with id button.
 */
package ttw.ttsh.app.module.main;

import android.os.Bundle;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;

public class MainTextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_text);

        findViewById(R.id.button).setOnClickListener(new MainTextActivityClickListener(this));
    }
}
