/*
 * Counts down the wait after a verification code is sent, showing the seconds left on the
 * request-code button.
 */
package ttw.ttsh.app.module.user;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
  private final UserRegisterActivity activity;

  CodeCountDownTimer(UserRegisterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // Restoring the exact request label lets UserRegisterActivity.onClick accept a new code
    // request.
    activity.getyzm_btn.setText("获取验证码");
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 59400 ms left shows 59.
    activity.getyzm_btn.setText((millisUntilFinished/1000)+"重新获取");
  }
}
