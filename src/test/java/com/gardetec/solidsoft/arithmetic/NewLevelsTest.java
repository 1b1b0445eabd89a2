/*
 * Plays the later levels of each operation to the end. Every level is played to its dialog, and OK
 * is followed into the next level with the score carried on. For the last level of an operation,
 * both dialog buttons must lead back to the menu. Scores add up across levels: multiply goes 0 +
 * 20×1 = 20, then 20 + 19×2 = 58, then 58 + 29×3 = 145, then 145 + 39×4 = 301.
 */
package com.gardetec.solidsoft.arithmetic;

import static com.gardetec.solidsoft.arithmetic.Play.assertReturnsToMenu;
import static com.gardetec.solidsoft.arithmetic.Play.next;
import static com.gardetec.solidsoft.arithmetic.Play.playToDialog;
import static com.gardetec.solidsoft.arithmetic.Play.start;
import static com.gardetec.solidsoft.arithmetic.Play.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewLevelsTest {

    /**
     * Needed before any level is created, because the levels play sounds through MediaPlayer.
     */
    @Before
    public void registerMedia() {
        Play.registerMedia();
    }

    /** Plays the level to its dialog: every right answer earns the level's points. */
    private static Dialog playLevel(Activity level, int number, int questions, int points, int scoreBefore) {
        // Checks the score the level opened with, answers every question right, and expects the
        // dialog to show scoreBefore + questions × points. For example, plus level 3 from 20 gives
        // 20 + 29 × 3 = 107.
        assertEquals("คะแนน " + scoreBefore, text(level, R.id.textView4));
        Dialog dialog = playToDialog(level, questions);
        assertEquals("ระดับ " + number + " ผ่านแล้ว\nคะแนน: " + (scoreBefore + questions * points),
                text(dialog, R.id.text));
        return dialog;
    }

    /**
     * Presses OK and then Exit on the same dialog. Each press must start the menu with the
     * clear-top and single-top flags, because no later level follows the last level.
     */
    private static void assertLastLevel(Activity level, Dialog dialog) {
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertReturnsToMenu(level);
        dialog.findViewById(R.id.dialogButtonExit).performClick();
        assertReturnsToMenu(level);
    }

    @Test
    public void plusLevel2LeadsIntoLevel3AddingUpToTheMenu() throws Exception {
        Activity level2 = start(com.gardetec.solidsoft.arithmetic.plus.level_2.class, 0);
        // Plus level 2 has 20 questions at 1 point each, so level 3 must open with score 20.
        playLevel(level2, 2, 20, 1, 0).findViewById(R.id.dialogButtonOK).performClick();
        Activity level3 = next(level2, com.gardetec.solidsoft.arithmetic.plus.level_3.class);
        assertEquals("ระดับ 3-1 : ", text(level3, R.id.textView));
        // The operator label is trimmed because it may carry spaces around the sign.
        assertEquals("+", text(level3, R.id.textView5).trim());
        assertLastLevel(level3, playLevel(level3, 3, 29, 3, 20));
    }

    @Test
    public void minusLevel3LeadsIntoLevel4AndOnToTheMenu() throws Exception {
        Activity level3 = start(com.gardetec.solidsoft.arithmetic.minus.level_3.class, 0);
        playLevel(level3, 3, 29, 3, 0).findViewById(R.id.dialogButtonOK).performClick();
        Activity level4 = next(level3, com.gardetec.solidsoft.arithmetic.minus.level_4.class);
        assertEquals("ระดับ 4-1 : ", text(level4, R.id.textView));
        // Level 4 opens with 87 = 29 × 3, carried from level 3, which started at 0.
        assertLastLevel(level4, playLevel(level4, 4, 39, 4, 87));
    }

    @Test
    public void multiplyLevel1LeadsThroughLevels2And3IntoLevel4AndOnToTheMenu() throws Exception {
        Activity level1 = start(com.gardetec.solidsoft.arithmetic.multiply.level_1.class, 0);
        playLevel(level1, 1, 20, 1, 0).findViewById(R.id.dialogButtonOK).performClick();
        Activity level2 = next(level1, com.gardetec.solidsoft.arithmetic.multiply.level_2.class);
        assertEquals("ระดับ 2-1 : ", text(level2, R.id.textView));
        // Level 2 has 19 questions at 2 points each: 20 + 38 = 58.
        playLevel(level2, 2, 19, 2, 20).findViewById(R.id.dialogButtonOK).performClick();
        Activity level3 = next(level2, com.gardetec.solidsoft.arithmetic.multiply.level_3.class);
        playLevel(level3, 3, 29, 3, 58).findViewById(R.id.dialogButtonOK).performClick();
        Activity level4 = next(level3, com.gardetec.solidsoft.arithmetic.multiply.level_4.class);
        assertEquals("ระดับ 4-1 : ", text(level4, R.id.textView));
        // 58 + 29 × 3 = 145 carried into level 4, which has 39 questions at 4 points each.
        assertLastLevel(level4, playLevel(level4, 4, 39, 4, 145));
    }

    @Test
    public void divideLevel3LeadsIntoLevel4AndOnToTheMenu() throws Exception {
        Activity level3 = start(com.gardetec.solidsoft.arithmetic.divide.level_3.class, 0);
        playLevel(level3, 3, 29, 3, 0).findViewById(R.id.dialogButtonOK).performClick();
        Activity level4 = next(level3, com.gardetec.solidsoft.arithmetic.divide.level_4.class);
        assertEquals("ระดับ 4-1 : ", text(level4, R.id.textView));
        // Divide follows the same path as minus: 87 into level 4, whose dialog returns to the
        // menu.
        assertLastLevel(level4, playLevel(level4, 4, 39, 4, 87));
    }
}
