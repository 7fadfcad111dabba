/*
 * Extends NetResult with a dialog payload. Nothing here sets data, so it stays null unless the
 * response filled it.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

/**
 * 上传视频彩铃（本地视频或截取）的应答；code 200006 时 data 是要处理的弹窗。
 */
public class LocalMvCutUploadResult extends NetResult {
    private DialogInfoBean data;

    public DialogInfoBean getData() {
        return data;
    }
}
