/*
 * Runs level two of an addition quiz as an Android activity. setQuestion draws twenty questions in
 * random order without repeats and fills in the sum and four image choices. It then calls one of
 * the buttonTrue methods to rewire the buttons, so that one choice leads to Next and the other
 * three lead to scoresD. The running score arrives in the "nextScores" extra, rises in Next and
 * falls in scoresD. It is written to shared preferences whenever it beats the stored value, and
 * goes on to level_3 from the dialog that NextShow opens after the twentieth correct answer. Sound
 * effects share the single mpEffect player through playSound, stopIfPlaying and onStop.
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
 * Holds the quiz state for one pass through the level; a fresh instance starts with no drawn
 * questions and zero counters, so only the score carries across levels, through the intent extra.
 */
public class level_2 extends Activity {
    /**
     * Shows the question counter built from ans2, while QTxt below shows the sum itself.
     */
    private TextView QxTxt;
    private TextView QTxt;
    /**
     * ans counts correct clicks in this level and decides in Next when the level ends; highScores
     * is the running score that is shown, saved and handed on; ans2 counts questions drawn so far,
     * so it is 1 for the first question.
     */
    private int ans, newScore, highScores,ans2;
    private ImageView response;
    private TextView scoreTxt;
    final Random rng = new Random();
    /**
     * Question numbers 1 to 20 already asked; once its size reaches 20, setQuestion draws no more.
     */
    final List<Integer> generated = new ArrayList<Integer>();
    private SharedPreferences data;

    /**
     * Name of the shared preferences file in which SavePreferences reads and writes the stored
     * best score.
     */
    public static final String GAME_PREFS = "ArithmeticFile";
    /**
     * Current sound effect player; it may already have been released by its completion listener,
     * which stopIfPlaying has to allow for.
     */
    MediaPlayer mpEffect;



    /**
     * Interstitial ad used only by displayInterstitial.
     */
    private InterstitialAd interstitial;

    /**
     * Loads the layout and banner ad, hides the feedback image until the first answer, reads the
     * carried-over score and shows the first question; scoreTxt must be looked up before
     * setQuestion runs, because every case writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pluslevel_1_2);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //** Full Screen **//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Feedback image shared by scoresD and Next, which swap its picture for a wrong or right
        // answer and make it visible.
        response = (ImageView) findViewById(R.id.response);
        response.setVisibility(View.INVISIBLE);


        scoreTxt = (TextView) findViewById(R.id.textView4);
        // getIntExtra falls back to 0 when the launching intent carries no "nextScores", so
        // starting this level directly begins the score from zero.
        highScores = getIntent().getIntExtra("nextScores", 0);

