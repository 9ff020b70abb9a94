/*
 * Shows the second screen: a column of five image entries and a return button over a background,
 * with looping music started on create. Clicking an entry opens Content with its number, 1 to 5,
 * as the "tag" extra; the return button, Back, or Enter/center on the return button stop the music
 * and go back to FiveThousandYearsOldActivity. getImage's focus listener records the last focused
 * entry in imgstatus, and onKey uses it so Left or Up from the return button goes back to that
 * entry. onDestroy stops and releases the player.
 */
package Com.Selsarix.AhZk.Sxwqn;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

public class Main extends Activity implements OnClickListener, OnKeyListener{

	/**
	 * selectLayout holds the five entries in a column; returnLayout sits to its right and pins the
	 * return button to its bottom-right corner.
	 */
	LinearLayout mainLayout,selectLayout,returnLayout;
	ImageView img1,img2,img3,img4,img5,imgreturn;
	LinearLayout.LayoutParams lp;
	static int baseWidth = 1920;
	static int baseHeight = 1080;
	/**
	 * Number, 1 to 5, of the entry that last gained focus; focus on the return button leaves it
	 * unchanged.
	 */
	int imgstatus = 1;
	/**
	 * Stays null if MediaPlayer.create returns null and is set to null in onDestroy, so every use
	 * checks for null first.
	 */
	MediaPlayer media;
	public int getRatio(int x){
		// Uses the instance width, which is 1920 until onCreate reads the screen; e.g. on a
		// 1280-wide screen getRatio(528) is 675840 / 1920 = 352.
		return width*x/baseWidth;
	}
	int width =1920;
	int height = 1080;
  	@Override
  	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置音乐
        try{
	        // Any exception from creating or starting the player is caught and printed, so the
	        // screen still loads without music.
	        media = MediaPlayer.create(this, R.raw.shangxiamusic);
	        media.setLooping(true);
	        media.start();
	  	} catch (Exception ex) {
	  		ex.printStackTrace();
	  		System.out.println("音乐加载异常");
	  	}
	    // Width must be read before the layouts below, since every getRatio call depends on it.
	    DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setPadding(0, 0, 0, 0);//设置padding为0
        mainLayout.setGravity(Gravity.LEFT);//内容居左显示
        mainLayout.setBackgroundResource(R.drawable.mainbg);

        selectLayout = new LinearLayout(this);
        selectLayout.setOrientation(LinearLayout.VERTICAL);
        selectLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Same scaling as getRatio(170), giving the column's top offset.
        selectLayout.setPadding(0, 170 * width / baseWidth, 0, 0);
        lp = new LinearLayout.LayoutParams(getRatio(820),LayoutParams.FILL_PARENT);
        // A left margin of 555 plus the 820-wide column leaves 545 of the 1920 design width;
        // returnLayout asks for 544.
        lp.setMargins(getRatio(555), 0, 0, 0);
        mainLayout.addView(selectLayout,lp);
        
        returnLayout = new LinearLayout(this);
        returnLayout.setOrientation(LinearLayout.VERTICAL);
        returnLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        
        lp = new LinearLayout.LayoutParams(getRatio(544),LayoutParams.FILL_PARENT);
        lp.setMargins(0, 0, 0,0);
        mainLayout.addView(returnLayout,lp);

        img1 = getImage(this,R.drawable.p00,R.drawable.p01,R.drawable.p02);
        lp = new LinearLayout.LayoutParams(getRatio(528),getRatio(124));
        img1.setOnClickListener(this);
        selectLayout.addView(img1, lp);
        
        img2 = getImage(this,R.drawable.p10,R.drawable.p11,R.drawable.p12);
        img2.setOnClickListener(this);
        lp = new LinearLayout.LayoutParams(getRatio(528),getRatio(124));
        // 43 design pixels between entries, the same as getRatio(43); each entry gets fresh params
        // so the first one has no top margin.
        lp.setMargins(0, 43 * width / baseWidth, 0, 0);
        selectLayout.addView(img2, lp);

        img3 = getImage(this,R.drawable.p20,R.drawable.p21,R.drawable.p22);
        img3.setOnClickListener(this);
        lp = new LinearLayout.LayoutParams(getRatio(528),getRatio(124));
        lp.setMargins(0, 43 * width / baseWidth, 0, 0);
        selectLayout.addView(img3, lp);

        img4 = getImage(this,R.drawable.p30,R.drawable.p31,R.drawable.p32);
        img4.setOnClickListener(this);
        lp = new LinearLayout.LayoutParams(getRatio(528),getRatio(124));
        lp.setMargins(0, 43 * width / baseWidth, 0, 0);
        selectLayout.addView(img4, lp);

        img5 = getImage(this,R.drawable.p40,R.drawable.p41,R.drawable.p42);
        img5.setOnClickListener(this);
        lp = new LinearLayout.LayoutParams(getRatio(528),getRatio(124));
        lp.setMargins(0, 43 * width / baseWidth, 0, 0);
        selectLayout.addView(img5, lp);

        imgreturn =getImage(this,R.drawable.return0,R.drawable.return1,R.drawable.return2);
        imgreturn.setOnClickListener(this);
        // Only the return button gets the key listener, so onKey sees keys only while it has
        // focus.
        imgreturn.setOnKeyListener(this);
        lp = new LinearLayout.LayoutParams(getRatio(205),getRatio(205));
        lp.setMargins(0, 0, getRatio(30), 0);
        returnLayout.addView(imgreturn,lp);

