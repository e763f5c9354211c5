package ttw.ttsh.app.module.sweep.utils;

/**
 * 类的介绍:二维码解码状态
 */
enum DecodeState {
    /**
     * CaptureHandler asks for a new frame only from SUCCESS.
     */
    PREVIEW,// 预览
    SUCCESS,// 成功
    DONE;// 跳出
}