        setQuestion();

        }

    private void setQuestion() {
        ImageButton im1 = (ImageButton) findViewById(R.id.imageButton);
        ImageButton im2 = (ImageButton) findViewById(R.id.imageButton2);
        ImageButton im3 = (ImageButton) findViewById(R.id.imageButton3);
        ImageButton im4 = (ImageButton) findViewById(R.id.imageButton4);


        // Pick a not yet asked question at random
        while (generated.size() != 20) {
            // Draws 1 to 20 and redraws on a repeat; with 19 numbers used, each draw has a 1 in 20
            // chance of hitting the free one, so about 20 draws are needed on average. Once 20
            // numbers are in the list the loop body is skipped and the screen keeps the last
            // question.
            Integer nxt = rng.nextInt(20) + 1;
            if (generated.contains(nxt))
                continue;
            generated.add(nxt);

            QxTxt = (TextView) findViewById(R.id.textView);
            QTxt = (TextView) findViewById(R.id.textView2);

            // ans2 rises only after an unused number is found, so the counter runs 1 to 20 in the
            // order asked, whichever case numbers were drawn.
            ans2++;
            // Each case sets the score, counter, sum and the four choice images, then calls the
            // buttonTrue method whose number is the position of the correct choice; for example
            // case 2 calls buttonTrue3, so only imageButton3 leads to Next.
            switch (nxt) {
                case 1:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("10+11=?");
                    im1.setImageResource(R.drawable.fl_11);
                    im2.setImageResource(R.drawable.fl_21);
                    im3.setImageResource(R.drawable.fl_31);
                    im4.setImageResource(R.drawable.fl_41);
                    buttonTrue2();

                    break;
                case 2:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("19+5=?");
                    im1.setImageResource(R.drawable.fl_20);
                    im2.setImageResource(R.drawable.fl_22);
                    im3.setImageResource(R.drawable.fl_24);
                    im4.setImageResource(R.drawable.fl_26);
                    buttonTrue3();

                    break;
                case 3:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("20+20=?");
                    im1.setImageResource(R.drawable.fl_20);
                    im2.setImageResource(R.drawable.fl_30);
                    im3.setImageResource(R.drawable.fl_40);
                    im4.setImageResource(R.drawable.fl_50);
                    buttonTrue3();
                    break;

                case 4:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("22+25=?");
                    im1.setImageResource(R.drawable.fl_25);
                    im2.setImageResource(R.drawable.fl_30);
                    im3.setImageResource(R.drawable.fl_43);
                    im4.setImageResource(R.drawable.fl_47);
                    buttonTrue4();
                    break;

                case 5:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("15+11=?");
                    im1.setImageResource(R.drawable.fl_16);
                    im2.setImageResource(R.drawable.fl_21);
                    im3.setImageResource(R.drawable.fl_26);
                    im4.setImageResource(R.drawable.fl_31);
                    buttonTrue3();
                    break;

                case 6:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("18+13=?");
                    im1.setImageResource(R.drawable.fl_18);
                    im2.setImageResource(R.drawable.fl_23);
                    im3.setImageResource(R.drawable.fl_31);
                    im4.setImageResource(R.drawable.fl_37);
                    buttonTrue3();
                    break;

                case 7:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-" + ans2);
                    QTxt.setText("26+14=?");
                    im1.setImageResource(R.drawable.fl_30);
                    im2.setImageResource(R.drawable.fl_35);
                    im3.setImageResource(R.drawable.fl_40);
                    im4.setImageResource(R.drawable.fl_45);
                    buttonTrue3();
                    break;

                case 8:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("29+15=?");
                    im1.setImageResource(R.drawable.fl_42);
                    im2.setImageResource(R.drawable.fl_44);
                    im3.setImageResource(R.drawable.fl_46);
                    im4.setImageResource(R.drawable.fl_48);
                    buttonTrue2();
                    break;

                case 9:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("39+11=?");
                    im1.setImageResource(R.drawable.fl_47);
                    im2.setImageResource(R.drawable.fl_48);
                    im3.setImageResource(R.drawable.fl_49);
                    im4.setImageResource(R.drawable.fl_50);
                    buttonTrue4();
                    break;

                case 10:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("16+11=?");
                    im1.setImageResource(R.drawable.fl_17);
                    im2.setImageResource(R.drawable.fl_27);
                    im3.setImageResource(R.drawable.fl_19);
                    im4.setImageResource(R.drawable.fl_29);
                    buttonTrue2();
                    break;

                case 11:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("27+17=?");
                    im1.setImageResource(R.drawable.fl_37);
                    im2.setImageResource(R.drawable.fl_47);
                    im3.setImageResource(R.drawable.fl_34);
                    im4.setImageResource(R.drawable.fl_44);
                    buttonTrue4();
                    break;

                case 12:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("27+13=?");
                    im1.setImageResource(R.drawable.fl_30);
                    im2.setImageResource(R.drawable.fl_40);
                    im3.setImageResource(R.drawable.fl_33);
                    im4.setImageResource(R.drawable.fl_43);
                    buttonTrue2();
                    break;

                case 13:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("22+12=?");
                    im1.setImageResource(R.drawable.fl_24);
                    im2.setImageResource(R.drawable.fl_34);
                    im3.setImageResource(R.drawable.fl_22);
                    im4.setImageResource(R.drawable.fl_32);
                    buttonTrue2();
                    break;

                case 14:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("13+5=?");
                    im1.setImageResource(R.drawable.fl_12);
                    im2.setImageResource(R.drawable.fl_22);
                    im3.setImageResource(R.drawable.fl_18);
                    im4.setImageResource(R.drawable.fl_28);
                    buttonTrue3();
                    break;

                case 15:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("12+9=?");
                    im1.setImageResource(R.drawable.fl_11);
                    im2.setImageResource(R.drawable.fl_21);
                    im3.setImageResource(R.drawable.fl_15);
                    im4.setImageResource(R.drawable.fl_25);
                    buttonTrue2();
                    break;

                case 16:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("17+25=?");
                    im1.setImageResource(R.drawable.fl_32);
                    im2.setImageResource(R.drawable.fl_42);
                    im3.setImageResource(R.drawable.fl_34);
                    im4.setImageResource(R.drawable.fl_44);
                    buttonTrue2();
                    break;

                case 17:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("18+17=?");
                    im1.setImageResource(R.drawable.fl_25);
                    im2.setImageResource(R.drawable.fl_30);
                    im3.setImageResource(R.drawable.fl_35);
                    im4.setImageResource(R.drawable.fl_40);
                    buttonTrue3();
                    break;

                case 18:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("19+19=?");
                    im1.setImageResource(R.drawable.fl_23);
                    im2.setImageResource(R.drawable.fl_33);
                    im3.setImageResource(R.drawable.fl_28);
                    im4.setImageResource(R.drawable.fl_38);
                    buttonTrue4();
                    break;

                case 19:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("12+14=?");
                    im1.setImageResource(R.drawable.fl_22);
                    im2.setImageResource(R.drawable.fl_32);
                    im3.setImageResource(R.drawable.fl_26);
                    im4.setImageResource(R.drawable.fl_36);
                    buttonTrue3();
                    break;

                case 20:
                    scoreTxt.setText("คะแนน " + highScores);
                    QxTxt.setText("ระดับ 2-"+ans2);
                    QTxt.setText("25+25=?");
                    im1.setImageResource(R.drawable.fl_35);
                    im2.setImageResource(R.drawable.fl_40);
                    im3.setImageResource(R.drawable.fl_45);
                    im4.setImageResource(R.drawable.fl_50);
                    buttonTrue4();
                    break;

            }
            // Leaves the loop after one question is set up, so each call shows exactly one new
            // question; the next comes when Next calls setQuestion again.
            break;
        }


    }

    /**
     * Wires the four choice buttons and imageButton5 for a question whose answer is the first
     * button: that button counts a correct answer and moves on, the other three cost a point, and
     * imageButton5 leaves the level. setOnClickListener replaces whatever listener the previous
     * question installed.
     */
    protected void buttonTrue1() {
        int[] imButton = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

        for (int i = 0; i < imButton.length; i++) {
            ImageButton b = (ImageButton) findViewById(imButton[i]);
            // One anonymous listener per button, each switching on the clicked view's id, so every
            // listener behaves the same whichever button it is attached to.
            b.setOnClickListener(new View.OnClickListener() {
                @Override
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

                        case R.id.imageButton5:
                            exit();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, but with imageButton2 as the correct choice.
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
                            exit();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, but with imageButton3 as the correct choice.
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
                            exit();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Same wiring as buttonTrue1, but with imageButton4 as the correct choice.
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
                            exit();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Returns to MyActivity without saving the score; the score is saved only in Next.
     */
    protected void exit() {
            Intent exitIntent = new Intent(this, MyActivity.class);
            // If MyActivity is already in the task, CLEAR_TOP closes the activities above it, this
            // one included, and SINGLE_TOP delivers the intent to that instance instead of
            // creating a new one.
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(exitIntent);

    }

    /**
     * Handles a wrong choice: it plays the error sound, takes one point off, shows the
     * wrong-answer image and refreshes the score text. The question and listeners stay as they
     * are, so the same question can be tried again, and each further wrong click costs another
     * point.
     */
    protected void scoresD() {

        playSound(this,R.raw.false_01);
        // Keeps the score from going below zero; at 0 a wrong click changes only the image and the
        // sound.
        if (highScores > 0) {
            highScores--;
        }
        response.setImageResource(R.drawable.false_64);
        response.setVisibility(View.VISIBLE);

        scoreTxt.setText("คะแนน " + highScores);
    }

    /**
     * Called after ans has been incremented for a correct click. For ans 1 to 19 only the second
     * block runs: one point is added, the score is saved and the next question is drawn. At ans 20
     * the first block adds the point, saves and opens the dialog; the second block then adds
     * nothing because ans is not below 20, saves again and calls setQuestion, which draws nothing
     * since all 20 questions are used.
     */
    protected void Next() {


            // The inner check lets only ans equal to exactly 20 earn the point; a higher ans, from
            // another correct click on the last question, only refreshes the text, saves and opens
            // the dialog again.
            if (ans > 19) {

                if (ans < 21) {
                    highScores++;
                    response.setImageResource(R.drawable.true_64);
                    response.setVisibility(View.VISIBLE);
                    playSound(this,R.raw.true_01);
                }
                scoreTxt.setText("คะแนน " + highScores);

                SavePreferences(highScores);
                NextShow();
            }


        // Runs for every ans of 1 or more, including 20, so at 20 this save and setQuestion call
        // also follow the level-end branch above.
        if (ans > 0) {

            if (ans < 20) {
                    highScores++;
                response.setImageResource(R.drawable.true_64);
                response.setVisibility(View.VISIBLE);
                playSound(this,R.raw.true_01);

            }
                scoreTxt.setText("คะแนน " + highScores);
                SavePreferences(highScores);
                setQuestion();
        }
    }

    /**
     * Builds a full-screen dialog with a text that includes the current score, a picture, a banner
     * ad and two buttons: the first goes on to level_3 carrying the score, and the second returns
     * to MyActivity.
     */
    protected void NextShow() {

        // Define the Dialog
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Assign custom layout to dialog
        dialog.setContentView(R.layout.next_level);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("ระดับ 2 ผ่านแล้ว" + "\n" + "คะแนน: " + highScores);

        // Show Picture
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.arithmetic_01);

        // The dialog is shown before its ad is requested; its views are found through
        // dialog.findViewById because they belong to the next_level layout and not to this
        // activity's layout.
        dialog.show();

        //** ADMOB **//
        AdView adView = (AdView) dialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonExit);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
dialog.dismiss();

                Intent nextLevelIntent = new Intent(level_2.this, level_3.class);
                // Passes the score under the same key that onCreate here reads, so the next level
                // receives the points earned so far.
                nextLevelIntent.putExtra("nextScores", highScores);
                // This activity is not finished here, so it stays in the back stack beneath
                // level_3.
                startActivity(nextLevelIntent);
            }
        });

        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
