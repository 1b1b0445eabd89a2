/*
 * Runs one multiplication drill level as an Android screen. onCreate connects the keypad, enter,
 * clear, delete, exit and help buttons to the single onClick dispatcher, takes the starting score
 * from the "nextScores" extra, and asks the first question. Each question draws two operands from
 * 0 to 25, redrawing until the second is not larger than the first, and keeps their product in
 * answer. Enter compares the typed number with answer, adds or takes 3 points, saves the score
 * when it beats the stored best, plays a sound and calls chooseQuestion. On its thirtieth call,
 * chooseQuestion opens a dialog that offers level_4, carrying the score forward, or the main menu.
 */
package com.gardetec.solidsoft.arithmetic.multiply;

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
    private Button button, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, delBtn, enterBtn, clearBtn;
    private TextView answerTxt, scoreTxt, QTxt, QTxt2, QxTxt, oper;
    private ImageView response;
    private ImageButton exit;
    /**
     * answer holds the product of the current operands, and highScores is the running score for
     * this session rather than a stored best.
     */
    private int answer = 0, operand1, operand2, highScores;
    private int operator = 0;
    private final int ADD_OPERATOR = 0, SUBTRACT_OPERATOR = 1, MULTIPLY_OPERATOR = 2, DIVIDE_OPERATOR = 3;
    private SharedPreferences data;
    /**
     * Name of the preferences file where SavePreferences keeps the best score under the key "key".
     */
    public static final String GAME_PREFS = "ArithmeticFile3";
    private Random r;
    private InterstitialAd interstitial;
    /**
     * Holds the player of the most recent sound effect; playSound replaces it only after
     * stopIfPlaying has dealt with the old one.
     */
    MediaPlayer mpEffect;
    /**
     * Counts chooseQuestion calls and serves both as the question number shown on screen and as
     * the trigger for finishing the level.
     */
    private int ans;
    private int ans2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pluslevel_3_4);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        oper = (TextView) findViewById(R.id.textView5);
        oper.setText("             x");
        answerTxt = (TextView) findViewById(R.id.answer);
        QTxt = (TextView) findViewById(R.id.textView2);
        QTxt2 = (TextView) findViewById(R.id.textView6);
        QxTxt = (TextView) findViewById(R.id.textView);
        scoreTxt = (TextView) findViewById(R.id.textView4);
        response = (ImageView) findViewById(R.id.response);
        // 4 is the value of View.INVISIBLE, so the right/wrong image stays hidden until the first
        // answer is checked.
        response.setVisibility(4);

        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);
        btn0 = (Button) findViewById(R.id.btn0);
        delBtn = (Button) findViewById(R.id.delete);
        enterBtn = (Button) findViewById(R.id.enter);
        clearBtn = (Button) findViewById(R.id.clear);
        exit = (ImageButton) findViewById(R.id.imageButton);
        button = (Button) findViewById(R.id.button);
        //event handling
        button.setOnClickListener(this);

        // The digit buttons fall into the else branch of onClick, which parses each view's tag as
        // an integer, so every digit button needs its digit as a tag.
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

        scoreTxt = (TextView) findViewById(R.id.textView4);
        // When the screen is started without the extra, the score starts at 0.
        highScores = getIntent().getIntExtra("nextScores", 0);
        scoreTxt.setText("คะแนน " + highScores);
        r = new Random();
        // Must come after r is created, because getOperand draws from r.
        chooseQuestion();

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.enter) {
            String answerContent = answerTxt.getText().toString();
            // A display ending in "?" means nothing has been typed yet, so enter does nothing and
            // the question stays.
            if (!answerContent.endsWith("?")) {
                int enteredAnswer;
                try {
                    // substring(2) drops the "= " prefix, so "= 144" parses to 144.
                    enteredAnswer = Integer.parseInt(answerContent.substring(2));
                } catch (NumberFormatException e) {
                    // More digits than an int holds are never the answer, so they count as a wrong one.
                    enteredAnswer = answer + 1;
                }

                if (answer == enteredAnswer) {
                    //correct
                    highScores = highScores + 3;
                    playSound(level_3.this, R.raw.true_01);
                    Toast.makeText(level_3.this, "+" + 3, Toast.LENGTH_SHORT).show();
                    response.setImageResource(R.drawable.true_64);
                    response.setVisibility(View.VISIBLE);
                    scoreTxt.setText("คะแนน " + highScores);
                    SavePreferences((highScores));
                } else if (answer != enteredAnswer) {
                    // The 3 points are taken only while the score is above zero, so at 0 no points
                    // are taken and no minus toast appears.
                    if (highScores > 0) {
                        Toast.makeText(level_3.this, "-" + 3, Toast.LENGTH_SHORT).show();
                        highScores = highScores - 3;
                    }
                    playSound(level_3.this, R.raw.false_01);
                    response.setImageResource(R.drawable.false_64);
                    response.setVisibility(View.VISIBLE);
                    scoreTxt.setText("คะแนน " + highScores);
                    SavePreferences((highScores));

                }
                // A new question follows every checked answer, whether it was right or wrong.
                chooseQuestion();
            }
        } else if (view.getId() == R.id.clear) {
            // Resetting to the placeholder makes the next digit replace the text instead of
            // appending to it.
            answerTxt.setText("= ?");
        } else if (view.getId() == R.id.delete) {
            // "= 12" has length 4 and becomes "= 1", while a single digit such as "= 1" has length
            // 3 and goes back to "= ?" so the "= " prefix is never cut.
            if (answerTxt.getText().toString().length() > 3) {
                String strText1Tmp = answerTxt.getText().toString().substring(0, answerTxt.getText().toString().length() - 1);
                answerTxt.setText("");
                answerTxt.append(strText1Tmp);
            } else if (answerTxt.getText().toString().length() == 3) {
                answerTxt.setText("= ?");
            }
        } else if (view.getId() == R.id.imageButton) {
            Intent exitIntent = new Intent(level_3.this, MyActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing MyActivity in the task and
            // finishes the activities above it, including this one.
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(exitIntent);
        } else if (view.getId() == R.id.button) {


            // Help dialog that shows the current two operands next to a drawing pad for working
            // out the product by hand.
            final Dialog dialog = new Dialog(level_3.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.wt_01);
            dialog.show();
            AdView adView = (AdView) dialog.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            TextView ex1 = (TextView) dialog.findViewById(R.id.ex1);
            TextView ex2 = (TextView) dialog.findViewById(R.id.ex2);
            TextView ex3 = (TextView) dialog.findViewById(R.id.ex3);

            ex1.setText("" + operand1);
            ex2.setText("x");
            ex3.setText("" + operand2);


            final DrawingView drawView = (DrawingView) dialog.findViewById(R.id.drawing);
            ImageButton eraseBtn = (ImageButton) dialog.findViewById(R.id.erase_btn);
            Button closeBtn = (Button) dialog.findViewById(R.id.close);
            eraseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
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

            // Typing a digit hides the right/wrong image left over from the previous answer.
            response.setVisibility(View.INVISIBLE);

            int enteredNum = Integer.parseInt(view.getTag().toString());

            // The first digit replaces the "?" placeholder, and later digits are appended, so 7
            // then 2 gives "= 7" and then "= 72".
            if (answerTxt.getText().toString().endsWith("?")) {

                answerTxt.setText("= " + enteredNum);
            } else {

                answerTxt.append("" + enteredNum);
            }
        }
    }

    private void chooseQuestion() {
        // ans is incremented before the check, so the questions are numbered 1 to 29 and the 30th
        // call ends the level.
        ans++;
        // The level-complete dialog opens on the 30th call, after 29 questions have been answered.
        // No new question is set up below it.
        if (ans > 29) {
            final Dialog dialog = new Dialog(level_3.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.next_level);
            TextView text = (TextView) dialog.findViewById(R.id.text);
            text.setText("ระดับ 3 ผ่านแล้ว\nคะแนน: " + highScores);
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            image.setImageResource(R.drawable.arithmetic_03);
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
                    // level_4 receives the score through the same "nextScores" extra that this
                    // class reads in onCreate.
                    Intent nextLevelIntent = new Intent(level_3.this, level_4.class);
                    nextLevelIntent.putExtra("nextScores", highScores);
                    startActivity(nextLevelIntent);
                }
            });
            dialogButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent exitIntent = new Intent(level_3.this, MyActivity.class);
                    exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(exitIntent);
                }
            });
            // Returning here leaves the last question on screen and draws no new operands.
            return;
        }
        QxTxt.setText("ระดับ 3-" + ans + " : ");
        // Resetting the display to the placeholder lets the first digit of the next answer replace
        // it.
        answerTxt.setText("= ?");
        operand1 = getOperand();
        operand2 = getOperand();
        // Both operands are redrawn together until operand2 <= operand1. For example, 7 and 12 is
        // redrawn, while 12 and 7 is kept, and the largest possible answer is 25 × 25 = 625.
        while (operand2 > operand1) {
            operand1 = getOperand();
            operand2 = getOperand();
        }

        QTxt.setText("" + operand1);
        QTxt2.setText("" + operand2);
        answer = operand1 * operand2;
    }

    private int getOperand() {
        // nextInt(26) returns 0 through 25 inclusive, so 0 can appear and makes the answer 0.
        return r.nextInt(26);   // 0-25

    }

    protected void SavePreferences(Integer newScore) {


        // Reopening the preferences on each call means every save compares against the value
        // stored at that moment.
        data = getSharedPreferences(GAME_PREFS, Context.MODE_PRIVATE);

        // With a default of 0, a score of 0 or below is never written to a fresh file.
        int oldScore = data.getInt("key", 0);

        // if the score is > the stored value, store the new one
        if (newScore > oldScore) {

            SharedPreferences.Editor edit = data.edit();

            // take the score and put it in the key/value pair of nodes/values (XML tags)
            edit.putInt("key", newScore);

            // save the data
            edit.commit();


        }
    }

    // sound
    @Override
    public void onStop() {
        // Cuts off any sound still playing when the screen is no longer visible.
        super.onStop();
        stopIfPlaying();
    }

    public void playSound(Context c, int resId) {
        // Stopping the previous effect first keeps quick answers from overlapping sounds or
        // leaving an old player running.
        stopIfPlaying();
        mpEffect = MediaPlayer.create(c, resId);
        mpEffect.start();
        // Each player releases itself when its sound finishes, so stopIfPlaying only needs to
        // release players that are still playing.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    public void stopIfPlaying() {
        try {
            // A player that has already released itself can throw IllegalStateException from
            // isPlaying, and the catch below absorbs that case.
            if (mpEffect != null && mpEffect.isPlaying()) {
                mpEffect.stop();
                mpEffect.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void displayInterstitial() {
        // The interstitial is shown only once its ad has finished loading, and otherwise the call
        // does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

}
