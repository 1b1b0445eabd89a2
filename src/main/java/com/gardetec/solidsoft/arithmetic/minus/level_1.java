/*
 * Runs one 20-question subtraction round as an Android screen. Each question is drawn at random
 * without repeats and shown as text with four picture buttons, wired so that exactly one button
 * counts as correct. A correct tap adds to the score and draws the next question. A wrong tap
 * costs a point, never going below zero, and leaves the same question up for another try, while a
 * fifth button returns to the main menu. The score arrives through the "nextScores" intent extra
 * and is written to shared preferences only when it beats the stored best; after the twentieth
 * correct answer a dialog offers to carry it on to level_2 under the same extra.
 */
package com.gardetec.solidsoft.arithmetic.minus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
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

	/*Sound*/
	MediaPlayer mpEffect;
	//***** ตัวแปร *****//
	private int ans, ans2, highScores,newScore;
	private Boolean Ans = true;
	private ImageButton exit;
	private ImageView response;
	private TextView QxTxt, QTxt, scoreTxt;
	final Random rng = new Random();
	/**
	 * Holds every question number (1 to 20) drawn so far; setQuestion rejects any number already
	 * here, so each question is asked at most once per activity instance.
	 */
	final List<Integer> generated = new ArrayList<Integer>();
	final Context context = this;
	//***** ความจำ *****//
	private SharedPreferences data; 
    /**
     * Name of the preferences file in which SavePreferences keeps the best score under the "key"
     * entry.
     */
    public static final String GAME_PREFS = "ArithmeticFile2";
    //***** AD ADMOB *****//
    private InterstitialAd interstitial;
	
	//***** OnCreate *****//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pluslevel_1_2);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//***** AD Admob *****//
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);	
		//***** AD *****//
		response = (ImageView) findViewById(R.id.response);
		response.setVisibility(View.INVISIBLE);
		scoreTxt = (TextView) findViewById(R.id.textView4);
		//***** Score passed in by the caller *****//
		Intent intent = getIntent();
		// Defaults to 0 when the activity is started without the extra; NextShow starts level_2
		// with this same extra name, so the score carries across levels.
		highScores = intent.getIntExtra("nextScores", 0);
		//***** Start *****//
		setQuestion();
	}
	
	//***** สุ่มคำถาม *****//
	private void setQuestion(){

        // The four answer buttons are looked up again on every call. Only their images change in
        // the switch below; their click behaviour comes from the buttonTrueN call made in each
        // case.
        ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
        ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
        ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);
    //***** Number Question *****//
    while (generated.size() != 20) {
        Integer nxt = rng.nextInt(20)+1;
    if (!generated.contains(nxt)) {
    	generated.add(nxt); 
    //***** Show Picture and Set TXT Question *****//
	QxTxt =(TextView)findViewById(R.id.textView);
	QTxt = (TextView)findViewById(R.id.textView2);
	// Bumped only on a fresh draw, so the header reads "ระดับ 1-1" for the first question, "ระดับ
	// 1-2" for the second, and so on up to 20.
	ans2 = ans2+1;
	// Each case sets the score line, header, question text and four images, then picks the
	// buttonTrueN to install. That call alone decides which of the four buttons is scored as
	// correct, so any edit to a question's text or pictures has to keep it in step.
	switch (nxt) {
	
	case 1 :
		scoreTxt.setText("คะแนน " + highScores);
		QxTxt.setText("ระดับ "+1+"-" + ans2);
		QTxt.setText("1-1=?");

		im1.setImageResource(R.drawable.fl_00);
		im2.setImageResource(R.drawable.bb_02);
		im3.setImageResource(R.drawable.ca_03);
		im4.setImageResource(R.drawable.fl_04);

  		buttonTrue1();
  		break;
  	
  	case 2 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("2-1=?");

			im1.setImageResource(R.drawable.fl_00);
			im2.setImageResource(R.drawable.bb_01);
			im3.setImageResource(R.drawable.ca_02);
			im4.setImageResource(R.drawable.fl_03);
			
  		buttonTrue2();
  		break;
  	case 3 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("3-1=?");

			im1.setImageResource(R.drawable.fl_00);
			im2.setImageResource(R.drawable.bb_01);
			im3.setImageResource(R.drawable.ca_02);
			im4.setImageResource(R.drawable.fl_03);

  		buttonTrue3();
  		break;
  		
  	case 4:
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("4-2=?");
  	        
  	      im1.setImageResource(R.drawable.ap_02);
	      im2.setImageResource(R.drawable.bb_03);
	      im3.setImageResource(R.drawable.ca_04);
	      im4.setImageResource(R.drawable.fl_05);

  		buttonTrue1();
  		break;
  		  		
  	case 5 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("4-1=?");
  	        
  	      im1.setImageResource(R.drawable.ap_02);
	      im2.setImageResource(R.drawable.bb_03);
	      im3.setImageResource(R.drawable.ca_04);
	      im4.setImageResource(R.drawable.fl_05);
  		
  		buttonTrue2();
  		break;
  	case 6 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("3-2=?");
  	        
  	      im1.setImageResource(R.drawable.fl_00);
  	      im2.setImageResource(R.drawable.bb_01);
  	      im3.setImageResource(R.drawable.ca_02);
  	      im4.setImageResource(R.drawable.fl_03);
			
  		buttonTrue2();
  		break;
  	case 7 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("6-3=?");
  	        
  	      im1.setImageResource(R.drawable.ap_01);
  	      im2.setImageResource(R.drawable.bb_02);
  	      im3.setImageResource(R.drawable.ca_03);
  	      im4.setImageResource(R.drawable.fl_04);
  	        
  		buttonTrue3();
  		break;
  		
  	case 8 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("7-3=?");
  	        
  	      im1.setImageResource(R.drawable.ap_01);
  	      im2.setImageResource(R.drawable.bb_02);
  	      im3.setImageResource(R.drawable.ca_03);
  	      im4.setImageResource(R.drawable.fl_04);
  	        
  		buttonTrue4();
  		break;
  	case 9 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("10-4=?");
  	        
  			im1.setImageResource(R.drawable.ap_02);
  			im2.setImageResource(R.drawable.bb_04);
  			im3.setImageResource(R.drawable.ca_06);
  			im4.setImageResource(R.drawable.fl_08);
  			
  		buttonTrue3();
  		break;
  		
  	case 10 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("10-2=?");
  	        
  			im1.setImageResource(R.drawable.ap_02);
  			im2.setImageResource(R.drawable.bb_04);
  			im3.setImageResource(R.drawable.ca_06);
  			im4.setImageResource(R.drawable.fl_08);
  			
  		buttonTrue4();
  		break;
  		
  	case 11 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("7-2=?");
  	        
  			im1.setImageResource(R.drawable.ap_05);
  			im2.setImageResource(R.drawable.bb_06);
  			im3.setImageResource(R.drawable.ca_07);
  			im4.setImageResource(R.drawable.fl_08);
  			
  		buttonTrue1();
  		break;
  		
  	case 12 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("6-1=?");
  	        
  	      im1.setImageResource(R.drawable.ap_04);
  	      im2.setImageResource(R.drawable.bb_05);
  	      im3.setImageResource(R.drawable.ca_06);
  	      im4.setImageResource(R.drawable.fl_07);
  	        
  		buttonTrue2();
  		break;
  		
  	case 13 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("9-2=?");
  	        
  	      im1.setImageResource(R.drawable.ap_05);
  	      im2.setImageResource(R.drawable.bb_06);
  	      im3.setImageResource(R.drawable.ca_07);
  	      im4.setImageResource(R.drawable.fl_08);
  	        
  		buttonTrue3();
  		break;
  		
	case 14 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("4-3=?");
  	        
  	      im1.setImageResource(R.drawable.ap_01);
  	      im2.setImageResource(R.drawable.bb_02);
  	      im3.setImageResource(R.drawable.ca_03);
  	      im4.setImageResource(R.drawable.fl_04);
  	        
  		buttonTrue1();
  		break;
  		
	case 15 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("6-4=?");
  	        
  	      im1.setImageResource(R.drawable.ap_01);
  	      im2.setImageResource(R.drawable.bb_02);
  	      im3.setImageResource(R.drawable.ca_03);
  	      im4.setImageResource(R.drawable.fl_04);
  	        
  		buttonTrue2();
  		break;
  		
	case 16 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("9-4=?");
  	        
  	      im1.setImageResource(R.drawable.ap_02);
		  im2.setImageResource(R.drawable.bb_03);
		  im3.setImageResource(R.drawable.ca_04);
		  im4.setImageResource(R.drawable.fl_05);
  	        
  		buttonTrue4();
  		break;
  		
	case 17 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("9-5=?");
  	        
  	      im1.setImageResource(R.drawable.ap_04);
		  im2.setImageResource(R.drawable.bb_05);
		  im3.setImageResource(R.drawable.ca_06);
		  im4.setImageResource(R.drawable.fl_07);
  	        
  		buttonTrue1();
  		break;
  		
	case 18 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("10-7=?");
  	        
  	      im1.setImageResource(R.drawable.ap_03);
		  im2.setImageResource(R.drawable.bb_04);
		  im3.setImageResource(R.drawable.ca_05);
		  im4.setImageResource(R.drawable.fl_06);
  	        
  		buttonTrue1();
  		break;
  		
	case 19 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("10-3=?");
  	        
  	      im1.setImageResource(R.drawable.ap_04);
		  im2.setImageResource(R.drawable.bb_05);
		  im3.setImageResource(R.drawable.ca_06);
		  im4.setImageResource(R.drawable.fl_07);
  	        
  		buttonTrue4();
  		break;
  		
	case 20 :
  		scoreTxt.setText("คะแนน " + highScores);
  			QxTxt.setText("ระดับ "+1+"-" + ans2);
  	        QTxt.setText("10-5=?");
  	        
  	      im1.setImageResource(R.drawable.ap_05);
		  im2.setImageResource(R.drawable.bb_06);
		  im3.setImageResource(R.drawable.ca_07);
		  im4.setImageResource(R.drawable.fl_08);
  	        
  		buttonTrue1();
  		break;
		
	default:
		break;
	}
    	// Leaves the while loop once one question has been set up. Without it the loop would keep
    	// drawing and overwriting the screen until all 20 numbers were used.
    	break;//*** หยุด *** Close While Loop
    	} //Close if(!contains)
	}//Close While Loop
	}  
	
	//***** First button is the correct answer *****//
	protected void buttonTrue1() {
		// Installs a fresh listener on all five buttons, replacing whatever the previous question
		// installed, so only the latest buttonTrueN call decides which button is right. In every
		// variant imageButton5 is not an answer but leaves through exit().
		final int[] imButton= new int[] {R.id.imageButton, R.id.imageButton2,
				   R.id.imageButton3, R.id.imageButton4,R.id.imageButton5};
		for(int i=0;i < imButton.length;i++){
				ImageButton b=(ImageButton) findViewById(imButton[i]);
				b.setOnClickListener(new View.OnClickListener()
				{
		              public void onClick(View v)
		              {
				            switch(v.getId())
				            {
				            case R.id.imageButton:
				            	// ans is incremented before Next so that Next sees the new count
				            	// of correct answers.
				            	ans = ans+1;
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
				            	
				            default:
				            	break;
				            }
				            }
				 });
			}
	}
	
	//***** Second button is the correct answer *****//
	protected void buttonTrue2() {
		// Same scheme as buttonTrue1, with imageButton2 scored as correct and the other three
		// answer buttons calling scoresD.
		final int[] imButton= new int[] {R.id.imageButton, R.id.imageButton2,
				   R.id.imageButton3, R.id.imageButton4,R.id.imageButton5};
		for(int i=0;i < imButton.length;i++){
				ImageButton b=(ImageButton) findViewById(imButton[i]);
				b.setOnClickListener(new View.OnClickListener()
				{
		              public void onClick(View v)
		              {
				            switch(v.getId())
				            {
				            case R.id.imageButton:
				            	scoresD();
				            	break;
				                
				            case R.id.imageButton2:
				            	ans = ans+1;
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
				            	
				            default:
				            	break;
				            }
				            }
				 });
			}
	}
	
	//***** Third button is the correct answer *****//
	protected void buttonTrue3() {
		// Same scheme as buttonTrue1, with imageButton3 scored as correct.
		final int[] imButton= new int[] {R.id.imageButton, R.id.imageButton2,
				   R.id.imageButton3, R.id.imageButton4,R.id.imageButton5};
		for(int i=0;i < imButton.length;i++){
				ImageButton b=(ImageButton) findViewById(imButton[i]);
				b.setOnClickListener(new View.OnClickListener()
				{
		              public void onClick(View v)
		              {
				            switch(v.getId())
				            {
				            case R.id.imageButton:
				            	scoresD();
				            	break;
				                
				            case R.id.imageButton2:
				            	scoresD();
				            	break;
				            	
				            case R.id.imageButton3:
				            	ans = ans+1;
				                Next();
				                break;	
				            	
				            case R.id.imageButton4:
				            	scoresD();
				            	break;
				            	
				            case R.id.imageButton5:
				            	exit();
				            	break;
				            	
				            default:
				            	break;
				            }
				            }
				 });
			}
	}
	
	//***** Fourth button is the correct answer *****//
	protected void buttonTrue4() {
		// Same scheme as buttonTrue1, with imageButton4 scored as correct.
		final int[] imButton= new int[] {R.id.imageButton, R.id.imageButton2,
				   R.id.imageButton3, R.id.imageButton4,R.id.imageButton5};
		for(int i=0;i < imButton.length;i++){
				ImageButton b=(ImageButton) findViewById(imButton[i]);
				b.setOnClickListener(new View.OnClickListener()
				{
		              public void onClick(View v)
		              {
				            switch(v.getId())
				            {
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
				            	ans = ans+1;
				                Next();
				                break;
				            	
				            case R.id.imageButton5:
				            	exit();
				            	break;
				            	
				            default:
				            	break;
				            }
				            }
				 });
			}
	}
	
	protected void exit() {
		// FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP brings an existing MyActivity instance in the
		// task back to the front. It finishes the activities above it, this level included, and
		// delivers the intent through onNewIntent instead of creating a new instance. This method
		// does not call finish() itself.
		Intent exitIntent = new Intent(this, MyActivity.class);
		exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				  Intent.FLAG_ACTIVITY_SINGLE_TOP);

				startActivity(exitIntent);	
	}
	
	/**
	 * Handles a wrong tap. The question stays on screen and its listeners stay installed, so the
	 * player can try again. Each miss costs one point until the score reaches 0; for example, 2
	 * becomes 1, then 0, then stays 0.
	 */
	protected void scoresD() {
    	this.playSound(this, R.raw.false_01);
    	if(highScores > 0){
    	highScores = highScores - 1;
    	}
    	// The cross image stays visible until Next swaps it for the tick on the next correct
    	// answer; setQuestion does not hide it.
    	response.setImageResource(R.drawable.false_64);
        response.setVisibility(View.VISIBLE);	
    	scoreTxt.setText("คะแนน " + highScores);	
	}
	
	protected void Next() {
	//*** Last question answered: show the level dialog ***
	if (ans>19){
			// ans < 21 limits the point to the exact twentieth answer. A higher count would still
			// update the text, save and reopen the dialog without scoring.
			if(ans < 21){
			highScores = highScores + 1;
			response.setImageResource(R.drawable.true_64);
			response.setVisibility(View.VISIBLE);
		    this.playSound(this, R.raw.true_01);
		}
		scoreTxt.setText("คะแนน " + highScores);
		SavePreferences(highScores);
	
		NextShow();
	}
	// This block is also reached when ans is 20, because the block above does not return. The
	// inner ans < 20 test stops a second point there, but it still saves again and calls
	// setQuestion, which draws nothing because generated already holds 20 numbers.
	if (ans>0){
			if(ans < 20){
			highScores = highScores + 1;
	response.setImageResource(R.drawable.true_64);
			response.setVisibility(View.VISIBLE);
		    this.playSound(this, R.raw.true_01);
		}
		scoreTxt.setText("คะแนน " + highScores);
		SavePreferences(highScores);
	
		setQuestion();
	}
	}
	
	
	/*==================*/
	//***** Dialog *****//
	/*==================*/
	
	protected void NextShow(){
		// The dialog uses a full-screen light theme with no title bar over the activity. Its views
		// are found through dialog.findViewById, so the image, text, adView and both button ids
		// must exist in the next_level layout.
		final Dialog dialog = new Dialog(this,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.next_level);
		
		//***** Picture *****//
		ImageView image = (ImageView) dialog.findViewById(R.id.image);
		image.setImageResource(R.drawable.arithmetic_02);
			
	    //***** TEXT *****/
		TextView text = (TextView) dialog.findViewById(R.id.text);
		// Shows the level-passed line and the final score for this run, which is the same value
		// that is passed on to level_2.
		text.setText("ระดับ 1"	+ " ผ่านแล้ว"	+"\n"+"คะแนน: "	+ highScores);
	
        dialog.show();
        
		//***** AD Admob *****//
		AdView adView = (AdView) dialog.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner request is made after show(), and it goes to the AdView inside the dialog,
		// not the one on the activity's own layout.
		adView.loadAd(adRequest);

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);
        // OK dismisses the dialog and starts level_2 with the score under "nextScores", the same
        // key that onCreate reads.
        dialogButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	dialog.dismiss();
        	Intent nextLevelIntent = new Intent(level_1.this,level_2.class);
        	nextLevelIntent.putExtra("nextScores", highScores); // pass the score to the next level
        	startActivity(nextLevelIntent);
        			}
        });   
        
        // Exit dismisses the dialog and then navigates to the menu with the same flags as exit().
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dialog.dismiss();
            	Intent exitIntent = new Intent(level_1.this, MyActivity.class);
        		exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        				  Intent.FLAG_ACTIVITY_SINGLE_TOP);

        				startActivity(exitIntent);	
        			}
            });  
	}//*** Close NextShow
	
	
		/**
		 * Keeps only the highest score ever saved. For example, with 12 stored, a newScore of 9
		 * leaves 12 and a newScore of 15 writes 15. The parameter shadows the field of the same
		 * name, and only the parameter is used here.
		 */
		protected void SavePreferences(Integer newScore){
		data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
		int oldScore= data.getInt("key", 0);
		if(newScore>oldScore){
			SharedPreferences.Editor edit =data.edit();
			edit.putInt("key", newScore);
			// commit() writes synchronously on the calling thread, here the UI thread, and the
			// write happens after every correct answer that raises the best score.
			edit.commit();
			} 
		}
	//////////////////////
	////*** Sound ***////
	//////////////////////
	
	@Override
	public void onStop(){
		super.onStop();
		// Stops an effect that is still playing when the screen leaves view. A player that has
		// already finished is released by its completion listener.
		stopIfPlaying();
	}
	public void playSound(Context context,int resource){
		// Stops any previous effect first so that sounds do not overlap; every call then creates a
		// new MediaPlayer for the given raw resource.
		stopIfPlaying();
		mpEffect = MediaPlayer.create(context, resource);
		mpEffect.start();
		// Releases the player once the sound ends. mpEffect still refers to it afterwards, which
		// is why stopIfPlaying has to catch the exception.
		mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		}
	public void stopIfPlaying(){
		try{
			// A player is stopped and released only while it is playing. One that has already
			// finished is left to the completion listener in playSound.
			if (mpEffect != null && mpEffect.isPlaying()){
				mpEffect.stop();
				mpEffect.release();
			}
		} catch (IllegalStateException e){
			e.printStackTrace();
		}
		}
	/////////////////////
	////*** AD 1 ***////
    ////////////////////
	   /*
	    * Invoke displayInterstitial() when you are ready to display an interstitial.
	    */
	   public void displayInterstitial() {
		// Shows the interstitial only once it has finished loading; otherwise the call does
		// nothing, and nothing is queued for later.
		if (interstitial.isLoaded()) {
		interstitial.show();
		}
		}

}
