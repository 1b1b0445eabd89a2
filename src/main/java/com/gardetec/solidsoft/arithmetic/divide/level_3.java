/*
 * Runs level three of a division quiz on the same layout as level_2, with larger operands, thirty
 * questions and three points per answer. onCreate takes the running score from the "nextScores"
 * extra, routes every button to onClick and asks the first question. onClick assembles digits in
 * answerTxt, and Enter checks them against answer, changes highScores, plays a sound, stores a new
 * best and draws the next question. chooseQuestion first checks whether the level is over and, if
 * so, offers level_4 or MyActivity instead of a question. mpEffect is shared by playSound,
 * stopIfPlaying and onStop.
 */
package com.gardetec.solidsoft.arithmetic.divide;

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
import android.widget.Toast;

import com.gardetec.solidsoft.arithmetic.DrawingView;
import com.gardetec.solidsoft.arithmetic.MyActivity;
import com.gardetec.solidsoft.arithmetic.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class level_3 extends Activity implements View.OnClickListener {

    private int level = 0;
    /**
     * Quotient of the current question, set by chooseQuestion and read by the Enter branch of
     * onClick.
     */
    private int answer = 0;
    private int operator = 0;
    private int operand1 = 0;
    private int operand2 = 0;
    private final int ADD_OPERATOR = 0;
    private final int SUBTRACT_OPERATOR = 1;
    private final int MULTIPLY_OPERATOR = 2;
    private final int DIVIDE_OPERATOR = 3;
    private TextView answerTxt;
    private TextView QTxt, QTxt2;
    private ImageView response;
    private TextView QxTxt;
    private TextView oper;
    private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0;
    private Button delBtn, enterBtn, clearBtn, button;
    private ImageButton exit;
    private Random random;
    /**
     * ans numbers the questions of this level; chooseQuestion increments it before testing the
     * limit.
     */
    private int ans = 0, ans2 = 0;
    private TextView scoreTxt;
    private InterstitialAd interstitial;
    /**
     * The same file name as level_2, so the best score under "key" is one value shared by both
     * levels.
     */
    public static final String GAME_PREFS = "ArithmeticFile4";
    private SharedPreferences data;
    /**
     * Score carried in from the previous level and handed on to level_4 in the "nextScores" extra.
     */
    private int highScores;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pluslevel_3_4);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        oper = (TextView) this.findViewById(R.id.textView5);
        oper.setText("             " + "\u00F7");
        answerTxt = (TextView) this.findViewById(R.id.answer);
        QTxt = (TextView) this.findViewById(R.id.textView2);
        QTxt2 = (TextView) findViewById(R.id.textView6);
        QxTxt = (TextView) this.findViewById(R.id.textView);
        scoreTxt = (TextView) this.findViewById(R.id.textView4);
        response = (ImageView) this.findViewById(R.id.response);
        // The mark image starts hidden and appears only after Enter checks an answer.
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
        exit = (ImageButton) this.findViewById(R.id.imageButton);
        button = (Button) findViewById(R.id.button);
        // Every control is handled by onClick, which tells them apart by view id; the digit
        // buttons reach its last else.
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
        scoreTxt = (TextView) this.findViewById(R.id.textView4);

        Intent intent = getIntent();
        // Falls back to 0 when the Intent has no "nextScores" extra, for example when the level is
        // opened directly.
        highScores = intent.getIntExtra("nextScores", 0);
        scoreTxt.setText("คะแนน " + String.valueOf(highScores));


        // Created before the first chooseQuestion call, because getOperand needs it.
        random = new Random();
        chooseQuestion();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.enter) {
            String answerContent = answerTxt.getText().toString();
            // "= ?" means no digit has been typed yet, and Enter is then ignored.
            if (!answerContent.endsWith("?")) {
                int enteredAnswer;
                try {
                    // The first two characters are the "= " prefix, so "= 27" yields 27.
                    enteredAnswer = Integer.parseInt(answerContent.substring(2));
                } catch (NumberFormatException e) {
                    // More digits than an int holds are never the answer, so they count as a wrong one.
                    enteredAnswer = answer + 1;
                }
                if (answer == enteredAnswer) {
                    // A right answer is worth 3 points here, against 2 in level_2.
                    highScores = highScores + 3;
                    playSound(this, R.raw.true_01);
                    Toast.makeText(this, "+3", Toast.LENGTH_SHORT).show();
                    response.setVisibility(ImageView.VISIBLE);
                    response.setImageResource(R.drawable.true_64);
                    scoreTxt.setText("คะแนน " + String.valueOf(highScores));
                    SavePreferences(highScores);

                } else if (answer != enteredAnswer) {
                    // With a score of 0 the 3-point penalty is not applied; with 9 the score drops
                    // to 6.
                    if (highScores > 0) {
                        Toast.makeText(this, "-3", Toast.LENGTH_SHORT).show();
                        highScores = highScores - 3;
                    }
                    playSound(this, R.raw.false_01);
                    response.setVisibility(ImageView.VISIBLE);
                    response.setImageResource(R.drawable.false_64);
                    scoreTxt.setText("คะแนน " + String.valueOf(highScores));
                    // Only a score above the stored best is written, so a penalty never lowers the
                    // saved value.
                    SavePreferences(highScores);

                }
                // Whether right or wrong, the next question replaces this one immediately.
                chooseQuestion();
            }
        } else if (view.getId() == R.id.clear) {
            answerTxt.setText("= ?");
        } else if (view.getId() == R.id.delete) {

            // Length 3 covers both the placeholder "= ?" and a single digit such as "= 5". Longer
            // text loses one trailing digit, and a single digit resets to the placeholder, which
            // keeps the "= " prefix in place for Enter.
            if (answerTxt.getText().toString().length() > 3) {
                String strText1Tmp = answerTxt.getText().toString().substring(0, answerTxt.getText().toString().length() - 1);
                answerTxt.setText("");
                answerTxt.append(strText1Tmp);
            } else if (answerTxt.getText().toString().length() == 3) {
                answerTxt.setText("= ?");
            }

        } else if (view.getId() == R.id.imageButton) {
            // With CLEAR_TOP and SINGLE_TOP, an existing MyActivity is brought back and this
            // level, with anything else above it, is finished.
            Intent exitIntent = new Intent(this, MyActivity.class);
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(exitIntent);
        } else if (view.getId() == R.id.button) {
            // Full-screen scratch pad showing operand1 ÷ operand2 for working by hand; dismissing
            // it returns to the unchanged question.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.wt_01);
            dialog.show();
            AdView adView = (AdView) dialog.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            final TextView ex1 = (TextView) dialog.findViewById(R.id.ex1);
            final TextView ex2 = (TextView) dialog.findViewById(R.id.ex2);
            final TextView ex3 = (TextView) dialog.findViewById(R.id.ex3);
            ex1.setText("" + operand1);
            ex2.setText("\u00F7");
            ex3.setText("" + operand2);
            final DrawingView drawView = (DrawingView) dialog.findViewById(R.id.drawing);
            final ImageButton eraseBtn = (ImageButton) dialog.findViewById(R.id.erase_btn);
            final Button closeBtn = (Button) dialog.findViewById(R.id.close);
            eraseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wipes the pad through DrawingView.startNew.
                    drawView.startNew();
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else {
            response.setVisibility(ImageView.INVISIBLE);
            // A digit button's tag holds its value, so a single branch handles all ten; a
            // non-numeric tag would throw from parseInt.
            int enteredNum = Integer.parseInt(view.getTag().toString());
            // The first digit replaces the placeholder and later ones are appended: 3 and then 6
            // give "= 36".
            if (answerTxt.getText().toString().endsWith("?")) {
                answerTxt.setText("= " + enteredNum);
            } else {
                answerTxt.append("" + enteredNum);
            }
        }

    }

    private void chooseQuestion() {
        ans = ans + 1;
        // The limit is checked first: calls 1 to 29 ask questions, and the thirtieth shows the
        // level-complete dialog.
        if (ans > 29) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.next_level);
            TextView text = (TextView) dialog.findViewById(R.id.text);
            text.setText("ระดับ 3 ผ่านแล้ว\nคะแนน: " + highScores);
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            image.setImageResource(R.drawable.arithmetic_04);
            dialog.show();
            AdView adView = (AdView) dialog.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent nextLevelIntent = new Intent(level_3.this, level_4.class);
                    // Carries the running score on to level_4.
                    nextLevelIntent.putExtra("nextScores", highScores);
                    startActivity(nextLevelIntent);
                }
            });
            dialogButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent exitIntent = new Intent(level_3.this, MyActivity.class);
                    exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(exitIntent);
                }
            });
            // Returning here leaves the last question's operands and answer untouched while the
            // dialog is open.
            return;
        }

        QxTxt.setText("ระดับ 3-" + ans + " : ");
        answerTxt.setText("= ?");
        operand1 = getOperand();
        operand2 = getOperand();
        // Redraws until operand2 does not exceed operand1.
        while (operand2 > operand1) {
            operand1 = getOperand();
            operand2 = getOperand();
        }
        // Redraws while operand1 is not an exact multiple of operand2, the two are equal, or
        // either is 0. The double division yields no exception for a zero divisor, and the zero
        // test then discards that pair. For 40 and 6, 6.67 % 1 leaves a fraction and the pair is
        // redrawn; 42 and 6 give exactly 7 and are kept. A redrawn pair with the larger divisor
        // also leaves a fraction, so every accepted pair has a quotient of 2 or more.
        while ((double) operand1 / operand2 % 1.00 > 0.00 || operand1 == operand2 || operand1 == 0 || operand2 == 0) {
            operand1 = getOperand();
            operand2 = getOperand();
        }
        try {
            QTxt.setText("" + operand1);
            QTxt2.setText("" + operand2);
            // The division is exact by now, so answer lies between 2 and 58.
            answer = operand1 / operand2;
        } catch (ArithmeticException e) {
            operand2 = operand2 + 1;
        }

    }

    private int getOperand() {
        // Values 0 to 58, since the bound of nextInt is exclusive.
        return random.nextInt(59);
    }

    /**
     * This keeps the highest score ever reached in the shared preferences file, private
     * to the app, and commit writes before it returns.
     */
    protected void SavePreferences(Integer score) {
        // Opens the file that holds the best score.
        data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
        // Reads the previous best, or 0 when there is none yet.
        int oldScore = data.getInt("key", 0);
        // Saves only when the new score is higher.
        if (score > oldScore) {
            // The editor writes the new value.
            SharedPreferences.Editor editor = data.edit();
            // level_2 reads and writes this same key in the same file.
            editor.putInt("key", score);

            // commit then stores it.
            editor.commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current effect is cut off when the activity is no longer visible.
        stopIfPlaying();
    }

    /**
     * Holds the latest effect's player; each playSound call replaces it.
     */
    MediaPlayer mpEffect;

    public void playSound(Context ctx, int soundNumber) {
        // Stops any effect still sounding before a new one starts.
        stopIfPlaying();
        mpEffect = MediaPlayer.create(ctx, soundNumber);
        mpEffect.start();
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the finished player, while mpEffect keeps its reference to it.
                mp.release();
            }
        });
    }

    public void stopIfPlaying() {
        // isPlaying throws IllegalStateException on a player that has already been released after
        // completing, and the catch keeps that from crashing onStop or the next playSound.
        try {
            if (mpEffect != null) {
                if (mpEffect.isPlaying()) {
                    mpEffect.stop();
                    mpEffect.release();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void displayInterstitial() {

        // Shows the interstitial only after it has loaded; otherwise the call does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
