/*
 * Carries one ring business-flow message. Both fields are mutable and start as null and false, so
 * a message built without setHasFinishSuccess reads as not finished successfully.
 */
package pelmezo.mobilemusic.bean;

/**
 * 彩铃业务流程经 RxBus 20000005 发出的消息：开始/结束标志、操作码或要打开的地址。
 */
public class RingBusinessBean {
    private String message;
    private boolean hasFinishSuccess;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isHasFinishSuccess() {
        return hasFinishSuccess;
    }

    public void setHasFinishSuccess(boolean hasFinishSuccess) {
        this.hasFinishSuccess = hasFinishSuccess;
    }
}
