/*
 * Exercises the account screens against a stub shop server started for each test, with the
 * process-wide UserModel cleared first so each test begins signed out. Screens are built with
 * Robolectric, filled through their public fields and clicked through Accounts.click. Results are
 * read from toasts, shake animations on the offending field, whether the screen finishes, and
 * UserModel. Registration and password reset get their code the way a phone would: the server
 * issues it and a simulated SMS carries it into the form. Asynchronous replies are awaited with
 * TestSupport.waitFor, and withReply swaps in a fixed server reply to test how the app treats it.
 */
package ttw.ttsh.app.user;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.user.*;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.stub.server.ShopServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration and password reset, the info and evaluate screens. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    /**
     * Kept so tests can read the code the server issued to a phone.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        Accounts.reset();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static UserModel user() {
        return UserModel.getInstance();
    }

    private UserLoginActivity login(String phone, String pass) {
        // setup() runs the activity up to resumed. The click goes through Accounts.click so that a
        // debounced login button accepts it.
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        a.phone_et.setText(phone);
        a.pass_et.setText(pass);
        Accounts.click(a.findViewById(R.id.user_login_login_btn));
        return a;
    }

    @Test
    public void signInChecksInputFirst() {
        UserLoginActivity a = login("", "secret123");
        // An empty phone number is refused on the screen itself, shaking the phone field.
        assertNotNull(a.phone_et.getAnimation());
        // "12345" is five characters, too short, so the password field shakes and the
        // short-password toast shows.
        a = login("13800000001", "12345");
        assertNotNull(a.pass_et.getAnimation());
        assertEquals("密码太短！", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // After settling, the one toast is still the short-password one, so neither attempt
        // produced a toast from a server reply.
        assertEquals(1, ShadowToast.shownToastCount()); // nothing reached the server
        assertFalse(a.isFinishing() || user().isLogin);
    }

    @Test
    public void signInStaysAfterRestart() {
        TestSupport.signUp("13800000002", "secret123");
        UserLoginActivity a = login("13800000002", "secret123");
        // The reply arrives asynchronously, and the screen finishes only on success.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
        String sid = user().sid;
        assertNotNull(sid);

        Accounts.reset(); // a new process starts empty; App.onCreate restores the saved sign-in
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The restored user has the same session id and the phone number as name.
        assertTrue(user().isLogin);
        assertEquals(sid, user().sid);
        assertEquals("13800000002", user().name);
    }

    @Test
    public void wrongPasswordDoesNotSignIn() {
        TestSupport.signUp("13800000003", "secret123");
        UserLoginActivity a = login("13800000003", "wrong-pass");
        // Waits for whichever toast the failure reply produces, then checks that it isn't the
        // success one.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing() || user().isLogin);
    }

    @Test
    public void aSignInReplyWithoutSessionSignsNobodyIn() {
        TestSupport.signUp("13800000004", "secret123");
        // A one-slot array lets the callback lambda store its result; null means no callback yet.
        Boolean[] result = {null};
        // The reply reports success, but its user carries no sid, so signIn must report false and
        // leave UserModel signed out.
        TestSupport.withReply("/user/signin", "{\"status\":{\"succeed\":1},\"data\":{\"user\":{\"name\":\"13800000004\"}}}", () -> {
            UserApi.getInstance().signIn("secret123", "13800000004", ok -> result[0] = ok);
            TestSupport.waitFor(() -> result[0] != null);
        });
        assertFalse(result[0]);
        assertFalse(user().isLogin);
    }

    @Test
    public void eyeBoxShowsAndHidesPassword() {
        // The empty phone fails validation, which leaves the screen open with "secret123" in the
        // password field.
        UserLoginActivity a = login("", "secret123");
        View eye = a.findViewById(R.id.user_login_eye_cb);
        assertTrue(a.pass_et.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertFalse(a.pass_et.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Once revealed, the field is of the plain text class and the cursor sits at the end: 9 is
        // the length of "secret123".
        assertEquals(InputType.TYPE_CLASS_TEXT, a.pass_et.getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(9, a.pass_et.getSelectionEnd());
        eye.performClick();
        assertTrue(a.pass_et.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private UserRegisterActivity register(RegisterType type) {
        // The screen takes its mode from the RegisterType ordinal stored under INT_KEY.
        Intent intent = new Intent().putExtra(ExtraKey.INT_KEY.getKey(), type.ordinal());
        return Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
    }

    /** Asks for a code on the screen; the SMS that carries it arrives. */
    private void codeBySms(UserRegisterActivity a, String phone) {
        a.phone_et.setText(phone);
        Accounts.click(a.getyzm_btn);
        // The SMS is sent only after the send-success toast, so the form is already waiting for
        // it.
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        Accounts.receiveSms("您的验证码是" + server.issuedCode(phone) + "，10分钟内有效。");
    }

    @Test
    public void codeButtonCountsDownAndSmsFillsCode() {
        UserRegisterActivity a = register(RegisterType.register);
        // A click with no phone number only shakes the field; settling shows no toast, so no code
        // was requested.
        a.getyzm_btn.performClick();
        assertNotNull(a.phone_et.getAnimation());
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        codeBySms(a, "13900000001");
        // The received SMS filled in the issued code.
        assertEquals(server.issuedCode("13900000001"), a.code_et.getText().toString());
        Accounts.receiveSms("欢迎注册，祝您购物愉快。"); // no code in it: the field keeps its code
        assertEquals(server.issuedCode("13900000001"), a.code_et.getText().toString());
        // The countdown starts at 60 seconds. After 30 s the label reads 30, and after 61 s in all
        // it has run out and the button shows its idle text again.
        assertEquals("60重新获取", a.getyzm_btn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30重新获取", a.getyzm_btn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", a.getyzm_btn.getText().toString());
    }

    @Test
    public void registerChecksFieldsInOrderThenSignsIn() {
        UserRegisterActivity a = register(RegisterType.register);
        // In register mode the button carries the p_ljjr string.
        assertEquals(a.getString(R.string.p_ljjr), a.ljjr_btn.getText().toString());
        // Fields are checked in order: phone, then password length, then code. Each click stops at
        // the first field that fails.
        Accounts.click(a.ljjr_btn);
        assertNotNull(a.phone_et.getAnimation());
        a.phone_et.setText("13900000002");
        a.pass_et.setText("12345");
        Accounts.click(a.ljjr_btn);
        assertEquals("密码太短！", ShadowToast.getTextOfLatestToast());
        a.pass_et.setText("secret123");
        Accounts.click(a.ljjr_btn);
        assertNotNull(a.code_et.getAnimation());

        codeBySms(a, "13900000002");
        Accounts.click(a.ljjr_btn);
        TestSupport.waitFor(a::isFinishing);
        // Registering also signs the new user in, under the phone number.
        assertEquals("欢迎加入土土\\(^o^)/YES!", ShadowToast.getTextOfLatestToast());
        assertTrue(user().isLogin);
        assertEquals("13900000002", user().name);
    }

    @Test
    public void resetModeResetsPassword() {
        TestSupport.signUp("13900000003", "oldpass1");
        UserRegisterActivity a = register(RegisterType.wjmp);
        // Reset mode relabels the button and hides xieyi_ll; the flow needs only phone, code and
        // the new password.
        assertEquals(a.getString(R.string.p_wjmm_ljbc_btn), a.ljjr_btn.getText().toString());
        assertEquals(View.INVISIBLE, a.xieyi_ll.getVisibility());
        codeBySms(a, "13900000003");
        a.pass_et.setText("newpass1");
        Accounts.click(a.ljjr_btn);
        TestSupport.waitFor(a::isFinishing);
        assertEquals("重置成功！", ShadowToast.getTextOfLatestToast());

        // The test signs out locally, then signs in with the new password to prove the server
        // stored it.
        Accounts.reset();
        login("13900000003", "newpass1");
        TestSupport.waitFor(() -> user().isLogin);
    }

    @Test
    public void infoScreenOpensFromMineTab() {
        TestSupport.signIn("13500000001", "secret123");
        // MainActivity opens on the tab given by MainTab.mine under INT_KEY.
        Intent mine = new Intent().putExtra(ExtraKey.INT_KEY.getKey(), MainTab.mine);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mine).setup().get();
        // The mine tab's view appears asynchronously, so the test waits for its edit button.
        TestSupport.waitFor(() -> main.findViewById(R.id.main_mine_info_edit) != null);
        main.findViewById(R.id.main_mine_info_edit).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), info.getComponent().getClassName());

        // The info screen is built from the recorded intent, as the system would start it.
        UserInfoEditActivity screen = Robolectric.buildActivity(UserInfoEditActivity.class, info).setup().get();
        assertEquals("用户名：13500000001", screen.name_tv.getText().toString());
        // A fresh account shows the ordinary-member rank and zero points.
        assertEquals("等级：普通会员", screen.rank_tv.getText().toString());
        assertEquals("积分：0", screen.points_tv.getText().toString());
        Accounts.click(screen.findViewById(R.id.user_info_edit_back_tv));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void evaluateSubmitShowsToast() {
        UserEvaluateActivity a = Robolectric.buildActivity(UserEvaluateActivity.class).setup().get();
        // Submitting needs no server, and the toast appears at once.
        a.findViewById(R.id.user_evaluate_submit).performClick();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }
}
