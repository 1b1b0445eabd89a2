/*
 * Plays the picture-choice levels and checks the score and its floor at zero, the response image
 * and sound effects, and playing twenty questions to a dialog whose OK carries the score into the
 * next level. It also checks the exit buttons and the best score kept in shared preferences under
 * "key". Levels are started and answered through Play, which picks the right or a wrong picture by
 * its drawable name.
 */
package com.gardetec.solidsoft.arithmetic.plus;

import static com.gardetec.solidsoft.arithmetic.Play.answer;
import static com.gardetec.solidsoft.arithmetic.Play.assertReturnsToMenu;
import static com.gardetec.solidsoft.arithmetic.Play.next;
import static com.gardetec.solidsoft.arithmetic.Play.playToDialog;
import static com.gardetec.solidsoft.arithmetic.Play.start;
import static com.gardetec.solidsoft.arithmetic.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gardetec.solidsoft.arithmetic.Play;
import com.gardetec.solidsoft.arithmetic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureLevelTest {

    /**
     * Lets MediaPlayer, which the level uses for its effects, run under Robolectric.
     */
    @Before
    public void registerMedia() {
        Play.registerMedia();
    }

    @Test
    public void rightAnswerScoresAndMovesOnWrongOneCostsAPointButNeverBelowZero() {
        level_1 level = start(level_1.class, 0);
        ImageView response = level.findViewById(R.id.response);
        // The response image stays hidden until the first answer.
        assertEquals(View.INVISIBLE, response.getVisibility());

        // A wrong picture at score 0 keeps the score at 0 and, unlike the keypad levels, stays on
        // question 1-1 while showing the false_64 image.
        answer(level, false);
        assertEquals("คะแนน 0", text(level, R.id.textView4));
        assertEquals("ระดับ 1-1", text(level, R.id.textView));
        assertEquals(R.drawable.false_64, shadowOf(response.getDrawable()).getCreatedFromResId());

        // A right answer adds 1 point, moves on to question 1-2 and shows true_64.
        answer(level, true);
        assertEquals("คะแนน 1", text(level, R.id.textView4));
        assertEquals("ระดับ 1-2", text(level, R.id.textView));
        assertEquals(R.drawable.true_64, shadowOf(response.getDrawable()).getCreatedFromResId());

        // A wrong answer at score 1 costs the point, dropping the score to 0, and still stays on
        // the same question.
        answer(level, false);
        assertEquals("คะแนน 0", text(level, R.id.textView4));
        assertEquals("ระดับ 1-2", text(level, R.id.textView));
    }

    @Test
    public void rightAndWrongAnswersPlayTheirSounds() {
        level_2 level = start(level_2.class, 0);
        answer(level, true);
        // The level's single mpEffect player is pointed at true_01 or false_01 according to the
        // answer, and it must be playing after each answer.
        assertEquals(R.raw.true_01, shadowOf(level.mpEffect).getSourceResId());
        assertTrue(level.mpEffect.isPlaying());
        answer(level, false);
        assertEquals(R.raw.false_01, shadowOf(level.mpEffect).getSourceResId());
        assertTrue(level.mpEffect.isPlaying());
    }

    @Test
    public void eachPictureLevelPlaysItsTwentyQuestionsToADialogThatLeadsOn() throws Exception {
        // Each row gives the level, the level its dialog's OK must start, and its label. Every
        // level starts at 5 and plays 20 questions at 1 point each, so the dialog shows 25.
        Object[][] levels = {
                {level_1.class, level_2.class, "ระดับ 1"},
                {level_2.class, level_3.class, "ระดับ 2"},
                {com.gardetec.solidsoft.arithmetic.minus.level_1.class, com.gardetec.solidsoft.arithmetic.minus.level_2.class, "ระดับ 1"},
                {com.gardetec.solidsoft.arithmetic.minus.level_2.class, com.gardetec.solidsoft.arithmetic.minus.level_3.class, "ระดับ 2"},
                {com.gardetec.solidsoft.arithmetic.multiply.level_1.class, com.gardetec.solidsoft.arithmetic.multiply.level_2.class, "ระดับ 1"},
                {com.gardetec.solidsoft.arithmetic.divide.level_1.class, com.gardetec.solidsoft.arithmetic.divide.level_2.class, "ระดับ 1"},
        };
        for (Object[] row : levels) {
            Activity level = start(((Class<?>) row[0]).asSubclass(Activity.class), 5);
            Dialog dialog = playToDialog(level, 20);
            assertEquals(row[2] + " ผ่านแล้ว\nคะแนน: 25", text(dialog, R.id.text));

            dialog.findViewById(R.id.dialogButtonOK).performClick();
            Activity nextLevel = next(level, (Class<?>) row[1]);
            assertEquals("คะแนน 25", text(nextLevel, R.id.textView4));
        }
    }

    @Test
    public void exitOnTheLevelAndOnItsDialogReturnsToTheMenu() {
        level_1 level = start(level_1.class, 0);
        // Exit is pressed first, mid-level. The same level is then played on to its dialog, whose
        // Exit must also start the menu.
        level.findViewById(R.id.imageButton5).performClick();
        assertReturnsToMenu(level);

        Dialog dialog = playToDialog(level, 20);
        dialog.findViewById(R.id.dialogButtonExit).performClick();
        assertReturnsToMenu(level);
    }

    @Test
    public void bestScoreIsKeptUnderKeyOnlyWhenHigher() {
        // Starting at 1 with a stored best of 3, two right answers reach 3, which is not higher,
        // so 3 stays. A third right answer reaches 4 and is stored. The wrong answer then drops
        // the score to 3, but the stored best stays 4.
        level_1 level = start(level_1.class, 1);
        // The stored best is written with commit before any answer, so the level reads 3 as the
        // value to beat.
        level.getSharedPreferences(level_1.GAME_PREFS, Context.MODE_PRIVATE).edit().putInt("key", 3).commit();

        answer(level, true);
        answer(level, true);
        assertEquals(3, level.getSharedPreferences(level_1.GAME_PREFS, Context.MODE_PRIVATE).getInt("key", 0));
        answer(level, true);
        answer(level, false);
        assertEquals("คะแนน 3", text(level, R.id.textView4));
        assertEquals(4, level.getSharedPreferences(level_1.GAME_PREFS, Context.MODE_PRIVATE).getInt("key", 0));
    }
}
