/*
 * Plays the keypad levels through Play's helpers and checks typing, deleting and clearing on the
 * keypad, points won and lost, input too long for an int, the level-complete dialog and the
 * scratch pad. Each test starts a level with a chosen score through Play.start, presses its
 * buttons, and reads the labels back with Play.text. The level label is in textView and the score
 * is in textView4.
 */
package com.gardetec.solidsoft.arithmetic;

import static com.gardetec.solidsoft.arithmetic.Play.answer;
import static com.gardetec.solidsoft.arithmetic.Play.next;
import static com.gardetec.solidsoft.arithmetic.Play.playToDialog;
import static com.gardetec.solidsoft.arithmetic.Play.start;
import static com.gardetec.solidsoft.arithmetic.Play.text;
import static com.gardetec.solidsoft.arithmetic.Play.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardetec.solidsoft.arithmetic.divide.level_2;
import com.gardetec.solidsoft.arithmetic.divide.level_3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeypadLevelTest {

    /**
     * Runs before every test, so that the sounds each level plays have media info in Robolectric's
     * MediaPlayer.
     */
    @Before
    public void registerMedia() {
        Play.registerMedia();
    }

    @Test
    public void keypadTypesDeletesAndClearsAndEnterWithNothingTypedDoesNothing() {
        level_3 level = start(level_3.class, 0);
        // Typing 12 presses btn1 and then btn2. Each delete removes the last digit, and deleting
        // the only digit leaves the placeholder "= ?" rather than an empty "= ".
        type(level, 12);
        assertEquals("= 12", text(level, R.id.answer));
        level.findViewById(R.id.delete).performClick();
        assertEquals("= 1", text(level, R.id.answer));
        level.findViewById(R.id.delete).performClick();
        assertEquals("= ?", text(level, R.id.answer));
        type(level, 7);
        level.findViewById(R.id.clear).performClick();
        assertEquals("= ?", text(level, R.id.answer));

        // The two operands are saved before pressing Enter, because Enter with nothing typed must
        // keep the same question, stay on question 3-1 and leave the score at 0.
        String question = text(level, R.id.textView2) + text(level, R.id.textView6);
        level.findViewById(R.id.enter).performClick();
        assertEquals("ระดับ 3-1 : ", text(level, R.id.textView));
        assertEquals(question, text(level, R.id.textView2) + text(level, R.id.textView6));
        assertEquals("คะแนน 0", text(level, R.id.textView4));
    }

    @Test
    public void rightAnswerAddsTheLevelsPointsAndAWrongOneTakesThemOffOnlyAboveZero() {
        level_2 level = start(level_2.class, 0);
        // This divide level's points per question are 2. A wrong answer at score 0 keeps the score
        // at 0 but still moves to question 2-2. The right answer then gives 0 + 2 = 2, and a wrong
        // one takes the 2 off again. After three answers the level shows 2-4, so wrong answers
        // also move the question on.
        answer(level, false);
        assertEquals("คะแนน 0", text(level, R.id.textView4));
        assertEquals("ระดับ 2-2 : ", text(level, R.id.textView));
        answer(level, true);
        assertEquals("คะแนน 2", text(level, R.id.textView4));
        answer(level, false);
        assertEquals("คะแนน 0", text(level, R.id.textView4));
        assertEquals("ระดับ 2-4 : ", text(level, R.id.textView));
    }

    @Test
    public void moreDigitsThanAnIntHoldsCountAsAWrongAnswer() {
        // Typing 99999 twice enters the ten digits 9999999999, which is more than an int holds
        // (2147483647). Every keypad level must count this as a wrong answer: the score stays 0
        // and the level moves to question 2.
        for (Class<? extends Activity> keypad : java.util.List.of(level_2.class, level_3.class,
                com.gardetec.solidsoft.arithmetic.divide.level_4.class,
                com.gardetec.solidsoft.arithmetic.minus.level_3.class,
                com.gardetec.solidsoft.arithmetic.minus.level_4.class,
                com.gardetec.solidsoft.arithmetic.plus.level_3.class,
                com.gardetec.solidsoft.arithmetic.multiply.level_2.class,
                com.gardetec.solidsoft.arithmetic.multiply.level_3.class,
                com.gardetec.solidsoft.arithmetic.multiply.level_4.class)) {
            Activity level = start(keypad, 0);
            type(level, 99999);
            type(level, 99999);
            level.findViewById(R.id.enter).performClick();
            assertEquals("คะแนน 0", text(level, R.id.textView4));
            // Only the question-number suffix is checked, because the level number differs between
            // the classes in the list.
            assertTrue(text(level, R.id.textView).endsWith("-2 : "));
        }
    }

    @Test
    public void levelCompleteDialogShowsAfterTheLastQuestionAndOkCarriesTheScore() throws Exception {
        // The level starts at score 1 and plays 19 questions at 2 points each, so 1 + 19 × 2 = 39.
        // OK must then start level_3 with that score.
        level_2 level = start(level_2.class, 1);
        Dialog dialog = playToDialog(level, 19);
        assertEquals("ระดับ 2 ผ่านแล้ว\nคะแนน: 39", text(dialog, R.id.text));
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        Activity nextLevel = next(level, level_3.class);
        assertEquals("คะแนน 39", text(nextLevel, R.id.textView4));
    }

    /**
     * NATIVE graphics mode makes view.draw put real pixels into the bitmap that inkedAt reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scratchPadShowsTheQuestionDrawsErasesAndCloses() {
        Activity level = start(com.gardetec.solidsoft.arithmetic.multiply.level_3.class, 0);
        // The button opens the scratch-pad dialog, which copies the question: the first operand,
        // the operator "x" and the second operand.
        level.findViewById(R.id.button).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        assertEquals(text(level, R.id.textView2), text(pad, R.id.ex1));
        assertEquals("x", text(pad, R.id.ex2));
        assertEquals(text(level, R.id.textView6), text(pad, R.id.ex3));

        // Runs the main looper's pending work so the pad's drawing view has a size before it is
        // touched and drawn into a bitmap.
        shadowOf(Looper.getMainLooper()).idle();
        View drawing = pad.findViewById(R.id.drawing);
        long now = SystemClock.uptimeMillis();
        // One stroke from (10,10) to (100,100) passes through (50,50), so that point must show
        // ink. After erase, the same point must be blank.
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(inkedAt(drawing, 50, 50));

        pad.findViewById(R.id.erase_btn).performClick();
        assertFalse(inkedAt(drawing, 50, 50));
        pad.findViewById(R.id.close).performClick();
        assertFalse(pad.isShowing());
    }

    /**
     * Draws the view into a new ARGB bitmap and counts a pixel as ink when its red channel is
     * below 128. For example, white (255) reads as blank and black (0) reads as ink.
     */
    private static boolean inkedAt(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.red(bitmap.getPixel(x, y)) < 128;
    }
}
