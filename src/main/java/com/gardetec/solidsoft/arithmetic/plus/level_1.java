/*
 * Runs one level of twenty addition questions. Each question is shown as a sum with four picture
 * buttons, exactly one of which is wired as the right answer, plus a fifth button that leaves for
 * MyActivity. The running score arrives in the "nextScores" extra. setQuestion draws a question
 * number not yet used, sets the texts and images, and calls one of buttonTrue1 to buttonTrue4 to
 * install the click listeners. A right pick raises ans and goes through Next, which adds a point,
 * saves the best score and draws the next question; a wrong pick goes through scoresD, which takes
 * a point away but never goes below zero. After the twentieth right answer, NextShow offers to
 * carry the score on to level_2 or go back to MyActivity, and each scored answer plays a short
 * sound through one shared MediaPlayer.
 */
package com.gardetec.solidsoft.arithmetic.plus;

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
 * Every field starts fresh when the activity is created, so the round state held in generated,
 * ans, ans2 and highScores lasts for one level screen and is shared by setQuestion, the click
 * listeners and Next.
 */
public class level_1 extends Activity {

    /**
     * Feedback icon, hidden until the first scored answer and then switched between the right and
     * the wrong image; nothing hides it again afterwards.
     */
    private ImageView response;
    /**
     * scoreTxt shows the running score, QxTxt the question counter and QTxt the sum; the last two
     * are looked up again for each drawn question.
     */
    private TextView scoreTxt,QxTxt,QTxt;
    private InterstitialAd interstitial;
    /**
     * ans counts right answers and decides when the level ends, ans2 counts questions drawn and
     * feeds the counter label, and highScores is the running score carried in from the previous
     * screen.
     */
    private int ans2,ans,highScores,newScore;
    /**
     * Player for the current sound effect; playSound replaces it and onStop stops it.
     */
    MediaPlayer mpEffect ;
    final Random rng = new Random();
    /**
     * Question numbers from 1 to 20 already shown in this round; once its size reaches 20,
     * setQuestion draws nothing more.
     */
    final List<Integer> generated = new ArrayList<>();
    final Context context = this;
    private Boolean Ans = true;
    /**
     * Name of the private preferences file that keeps the best score under the key "key".
     */
    public static final String GAME_PREFS = "ArithmeticFile";
    private SharedPreferences data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pluslevel_1_2);

        //google ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        response = (ImageView) findViewById(R.id.response);
        response.setVisibility(View.INVISIBLE);
        // scoreTxt has to be looked up before setQuestion runs below, because every question case
        // writes the score into it.
        scoreTxt = (TextView) findViewById(R.id.textView4);

        //รับค่าmainมาแสดง
        Intent Intent3 = getIntent();
        // Defaults to 0 when the extra is absent, so a level started without a carried score
        // begins at zero.
        highScores = Intent3.getIntExtra("nextScores", 0);

        //function set Question
        setQuestion();
    }

    /**
     * Shows one new question per call and wires its answer. It is called once from onCreate and
     * again from Next after each right answer, so the k-th right answer leads to question k+1.
     */
    private  void setQuestion(){
        ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
        ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
        ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);

        // Retries until it finds an unused number. Once all 20 are used the loop body never runs,
        // and the call leaves the screen and listeners unchanged.
        while (generated.size() != 20) {
            // nextInt(20) gives 0 to 19, so adding 1 gives 1 to 20, one value for each case of the
            // switch below.
            Integer nxt = rng.nextInt(20) + 1;
            // A number already drawn is skipped and the loop draws again. With 19 numbers used,
            // each draw has a 1 in 20 chance of hitting the last one.
            if (!generated.contains(nxt)) {
                generated.add(nxt);

                QxTxt = (TextView) findViewById(R.id.textView);
                QTxt = (TextView) findViewById(R.id.textView2);
                // ans2 rises only when a new number is accepted, so it always equals
                // generated.size(): the first question shows 1-1 and the twentieth shows 1-20.
                ans2++;
                switch (nxt){
                    // Each case sets the score, counter and sum, four images, and then the
                    // listener set that marks the right button. For example, case 1 shows 1+1 and
                    // calls buttonTrue2, so only the second button scores.
                    case 1 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("1+1=?");
                        //im
                        im1.setImageResource(R.drawable.ap_01);
                        im2.setImageResource(R.drawable.bb_02);
                        im3.setImageResource(R.drawable.ca_03);
                        im4.setImageResource(R.drawable.fl_04);
                        buttonTrue2();
                        break;
                    case 2 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("2+1=?");
                        //im
                        im1.setImageResource(R.drawable.ap_02);
                        im2.setImageResource(R.drawable.bb_03);
                        im3.setImageResource(R.drawable.ca_04);
                        im4.setImageResource(R.drawable.fl_05);
                        buttonTrue2();
                        break;
                    case 3 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("1+3=?");
                        //im
                        im1.setImageResource(R.drawable.ap_04);
                        im2.setImageResource(R.drawable.bb_05);
                        im3.setImageResource(R.drawable.ca_06);
                        im4.setImageResource(R.drawable.fl_07);
                        buttonTrue1();
                        break;
                    case 4 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("2+2=?");
                        //im
                        im1.setImageResource(R.drawable.ap_04);
                        im2.setImageResource(R.drawable.bb_06);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue1();
                        break;
                    case 5 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("4+1=?");
                        //im
                        im1.setImageResource(R.drawable.ap_02);
                        im2.setImageResource(R.drawable.bb_03);
                        im3.setImageResource(R.drawable.ca_04);
                        im4.setImageResource(R.drawable.fl_05);
                        buttonTrue4();
                        break;
                    case 6 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("3+2=?");
                        //im
                        im1.setImageResource(R.drawable.ap_03);
                        im2.setImageResource(R.drawable.bb_04);
                        im3.setImageResource(R.drawable.ca_05);
                        im4.setImageResource(R.drawable.fl_06);
                        buttonTrue3();
                        break;
                    case 7 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("3+3=?");
                        //im
                        im1.setImageResource(R.drawable.ap_06);
                        im2.setImageResource(R.drawable.bb_07);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_09);
                        buttonTrue1();
                        break;
                    case 8 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("3+4=?");
                        //im
                        im1.setImageResource(R.drawable.ap_06);
                        im2.setImageResource(R.drawable.bb_07);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_09);
                        buttonTrue2();
                        break;
                    case 9 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("4+4=?");
                        //im
                        im1.setImageResource(R.drawable.ap_02);
                        im2.setImageResource(R.drawable.bb_04);
                        im3.setImageResource(R.drawable.ca_06);
                        im4.setImageResource(R.drawable.fl_08);
                        buttonTrue4();
                        break;
                    case 10 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("2+7=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue3();
                        break;
                    case 11 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("2+6=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue2();
                        break;
                    case 12 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("2+5=?");
                        //im
                        im1.setImageResource(R.drawable.ap_03);
                        im2.setImageResource(R.drawable.bb_07);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue2();
                        break;
                    case 13 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("3+7=?");
                        //im
                        im1.setImageResource(R.drawable.ap_04);
                        im2.setImageResource(R.drawable.bb_06);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue4();
                        break;
                    case 14 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("4+6=?");
                        //im
                        im1.setImageResource(R.drawable.ap_04);
                        im2.setImageResource(R.drawable.bb_06);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue4();
                        break;
                    case 15 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("1+8=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue3();
                        break;
                    case 16 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("5+1=?");
                        //im
                        im1.setImageResource(R.drawable.ap_06);
                        im2.setImageResource(R.drawable.bb_07);
                        im3.setImageResource(R.drawable.ca_08);
                        im4.setImageResource(R.drawable.fl_09);
                        buttonTrue1();
                        break;
                    case 17 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("6+1=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue1();
                        break;
                    case 18 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("3+6=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue3();
                        break;
                    case 19 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("8+2=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue4();
                        break;
                    case 20 : scoreTxt.setText("คะแนน "+highScores);
                        QxTxt.setText("ระดับ 1-"+ans2);
                        QTxt.setText("4+5=?");
                        //im
                        im1.setImageResource(R.drawable.ap_07);
                        im2.setImageResource(R.drawable.bb_08);
                        im3.setImageResource(R.drawable.ca_09);
                        im4.setImageResource(R.drawable.fl_10);
                        buttonTrue3();
                        break;
                }
                // Leaves the while loop right after one question has been set up, so a single call
                // never draws two numbers.
                break;
            }
        }
    }

    /**
     * Installs fresh listeners on all five buttons, replacing the previous question's set. Only
     * the first button counts as right: it raises ans and calls Next. The second to fourth buttons
     * cost a point through scoresD, and the fifth button calls exit.
     */
    protected void buttonTrue1(){
        // The fifth id is not one of the four answer images set in setQuestion, and in all four
        // listener methods it maps to exit.
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,  R.id.imageButton5};
        for (int i = 0; i < imButton.length; i++) {
            ImageButton b = ((ImageButton) findViewById(imButton[i]));
            // A single handler shape dispatches on the clicked view's id, so the same listener
            // body serves all five buttons.
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.imageButton: ans++;Next();
                            break;
                        case R.id.imageButton2: scoresD();
                            break;
                        case R.id.imageButton3: scoresD();
                            break;
                        case R.id.imageButton4: scoresD();
                            break;
                        case R.id.imageButton5: exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except that the second button is the right answer.
     */
    protected void buttonTrue2(){
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,  R.id.imageButton5};
        for (int i = 0; i < imButton.length; i++) {
            ImageButton b = ((ImageButton) findViewById(imButton[i]));
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.imageButton: scoresD();
                            break;
                        case R.id.imageButton2: ans++;Next();
                            break;
                        case R.id.imageButton3: scoresD();
                            break;
                        case R.id.imageButton4: scoresD();
                            break;
                        case R.id.imageButton5: exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except that the third button is the right answer.
     */
    protected void buttonTrue3(){
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,  R.id.imageButton5};
        for (int i = 0; i < imButton.length; i++) {
            ImageButton b = ((ImageButton) findViewById(imButton[i]));
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.imageButton: scoresD();
                            break;
                        case R.id.imageButton2: scoresD();
                            break;
                        case R.id.imageButton3: ans++;Next();
                            break;
                        case R.id.imageButton4: scoresD();
                            break;
                        case R.id.imageButton5: exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except that the fourth button is the right answer.
     */
    protected void buttonTrue4(){
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,  R.id.imageButton5};
        for (int i = 0; i < imButton.length; i++) {
            ImageButton b = ((ImageButton) findViewById(imButton[i]));
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.imageButton: scoresD();
                            break;
                        case R.id.imageButton2: scoresD();
                            break;
                        case R.id.imageButton3: scoresD();
                            break;
                        case R.id.imageButton4: ans++;Next();
                            break;
                        case R.id.imageButton5: exit();
                            break;
                    }
                }
            });
        }
    }

    //exit
    protected void exit(){
        Intent exitIntent = new Intent(level_1.this,MyActivity.class);
        // When a MyActivity instance is already in the task, CLEAR_TOP finishes the activities
        // above it, this level included, and SINGLE_TOP hands the intent to that instance instead
        // of creating a new copy.
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(exitIntent);
    }

    //scoresD คะแนนลด
    protected void scoresD(){
        // A wrong pick plays the wrong sound and costs one point. It leaves the question and its
        // listeners in place, so the player can try again on the same sum. For example, 3 becomes
        // 2 while 0 stays 0. Nothing is saved here, since SavePreferences keeps only higher
        // values.
        playSound(this, R.raw.false_01);
        //ป้องกันค่าติดลบ
        if (highScores > 0) { highScores--;}
        response.setImageResource(R.drawable.false_64);
        response.setVisibility(View.VISIBLE);
        scoreTxt.setText("คะแนน " + highScores);
    }

    //Next
    protected void Next(){
        // ans has already been raised by the listener, so it is the number of right answers so
        // far. At 20, this block adds the last point, saves and opens the pass dialog. The second
        // block then also runs: it adds no point because 20 is not below 20, and its setQuestion
        // does nothing because all 20 numbers are used. Any later right-button click gives an ans
        // above 20, which adds no point but saves again and opens the dialog once more.
        if (ans > 19){
            if (ans < 21){
                highScores+=1;
                response.setImageResource(R.drawable.true_64);
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }
            scoreTxt.setText("คะแนน " + highScores);
            SavePreferences(highScores);
            NextShow();
        }
        // For 1 to 19 right answers, this block adds a point, shows the right icon, saves and
        // draws the next question. For example, the 19th right answer leads to the 20th question.
        if (ans > 0){
            if (ans < 20){
                highScores+=1;
                response.setImageResource(R.drawable.true_64);
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }
            scoreTxt.setText("คะแนน " + highScores);
            SavePreferences(highScores);
            setQuestion();
        }
    }

    //next show
    protected void NextShow(){
        //Next dialog
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.next_level);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        // The text already includes the point Next added for the last question, because NextShow
        // is called only after that increment.
        text.setText("ระดับ 1 ผ่านแล้ว\nคะแนน: "+ highScores);
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.arithmetic_01);
        dialog.show();

        AdView adView = (AdView) dialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // OK goes on to level 2, Exit returns to the main screen
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before leaving. This activity is not finished here, so it
                // stays in the back stack under level_2.
                dialog.dismiss();
                Intent nextLevelIntent = new Intent(level_1.this, level_2.class);
                // The score travels under the same "nextScores" extra that onCreate reads, so a
                // level screen started this way begins from the score reached here.
                nextLevelIntent.putExtra("nextScores", highScores);
                startActivity(nextLevelIntent);
            }
        });
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent exitIntent = new Intent(level_1.this, MyActivity.class);
                // Same flags as exit(), so going back this way also clears this level from the
                // task when MyActivity is already in it.
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exitIntent);
            }
        });
    }

    //save data preferences
    protected void SavePreferences(Integer newScore) {
        // Keeps only the highest score reached. It reads the stored value (0 if none) and writes
        // newScore only when it is larger. For example, with 15 stored, a score of 12 leaves 15,
        // while 18 replaces it. The parameter hides the field of the same name, so that field is
        // not touched.
        data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
        int oldScore = data.getInt("key", 0);

        if (newScore > oldScore) {
            SharedPreferences.Editor e = data.edit();
            e.putInt("key", newScore);
            // commit writes to storage before returning, so the new best is stored by the time the
            // next question or the dialog appears.
            e.commit();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Stops an effect that is still playing when the screen is no longer visible, so it does
        // not run on over the next activity.
        stopIfPlaying();
    }

    //music
    public void playSound(Context context, int resId) {
        // A new effect cuts off any previous one still playing, so two effects never overlap.
        stopIfPlaying();
        mpEffect = MediaPlayer.create(context, resId);
        mpEffect.start();
        // Releasing on completion frees the player, but mpEffect still points at it afterwards, so
        // stopIfPlaying can later meet a released player.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
    public void stopIfPlaying() {
        // Stops and releases the player only while it is still playing. If the completion listener
        // has already released it, isPlaying throws IllegalStateException. The catch absorbs that,
        // so playSound can still go on to create the next player.
        try {
            if(mpEffect != null){
                if(mpEffect.isPlaying()){
                    mpEffect.stop();
                    mpEffect.release();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    //Google
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
