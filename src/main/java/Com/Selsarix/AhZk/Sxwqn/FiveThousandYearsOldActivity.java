/*
 * Builds a full-screen start menu in code with four image buttons, sized from a 1920-wide design
 * to the real screen width, and routes their clicks. Enter opens Main and finishes this screen,
 * Help and About each show a picture dialog, and Exit (also reached by the Back key) asks for
 * confirmation before killing the process. Init must fill the static metrics and width first,
 * because getRatio and GetFontSize read them to size every view. getImageButton gives each button
 * three images, swapped by its touch and focus listeners, so D-pad focus is visible on screen.
 */
package Com.Selsarix.AhZk.Sxwqn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FiveThousandYearsOldActivity extends Activity implements OnClickListener, OnFocusChangeListener,
        OnTouchListener {
    /**
     * Kept as fields so onClick can tell which button was pressed by comparing view references.
     */
    ImageView ibtnForEnter, ibtnForHelp, ibtnForAbout, ibtnForExit;

    // 分辨率的设置.
    static DisplayMetrics metrics;

    /**
     * Holds the design width until Init replaces it with the real screen width; being static, the
     * value is shared by every instance of this class.
     */
    static int width = 1920;

    static int height = 1080;

    // 为了当分辨率统一时的方便.
    static int baseWidth = 1920;

    static int baseHeight = 1080;

    public void Init(WindowManager wm) {

        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;

    }

    // 用于普通字体大小.
    public float GetFontSize(int x) {
        // Scales the design size to pixels, then divides by scaledDensity because
        // TextView.setTextSize takes sp units by default; e.g. at width 1920 and scaledDensity
        // 2.0, GetFontSize(42) gives 21 sp, which is drawn as 42 pixels.
        return (getRatio(x) / metrics.scaledDensity);
    }

    public int getRatio(int x) {
        // Multiplies before dividing so integer division keeps precision, then truncates: on a
        // 1280-wide screen getRatio(210) is 140, and getRatio(10) is 12800 / 1920, which truncates
        // to 6.
        return width * x / baseWidth;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 分辨率设置.
        Init(getWindowManager());
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(0, 0, 0, 0);// 设置padding为0
        mainLayout.setGravity(Gravity.CENTER);// 内容居中显示
        mainLayout.setBackgroundResource(R.drawable.indexbg1);

        LinearLayout navigationLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, getRatio(210));
        // The 700 design-pixel top margin pushes the button row toward the bottom of the vertical,
        // centered layout.
        lp.setMargins(getRatio(10), getRatio(700), 0, 0);// 居下.

        navigationLayout.setOrientation(LinearLayout.HORIZONTAL);
        navigationLayout.setGravity(Gravity.CENTER);

        mainLayout.addView(navigationLayout, lp);

        // One params object shared by all four buttons: each gets 327 design pixels of width and
        // the row's full height.
        lp = new LinearLayout.LayoutParams(getRatio(327),
                LayoutParams.FILL_PARENT);

        // 进入,帮助,关于,退出的按钮居中显示

        ibtnForEnter = getImageButton(this, R.drawable.enter0,
                R.drawable.enter1, R.drawable.enter2);
        ibtnForEnter.setOnClickListener(this);
        navigationLayout.addView(ibtnForEnter, lp);

        ibtnForHelp = getImageButton(this, R.drawable.help0, R.drawable.help1,
                R.drawable.help2);
        ibtnForHelp.setOnClickListener(this);
        navigationLayout.addView(ibtnForHelp, lp);

        ibtnForAbout = getImageButton(this, R.drawable.about0,
                R.drawable.about1, R.drawable.about2);
        ibtnForAbout.setOnClickListener(this);
        navigationLayout.addView(ibtnForAbout, lp);

        ibtnForExit = getImageButton(this, R.drawable.exit0, R.drawable.exit1,
                R.drawable.exit2);
        ibtnForExit.setOnClickListener(this);
        navigationLayout.addView(ibtnForExit, lp);
        setContentView(mainLayout);

        // Giving Enter focus at start makes its focus listener show the focused image and gives
        // the D-pad a starting point; focusable in touch mode lets it keep focus after touch
        // input.
        ibtnForEnter.setFocusable(true);
        ibtnForEnter.setFocusableInTouchMode(true);
        ibtnForEnter.requestFocus();

    }

    @Override
    public void onClick(View v) {
        if (v == ibtnForHelp) {
            Help();
        }
        else if (v == ibtnForAbout) {
            About();
        }
        else if (v == ibtnForExit) {
            exitConfirm();
        }
        else if (v == ibtnForEnter) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing Main in the task instead of stacking
            // another, and finish removes this menu; Main starts it again when it returns.
            Intent it = new Intent();
            it.setClass(this, Main.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(it);
            finish();
        }

    }

    private void Help() {
        // The dialog's only content is an empty layout whose background image carries the help
        // page, sized to 1215 by 640 design pixels.
        final Dialog dlg = new Dialog(this, R.style.dialog);

        LinearLayout heLayout = new LinearLayout(this);// 创建显示界面的view
        heLayout.setOrientation(LinearLayout.VERTICAL);// 设定布局
        heLayout.setBackgroundResource(R.drawable.help);
        LinearLayout.LayoutParams helplp = new LinearLayout.LayoutParams(
                getRatio(1215), getRatio(640));

        dlg.addContentView(heLayout, helplp);
        dlg.show();

    }

    /**
     * Same as Help, but shows the about image.
     */
    private void About() {
        final Dialog dlg = new Dialog(this, R.style.dialog);
        LinearLayout heLayout = new LinearLayout(this);// 显示页面.
        heLayout.setOrientation(LinearLayout.VERTICAL);
        heLayout.setBackgroundResource(R.drawable.about);

        LinearLayout.LayoutParams helplp = new LinearLayout.LayoutParams(
                getRatio(1215), getRatio(640));
        dlg.addContentView(heLayout, helplp);
        dlg.show();
    }

    /**
     * Builds the exit dialog: an 828 by 455 panel holding a centered question and a row with
     * confirm and cancel buttons; confirm ends the app's process, cancel only dismisses.
     */
    private void exitConfirm() {
        final Dialog dlg = new Dialog(this, R.style.dialog);
        LinearLayout alertLayout = new LinearLayout(this);
        alertLayout.setOrientation(LinearLayout.VERTICAL);
        alertLayout.setBackgroundResource(R.drawable.abg);
        alertLayout.setPadding(getRatio(20), getRatio(20), getRatio(20),
                getRatio(20));

        // 退出的内容
        TextView text = new TextView(this);
        text.setText("确定要退出吗？");
        text.setPadding(getRatio(20), getRatio(20), getRatio(20), getRatio(10));
        text.setTextSize(GetFontSize(42));
        text.getPaint().setFakeBoldText(true);
        text.setTextColor(Color.BLACK);// 字体颜色
        text.setGravity(Gravity.CENTER);// 位置居中显示
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getRatio(828), getRatio(250));
        alertLayout.addView(text, lp);

        LinearLayout btLayout = new LinearLayout(this);
        btLayout.setOrientation(LinearLayout.HORIZONTAL);
        btLayout.setGravity(Gravity.CENTER);
        // 确定
        ImageView ib = getImageButton(this, R.drawable.confirm0,
                R.drawable.confirm1, R.drawable.confirm2);
        ib.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, then killProcess ends the whole process at once instead of
                // finishing the activity.
                dlg.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid());// 杀死进程.
            }
        });
        ib.setFocusableInTouchMode(true);

        // The same params, with 20 and 30 design-pixel side margins, are reused for the cancel
        // button so both buttons match.
        lp = new LinearLayout.LayoutParams(getRatio(200),
                getRatio(110));
        lp.setMargins(getRatio(20), 0, getRatio(30), 0);
        btLayout.addView(ib, lp);

        // 取消
        ib = getImageButton(this, R.drawable.cancel0, R.drawable.cancel1,
                R.drawable.cancel2);
        ib.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();

            }
        });
        btLayout.addView(ib, lp);
        // The button row spans the panel's width at the buttons' height.
        lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                getRatio(110));
        lp.setMargins(getRatio(20), 0, getRatio(20), 0);

        alertLayout.addView(btLayout, lp);

        // The panel's size is set both on the view itself and as the params passed to
        // addContentView.
        lp = new LinearLayout.LayoutParams(getRatio(828),
                getRatio(455));
        alertLayout.setLayoutParams(lp);
        dlg.addContentView(alertLayout, lp);
        dlg.show();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the exit confirmation instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns an ImageView acting as a button: resid is the normal image, residFocus is shown
     * while it has focus and residDown while a finger is down; static, so it needs only the
     * activity passed in.
     */
    public static ImageView getImageButton(Activity context, final int resid,
            final int residFocus, final int residDown) {
        ImageView bn = new ImageView(context);
        bn.setImageResource(resid);
        bn.setFocusable(true);
        bn.setScaleType(ScaleType.CENTER_INSIDE);

        bn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release the normal image comes back even if the view still has focus, until
                // focus changes again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((ImageView) v).setImageResource(resid);

                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ImageView) v).setImageResource(residDown);
                }
                // Returning false leaves the event unconsumed, so the view still gets the click
                // that triggers onClick.
                return false;
            }
        });

        // 焦点变化时切换图片
        bn.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((ImageView) v).setImageResource(residFocus);
                }
                else {
                    ((ImageView) v).setImageResource(resid);
                }
            }
        });

        return bn;

    }

}
