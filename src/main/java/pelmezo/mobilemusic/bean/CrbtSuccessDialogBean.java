/*
 * Mutable holder of three values set and read through plain accessors with no validation; an unset
 * flag reads false and unset strings read null.
 */
package pelmezo.mobilemusic.bean;

/**
 * 彩铃提示弹窗数据
 */
public class CrbtSuccessDialogBean {
    //功能类型
    private String functionType;
    //是否有开彩铃成功状态
    private boolean hasCrbtOpenSuccess;
    //返回提示语
    private String resultMsg;

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    /**
     * The getter keeps the is prefix in front of the full field name, so it is
     * isHasCrbtOpenSuccess.
     */
    public boolean isHasCrbtOpenSuccess() {
        return hasCrbtOpenSuccess;
    }

    public void setHasCrbtOpenSuccess(boolean hasCrbtOpenSuccess) {
        this.hasCrbtOpenSuccess = hasCrbtOpenSuccess;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
