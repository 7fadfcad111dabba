package pelmezo.mobilemusic.business;

import pelmezo.mobilemusic.bean.DialogInfoBean;

import com.zendarel.rx.rxbus.RxBus;

/**
 * 彩铃业务入口：按操作类型向服务端询问下一步（RingBusinessHandler），结果经 RxBus 20000005 / 20000006
 * 交给当前页面的 RingBusinessController。付费与开通都由服务端的下一步决定，这里不做判断。
 * 操作类型：2 开通视频彩铃功能，5 订购音频彩铃，6 订购视频彩铃，7 包月，8 DIY 音频上传，9 本地视频上传，
 * 10 赠送，888 一键设置视频彩铃（结束时关闭页面）。
 */
public class RingBusinessLogic {
    /**
     * Fixed at construction; the no-argument constructor leaves all three null, and they are
     * passed to the handler as they are.
     */
    private String contentId;
    private String copyrightId;
    private String resourceType;

    public RingBusinessLogic() {
    }

    public RingBusinessLogic(String contentId, String copyrightId, String resourceType) {
        this.contentId = contentId;
        this.copyrightId = copyrightId;
        this.resourceType = resourceType;
    }

    public void startBusiness(String opType) {
        // A new handler per call means no state carries over between two requests.
        new RingBusinessHandler().requestNextOperation(opType, contentId, copyrightId, resourceType);
    }

    /**
     * 服务端随结果下发的弹窗（如上传结果），交给 RingBusinessController 按按钮显示。
     */
    public void startBusiness(DialogInfoBean dialogInfoBean) {
        RxBus.getInstance().post(20000006L, dialogInfoBean);
    }

    public void handleUploadData(DialogInfoBean dialogInfoBean) {
        startBusiness(dialogInfoBean);
    }

    public void execute(String opType) {
        startBusiness(opType);
    }

    public void doOperate(String opType) {
        startBusiness(opType);
    }

    public void order(String opType) {
        startBusiness(opType);
    }

    public void orderRing(String opType) {
        startBusiness(opType);
    }

    public void startOrder(String opType) {
        startBusiness(opType);
    }

    public void uploadRing(String opType) {
        startBusiness(opType);
    }

    public void handleAction(String opType) {
        startBusiness(opType);
    }

    public void openMonthlyIndex(String opType) {
        startBusiness(opType);
    }
}
