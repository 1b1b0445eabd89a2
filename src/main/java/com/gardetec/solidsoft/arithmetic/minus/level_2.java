/*
 * Runs a twenty-question subtraction quiz screen in which each question shows an expression and
 * four image buttons, one of which is correct. setQuestion draws an unused question number, fills
 * the labels and images, and calls one of buttonTrue1 to buttonTrue4 to rebind every button so
 * that the matching index is the right one. A correct tap goes through Next, which adds a point,
 * saves the best score to shared preferences and either loads another question or, after the
 * twentieth correct answer, opens the level-complete dialog. A wrong tap goes through scoresD,
 * which takes a point away without moving on. The running score arrives in the "nextScores" extra
 * and is passed on to level_3 under the same key.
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

/**
 * One activity instance holds the whole round's state in its fields, so leaving and restarting the
 * activity begins a fresh set of twenty questions.
 */
public class level_2 extends Activity {

    /**
     * Label for the expression text; it is looked up again in setQuestion each time a question is
     * drawn.
     */
    private TextView QTxt;
    /**
     * Label for the escaped prefix text followed by the level number and the question counter.
     */
    private TextView QxTxt;
    private TextView scoreTxt;
    /**
     * Right or wrong feedback icon; it starts hidden and, once an answer has shown it, nothing in
     * this class hides it again.
     */
    private ImageView response;
    private SharedPreferences data;

    /**
     * Running score for this session, seeded from the previous level and carried on to the next;
     * scoresD keeps it from going below zero.
     */
    private int highScores;
    /**
     * Count of correct answers; Next compares it with 19, 20 and 21 to decide between another
     * question and the level-complete dialog.
     */
    private int ans = 0;
    /**
     * Count of questions drawn so far; it is appended to the level label, so the fifth question
     * drawn shows as 2-5.
     */
    private int ans2 = 0;
    final Random rng = new Random();
    /**
     * Question numbers 1 to 20 already used this round; its size reaching 20 is what stops
     * setQuestion from drawing again.
     */
    final List<Integer> generated = new ArrayList<Integer>();
    /**
     * Name of the preferences file that SavePreferences reads and writes the best score in.
     */
    public static final String GAME_PREFS = "ArithmeticFile2";
    private int newScore;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.pluslevel_1_2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdView ad= (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest); //โหลด Ad

