package ttw.ttsh.app.module.main;

/**
 * When posted and run, this calls the welcome activity's goToMain on the thread that runs it.
 */
class WelcomeStartRunnable implements Runnable {

  final WelcomeActivity activity;

  WelcomeStartRunnable(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.goToMain();
  }
}
