/*
 * A small popup menu pinned to the top-right corner with help, settings and logout entries.
 * initWindow places it using the offsets from setMarginXY. initView requests the showHomeSoundBox
 * flag, wires the three buttons, and hides logout and its divider when no user is logged in. Help
 * and settings dismiss the menu and route to local pages, and settings forwards the last fetched
 * flag. Logout dismisses the menu and reports type 3 to the listener. Call setMarginXY and
 * setOnBtnClickListener before showing, since initWindow and the click handlers read them.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.launch.RingServiceManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import org.json.JSONObject;

public class RingModelMinePageMoreDialog extends RingBaseDialogFragment {
    @BindView(R.id.tv_help_btn)
    TextView helpBtn;
    @BindView(R.id.tv_setting_btn)
    TextView settingBtn;
    @BindView(R.id.tv_logout_btn)
    TextView logoutBtn;
    @BindView(R.id.line_logout)
    View lineView;
    private OnBtnClickListener mClickListener;

    /**
     * Window offsets in pixels from the right and top edges. A value of 0 means "use the default".
     */
    private int marginX;
    private int marginY;
    @Override
    protected int getLayoutId() {
        return R.layout.view_mine_page_more_dialog_layout;
    }
    public static RingModelMinePageMoreDialog create() {
        return new RingModelMinePageMoreDialog();
    }

    @Override
    protected int getAnimId() {
        return 0;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        // A zero margin falls back to a fixed dip value, so an offset of exactly 0 cannot be
        // requested. For example, marginX 0 gives dip2px(4) pixels from the right edge and marginY
        // 0 gives dip2px(40) from the top.
        lp.x = marginX != 0 ? marginX : DisplayUtil.dip2px(4.0F);
        lp.y = marginY != 0 ? marginY : DisplayUtil.dip2px(40.0F);
        lp.width = DisplayUtil.dip2px(160.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    /**
     * Holds the flag from the update-check response. It is cleared when the request starts or
     * fails, so a settings tap before the response arrives forwards it cleared.
     */
    private String showHomeSoundBox = "";

    @Override
    protected void initView() {
        super.initView();
        updateUserInformation();
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                dismiss();
                LogUtil.d("devlog","logout--tv_help_btn");
                Bundle bundle = new Bundle();
                bundle.putBoolean("SHOWMINIPALYER", false);
                // The help page is opened with the mini player hidden through the SHOWMINIPALYER
                // extra.
                RingServiceManager.routeToPage(getActivity(), "app/local/setting/help-feedback",
                        "", 0,false, bundle);
            }
        });
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                dismiss();
                //跳转到设置页面
                LogUtil.d("devlog","logout--tv_setting_btn");
                Bundle bundle = new Bundle();
                bundle.putBoolean("SHOWMINIPALYER", false);
                // Forwards whatever value the request has stored so far.
                bundle.putString("showHomeSoundBox",showHomeSoundBox);
                RingServiceManager.routeToPage(getActivity(), "app/local/setting/page",
                        "", 0, false, bundle);
            }
        });
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                dismiss();
                if (mClickListener != null) {
                    // Logout itself is left to the listener; this dialog only reports type 3 and
                    // does nothing when no listener is set.
                    mClickListener.btnClickListener(3);
                }
            }
        });
        // Login state is read once, when the view is initialised, so a login change while the menu
        // is open does not update it.
        isLogoutVisible(UserServiceManager.isLoginSuccess());
    }

    /**
     * Logout and its divider line are shown or hidden together, so no stray separator remains.
     */
    private void isLogoutVisible(boolean isLogoutVisible) {
        logoutBtn.setVisibility(isLogoutVisible ? View.VISIBLE : View.GONE);
        lineView.setVisibility(isLogoutVisible ? View.VISIBLE : View.GONE);

    }

    public RingModelMinePageMoreDialog setOnBtnClickListener(OnBtnClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public RingModelMinePageMoreDialog setMarginXY(int x, int y) {
        this.marginX = x;
        this.marginY = y;
        return this;
    }


    /**
     * 重新获取showHomeSoundBox
     */
    private void updateUserInformation() {
        // The network interceptor is built from the application context. The callbacks only write
        // showHomeSoundBox, so a response that arrives after dismissal just updates the field.
        GetRequest request = NetLoader.get(MiGuURL.getUpdateCheck());
        request.addDataModule(String.class)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<String>(){
                    @Override
                    public void onError(ApiException e) {
                        showHomeSoundBox = "";
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty body leaves the value cleared by onStart.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A missing key clears the value. A parse failure is only logged
                                // and keeps the value cleared by onStart.
                                if (jsonObject.has("showHomeSoundBox")) {
                                    String sb = jsonObject.optString("showHomeSoundBox");
                                    showHomeSoundBox = sb;
                                } else {
                                    showHomeSoundBox = "";
                                }
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showHomeSoundBox = "";
                    }

                    @Override
                    public void onFinished(boolean success) {
                        super.onFinished(success);

                    }
                });
    }

    public interface OnBtnClickListener {
        void btnClickListener(int type);
    }
}
