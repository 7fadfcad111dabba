/*
 * Shows a dialog that runs a local music scan and reports its progress. startScan sets the button
 * to "cancel", spins the image and starts a MusicScanTask that posts messages to the private
 * handler. The handler updates the count text for progress messages. On the finish message it
 * dismisses the dialog, notifies the handler passed to setMyHandler, stops the animation and posts
 * an RxBus event. initViews runs in the constructor, so the views exist before setListeners or
 * startScan is called.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.scantask.MusicScanTask;

import com.zendarel.android.WeakHandler;
import com.zendarel.auto_test_by_desc.AutoTestDialog;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;

/**
 * Callers attach the cancel behaviour through setListeners and read scanMusicTask directly once
 * startScan has run.
 */
public class LocalScanDialog extends AutoTestDialog {

    public Button cancel_scan_btn;
    public ImageView scan_img;
    private Activity context;
    private TextView scan_count;

    public MusicScanTask scanMusicTask;



    public LocalScanDialog(Activity context, int theme_Holo_Light_Dialog_NoActionBar) {
        super(context, theme_Holo_Light_Dialog_NoActionBar);
        this.context = context;
        initViews();

    }

    /**
     * Receives the scan task's messages and branches on their what codes. The progress code
     * carries the running count in arg2, so arg2 = 5 shows the "scanned 5 songs" text.
     */
    private WeakHandler handler = new WeakHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1008705:
                {
                    scan_count.setText("正在准备扫描......");
                    break;
                }
                case 1008703:
                {
                    int current = msg.arg2;
                    scan_count.setText("已扫描" + current + "首歌曲");

                    break;
                }
                case 1008704:
                {
                    // The finish branch runs in this order: finish the task's scan state, close
                    // the dialog, notify myHandler, then update the UI. myHandler has to be set
                    // through setMyHandler before the scan ends, because it is used here with no
                    // null check.
                    MusicScanTask.finishScan(BaseApplication.getApplication());
                    //关闭dialog
                    if(context != null && !context.isFinishing()) {
                        if(isShowing()) {
                            dismiss();
                        }
                    }

                    //通知扫描完成
                    myHandler.sendEmptyMessage(1);

                    //清除动画
                    scan_img.clearAnimation();

                    // The dialog may already be dismissed here, so this text only matters if it
                    // stayed open.
                    cancel_scan_btn.setText("完成");
                    RxBus.getInstance().post(1008706L, "");
                    break;
                }
            }
        }
    };

    public void setListeners(View.OnClickListener onClickListener) {
        cancel_scan_btn.setOnClickListener(onClickListener);
    }

    /**
     * 加载组件
     */
    private void initViews() {
        View contentView = View.inflate(context, R.layout.local_scan_songs_dialog, null);
        setContentView(contentView);
        scan_img = (ImageView) contentView.findViewById(R.id.scan_img);
        scan_count = (TextView) contentView.findViewById(R.id.scan_count);
        cancel_scan_btn = (Button) contentView.findViewById(R.id.cancel_scan_btn);
    }

    /**
     * 开始扫描
     */
    public void startScan() {

        //设置“取消”
        cancel_scan_btn.setText("取消");

        //开启动画
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scan_local_songs_circle_anim);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        // The image is null-checked here but used without a check in the finish branch and in
        // dismiss.
        if (scan_img != null) {
            scan_img.startAnimation(anim);
        }

        //开始扫描
        scanMusicTask = new MusicScanTask(context, handler, true);
        // The handler passed here receives every progress and finish message. The task runs with
        // the single argument "editSongs".
        scanMusicTask.execute("editSongs");
    }


    @Override
    public void dismiss() {

        // Closes only when there is no owner activity or it is not finishing. Otherwise the dialog
        // and its animation are left untouched.
        if (getOwnerActivity() == null || !getOwnerActivity().isFinishing())

        {
            super.dismiss();

            scan_img.clearAnimation();
        }
    }

    /**
     * Takes the handler that receives an empty message with what = 1 when the scan completes.
     */
    public void setMyHandler(WeakHandler myHandler) {
        this.myHandler = myHandler;
    }

    private WeakHandler myHandler;
}