dialog.dismiss();

                Intent exitIntent = new Intent(level_2.this, MyActivity.class);
                // Uses the same flags as exit, so an existing MyActivity is brought back and the
                // activities above it, this one included, are cleared.
                exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exitIntent);

            }
        });
    }

    /**
     * Keeps the best score ever saved: it reads the int under "key" (0 when none is stored) and
     * writes newScore only when it is strictly greater, so a lower or equal score leaves the file
     * unchanged. For example, with 12 stored, a newScore of 15 writes 15, and a later save of 14
     * writes nothing.
     */
    protected void SavePreferences(Integer newScore ) {
        // MODE_PRIVATE makes the file readable only by this app.
        data = getSharedPreferences(GAME_PREFS, MODE_PRIVATE);
        int oldScore = data.getInt("key", 0);

        if(newScore > oldScore) {
            SharedPreferences.Editor edit = data.edit();
            edit.putInt("key", newScore);
            // commit writes the change to storage synchronously before returning.
            edit.commit();
        }
    }
    // Stop the sound if anything is currently playing
    @Override
    public void onStop() {
        // Stops any sound still playing when the activity leaves the screen.
        super.onStop();
        stopIfPlaying();
    }

    // Play the MediaPlayer
    public void playSound(Context context, int rid) {

        // Stops and releases a sound that is still playing, so a new effect cuts off the old one
        // and the old player is released before mpEffect is reassigned.
        stopIfPlaying();

        // Each effect gets a new player created from the raw resource rid.
        mpEffect = MediaPlayer.create(context, rid);

        mpEffect.start();

        // The completion listener releases the player once the sound ends, while mpEffect still
        // refers to it.
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release the player upon completion of playing back sound
                mp.release();
            }
        });

    }

    /**
     * Stops and releases the current player only while it is playing; a player that finished on
     * its own was already released by its completion listener.
     */
    public void stopIfPlaying() {


        try {

            // Calling isPlaying on a player that was released after completion throws
            // IllegalStateException; the catch below prints the stack trace, and the caller
            // carries on.
            if (mpEffect != null && mpEffect.isPlaying()) {

                mpEffect.stop();
                mpEffect.release();
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }


    // Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
        // Shows the interstitial only after its ad has finished loading; otherwise the call does
        // nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


}
