/*
 * A subtraction practice screen. Each question shows two random operands from 0 to 90, with the
 * first never smaller than the second, and the player types the difference on a digit keypad into
 * an answer field that starts as "= ?". Enter compares the typed number with the stored answer,
 * adds or removes 3 points, plays a sound, shows a tick or cross image, keeps the best score in
 * shared preferences and moves to the next question. The score arrives through the "nextScores"
 * extra and is passed on the same way when the level-complete dialog leads to level_4. A helper
 * dialog shows the current operands beside a drawing pad.
 */
package com.gardetec.solidsoft.arithmetic.minus;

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
import android.widget.Toast;

import com.gardetec.solidsoft.arithmetic.DrawingView;
import com.gardetec.solidsoft.arithmetic.MyActivity;
import com.gardetec.solidsoft.arithmetic.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class level_3 extends Activity implements OnClickListener {

	/**
	 * Name of the shared preferences file that SavePreferences reads and writes.
	 */
	public static final String GAME_PREFS = "ArithmeticFile2";

	private int level = 0;

	/**
	 * Difference of the current operands, set by chooseQuestion and compared with the typed number
	 * when Enter is pressed.
	 */
	private int answer = 0;

	private final int ADD_OPERATOR = 0;

	private final int SUBTRACT_OPERATOR = 1;

	private final int MULTIPLY_OPERATOR = 2;

	private final int DIVIDE_OPERATOR = 3;

	private int operator = 0;

	private int operand1= 0;

	private int operand2 = 0;

	private Random random;
	
	/**
	 * Count of questions asked so far; it numbers the question label and ends the level once it
	 * passes 29.
	 */
	private int ans;

	private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
 
	private Button clearBtn, delBtn, enterBtn;

	private TextView oper,QTxt,QTxt2,QxTxt,scoreTxt;

	private TextView answerTxt;

	/**
	 * Running score of this play-through, seeded from the intent and changed by 3 per answer; the
	 * stored best is kept separately by SavePreferences.
	 */
	private int highScores;

	private SharedPreferences data;

	private InterstitialAd interstitial;

	private Button button;


	
	private ImageView response;

	/**
	 * Most recent sound effect player; stopIfPlaying stops it before a new one is created and when
	 * the screen stops.
	 */
	MediaPlayer mpEffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pluslevel_3_4);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// Look up the AdView as a resource and load a request.
		View adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		((AdView) adView).loadAd(adRequest);
	
		oper = ((TextView) this.findViewById(R.id.textView5));
		oper.setText("             -");
		
		
		answerTxt = (TextView) this.findViewById(R.id.answer);
		QTxt = ((TextView) this.findViewById(R.id.textView2));
		QTxt2 = ((TextView) this.findViewById(R.id.textView6));	
		QxTxt = (TextView) this.findViewById(R.id.textView);
		scoreTxt = ((TextView) this.findViewById(R.id.textView4));

		response = (ImageView) findViewById(R.id.response);

		response.setVisibility(ImageView.INVISIBLE);

		btn1 = (Button) this.findViewById(R.id.btn1);
		btn2 = (Button) this.findViewById(R.id.btn2);
		btn3 = (Button) this.findViewById(R.id.btn3);
		btn4 = (Button) this.findViewById(R.id.btn4);
		btn5 = (Button) this.findViewById(R.id.btn5);
		btn6 = (Button) this.findViewById(R.id.btn6);
		btn7 = (Button) this.findViewById(R.id.btn7);
		btn8 = (Button) this.findViewById(R.id.btn8);
		btn9 = (Button) this.findViewById(R.id.btn9);
		btn0 = (Button) this.findViewById(R.id.btn0);
		delBtn = (Button) this.findViewById(R.id.delete);
		enterBtn = (Button) this.findViewById(R.id.enter);
		clearBtn = (Button) this.findViewById(R.id.clear);
		ImageButton exit = (ImageButton) this.findViewById(R.id.imageButton);
		button = (Button) this.findViewById(R.id.button);
		button.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		btn0.setOnClickListener(this);
		delBtn.setOnClickListener(this);
		enterBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		exit.setOnClickListener(this);

		scoreTxt = ((TextView) this.findViewById(R.id.textView4));
		Intent prevInt = getIntent();
		// Score carried over from the previous level, or 0 when the intent has no "nextScores"
		// extra.
		highScores = prevInt.getIntExtra("nextScores", 0);
		scoreTxt.setText("คะแนน " + highScores);

		random = new Random();
		// Sets up the first question, which also raises ans to 1.
		chooseQuestion();
	}

	

	
	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.enter) {
			String answerContent = answerTxt.getText().toString();
			// don't check empty question.
			if (answerContent.endsWith("?")) {
				return;
			}

			int enteredAnswer;
			try {
				// substring(2) drops the "= " prefix, so "= 47" gives 47. The text always starts
				// with "= " because the clear, delete and digit keys only ever set "= ?" or "= "
				// followed by digits.
				enteredAnswer = Integer.parseInt(answerContent.substring(2));
			} catch (NumberFormatException e) {
				// More digits than an int holds are never the answer, so they count as a wrong one.
				enteredAnswer = answer + 1;
			}
			if (answer == enteredAnswer) {
				// judge is right.
				highScores = highScores + 3;
				playSound(this, R.raw.true_01);
				Toast.makeText(this, "+3", Toast.LENGTH_SHORT).show();
				response.setImageResource(R.drawable.true_64);
				response.setVisibility(ImageView.VISIBLE);
				scoreTxt.setText("คะแนน " + highScores);
				// The new score is written only if it beats the stored best.
				SavePreferences(highScores);
			} else if (answer != enteredAnswer) {
				// judge is wrong.
				if (highScores > 0) {
					Toast.makeText(this, "-3",
							Toast.LENGTH_SHORT).show();
					highScores = highScores - 3;
				}
				playSound(this, R.raw.false_01);
				response.setImageResource(R.drawable.false_64);
				response.setVisibility(ImageView.VISIBLE);
				scoreTxt.setText("คะแนน " + highScores);
				SavePreferences(highScores);

			}

			// Every checked answer, right or wrong, is followed by a new question.
			chooseQuestion();
		} else if (view.getId() == R.id.clear) {
			answerTxt.setText("= ?");
		} else if (view.getId() == R.id.delete) {
			// Longer than 3 characters means at least two digits, so "= 47" becomes "= 4"; at
			// exactly 3, as in "= 4", the prompt goes back to "= ?" rather than leaving a bare "=
			// ". "= ?" itself also has 3 characters and resets to the same text.
			if (answerTxt.getText().toString().length() > 3) {
				String strText1Tmp = answerTxt.getText().toString()
						.substring(0, answerTxt.getText().toString().length() - 1);
				answerTxt.setText("");
				answerTxt.append(strText1Tmp);
			} else if (answerTxt.getText().toString().length() == 3) {
				answerTxt.setText("= ?");
			}
		} else if (view.getId() == R.id.imageButton) {
			Intent exitIntent = new Intent(this, MyActivity.class);
			// CLEAR_TOP with SINGLE_TOP returns to an existing MyActivity and finishes the
			// activities above it, instead of stacking a new copy.
			exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(exitIntent);
		} else if (view.getId() == R.id.button) {

			final Dialog dialog = new Dialog(this,
					android.R.style.Theme_Light_NoTitleBar_Fullscreen);

			dialog.setContentView(R.layout.wt_01);

			dialog.show();
			
			final View adView = dialog.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			((AdView) adView).loadAd(adRequest);

			final TextView ex1 = (TextView) dialog.findViewById(R.id.ex1);
			final TextView ex2 = (TextView) dialog.findViewById(R.id.ex2);
			final TextView ex3 = (TextView) dialog.findViewById(R.id.ex3);

			// The dialog shows the operands of the current question so the player can work the
			// difference on the drawing pad.
			ex1.setText("" + operand1);

			ex2.setText("-");
			ex3.setText("" + operand2);

			final DrawingView drawView = (DrawingView) dialog
					.findViewById(R.id.drawing);

			final ImageButton eraseBtn = (ImageButton) dialog
					.findViewById(R.id.erase_btn);

			Button closeBtn = (Button) dialog.findViewById(R.id.close);

			// The erase button hands the pad to DrawingView's startNew method.
			eraseBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					DrawingView currentView = drawView;
					currentView.startNew();
				}
			});

			closeBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});

		} else {

			// Any other view is a digit key whose tag holds its digit, so each view that reaches
			// this branch needs a numeric tag. The tick or cross is hidden as soon as typing
			// starts.
			response.setVisibility(ImageView.INVISIBLE);
			int enteredNum = Integer.parseInt(view.getTag().toString());

			// The first digit replaces the "?" and later digits are appended, so pressing 4 then 7
			// shows "= 4" and then "= 47".
			if (answerTxt.getText().toString().endsWith("?")) {
				answerTxt.setText("= " + enteredNum);
			} else {
				answerTxt.append("" + enteredNum);
			}

		}

	}

	private void chooseQuestion() {

		// Counting here means each call, including the first one from onCreate, advances the
		// question number.
		ans++;
		// ans starts at 0 and the first question from onCreate makes it 1, so this dialog first
		// appears after 29 answers, when ans reaches 30, and no new question is set up
		// beneath it.
		if (ans > 29) {
			final Dialog dialog = new Dialog(this,
					android.R.style.Theme_Light_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.next_level);
			
			TextView text = (TextView) dialog.findViewById(R.id.text);
			text.setText("ระดับ 3 ผ่านแล้ว"+"\n" + "คะแนน: " + highScores);
			ImageView image = (ImageView) dialog.findViewById(R.id.image);
			image.setImageResource(R.drawable.arithmetic_02);
			dialog.show();
			
			final View adView = dialog.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			((AdView) adView).loadAd(adRequest);

			Button dialogButton = (Button) dialog
					.findViewById(R.id.dialogButtonOK);
			Button dialogButton2 = (Button) dialog
					.findViewById(R.id.dialogButtonExit);
			// go on to the next level with the current score
			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent nextLevelIntent = new Intent(level_3.this, level_4.class);
					nextLevelIntent.putExtra("nextScores", highScores);
					startActivity(nextLevelIntent);
				}
			});
			dialogButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent exitIntent = new Intent(level_3.this, MyActivity.class);
					exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(exitIntent);
				}
			});

			return;
		}
		// The label carries the question number, for example "3-5" for the fifth question.
		QxTxt.setText("ระดับ 3-"+ans+" : ");
		answerTxt.setText("= ?");
		
	
			operand1 = this.getOperand();
			operand2 = this.getOperand();
	
			// keep the difference non-negative
			while ( operand2 > operand1) {
			    operand1 = this.getOperand();
			    operand2 = this.getOperand();
			}
	
			QTxt.setText(operand1+"");
			QTxt2.setText(operand2+"");
			answer = operand1 - operand2;

	}

	private int getOperand() {
		// nextInt(91) returns 0 to 90 inclusive.
		return random.nextInt(91);
	}

	/**
	 * Reads the stored best score, with 0 when none exists, and overwrites it only when newScore
	 * is strictly greater. commit writes synchronously before returning.
	 */
	protected void SavePreferences(Integer newScore) {
		// The best score is kept under "key" in the GAME_PREFS file.
		data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
		int oldScore = data.getInt("key", 0);
		
		if (newScore> oldScore){
			SharedPreferences.Editor editor = data.edit();
			editor.putInt("key",newScore); // value to store
			// Commit to storage
			editor.commit();
		}
		
		}

	

	@Override
	public void onStop() {
		super.onStop();
		// Leaving the screen cuts off any effect that is still playing.
		stopIfPlaying();
	}

	public void playSound(Context context, int soundID) {
		// Any sound still playing is stopped first, so only one effect sounds at a time.
		stopIfPlaying();
		mpEffect = MediaPlayer.create(context, soundID);
		mpEffect.start();
		// The listener releases the player once its sound ends, so a finished effect is freed
		// without a call to stopIfPlaying.
		mpEffect.setOnCompletionListener(new OnCompletionListener() {
		    public void onCompletion(MediaPlayer mp) {
		    	mp.release();
		    }
		});
	}

	public void stopIfPlaying() {
		try {
			// Only a player that is still playing is stopped and released here. Calling isPlaying
			// on a player its completion listener already released throws IllegalStateException,
			// which the catch logs.
			if (mpEffect != null && mpEffect.isPlaying()) {
				mpEffect.stop();
				mpEffect.release();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}
	public void displayInterstitial() {
		  // The interstitial is shown only after it reports that it has finished loading.
		  if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
		}

}