        setContentView(mainLayout);
        // Focus starts on the first entry, which matches the initial imgstatus of 1.
        img1.setFocusable(true);
        img1.setFocusableInTouchMode(true);
        img1.requestFocus();
    }
  	@Override
  		public void onBackPressed() {
  			// Music is stopped before leaving; the player is released later in onDestroy.
  			if(media != null){
  				if(media.isPlaying()){
  					media.stop();
  				}
  			}
  			// The default Back handling finishes this activity; the menu is then started with
  			// CLEAR_TOP and SINGLE_TOP so an existing instance in the task is reused.
  			super.onBackPressed();
  			Intent it =new Intent();
  			it.setClass(this,FiveThousandYearsOldActivity.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			startActivity(it);
  			finish();
  		}
  	@Override
  	public void onClick(View v) {
  		if(v == img1){
  			Intent it =new Intent();
  			it.setClass(this,Content.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			// The "tag" extra tells Content which entry was chosen, 1 for img1 through 5 for img5;
  			// Main stays open underneath, unlike the return branch, which finishes it.
  			it.putExtra("tag", 1);
  			startActivity(it);
  		}else if(v == img2){
  			Intent it =new Intent();
  			it.setClass(this,Content.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			it.putExtra("tag", 2);
  			startActivity(it);
  		}else if(v == img3){
  			Intent it =new Intent();
  			it.setClass(this,Content.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			it.putExtra("tag", 3);
  			startActivity(it);
  		}else if(v == img4){
  			Intent it =new Intent();
  			it.setClass(this,Content.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			it.putExtra("tag", 4);
  			startActivity(it);
  		}else if(v == img5){
  			Intent it =new Intent();
  			it.setClass(this,Content.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			it.putExtra("tag", 5);
  			startActivity(it);
  		}else if(v == imgreturn){
  			System.out.println("onclick");
  			Intent it =new Intent();
  			if(media != null){
				if(media.isPlaying()){
					media.stop();
				}
			}
  			it.setClass(this,FiveThousandYearsOldActivity.class);
  			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			startActivity(it);
  			finish();
  		}
  	}
  	/**
  	 * Same three-image button as the menu's helper, but an instance method because its focus
  	 * listener also compares the view with img1 to img5 to update imgstatus.
  	 */
  	public ImageView getImage(Activity context,final int resid,final int residFocus,final int residDown){
  		ImageView bn = new ImageView(context);
  		bn.setImageResource(resid);
  		bn.setFocusable(true);
  		bn.setScaleType(ScaleType.CENTER_INSIDE);
  		bn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					((ImageView)v).setImageResource(resid);
				}else if(event.getAction() == MotionEvent.ACTION_DOWN){
					((ImageView)v).setImageResource(residDown);
				}
				// Returning false lets the touch go on to the click listener.
				return false;
			}
		});
		bn.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					((ImageView)v).setImageResource(residFocus);
					// Only the five entries change imgstatus; when the return button gains focus
					// none match, so the last entry is kept.
					if(v==img1){
	  					imgstatus = 1;
	  				}else if(v==img2){
	  					imgstatus = 2;
	  				}else if(v==img3){
	  					imgstatus = 3;
	  				}else if(v==img4){
	  					imgstatus = 4;
	  				}else if(v==img5){
	  					imgstatus = 5;
	  				}
				}else{
					((ImageView)v).setImageResource(resid);
				}
				
			}
		});
  		return bn;
  	}
  	@Override
  	public boolean onKey(View v, int keyCode, KeyEvent event) {
  		if(v == imgreturn){
  			// Left and Up move focus back to the entry recorded in imgstatus rather than to the
  			// nearest view.
  			if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP){
  				// For example, after focus goes to img3 and then to the return button, imgstatus
  				// is 3 and Left or Up focuses img3; the action isn't checked here, so the request
  				// runs on both key down and key up.
  				switch(imgstatus){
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
  				}
  			}else if(event.getAction() == KeyEvent.ACTION_DOWN
  					&& (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)){
  				Intent it =new Intent();
  				System.out.println("onkey");
  				if(media != null){
  					if(media.isPlaying()){
  						media.stop();
  					}
  				}
  				it.setClass(this,FiveThousandYearsOldActivity.class);
  				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  				startActivity(it);
  				finish();
  			}else if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
  				Intent it =new Intent();
  				if(media != null){
					if(media.isPlaying()){
						media.stop();
					}
				}
  				it.setClass(this,FiveThousandYearsOldActivity.class);
  				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
  						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
  				startActivity(it);
  				finish();
  			}
  		}
  		// Every key seen by the return button is consumed, including Right and Down, so default
  		// focus search never moves focus off it; only the Left/Up branch above moves focus.
  		return true;
  	}
  	@Override
  	protected void onDestroy() {//退出时，停止音乐
  		if (media != null) {
  			// stop can throw IllegalStateException in some player states, so it is wrapped;
  			// release and the null assignment run either way, so later null checks skip the freed
  			// player.
  			try {
  				media.stop();
  			}
	  		catch (Exception ex) {
	  			Log.w("MediaPlayer", ex.toString());
	  		}
	  		media.release();
	  		media = null;
  		}
  		super.onDestroy();
  	}
}
