/*
 * A full-screen Android activity that shows one group of list buttons beside a scrolling text pane
 * and a picture, and loads the text and picture for whichever entry the user focuses or clicks.
 * The group comes from the integer extra "tag" in the launching intent (1 to 5), and each group
 * creates only its own buttons. Every entry has a number in the field tag (1 to 20) that picks
 * asset file tN.txt and drawable piN, and the focus, click and key handlers all read or write that
 * number. Every size is scaled from a 1920x1080 design grid to the real screen through width() and
 * height(), which need Init to run first.
 */
package Com.Selsarix.AhZk.Sxwqn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/**
 * The activity itself is the click listener for every list button and for the return image, and
 * the key listener for the text pane, so onClick and onKey tell callers apart by comparing the
 * view against the fields.
 */
public class Content extends Activity implements View.OnClickListener,
OnKeyListener {
	
	/**
	 * Stays null until Init fills it, so GetFontSize must not be called before Init.
	 */
	static DisplayMetrics metrics;
 
	/**
	 * Number of the entry whose text is shown: 1-2, 3-5, 6-11, 12-18 or 19-20 depending on the
	 * group. It is 0 until onCreate assigns it, and the focus and key handlers use it to pick
	 * which button to touch.
	 */
	int tag;
	boolean falg;
	/**
	 * Design resolution that every layout number in this class refers to. width and height start
	 * equal to it, so scaling does nothing until Init stores the real screen size.
	 */
	static int baseWidth = 1920, baseHeight = 1080; 
	static int width = 1920, height = 1080; 
	
    
	/**
	 * Reads the default display's pixel size into the static fields that width(), height() and
	 * GetFontSize() divide against. It must run before any layout is built, and onCreate calls it
	 * first for that reason.
	 */
	public static void Init(WindowManager wm) {
		metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		Log.d("AppHelper.Init", "width=" + width + ",height=" + height);
	}

	/**
	 * Converts a design-grid size to pixels and then to scaled units for TextView.setTextSize,
	 * whose default unit is sp. For example, on a 1280-wide screen with scaledDensity 1.5, size 38
	 * gives width(38) = 25 px, and 25 / 1.5 ≈ 16.7 sp, which renders back to about 25 px.
	 */
	public static float GetFontSize(int size) {
		return width(size) / metrics.scaledDensity;
	}

	/**
	 * Scales a horizontal design value with integer arithmetic, multiplying before dividing so
	 * that small sizes keep precision. For example, on a 1280-wide screen width(275) = 1280 * 275
	 * / 1920 = 183 (the fraction .33 is dropped).
	 */
	public static int width(int size) {
		return width * size / baseWidth;
	}

	/**
	 * Vertical counterpart of width(). For example, on a 720-high screen height(88) = 720 * 88 /
	 * 1080 = 58, with .67 truncated.
	 */
	public int height(int size) {
		return height * size / baseHeight;
	}


	/**
	 * Root of the view tree: a vertical stack of three rows. The rows are tipLayout (header
	 * image), topLayout (list, text pane and picture side by side) and bottomLayout (return image
	 * at the right).
	 */
	LinearLayout mainLayout;
	LinearLayout tipLayout;
	TextView tx;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	ImageView imgreturn;

	LinearLayout listLayout;
	LinearLayout conLayout;
	ScrollView sv;
	TextView con;
	/**
	 * Scratch layout-params object that is rebuilt before each addView. Each view keeps the object
	 * it was added with, so reassigning lp afterwards does not affect views already added.
	 */
	LayoutParams lp;

	LinearLayout picLayout;
	ImageView pic;

	/**
	 * Only the buttons of the group chosen in onCreate are ever created, and the rest stay null.
	 * Any code that touches a button must therefore only do so for tag values belonging to the
	 * same group.
	 */
	Button img1;
	Button img2;
	Button img3;
	Button img4;
	Button img5;
	Button img6;
	Button img7;
	Button img8;
	Button img9;
	Button img10;
	Button img11;
	Button img12;
	Button img13;
	Button img14;
	Button img15;
	Button img16;
	Button img17;
	Button img18;
	Button img19;
	Button img20;


	/**
	 * Builds the whole view tree in code, then fills the list column with the buttons of the
	 * requested group, shows that group's first entry and gives it focus.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before any width()/height()/GetFontSize call below, otherwise sizes use the
		// 1920x1080 defaults and GetFontSize dereferences a null metrics.
		Init(this.getWindowManager());
		Intent it = getIntent();
		// When the extra is missing the value is 0, which matches none of the group branches
		// further down. The list column is then left empty, and the text pane keeps t1.txt.
		int tab = it.getIntExtra("tag", 0);

		mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.LEFT);
		mainLayout.setBackgroundResource(R.drawable.contentbg);
	
		tipLayout = new LinearLayout(this);
		tipLayout.setOrientation(LinearLayout.HORIZONTAL);
		tipLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Header row 148 design units high. The header image inside is 280x80 and is inset 103
		// units from the left.
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, height(148));
		mainLayout.addView(tipLayout, lp);

		tx = new TextView(this);
		tx.setBackgroundResource(R.drawable.pp1);
		lp = new LayoutParams(width(280), height(80));
		lp.setMargins(width(103), 0, 0, 0);
		tipLayout.addView(tx, lp);

		topLayout = new LinearLayout(this);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		topLayout.setGravity(Gravity.LEFT);
		// Middle row holding, left to right, the list column, the text pane and the picture.
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, height(774));
		mainLayout.addView(topLayout, lp);

		bottomLayout = new LinearLayout(this);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomLayout.setGravity(Gravity.RIGHT);
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, height(160));
		mainLayout.addView(bottomLayout, lp);

		// Normal, focused and pressed images for the return control. getImage swaps between them
		// on focus and touch.
		imgreturn = getImage(this, R.drawable.return0, R.drawable.return1,
				R.drawable.return2);
		// This id lets the text pane name the return image as its next focus target below.
		imgreturn.setId(1000);
		imgreturn.setOnClickListener(this);
		lp = new LayoutParams(width(205), height(205));
		lp.setMargins(0, 0, width(50), 0);
		bottomLayout.addView(imgreturn, lp);

		listLayout = new LinearLayout(this);
		listLayout.setOrientation(LinearLayout.VERTICAL);
		listLayout.setGravity(Gravity.RIGHT
				| Gravity.CENTER_VERTICAL);
		// Fixed-width column of list buttons, stacked vertically and offset 175 units from the
		// left edge.
		lp = new LayoutParams(width(275), LayoutParams.MATCH_PARENT);
		lp.setMargins(width(175), 0, 0, 0);
		topLayout.addView(listLayout, lp);

		conLayout = new LinearLayout(this);
		conLayout.setOrientation(LinearLayout.HORIZONTAL);
		conLayout.setGravity(Gravity.CENTER);
		lp = new LayoutParams(width(605), height(700));
		topLayout.addView(conLayout, lp);

		sv = new ScrollView(this);
		sv.setScrollbarFadingEnabled(true);
		// When focus moves into the text pane, the current entry's button is painted bg2 and every
		// other button of the same group is reset to bg. The entry stays marked while the button
		// itself no longer has focus.
		sv.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					// Keeps the scrollbar visible while the pane is focused. It goes back to
					// fading when focus leaves.
					view.setScrollbarFadingEnabled(false);
					// Each branch only touches buttons of tag's own group, matching which buttons
					// onCreate created. Adding an entry means extending the group in both places,
					// or a null button gets dereferenced here.
					if (tag == 1) {
						img1.setBackgroundResource(R.drawable.bg2);
						img2.setBackgroundResource(R.drawable.bg);
					} else if (tag == 2) {
						img2.setBackgroundResource(R.drawable.bg2);
						img1.setBackgroundResource(R.drawable.bg);
					} else if (tag == 3) {
						img3.setBackgroundResource(R.drawable.bg2);
						img4.setBackgroundResource(R.drawable.bg);
						img5.setBackgroundResource(R.drawable.bg);
					} else if (tag == 4) {
						img4.setBackgroundResource(R.drawable.bg2);
						img3.setBackgroundResource(R.drawable.bg);
						img5.setBackgroundResource(R.drawable.bg);
					} else if (tag == 5) {
						img5.setBackgroundResource(R.drawable.bg2);
						img4.setBackgroundResource(R.drawable.bg);
						img3.setBackgroundResource(R.drawable.bg);
					} else if (tag == 6) {
						img6.setBackgroundResource(R.drawable.bg2);
						img7.setBackgroundResource(R.drawable.bg);
						img8.setBackgroundResource(R.drawable.bg);
						img9.setBackgroundResource(R.drawable.bg);
						img10.setBackgroundResource(R.drawable.bg);
						img11.setBackgroundResource(R.drawable.bg);
					} else if (tag == 7) {
						img7.setBackgroundResource(R.drawable.bg2);
						img6.setBackgroundResource(R.drawable.bg);
						img8.setBackgroundResource(R.drawable.bg);
						img9.setBackgroundResource(R.drawable.bg);
						img10.setBackgroundResource(R.drawable.bg);
						img11.setBackgroundResource(R.drawable.bg);
					} else if (tag == 8) {
						img8.setBackgroundResource(R.drawable.bg2);
						img7.setBackgroundResource(R.drawable.bg);
						img6.setBackgroundResource(R.drawable.bg);
						img9.setBackgroundResource(R.drawable.bg);
						img10.setBackgroundResource(R.drawable.bg);
						img11.setBackgroundResource(R.drawable.bg);
					} else if (tag == 9) {
						img9.setBackgroundResource(R.drawable.bg2);
						img7.setBackgroundResource(R.drawable.bg);
						img8.setBackgroundResource(R.drawable.bg);
						img6.setBackgroundResource(R.drawable.bg);
						img10.setBackgroundResource(R.drawable.bg);
						img11.setBackgroundResource(R.drawable.bg);
					} else if (tag == 10) {
						img10.setBackgroundResource(R.drawable.bg2);
						img7.setBackgroundResource(R.drawable.bg);
						img8.setBackgroundResource(R.drawable.bg);
						img9.setBackgroundResource(R.drawable.bg);
						img6.setBackgroundResource(R.drawable.bg);
						img11.setBackgroundResource(R.drawable.bg);
					} else if (tag == 11) {
						img11.setBackgroundResource(R.drawable.bg2);
						img7.setBackgroundResource(R.drawable.bg);
						img8.setBackgroundResource(R.drawable.bg);
						img9.setBackgroundResource(R.drawable.bg);
						img10.setBackgroundResource(R.drawable.bg);
						img6.setBackgroundResource(R.drawable.bg);
					} else if (tag == 12) {
						img12.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 13) {
						img13.setBackgroundResource(R.drawable.bg2);
						img12.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 14) {
						img14.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img12.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 15) {
						img15.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img12.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 16) {
						img16.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img12.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 17) {
						img17.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img12.setBackgroundResource(R.drawable.bg);
						img18.setBackgroundResource(R.drawable.bg);
					} else if (tag == 18) {
						img18.setBackgroundResource(R.drawable.bg2);
						img13.setBackgroundResource(R.drawable.bg);
						img14.setBackgroundResource(R.drawable.bg);
						img15.setBackgroundResource(R.drawable.bg);
						img16.setBackgroundResource(R.drawable.bg);
						img17.setBackgroundResource(R.drawable.bg);
						img12.setBackgroundResource(R.drawable.bg);
					} else if (tag == 19) {
						img19.setBackgroundResource(R.drawable.bg2);
						img20.setBackgroundResource(R.drawable.bg);
					} else if (tag == 20) {
						img20.setBackgroundResource(R.drawable.bg2);
						img19.setBackgroundResource(R.drawable.bg);
					}
				} else if (!hasFocus) {
					view.setScrollbarFadingEnabled(true);
				}
			}
		});
		// Lets onKey send DPAD_LEFT from the pane back to the selected list entry.
		sv.setOnKeyListener(this);
		// Focus search downward from the pane targets the return image, which was given id 1000
		// above.
		sv.setNextFocusDownId(1000);

		con = new TextView(this);
		// Placeholder content. Each group branch below replaces it with the group's first file.
		con.setText(getFromAssets("t1.txt"));
		// Text size 36 on the design grid, converted to sp by GetFontSize.
		con.setTextSize(GetFontSize(36));
		con.setTextColor(0);
		con.setLineSpacing(1.5f, 1.5f);
		con.getPaint().setFakeBoldText(true);
		// Padding is scaled per axis: left and right use the width ratio, top uses the height
		// ratio.
		con.setPadding(width(40), height(50), width(30), 0);
		con.setTextColor(getResources().getColor(R.color.txtcolor));
		con.setGravity(Gravity.LEFT | Gravity.TOP);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sv.addView(con, lp);
		lp = new LayoutParams(width(580), height(600));
		conLayout.addView(sv, lp);

		picLayout = new LinearLayout(this);
		picLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		lp = new LayoutParams(width(592), LayoutParams.MATCH_PARENT);
		lp.setMargins(width(20), 0, 0, 0);
		topLayout.addView(picLayout, lp);

		pic = new ImageView(this);
		pic.setBackgroundResource(R.drawable.pi1);
		lp = new LayoutParams(width(592), LayoutParams.MATCH_PARENT);
		picLayout.addView(pic, lp);

		// Each branch sets the header image, adds that group's buttons at 275x88 design units,
		// loads its first entry's text and picture, and focuses its first button. Tab 1 covers
		// entries 1-2, tab 2 entries 3-5, tab 3 entries 6-11, tab 4 entries 12-18 and tab 5
		// entries 19-20.
		if (tab == 1) {

			// Background bg when idle and pressed, bg1 when focused. Focusing also loads the
			// entry's content through getButton's focus listener.
			img1 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img1.setText("史前时代");
			img1.setTextSize(GetFontSize(38));
			img1.setOnClickListener(this) ;
			tx.setBackgroundResource(R.drawable.pp1);
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img1, lp);

			img2 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img2.setText("启蒙时代");
			img2.setTextSize(GetFontSize(38));
			img2.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img2, lp);

			con.setText(getFromAssets("t1.txt"));
			pic.setBackgroundResource(R.drawable.pi1);
			// Set directly as well, because the pane's focus listener and onKey read tag to find
			// the current button.
			tag = 1;
			img1.setFocusable(true);
			img1.setFocusableInTouchMode(true);
			// Puts D-pad focus on the first entry, so a remote can move through the list at once.
			img1.requestFocus();

		} else if (tab == 2) {

			tx.setBackgroundResource(R.drawable.pp2);

			img3 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img3.setText("夏");
			img3.setTextSize(GetFontSize(38));
			img3.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img3, lp);

			img4 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img4.setText("商");
			img4.setTextSize(GetFontSize(38));
			img4.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img4, lp);

			img5 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img5.setText("西周");
			img5.setTextSize(GetFontSize(38));
			img5.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img5, lp);

			con.setText(getFromAssets("t3.txt"));
			pic.setBackgroundResource(R.drawable.pi3);
			tag = 3;
			img3.setFocusable(true);
			img3.setFocusableInTouchMode(true);
			img3.requestFocus();

		} else if (tab == 3) {
			
			tx.setBackgroundResource(R.drawable.pp3);
			
			img6 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img6.setText("春秋战国");
			img6.setTextSize(GetFontSize(38));
			img6.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img6, lp);
			
			img7 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img7.setText("秦");
			img7.setTextSize(GetFontSize(38));
			img7.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img7, lp);
			
			img8 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img8.setText("汉");
			img8.setTextSize(GetFontSize(38));
			img8.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img8, lp);
			
			img9 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img9.setText("三国");
			img9.setTextSize(GetFontSize(38));
			img9.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img9, lp);
			
			img10 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img10.setText("两晋");
			img10.setTextSize(GetFontSize(38));
			img10.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img10, lp);
			
			img11 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img11.setText("南北朝");
			img11.setTextSize(GetFontSize(38));
			img11.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img11, lp);
			
			con.setText(getFromAssets("t6.txt"));
			pic.setBackgroundResource(R.drawable.pi6);
			tag = 6;
			img6.setFocusable(true);
			img6.setFocusableInTouchMode(true);
			img6.requestFocus();
			
		}  else if (tab == 4) {
			
			tx.setBackgroundResource(R.drawable.pp4);
			
			img12 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img12.setText("隋");
			img12.setTextSize(GetFontSize(38));
			img12.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img12, lp);
			
			img13 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img13.setText("唐");
			img13.setTextSize(GetFontSize(38));
			img13.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img13, lp);
			
			img14 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img14.setText("五代");
			img14.setTextSize(GetFontSize(38));
			img14.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img14, lp);
			
			img15 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img15.setText("宋");
			img15.setTextSize(GetFontSize(38));
			img15.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img15, lp);
			
			img16 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img16.setText("元");
			img16.setTextSize(GetFontSize(38));
			img16.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img16, lp);
			
			img17 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img17.setText("明");
			img17.setTextSize(GetFontSize(38));
			img17.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img17, lp);
			
			img18 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img18.setText("清");
			img18.setTextSize(GetFontSize(38));
			img18.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img18, lp);
			
			con.setText(getFromAssets("t12.txt"));
			pic.setBackgroundResource(R.drawable.pi12);
			tag = 12;
			img12.setFocusable(true);
			img12.setFocusableInTouchMode(true);
			img12.requestFocus();
			
		}  else if (tab == 5) {
			
			tx.setBackgroundResource(R.drawable.pp5);
			
			img19 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img19.setText("旧民主时期");
			img19.setTextSize(GetFontSize(38));
			img19.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img19, lp);
			
			img20 = getButton(this, R.drawable.bg, R.drawable.bg1, R.drawable.bg);
			img20.setText("新民主时期");
			img20.setTextSize(GetFontSize(38));
			img20.setOnClickListener(this) ;
			lp = new LayoutParams(width(275), height(88));
			listLayout.addView(img20, lp);
			
			con.setText(getFromAssets("t19.txt"));
			pic.setBackgroundResource(R.drawable.pi19);
			tag = 19;
			img19.setFocusable(true);
			img19.setFocusableInTouchMode(true);
			img19.requestFocus();
			
		}
		
		// The tree is complete only at this point, so it is attached as the whole window content.
		setContentView(mainLayout);
		
	}
	
	/**
	 * Only DPAD_LEFT on the text pane is acted on. Key action is not checked, so both the down and
	 * up events move focus to the button of the current tag.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Pressing left inside the text area moves focus back to the selected list entry
		if (v == sv) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				switch (tag) {
				case 1:
					img1.setFocusable(true);
					img1.requestFocus();

					break;
				case 2:
					img2.setFocusable(true);
					img2.requestFocus();
					break;
				case 3:
					img3.setFocusable(true);
					img3.requestFocus();
					break;
				case 4:
					img4.setFocusable(true);
					img4.requestFocus();
					break;
				case 5:
					img5.setFocusable(true);
					img5.requestFocus();
					break;
				case 6:
					img6.setFocusable(true);
					img6.requestFocus();
					break;
				case 7:
					img7.setFocusable(true);
					img7.requestFocus();
					break;
				case 8:
					img8.setFocusable(true);
					img8.requestFocus();
					break;
				case 9:
					img9.setFocusable(true);
					img9.requestFocus();
					break;
				case 10:
					img10.setFocusable(true);
					img10.requestFocus();
					break;
				case 11:
					img11.setFocusable(true);
					img11.requestFocus();
					break;
				case 12:
					img12.setFocusable(true);
					img12.requestFocus();
					break;
				case 13:
					img13.setFocusable(true);
					img13.requestFocus();
					break;
				case 14:
					img14.setFocusable(true);
					img14.requestFocus();
					break;
				case 15:
					img15.setFocusable(true);
					img15.requestFocus();
					break;
				case 16:
					img16.setFocusable(true);
					img16.requestFocus();
					break;
				case 17:
					img17.setFocusable(true);
					img17.requestFocus();
					break;
				case 18:
					img18.setFocusable(true);
					img18.requestFocus();
					break;
				case 19:
					img19.setFocusable(true);
					img19.requestFocus();
					break;
				case 20:
					img20.setFocusable(true);
					img20.requestFocus();
					break;			
				default:
					break;
				}
			}
		}
		// Returns false so the event is not consumed and normal key handling still runs after the
		// focus change.
		return false;
	}
	


	/**
	 * Builds a focusable ImageView that shows resid normally, residFocus while focused and
	 * residDown while a touch is held. It swaps the image content, not the background.
	 */
	public ImageView getImage(Activity context, final int resid,
                              final int residFocus, final int residDown) {
		ImageView bn = new ImageView(context);
		bn.setImageResource(resid);
		bn.setFocusable(true);
		bn.setScaleType(ScaleType.CENTER_INSIDE);

		bn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A press shows the pressed image and a release restores the normal one. Other
				// touch actions leave it unchanged.
				if (event.getAction() == MotionEvent.ACTION_UP)
					((ImageView) v).setImageResource(resid);
				else if (event.getAction() == MotionEvent.ACTION_DOWN)
					((ImageView) v).setImageResource(residDown);

				// Not consuming the touch lets the view still produce a click, so onClick runs for
				// the return image.
				return false;
			}
		});

		// Swaps between the focused and normal images as focus comes and goes.
		bn.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					((ImageView) v).setImageResource(residFocus);
				} else {
					((ImageView) v).setImageResource(resid);
				}
			}
		});
		return bn;
	}

	/**
	 * Builds a focusable Button with background states like getImage, plus a focus listener. When
	 * the button gains focus, the listener makes it the current entry by updating tag, the text
	 * and the picture, just as a click does. D-pad movement through the list therefore changes
	 * content without a click.
	 */
	public Button getButton(Activity context, final int resid,
                            final int residFocus, final int residDown) {
		Button bn = new Button(context);
		bn.setBackgroundResource(resid);
		bn.setFocusable(true);
		bn.setPadding(0, 0, 0, 0);

		bn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press and release background swap as in getImage. Returning false keeps
				// onClick working.
				if (event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(resid);
				else if (event.getAction() == MotionEvent.ACTION_DOWN)
					v.setBackgroundResource(residDown);

				return false;
			}
		});

		bn.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus shows residFocus and then loads content for whichever field this
				// button is. Losing focus restores resid.
				if (hasFocus) {
					v.setBackgroundResource(residFocus);
					// Same mapping as onClick: button N sets tag N and loads tN.txt and piN, so
					// the two chains must be kept in step.
					if (v == img1) {
						tag = 1;
						con.setText(getFromAssets("t1.txt"));
						// Resets the pane to the top so new text is not shown from the previous
						// entry's scroll offset.
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi1);
					} else if (v == img2) {
						tag = 2;
						con.setText(getFromAssets("t2.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi2);
					} else if (v == img3) {
						tag = 3;
						con.setText(getFromAssets("t3.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi3);
					} else if (v == img4) {
						tag = 4;
						con.setText(getFromAssets("t4.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi4);
					} else if (v == img5) {
						tag = 5;
						con.setText(getFromAssets("t5.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi5);
					} else if (v == img6) {
						tag = 6;
						con.setText(getFromAssets("t6.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi6);
					} else if (v == img7) {
						tag = 7;
						con.setText(getFromAssets("t7.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi7);
					} else if (v == img8) {
						tag = 8;
						con.setText(getFromAssets("t8.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi8);
					} else if (v == img9) {
						tag = 9;
						con.setText(getFromAssets("t9.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi9);
					} else if (v == img10) {
						tag = 10;
						con.setText(getFromAssets("t10.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi10);
					} else if (v == img11) {
						tag = 11;
						con.setText(getFromAssets("t11.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi11);
					}  else if (v == img12) {
						tag = 12;
						con.setText(getFromAssets("t12.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi12);
					} else if (v == img13) {
						tag = 13;
						con.setText(getFromAssets("t13.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi13);
					} else if (v == img14) {
						tag = 14;
						con.setText(getFromAssets("t14.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi14);
					} else if (v == img15) {
						tag = 15;
						con.setText(getFromAssets("t15.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi15);
					} else if (v == img16) {
						tag = 16;
						con.setText(getFromAssets("t16.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi16);
					} else if (v == img17) {
						tag = 17;
						con.setText(getFromAssets("t17.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi17);
					} else if (v == img18) {
						tag = 18;
						con.setText(getFromAssets("t18.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi18);
					} else if (v == img19) {
						tag = 19;
						con.setText(getFromAssets("t19.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi19);
					} else if (v == img20) {
						tag = 20;
						con.setText(getFromAssets("t20.txt"));
						sv.scrollTo(0, 0);
						pic.setBackgroundResource(R.drawable.pi20);
					}
				} else {
					// Restores the idle background. The pane's focus listener may then repaint the
					// current entry as bg2.
					v.setBackgroundResource(resid);
				}
			}
		});
		return bn;
	}
	
	/**
	 * Opens an asset by name, reads it into one byte array sized from available(), and decodes it
	 * as UTF-8. Any exception, such as a missing file, is printed, and the empty string is
	 * returned, so the pane then shows no text.
	 */
	public String getFromAssets(String fileName){
		String result = "";
		try {
			InputStream in = getResources().getAssets().open(fileName);   
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			// Apache HTTP helper that turns the bytes into a String using the named charset.
			result = EncodingUtils.getString(buffer, "utf-8");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Back finishes this activity directly and reports the key as handled. All other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * A click on a list button does the same as focusing it: set tag, load the text, scroll to the
	 * top and show the picture. A click on the return image closes the activity.
	 */
	@Override
	public void onClick(View v) {
		if (v == img1) {
			tag = 1;
			con.setText(getFromAssets("t1.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi1);
		} else if (v == img2) {
			tag = 2;
			con.setText(getFromAssets("t2.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi2);
		} else if (v == img3) {
			tag = 3;
			con.setText(getFromAssets("t3.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi3);
		} else if (v == img4) {
			tag = 4;
			con.setText(getFromAssets("t4.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi4);
		} else if (v == img5) {
			tag = 5;
			con.setText(getFromAssets("t5.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi5);
		} else if (v == img6) {
			tag = 6;
			con.setText(getFromAssets("t6.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi6);
		} else if (v == img7) {
			tag = 7;
			con.setText(getFromAssets("t7.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi7);
		} else if (v == img8) {
			tag = 8;
			con.setText(getFromAssets("t8.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi8);
		} else if (v == img9) {
			tag = 9;
			con.setText(getFromAssets("t9.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi9);
		} else if (v == img10) {
			tag = 10;
			con.setText(getFromAssets("t10.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi10);
		} else if (v == img11) {
			tag = 11;
			con.setText(getFromAssets("t11.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi11);
		}  else if (v == img12) {
			tag = 12;
			con.setText(getFromAssets("t12.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi12);
		} else if (v == img13) {
			tag = 13;
			con.setText(getFromAssets("t13.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi13);
		} else if (v == img14) {
			tag = 14;
			con.setText(getFromAssets("t14.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi14);
		} else if (v == img15) {
			tag = 15;
			con.setText(getFromAssets("t15.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi15);
		} else if (v == img16) {
			tag = 16;
			con.setText(getFromAssets("t16.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi16);
		} else if (v == img17) {
			tag = 17;
			con.setText(getFromAssets("t17.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi17);
		} else if (v == img18) {
			tag = 18;
			con.setText(getFromAssets("t18.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi18);
		} else if (v == img19) {
			tag = 19;
			con.setText(getFromAssets("t19.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi19);
		} else if (v == img20) {
			tag = 20;
			con.setText(getFromAssets("t20.txt"));
			sv.scrollTo(0, 0);
			pic.setBackgroundResource(R.drawable.pi20);
		} else if (v == imgreturn) {
			finish();
		}
		
	}

}
