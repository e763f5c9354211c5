package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;

/**
 * Shows the evaluation screen and binds its submit view after the layout is set. A tap on submit
 * only displays a short success toast, and any other id falls to the empty default branch.
 */
public class UserEvaluateActivity extends BaseActivity {
    @Bind(R.id.user_evaluate_submit)
    public TextView user_evaluate_submit;

    @OnClick({
            R.id.user_evaluate_submit
    })
    public void click(View view) {
        switch (view.getId()) {

            case R.id.user_evaluate_submit:
                Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_evaluate_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }
}