        // The feedback icon is hidden until the first answer is judged.
        response = (ImageView) findViewById(R.id.response) ;
        response.setVisibility(View.INVISIBLE);
        scoreTxt = (TextView)findViewById(R.id.textView4);
        Intent intent = getIntent();
        // The score starts from the extra passed by the previous screen, and from 0 when the extra
        // is missing.
        highScores = intent.getIntExtra("nextScores", 0);
        // This call comes last because setQuestion writes to scoreTxt, which must already be
        // assigned.
        setQuestion();
    }

    /**
     * Shows one new question per call; once all 20 numbers have been used, the while condition
     * fails at once and the method changes nothing.
     */
    private void setQuestion() {
        ImageButton im1 = (ImageButton) findViewById(R.id.imageButton) ;
        ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2) ;
        ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3) ;
        ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4) ;
        // Pick a random question that has not been shown yet, then stop
        while (generated.size() != 20) {
            // nextInt(20) returns 0 to 19, so nxt ranges from 1 to 20, matching the switch cases.
            Integer nxt = rng.nextInt(20) + 1;
            // A number already used is drawn again; as the list fills, more retries are needed,
            // and the last question can take many draws to hit the one free number.
            if (generated.contains(nxt))
                continue;
            // Recording the number before showing it is what keeps it from being drawn again
            // later.
            generated.add(nxt);
            QxTxt = (TextView)findViewById(R.id.textView);
            QTxt = (TextView)findViewById(R.id.textView2);
            // The counter goes up only after a fresh number is accepted, so repeated draws do not
            // inflate it.
            ans2++;
            // Each case sets the expression, four answer images and the binder whose index is the
            // correct button; for example, case 6 shows 30-15 with the first image and calls
            // buttonTrue1.
            switch (nxt) {
                case 1:
                    // The score label is rewritten with each new question; the escaped text is a
                    // fixed prefix before the number.
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("10-10=?");
                    im1.setImageResource(R.drawable.fl_00);
                    im2.setImageResource(R.drawable.ap_01);
                    im3.setImageResource(R.drawable.bb_02);
                    im4.setImageResource(R.drawable.ca_04);
                    // The binder must come after the images are set, so the correct button index
                    // matches the question now on screen.
                    buttonTrue1();
                    break;
                case 2:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("11-10=?");
                    im1.setImageResource(R.drawable.fl_00);
                    im2.setImageResource(R.drawable.ap_01);
                    im3.setImageResource(R.drawable.bb_02);
                    im4.setImageResource(R.drawable.ca_04);
                    buttonTrue2();
                    break;
                case 3:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("12-10=?");
                    im1.setImageResource(R.drawable.fl_00);
                    im2.setImageResource(R.drawable.ap_01);
                    im3.setImageResource(R.drawable.bb_02);
                    im4.setImageResource(R.drawable.ca_04);
                    buttonTrue3();
                    break;
                case 4:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("13-8=?");
                    im1.setImageResource(R.drawable.fl_02);
                    im2.setImageResource(R.drawable.ap_03);
                    im3.setImageResource(R.drawable.bb_04);
                    im4.setImageResource(R.drawable.ca_05);
                    buttonTrue4();
                    break;
                case 5:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("15-11=?");
                    im1.setImageResource(R.drawable.fl_02);
                    im2.setImageResource(R.drawable.ap_03);
                    im3.setImageResource(R.drawable.bb_04);
                    im4.setImageResource(R.drawable.ca_05);
                    buttonTrue3();
                    break;
                case 6:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("30-15=?");
                    im1.setImageResource(R.drawable.fl_15);
                    im2.setImageResource(R.drawable.fl_30);
                    im3.setImageResource(R.drawable.fl_10);
                    im4.setImageResource(R.drawable.fl_35);
                    buttonTrue1();
                    break;
                case 7:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("26-14=?");
                    im1.setImageResource(R.drawable.fl_10);
                    im2.setImageResource(R.drawable.fl_12);
                    im3.setImageResource(R.drawable.fl_13);
                    im4.setImageResource(R.drawable.fl_14);
                    buttonTrue2();
                    break;
                case 8:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("29-15=?");
                    im1.setImageResource(R.drawable.fl_12);
                    im2.setImageResource(R.drawable.fl_14);
                    im3.setImageResource(R.drawable.fl_16);
                    im4.setImageResource(R.drawable.fl_18);
                    buttonTrue2();
                    break;
                case 9:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("39-11=?");
                    im1.setImageResource(R.drawable.fl_24);
                    im2.setImageResource(R.drawable.fl_26);
                    im3.setImageResource(R.drawable.fl_28);
                    im4.setImageResource(R.drawable.fl_30);
                    buttonTrue3();
                    break;
                case 10:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("48-35=?");
                    im1.setImageResource(R.drawable.fl_12);
                    im2.setImageResource(R.drawable.fl_13);
                    im3.setImageResource(R.drawable.fl_14);
                    im4.setImageResource(R.drawable.fl_15);
                    buttonTrue2();
                    break;
                case 11:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("27-17=?");
                    im1.setImageResource(R.drawable.fl_07);
                    im2.setImageResource(R.drawable.fl_10);
                    im3.setImageResource(R.drawable.fl_17);
                    im4.setImageResource(R.drawable.fl_20);
                    buttonTrue2();
                    break;
                case 12:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("27-13=?");
                    im1.setImageResource(R.drawable.fl_10);
                    im2.setImageResource(R.drawable.fl_12);
                    im3.setImageResource(R.drawable.fl_14);
                    im4.setImageResource(R.drawable.fl_16);
                    buttonTrue3();
                    break;
                case 13:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("32-17=?");
                    im1.setImageResource(R.drawable.fl_12);
                    im2.setImageResource(R.drawable.fl_13);
                    im3.setImageResource(R.drawable.fl_14);
                    im4.setImageResource(R.drawable.fl_15);
                    buttonTrue4();
                    break;
                case 14:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("44-23=?");
                    im1.setImageResource(R.drawable.fl_20);
                    im2.setImageResource(R.drawable.fl_21);
                    im3.setImageResource(R.drawable.fl_22);
                    im4.setImageResource(R.drawable.fl_24);
                    buttonTrue2();
                    break;
                case 15:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("77-48=?");
                    im1.setImageResource(R.drawable.fl_26);
                    im2.setImageResource(R.drawable.fl_27);
                    im3.setImageResource(R.drawable.fl_28);
                    im4.setImageResource(R.drawable.fl_29);
                    buttonTrue4();
                    break;
                case 16:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("99-56=?");
                    im1.setImageResource(R.drawable.fl_33);
                    im2.setImageResource(R.drawable.fl_39);
                    im3.setImageResource(R.drawable.fl_43);
                    im4.setImageResource(R.drawable.fl_49);
                    buttonTrue3();
                    break;
                case 17:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("66-44=?");
                    im1.setImageResource(R.drawable.fl_22);
                    im2.setImageResource(R.drawable.fl_32);
                    im3.setImageResource(R.drawable.fl_24);
                    im4.setImageResource(R.drawable.fl_34);
                    buttonTrue1();
                    break;
                case 18:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("78-59=?");
                    im1.setImageResource(R.drawable.fl_18);
                    im2.setImageResource(R.drawable.fl_28);
                    im3.setImageResource(R.drawable.fl_19);
                    im4.setImageResource(R.drawable.fl_29);
                    buttonTrue3();
                    break;
                case 19:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);
                    QTxt.setText("84-67=?");
                    im1.setImageResource(R.drawable.fl_14);
                    im2.setImageResource(R.drawable.fl_24);
                    im3.setImageResource(R.drawable.fl_17);
                    im4.setImageResource(R.drawable.fl_27);
                    buttonTrue3();
                    break;
                case 20:
                    scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
                    QxTxt.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2-"+ans2);QTxt.setText("61-25=?");
                    im1.setImageResource(R.drawable.fl_22);
                    im2.setImageResource(R.drawable.fl_32);
                    im3.setImageResource(R.drawable.fl_26);
                    im4.setImageResource(R.drawable.fl_36);
                    buttonTrue4();
                    break;
            }
            // This break leaves the while loop after one question, so each call shows exactly one
            // question rather than running through all twenty.
            break;
        }
    }

    /**
     * Binds the first answer button as correct: it adds to ans and calls Next, the other three
     * answer buttons call scoresD, and the fifth button exits.
     */
    protected void buttonTrue1(){
        // The fifth id is the exit button, so it is rebound on every question along with the four
        // answers.
        int [] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
        for (int i=0; i< imButton.length; i++) {
            ImageButton b = (ImageButton)findViewById(imButton[i]);
            // Each call installs new listeners over the previous ones, so only the binding for the
            // current question stays active.
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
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
                        // The last case needs no break because nothing follows it in the switch.
                        case R.id.imageButton5:
                            exit();
                    }
                }
            });
        }
    }
    /**
     * Same binding as buttonTrue1, except that the second button is the correct one.
     */
    protected void buttonTrue2(){
        int [] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
        for (int i=0; i< imButton.length; i++) {
            ImageButton b = (ImageButton)findViewById(imButton[i]);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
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
                    }
                }
            });
        }
    }
    /**
     * Same binding as buttonTrue1, except that the third button is the correct one.
     */
    protected void buttonTrue3(){
        int [] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
        for (int i=0; i< imButton.length; i++) {
            ImageButton b = (ImageButton)findViewById(imButton[i]);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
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
                    }
                }
            });
        }
    }
    /**
     * Same binding as buttonTrue1, except that the fourth button is the correct one.
     */
    protected void buttonTrue4(){
        int [] imButton = {R.id.imageButton,R.id.imageButton2,R.id.imageButton3,R.id.imageButton4,R.id.imageButton5};
        for (int i=0; i< imButton.length; i++) {
            ImageButton b = (ImageButton)findViewById(imButton[i]);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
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
                    }
                }
            });
        }
    }

    /**
     * Handles a wrong answer: it plays the wrong sound, shows the wrong icon and updates the
     * label, but leaves the question and listeners in place so the player can try again.
     */
    protected void scoresD(){
        playSound(this, R.raw.false_01);
        // The check keeps the score from going below zero; a score of 0 stays at 0 after a miss.
        if (highScores>0){
            highScores--;
        }
        response.setImageResource(R.drawable.false_64);
        response.setVisibility( View.VISIBLE);
        scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
    }
    /**
     * Called after ans has been incremented for a correct tap; the two blocks below are not
     * exclusive, so when ans is 20 both run in turn.
     */
    protected void Next() {

        // Trace for the twentieth correct answer: with ans at 20 the score goes up, the best score
        // is saved and the dialog opens; the second block then skips its increment, saves again
        // and calls setQuestion, which finds the list full and does nothing.
        if (ans > 19) {
            // With ans above 20, which takes a further correct tap on the last bound question, the
            // label is refreshed and the dialog opens again without adding a point.
            if (ans < 21) {
                highScores++;
                response.setImageResource(R.drawable.true_64);
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }
            scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
            // The best score is saved before the dialog opens, so it is already stored whichever
            // dialog button is chosen.
            SavePreferences(highScores);
            NextShow();
        }
        // For answers 1 to 19 this block awards the point and moves to the next question; for
        // example, with ans at 7 the score goes up by one and question eight is drawn.
        if(ans>0) {
            if (ans < 20) {
                highScores++;
                response.setImageResource(R.drawable.true_64);
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }
            scoreTxt.setText("\u0e04\u0e30\u0e41\u0e19\u0e19 "+highScores);
            SavePreferences(highScores);
            // Each correct answer draws the next question, and so rebinds all five buttons.
            setQuestion();
        }
    }
    /**
     * Returns to the main menu; the menu activity is started directly and this screen does not
     * call finish itself.
     */
    protected void exit(){
        Intent exitIntent  = new Intent(this, MyActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing menu instance on the back stack and
        // finishes the activities above it instead of stacking a new menu.
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(exitIntent);
    }
    /**
     * Shows a fullscreen level-complete dialog with the score and a banner ad; its two buttons
     * either go on to level_3 or return to the menu.
     */
    protected void NextShow (){

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.next_level);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        // The escaped text is a fixed message with the current score appended after the line
        // break.
        text.setText("\u0e23\u0e30\u0e14\u0e31\u0e1a 2 \u0e1c\u0e48\u0e32\u0e19\u0e41\u0e25\u0e49\u0e27\n\u0e04\u0e30\u0e41\u0e19\u0e19: " + highScores);
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.arithmetic_02);
        dialog.show();

        AdView ad= (AdView) dialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest); //โหลด Ad

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The score is handed on under the same "nextScores" key that onCreate reads here,
                // so level_3 can continue from it.
                Intent nextLevelIntent = new Intent(level_2.this, level_3.class);
                nextLevelIntent.putExtra("nextScores", highScores);
                startActivity(nextLevelIntent);
            }
        });
        // This button returns to the menu with the same flags as exit, after closing the dialog.
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent exitIntent = new Intent(level_2.this,MyActivity.class);
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exitIntent);
            }
        });
    }
    /**
     * Keeps only the highest score ever reached: the stored value is replaced only when the new
     * one is strictly greater.
     */
    protected void SavePreferences(Integer newScore) {
        data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
        // A missing entry reads as 0, so the first positive score is always written.
        Integer oldScore = data.getInt("key", 0);
        if (newScore > oldScore) {
            SharedPreferences.Editor sp = data.edit();
            sp.putInt("key", newScore);
            // commit writes synchronously and returns a success flag, which is not checked here.
            sp.commit();

        }

    }

    /**
     * Stops any sound still playing when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopIfPlaying();
    }
    /**
     * The most recent effect player; playSound replaces it and stopIfPlaying releases it.
     */
    MediaPlayer mpEffect ;

    /**
     * Plays one short effect at a time: any effect still sounding is stopped first, and the new
     * player releases itself when playback completes.
     */
    public void playSound(Context context, int soundID){
        // Stopping first keeps rapid taps from leaving several players sounding at once.
        stopIfPlaying();
        mpEffect = MediaPlayer.create(context, soundID);
        mpEffect.start();
        // Releasing on completion frees the player after a normal finish, while mpEffect still
        // points at that released object.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
    /**
     * Stops and releases the current player only when it reports that it is playing; a finished
     * player was already released by its completion listener.
     */
    public void stopIfPlaying(){
        // An IllegalStateException from the player, for example when the referenced player has
        // already been released, is printed instead of being allowed to crash the screen.
        try{
            if(mpEffect != null && mpEffect.isPlaying()){
                mpEffect.stop();
                mpEffect.release();
            }
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
    }



    /**
     * Shows the interstitial ad only when it has finished loading; nothing in this class calls
     * this method.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

}
