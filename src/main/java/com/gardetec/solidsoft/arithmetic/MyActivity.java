/*
 * Shows the main menu, loads a banner ad, and sends each of four operation buttons to one click
 * handler that starts that operation's level_1 activity. Each time the menu resumes, it reads the
 * best score saved for each operation and writes it under its button.
 */
package com.gardetec.solidsoft.arithmetic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The main menu. Each button starts the first level of its operation, and each operation's best
 * score is shown under its button.
 */
public class MyActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.plus).setOnClickListener(this);
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.multiply).setOnClickListener(this);
        findViewById(R.id.divide).setOnClickListener(this);
    }

    // The levels come back here with CLEAR_TOP | SINGLE_TOP, so the best scores are read again
    // each time the menu is shown.
    @Override
    protected void onResume() {
        super.onResume();
        showBest(R.id.bestPlus, com.gardetec.solidsoft.arithmetic.plus.level_1.GAME_PREFS);
        showBest(R.id.bestMinus, com.gardetec.solidsoft.arithmetic.minus.level_1.GAME_PREFS);
        showBest(R.id.bestMultiply, com.gardetec.solidsoft.arithmetic.multiply.level_1.GAME_PREFS);
        showBest(R.id.bestDivide, com.gardetec.solidsoft.arithmetic.divide.level_1.GAME_PREFS);
    }

    private void showBest(int textId, String gamePrefs) {
        // The file name comes from that operation's level_1.GAME_PREFS and the score from its
        // "key" entry, which reads 0 when nothing has been saved yet.
        int best = getSharedPreferences(gamePrefs, MODE_PRIVATE).getInt("key", 0);
        ((TextView) findViewById(textId)).setText("คะแนนสูงสุด " + best);
    }

    @Override
    public void onClick(View view) {
        Class<?> level;
        if (view.getId() == R.id.plus) {
            level = com.gardetec.solidsoft.arithmetic.plus.level_1.class;
        } else if (view.getId() == R.id.minus) {
            level = com.gardetec.solidsoft.arithmetic.minus.level_1.class;
        } else if (view.getId() == R.id.multiply) {
            level = com.gardetec.solidsoft.arithmetic.multiply.level_1.class;
        } else {
            // Any view that is not plus, minus or multiply opens division, so only the four
            // buttons registered in onCreate should send clicks here.
            level = com.gardetec.solidsoft.arithmetic.divide.level_1.class;
        }
        startActivity(new Intent(this, level));
    }
}
