package ttw.ttsh.app.module.user;

/**
 * Passed between screens by ordinal, so reordering the constants changes what existing extras
 * mean.
 */
public enum RegisterType {
    register, // 注册
    wjmp // 重置密码
}
