/*
 * Runs level 1 of a division quiz. It asks twenty questions in random order without repeats, each
 * with four image answers, and keeps a running score that arrives with the launching intent and is
 * passed on to level_2. onCreate loads the banner ad and calls setQuestion, which shows one unseen
 * question and calls the buttonTrue method whose number matches the correct button. That button's
 * listener counts the answer and calls Next, which raises the score, saves it as a best score and
 * asks for another question, or opens the level-complete dialog on the twentieth correct answer.
 * Wrong taps go to scoresD, which lowers the score without moving on, and the fifth button returns
 * to MyActivity.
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

import com.gardetec.solidsoft.arithmetic.MyActivity;
import com.gardetec.solidsoft.arithmetic.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class level_1 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pluslevel_1_2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //////////////////// ADs ////////////////////////////////
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // A fresh default request is built for the banner; NextShow uses the same pattern to load
        // the banner inside the end-of-level dialog.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        response = (ImageView) findViewById(R.id.response);
        // The right/wrong icon stays hidden until the first answer; scoresD and Next make it
        // visible and swap its image.
        response.setVisibility(View.INVISIBLE);

        scoreTxt = (TextView) findViewById(R.id.textView4);

        Intent intent = getIntent();
        // Score carried in from the previous screen under the same key that NextShow uses when it
        // starts level_2, so the score runs on across levels; without the extra it starts at 0.
        highScores = intent.getIntExtra("nextScores", 0);

        // Shows the first question; generated is still empty here, so the first draw is always
        // accepted.
        setQuestion();

    }

    /**
     * QxTxt shows the level and question number, QTxt the question itself, and scoreTxt the
     * current score.
     */
    private TextView QxTxt, QTxt, scoreTxt;
    private SharedPreferences data;
    private InterstitialAd interstitial;
    private Boolean Ans = true;
    MediaPlayer mpEffect;
    /**
     * ans counts correct answers and drives the end check in Next; ans2 counts questions shown and
     * numbers the label; highScores is the running score for this run, not the stored best.
     */
    private int ans,
            ans2,
            highScores,
            newScore;

    final Random rng = new Random();
    /**
     * Question numbers from 1 to 20 already shown; its size is how many questions this run has
     * drawn, and at 20 setQuestion stops drawing.
     */
    final List<Integer> generated = new ArrayList<Integer>();
    final Context context = this;
    private ImageView response;

     /**
      * Name of the private preferences file that holds the best score under the key named key.
      */
     public static final String GAME_PREFS = "ArithmeticFile4";

    /**
     * Draws one question number from 1 to 20 not yet in generated, shows its text and four answer
     * images, and rewires the buttons so the right one is counted. Draws that hit an earlier
     * number are thrown away and retried, and the break after the switch ends the loop after one
     * accepted number, so each call adds exactly one question. Once all 20 are in generated the
     * loop does not run and the screen is left as it is.
     */
    private void setQuestion() {

        ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
        ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
        ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);

        while (generated.size() != 20) {  //     จำนวนคำถามที่ต้องการ
            // nextInt(20) returns 0 to 19, so adding 1 gives 1 to 20, one value per case below.
            Integer nxt = rng.nextInt(20) + 1; //จำนวนคำถาม
            // Retry on a repeat; draws get more wasteful as numbers are used up, e.g. with 19
            // already taken only one value in 20 is accepted.
            if (generated.contains(nxt))
                continue;
            generated.add(nxt);

            QxTxt = (TextView) findViewById(R.id.textView);
            QTxt = (TextView) findViewById(R.id.textView2);

            // Counts up once per accepted question, so the label reads 1-1, 1-2 and so on in the
            // order shown, whatever number was drawn.
            ans2++;   //++แสดงจำนวนข้อที่เล่น

            // Each case sets the question text and four images, then picks the buttonTrue method
            // by the position of the right answer among the four buttons; e.g. case 7 asks 8÷4 and
            // calls buttonTrue2, so only the second button counts. Changing a question's images
            // means checking that this call still points at the right button.
            switch (nxt) {

                case 1:
                    // Every case rewrites the score and level labels, so they refresh each time a
                    // new question appears.
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("1÷1=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue1();
                    break;
                case 2:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("2÷1=?");
                    im1.setImageResource(R.drawable.ap_02);
                    im2.setImageResource(R.drawable.bb_03);
                    im3.setImageResource(R.drawable.ca_04);
                    im4.setImageResource(R.drawable.fl_05);
                    buttonTrue1();
                    break;
                case 3:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("3÷1=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue3();
                    break;
                case 4:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("2÷2=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue1();
                    break;
                case 5:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("4÷1=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue4();
                    break;
                case 6:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("6÷2=?");
                    im1.setImageResource(R.drawable.ap_03);
                    im2.setImageResource(R.drawable.bb_04);
                    im3.setImageResource(R.drawable.ca_05);
                    im4.setImageResource(R.drawable.fl_06);
                    buttonTrue1();
                    break;
                case 7:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("8÷4=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue2();
                    break;
                case 8:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("10÷2=?");
                    im1.setImageResource(R.drawable.ap_03);
                    im2.setImageResource(R.drawable.bb_05);
                    im3.setImageResource(R.drawable.ca_07);
                    im4.setImageResource(R.drawable.fl_08);
                    buttonTrue2();
                    break;
                case 9:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("12÷4=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_03);
                    im4.setImageResource(R.drawable.fl_04);
                    buttonTrue3();
                    break;
                case 10:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("18÷3=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_02);
                    im3.setImageResource(R.drawable.ca_04);
                    im4.setImageResource(R.drawable.fl_06);
                    buttonTrue4();
                    break;
                case 11:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("20÷5=?");
                    im1.setImageResource(R.drawable.ap_02);
                    im2.setImageResource(R.drawable.bb_04);
                    im3.setImageResource(R.drawable.ca_06);
                    im4.setImageResource(R.drawable.fl_08);
                    buttonTrue2();
                    break;
                case 12:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("22÷2=?");
                    im1.setImageResource(R.drawable.ap_05);
                    im2.setImageResource(R.drawable.bb_07);
                    im3.setImageResource(R.drawable.ca_09);
                    im4.setImageResource(R.drawable.fl_11);
                    buttonTrue4();
                    break;
                case 13:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("7÷7=?");
                    im1.setImageResource(R.drawable.ap_01);
                    im2.setImageResource(R.drawable.bb_05);
                    im3.setImageResource(R.drawable.ca_07);
                    im4.setImageResource(R.drawable.fl_09);
                    buttonTrue1();
                    break;
                case 14:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("24÷6=?");
                    im1.setImageResource(R.drawable.ap_04);
                    im2.setImageResource(R.drawable.bb_06);
                    im3.setImageResource(R.drawable.ca_08);
                    im4.setImageResource(R.drawable.fl_10);
                    buttonTrue1();
                    break;
                case 15:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("12÷3=?");
                    im1.setImageResource(R.drawable.ap_02);
                    im2.setImageResource(R.drawable.bb_04);
                    im3.setImageResource(R.drawable.ca_06);
                    im4.setImageResource(R.drawable.fl_08);
                    buttonTrue2();
                    break;
                case 16:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("30÷5=?");
                    im1.setImageResource(R.drawable.ap_06);
                    im2.setImageResource(R.drawable.bb_07);
                    im3.setImageResource(R.drawable.ca_08);
                    im4.setImageResource(R.drawable.fl_09);
                    buttonTrue1();
                    break;
                case 17:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("20÷4=?");
                    im1.setImageResource(R.drawable.ap_03);
                    im2.setImageResource(R.drawable.bb_05);
                    im3.setImageResource(R.drawable.ca_07);
                    im4.setImageResource(R.drawable.fl_09);
                    buttonTrue2();
                    break;
                case 18:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("16÷2=?");
                    im1.setImageResource(R.drawable.ap_07);
                    im2.setImageResource(R.drawable.bb_08);
                    im3.setImageResource(R.drawable.ca_09);
                    im4.setImageResource(R.drawable.fl_10);
                    buttonTrue2();
                    break;
                case 19:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("24÷2=?");
                    im1.setImageResource(R.drawable.ap_06);
                    im2.setImageResource(R.drawable.bb_08);
                    im3.setImageResource(R.drawable.ca_10);
                    im4.setImageResource(R.drawable.fl_12);
                    buttonTrue4();
                    break;
                case 20:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 1-" + ans2);
                    QTxt.setText("14÷7=?");
                    im1.setImageResource(R.drawable.ap_02);
                    im2.setImageResource(R.drawable.bb_05);
                    im3.setImageResource(R.drawable.ca_07);
                    im4.setImageResource(R.drawable.fl_09);
                    buttonTrue1();
                    break;

            }
            // Leaves the while loop after one new question; the next one is only drawn when Next
            // calls this method again.
            break;
        }
    }


    /**
     * Wires all five buttons for a question whose right answer is on the first button. Each call
     * replaces the listeners set for the previous question, so only the current question's right
     * button counts. The second to fourth buttons take a penalty and the fifth leaves the level.
     */
    protected void buttonTrue1() {
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        for (int i = 0; i < imButton.length; i++) {

            ImageButton b = (ImageButton) findViewById(imButton[i]);

            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One listener serves every button and tells them apart by view id.
                    switch (v.getId()) {

                        case R.id.imageButton:
                            ans++;   //++ เฉลย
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
                            /////// button Exit
                            exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except the second button is the one that counts and the first,
     * third and fourth take a penalty.
     */
    protected void buttonTrue2() {
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        for (int i = 0; i < imButton.length; i++) {

            ImageButton b = (ImageButton) findViewById(imButton[i]);

            b.setOnClickListener(new View.OnClickListener() {
                @Override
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
                            /////// button Exit
                            exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except the third button is the one that counts.
     */
    protected void buttonTrue3() {
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        for (int i = 0; i < imButton.length; i++) {

            ImageButton b = (ImageButton) findViewById(imButton[i]);

            b.setOnClickListener(new View.OnClickListener() {
                @Override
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
                            /////// button Exit
                            exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, except the fourth button is the one that counts.
     */
    protected void buttonTrue4() {
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        for (int i = 0; i < imButton.length; i++) {

            ImageButton b = (ImageButton) findViewById(imButton[i]);

            b.setOnClickListener(new View.OnClickListener() {
                @Override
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
                            /////// button Exit
                            exit();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns to MyActivity; with CLEAR_TOP and SINGLE_TOP, if MyActivity is already in the task
     * the activities above it, this level included, are finished and that instance receives the
     * intent instead of a new one being made.
     */
    protected void exit() {

        Intent exitIntent = new Intent(this, MyActivity.class);
        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(exitIntent);

    }

    /**
     * Handles a wrong answer: plays the wrong sound, takes one point off but never below 0, and
     * shows the wrong icon, e.g. score 3 becomes 2 and score 0 stays 0. The question and listeners
     * stay as they are, so the player keeps trying the same question. The lower score is not
     * saved, and SavePreferences only raises the stored value anyway.
     */
    protected void scoresD() {
        //////////////////  Sound
        playSound(this, R.raw.false_01);

        if (highScores > 0) {
            highScores--;
        }
        response.setImageResource(R.drawable.false_64); //// icon
        response.setVisibility(View.VISIBLE);
        scoreTxt.setText("คะแนน " + highScores);
    }

    /**
     * Handles a right answer after ans has been raised. For ans 1 to 19 only the second block
     * acts: one point, the right icon and sound, a save, then the next question. At ans 20 the
     * first block adds the point, saves and opens the dialog. The second block then still runs,
     * but ans < 20 fails, so it only refreshes the label and saves the same score again, and
     * setQuestion returns at once because generated already holds 20 numbers.
     */
    protected void Next() {

        if (ans > 19) { // ตัดจบเกม จำนวนข้อที่ต้องการ
            if (ans < 21) {
                highScores++;
                response.setImageResource(R.drawable.true_64); //// icon
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }

            scoreTxt.setText("คะแนน " + highScores);
            // Saving before the dialog opens keeps the best score stored whichever dialog button
            // the player then takes.
            SavePreferences(highScores);
            NextShow();   /////////// go to next level หรือ หยุด
        }
        if (ans > 0) {
            if (ans < 20) {
                highScores++;
                response.setImageResource(R.drawable.true_64); //// icon
                response.setVisibility(View.VISIBLE);
                playSound(this, R.raw.true_01);
            }

            scoreTxt.setText("คะแนน " + highScores);
            SavePreferences(highScores);
            setQuestion(); //// go to next question
        }
    }

    /**
     * Shows the full-screen level-complete dialog with the final score and loads a banner ad
     * inside it. Its two buttons either go on to level_2 carrying the score or go back to
     * MyActivity with the same flags as exit.
     */
    protected void NextShow() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.next_level);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        // The score shown already includes the point for the last question, added in Next before
        // this is called.
        text.setText("ระดับ 1 ผ่านแล้ว\nคะแนน: " + highScores);

        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.arithmetic_04);

        dialog.show();

        ///////////////////////////////// ADs
        AdView adView = (AdView) dialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);

        // go on to level 2, carrying the score along
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss before starting level_2 so the dialog does not stay showing over this
                // activity.
                dialog.dismiss();
                Intent nextLevelIntent = new Intent(level_1.this, level_2.class);
                // Same key level_1 reads in onCreate, so the next level starts from this score.
                nextLevelIntent.putExtra("nextScores", highScores);
                startActivity(nextLevelIntent);

            }
        });
        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Exit
                Intent exitIntent = new Intent(level_1.this, MyActivity.class);
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exitIntent);
            }
        });
    }

    /**
     * Keeps the best score by reading the stored value, 0 when nothing is stored yet, and writing
     * only when the new score is higher. For example, with 15 stored a new score of 12 writes
     * nothing, and a new score of 18 replaces it. The parameter is boxed and shadows the newScore
     * field, and the comparison unboxes it.
     */
    protected void SavePreferences(Integer newScore) {
        data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
        int oldScore = data.getInt("key", 0);

        if (newScore > oldScore) {
            SharedPreferences.Editor edit = data.edit();
            edit.putInt("key", newScore);
            // commit writes to storage before returning, so the value is on disk by the time the
            // next question or the dialog appears.
            edit.commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any sound still playing once the screen is no longer visible, so it does not carry
        // on after leaving.
        stopIfPlaying();
    }

    // / ///  sound
    public void playSound(Context context, int mySound) {
        // Only one effect plays at a time: any playing one is stopped and released before a new
        // player is made.
        stopIfPlaying();
        // mpEffect  คือ MediaPlayer ที่ประกาศไว้ด้านบน
        mpEffect = MediaPlayer.create(context, mySound);
        mpEffect.start();
        // The listener releases the player when the sound ends, but mpEffect keeps pointing at it,
        // so later calls on it go through the guarded stopIfPlaying.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Stops and releases the current effect only if it is playing; one that finished was already
     * released by its completion listener. isPlaying and stop throw IllegalStateException when the
     * player's state does not allow them. That exception is printed and ignored so the caller can
     * go on to start a new sound.
     */
    public void stopIfPlaying() {
        try {
            if ((mpEffect != null) && (mpEffect.isPlaying())) {
                mpEffect.stop();
                mpEffect.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }



    public void displayInterstitial() {
        // Shows the interstitial only once it reports loaded, so nothing is shown while a load is
        // still pending.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
