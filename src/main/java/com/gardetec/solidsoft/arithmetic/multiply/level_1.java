/*
 * Runs a twenty-question multiplication quiz in which each question shows a product and four
 * picture buttons, and the player taps the one holding the answer. setQuestion draws an unused
 * question number from 1 to 20 at random, fills in the text and images, and calls one of
 * buttonTrue1 to buttonTrue4. That call rebinds the buttons so the right one calls Next and the
 * others call scoresD. Next raises the running score, stores it as the best score when it is
 * higher, and asks for another question until twenty correct answers are counted; NextShow then
 * offers the next level or a return to MyActivity. playSound and stopIfPlaying share the single
 * mpEffect player.
 */
package com.gardetec.solidsoft.arithmetic.multiply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetec.solidsoft.arithmetic.MyActivity;
import com.gardetec.solidsoft.arithmetic.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class level_1 extends Activity {

	/**
	 * Name of the private SharedPreferences file where SavePreferences keeps the best score under
	 * the key "key".
	 */
	public static final String GAME_PREFS = "ArithmeticFile3";
	private ImageView response;
	private TextView scoreTxt,QTxt,QxTxt;
	final Random rng = new Random();
	/**
	 * Question numbers already drawn in this activity; once it holds all 20 values, setQuestion
	 * draws nothing more.
	 */
	final List<Integer> generated = new ArrayList<Integer>();
	/**
	 * highScores is the running score carried in from the intent and shown on screen; ans counts
	 * correct taps from 1 to 20 and drives Next; ans2 is the question's position shown after the
	 * level label.
	 */
	private int highScores,newScore,ans,ans2;
	final Context context = this;
	private Boolean Ans = true;
	private SharedPreferences data;
	private InterstitialAd interstitial;
	/**
	 * Points at the most recently created effect player, which its completion listener may already
	 * have released.
	 */
	MediaPlayer mpEffect ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pluslevel_1_2);
		// Hides the status bar so the quiz fills the screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		response = (ImageView) findViewById(R.id.response);
		// The tick or cross indicator stays hidden until the first answer is tapped.
		response.setVisibility(View.INVISIBLE);
		scoreTxt = (TextView) findViewById(R.id.textView4);
		// The score starts from the extra "nextScores", the same key NextShow writes when moving
		// on, or from 0 when the activity is launched without it.
		this.highScores = getIntent().getIntExtra("nextScores", 0);
		// Shows the first question; the answer buttons have no listeners until setQuestion binds
		// them.
		this.setQuestion();
	}

	/**
	 * Draws random numbers in 1 to 20 until one not yet in generated appears, records it, and
	 * shows the matching question. For example, if 3 and 7 are already used and the draw gives 7,
	 * the loop draws again; a draw of 12 shows 3x5 and binds the second button as correct.
	 * Repeated draws only cost extra loop turns, and when all 20 numbers are used the loop body
	 * never runs.
	 */
	private void setQuestion() {
		ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
		ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
		ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
		ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);
		while (generated.size() != 20) {
			Integer nxt = rng.nextInt(20) + 1;
			if (!generated.contains(nxt)) {
				generated.add(nxt);
				QxTxt = (TextView) findViewById(R.id.textView);
				QTxt = (TextView) findViewById(R.id.textView2);
				// ans2 increases only when a fresh number is accepted, so it tracks
				// generated.size() and numbers the questions from 1 to 20.
				ans2++;
				switch (nxt) {
					case 1 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("1x1=?");
						im1.setImageResource(R.drawable.ap_01);
						im2.setImageResource(R.drawable.bb_02);
						im3.setImageResource(R.drawable.ca_03);
						im4.setImageResource(R.drawable.fl_04);
						// Each case ends by calling the buttonTrue method whose number is the
						// position of the correct image, so changing an image order means changing
						// this call as well.
						buttonTrue1();
						break;
					case 2 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x1=?");
						im1.setImageResource(R.drawable.ap_02);
						im2.setImageResource(R.drawable.bb_03);
						im3.setImageResource(R.drawable.ca_04);
						im4.setImageResource(R.drawable.fl_05);
						buttonTrue1();
						break;
					case 3 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x3=?");
						im1.setImageResource(R.drawable.ap_04);
						im2.setImageResource(R.drawable.bb_05);
						im3.setImageResource(R.drawable.ca_06);
						im4.setImageResource(R.drawable.fl_07);
						buttonTrue3();
						break;
					case 4 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x2=?");
						im1.setImageResource(R.drawable.ap_04);
						im2.setImageResource(R.drawable.bb_06);
						im3.setImageResource(R.drawable.ca_08);
						im4.setImageResource(R.drawable.fl_10);
						buttonTrue1();
						break;
					case 5 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("4x1=?");
						im1.setImageResource(R.drawable.ap_02);
						im2.setImageResource(R.drawable.bb_03);
						im3.setImageResource(R.drawable.ca_04);
						im4.setImageResource(R.drawable.fl_05);
						buttonTrue3();
						break;
					case 6 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x4=?");
						im1.setImageResource(R.drawable.ap_02);
						im2.setImageResource(R.drawable.bb_04);
						im3.setImageResource(R.drawable.ca_06);
						im4.setImageResource(R.drawable.fl_08);
						buttonTrue4();
						break;
					case 7 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("5x2=?");
						im1.setImageResource(R.drawable.ap_06);
						im2.setImageResource(R.drawable.bb_08);
						im3.setImageResource(R.drawable.ca_10);
						im4.setImageResource(R.drawable.fl_12);
						buttonTrue3();
						break;
					case 8 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x8=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue3();
						break;
					case 9 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("4x4=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue3();
						break;
					case 10 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x7=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue2();
						break;
					case 11 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("2x9=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue4();
						break;
					case 12 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("3x5=?");
						im1.setImageResource(R.drawable.fl_10);
						im2.setImageResource(R.drawable.fl_15);
						im3.setImageResource(R.drawable.fl_20);
						im4.setImageResource(R.drawable.fl_25);
						buttonTrue2();
						break;
					case 13 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("3x7=?");
						im1.setImageResource(R.drawable.fl_14);
						im2.setImageResource(R.drawable.fl_21);
						im3.setImageResource(R.drawable.fl_28);
						im4.setImageResource(R.drawable.fl_32);
						buttonTrue2();
						break;
					case 14 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("4x6=?");
						im1.setImageResource(R.drawable.fl_22);
						im2.setImageResource(R.drawable.fl_24);
						im3.setImageResource(R.drawable.fl_32);
						im4.setImageResource(R.drawable.fl_42);
						buttonTrue2();
						break;
					case 15 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("4x3=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue1();
						break;
					case 16 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("5x6=?");
						im1.setImageResource(R.drawable.fl_10);
						im2.setImageResource(R.drawable.fl_20);
						im3.setImageResource(R.drawable.fl_30);
						im4.setImageResource(R.drawable.fl_40);
						buttonTrue3();
						break;
					case 17 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("6x3=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_14);
						im3.setImageResource(R.drawable.fl_16);
						im4.setImageResource(R.drawable.fl_18);
						buttonTrue4();
						break;
					case 18 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("3x9=?");
						im1.setImageResource(R.drawable.fl_21);
						im2.setImageResource(R.drawable.fl_27);
						im3.setImageResource(R.drawable.fl_31);
						im4.setImageResource(R.drawable.fl_38);
						buttonTrue2();
						break;
					case 19 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("8x4=?");
						im1.setImageResource(R.drawable.fl_16);
						im2.setImageResource(R.drawable.fl_24);
						im3.setImageResource(R.drawable.fl_32);
						im4.setImageResource(R.drawable.fl_40);
						buttonTrue3();
						break;
					case 20 :
						scoreTxt.setText("คะแนน " + highScores);
						QxTxt.setText("ระดับ 1-" + ans2);
						QTxt.setText("4x7=?");
						im1.setImageResource(R.drawable.fl_12);
						im2.setImageResource(R.drawable.fl_24);
						im3.setImageResource(R.drawable.fl_28);
						im4.setImageResource(R.drawable.fl_32);
						buttonTrue3();
						break;
				}
				// Leaves the while loop once a question is shown, so each call presents one
				// question.
				break;
			}
		}
	}
	
	 /**
	  * Rebinds all five buttons so the first image is the correct answer, replacing the listeners
	  * left by the previous question because a view keeps only one click listener. A correct tap
	  * raises ans and calls Next. A wrong tap calls scoresD and leaves the question in place, so
	  * the player can try again. The fifth button leaves the quiz through exit.
	  */
	 protected void buttonTrue1() {
     int[] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
     for(int i=0;i<imButton.length;i++) {
         ImageButton b = (ImageButton) findViewById(imButton[i]);
         b.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 switch(v.getId()) {
                 case R.id.imageButton:
                	 ans++;
                	 Next();
                     break;
                 case R.id.imageButton2:
                	 scoresD();	
                     break;
                 case R.id.imageButton3:
                	 scoresD();	
                     break;
                 case R.id.imageButton4:
                	 scoresD();	
                     break;
                 case R.id.imageButton5:
                	 exit();
                     break;
                 }
             }
         });
     }
	 }
	 /**
	  * Same binding as buttonTrue1, except that the second button is the correct one.
	  */
	 protected void buttonTrue2() {
	     int[] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
	     for(int i=0;i<imButton.length;i++) {
	         ImageButton b = (ImageButton) findViewById(imButton[i]);
	         b.setOnClickListener(new View.OnClickListener() {
	             public void onClick(View v) {
	                 switch(v.getId()) {
	                 case R.id.imageButton:
	                	 scoresD();	
	                     break;
	                 case R.id.imageButton2:
	                	 ans++;
	                	 Next();
	                     break;
	                 case R.id.imageButton3:
	                	 scoresD();	
	                     break;
	                 case R.id.imageButton4:
	                	 scoresD();	
	                     break;
	                 case R.id.imageButton5:
	                	 exit();
	                     break;
	                 }
	             }
	         });
	     }
		 }
	 /**
	  * Same binding as buttonTrue1, except that the third button is the correct one.
	  */
	 protected void buttonTrue3() {
	     int[] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
	     for(int i=0;i<imButton.length;i++) {
	         ImageButton b = (ImageButton) findViewById(imButton[i]);
	         b.setOnClickListener(new View.OnClickListener() {
	             public void onClick(View v) {
	                 switch(v.getId()) {
	                 case R.id.imageButton:
	                	 scoresD();	
	                     break;
	                 case R.id.imageButton2:
	                	 scoresD();
	                     break;
	                 case R.id.imageButton3:
	                	 ans++;
	                	 Next();
	                     break;
	                 case R.id.imageButton4:
	                	 scoresD();	
	                     break;
	                 case R.id.imageButton5:
	                	 exit();
	                     break;
	                 }
	             }
	         });
	     }
		 }
	 /**
	  * Same binding as buttonTrue1, except that the fourth button is the correct one.
	  */
	 protected void buttonTrue4() {
	     int[] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
	     for(int i=0;i<imButton.length;i++) {
	         ImageButton b = (ImageButton) findViewById(imButton[i]);
	         b.setOnClickListener(new View.OnClickListener() {
	             public void onClick(View v) {
	                 switch(v.getId()) {
	                 case R.id.imageButton:
	                	 scoresD();
	                     break;
	                 case R.id.imageButton2:
	                	 scoresD();
	                     break;
	                 case R.id.imageButton3:
	                	 scoresD();
	                     break;
	                 case R.id.imageButton4:
	                	 ans++;
	                	 Next();
	                     break;
	                 case R.id.imageButton5:
	                	 exit();
	                     break;
	                 }
	             }
	         });
	     }
		 }	
		/**
		 * Returns to MyActivity; with CLEAR_TOP and SINGLE_TOP, an existing MyActivity in the task
		 * is brought forward and the activities above it are closed instead of a new copy being
		 * stacked.
		 */
		protected void exit() {
			Intent exitIntent = new Intent(this, MyActivity.class);
	        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(exitIntent);
		}
		/**
		 * Handles a wrong tap by playing the error sound, lowering the score by one but never
		 * below zero, and showing the cross image. For example, a score of 3 becomes 2 and a score
		 * of 0 stays 0. The lowered score is not saved here; only Next writes to preferences.
		 */
		protected void scoresD() {
			 playSound(this, R.raw.false_01);
        	 if (highScores > 0) {
        		 highScores--;
        	 }
        	 response.setImageResource(R.drawable.false_64);
     		response.setVisibility(View.VISIBLE);
       	  scoreTxt.setText("คะแนน "+highScores);
		}
		/**
		 * Called after each correct tap, with ans already raised. For ans 1 to 19, the second
		 * block adds a point, shows the tick, saves, and loads the next question. At ans 20, the
		 * first block adds the last point, saves, and opens NextShow. The second block then also
		 * runs, but its inner check fails, so it only repeats the text update and the save, and
		 * setQuestion finds all 20 numbers used and changes nothing.
		 */
		protected void Next() {
			if(ans > 19){
				if(ans < 21){
					highScores++;
					response.setImageResource(R.drawable.true_64);
		       		response.setVisibility(View.VISIBLE);
			       	playSound(this, R.raw.true_01);
					}
		       	  scoreTxt.setText("คะแนน "+highScores);
		       	  SavePreferences(highScores);
		       	  NextShow();
		  	}
		  	if(ans > 0){
		  		if(ans < 20){
		  			highScores++;
					response.setImageResource(R.drawable.true_64);
		       		response.setVisibility(View.VISIBLE);
			       	playSound(this, R.raw.true_01);
					}
		  		  scoreTxt.setText("คะแนน "+highScores);
		  		  SavePreferences(highScores);
		  		  setQuestion();
		  	}
	   }
		/**
		 * Shows the level-complete screen as a full-screen dialog with the final score and a
		 * banner ad; the ad view and both buttons are looked up in the dialog's own layout, not
		 * the activity's.
		 */
		protected void NextShow() { 
			final Dialog dialog = new Dialog(this,android.R.style.Theme_Light_NoTitleBar_Fullscreen); 
			dialog.setContentView(R.layout.next_level); 
			TextView text = (TextView) dialog.findViewById(R.id.text); 
			text.setText("ระดับ 1 ผ่านแล้ว"+"\n"+"คะแนน: "+highScores); 
			ImageView image = (ImageView) dialog.findViewById(R.id.image);
			image.setImageResource(R.drawable.arithmetic_03);
			dialog.show(); 
			AdView mAdView = (AdView) dialog.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK); 
			Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit); 
			dialogButton.setOnClickListener(new OnClickListener() { 
				@Override 
				public void onClick(View v) { 
							dialog.dismiss();
							// Passes the running score on as "nextScores" so the next level starts
							// from it.
							Intent nextLevelIntent = new Intent(level_1.this, level_2.class);
							nextLevelIntent.putExtra("nextScores", highScores);
							 startActivity(nextLevelIntent); 
				} 
			}); 
			dialogButton2.setOnClickListener(new OnClickListener() { 
				@Override 
				public void onClick(View v) { 
					dialog.dismiss();
					// Same return path as exit: an existing MyActivity is brought forward instead
					// of a new one being stacked.
					Intent exitIntent = new Intent(level_1.this, MyActivity.class);
			        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			         startActivity(exitIntent); 
				} 
			}); 
		}
		
		/**
		 * Keeps the highest score ever reached by reading the stored value (0 if none) and writing
		 * newScore only when it is strictly greater. For example, with 12 stored, a newScore of 15
		 * is written, while 12 or 10 leaves the file untouched. commit writes before returning.
		 */
		protected void SavePreferences(Integer newScore) { 
			data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE); 
			Integer oldScore = data.getInt("key", 0); 
			if(newScore > oldScore){ 
				SharedPreferences.Editor edit = data.edit(); 
				edit.putInt("key", newScore); 
				edit.commit(); 
			} 
		} 
	
		/**
		 * Stops any playing effect once the screen is no longer visible.
		 */
		public void onStop() { 
			 super.onStop(); 
			 stopIfPlaying(); 
			 } 
			 
			/**
			 * Stops the previous effect first so sounds do not overlap, then creates a fresh
			 * player for the given raw resource, starts it, and has it release itself when
			 * playback ends.
			 */
			public void playSound(Context context, int soundId) { 
			 	stopIfPlaying(); 
			 	mpEffect = MediaPlayer.create(context, soundId); 
			 	mpEffect.start(); 
			 	mpEffect.setOnCompletionListener(new OnCompletionListener(){ 
			 	@Override 
			 	public void onCompletion(MediaPlayer mp) { 
			 		mp.release(); 
			 	} 
			 	}); 
			} 
			
			public void stopIfPlaying() { 
			 	try{ 
			 	// isPlaying throws IllegalStateException on a player that its completion listener
			 	// has already released; the catch prints that exception instead of letting it
			 	// escape.
			 	if(mpEffect != null && mpEffect.isPlaying()) { 
				 		mpEffect.stop(); 
				 		mpEffect.release(); 
			 	} 
			 	} 
			 	catch(IllegalStateException e){ 
			 		e.printStackTrace(); 
			 		} 
			} 
			
			public void displayInterstitial() { 
				if (interstitial.isLoaded()) { 
		             interstitial.show(); 
		         } 	
		}


	}
