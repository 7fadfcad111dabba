package pelmezo.mobilemusic.bean;

/**
 * 订购流程共用的标志。
 */
public class OrderRingConstant {
    /**
     * 彩铃功能开通流程是否进行中：开通页发起时置 true，结束后置 false。
     */
    public static boolean sRingFunctionFlag = false;
}
