/*
 * Checks the main menu. Each of the four operation buttons must start level 1 of its operation,
 * and the best score a level reaches must appear on the menu when it comes back to the front. The
 * menu is built with a Robolectric ActivityController, so the test can drive its lifecycle around
 * a level that is played through Play.
 */
package com.gardetec.solidsoft.arithmetic;

import static com.gardetec.solidsoft.arithmetic.Play.answer;
import static com.gardetec.solidsoft.arithmetic.Play.assertReturnsToMenu;
import static com.gardetec.solidsoft.arithmetic.Play.next;
import static com.gardetec.solidsoft.arithmetic.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /**
     * Lets the levels' MediaPlayer calls find media info under Robolectric.
     */
    @Before
    public void registerMedia() {
        Play.registerMedia();
    }

    @Test
    public void eachButtonStartsItsOperationsFirstLevelWithNoScore() {
        MyActivity menu = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The buttons and levels arrays line up by index: the button at i must start the level at
        // i.
        int[] buttons = {R.id.plus, R.id.minus, R.id.multiply, R.id.divide};
        Class<?>[] levels = {com.gardetec.solidsoft.arithmetic.plus.level_1.class,
                com.gardetec.solidsoft.arithmetic.minus.level_1.class,
                com.gardetec.solidsoft.arithmetic.multiply.level_1.class,
                com.gardetec.solidsoft.arithmetic.divide.level_1.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(levels[i].getName(), intent.getComponent().getClassName());
            // The menu gives no "nextScores" extra, unlike Play.start and the dialogs' OK, which
            // both pass a score.
            assertFalse(intent.hasExtra("nextScores"));
        }
    }

    @Test
    public void bestScoreReachedInALevelShowsWhenTheMenuComesBack() throws Exception {
        // The controller is kept so the menu can be paused and stopped while the level runs, then
        // restarted and resumed so it reads the best scores again.
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity menu = controller.get();
        assertEquals("คะแนนสูงสุด 0", text(menu, R.id.bestMinus));

        menu.findViewById(R.id.minus).performClick();
        controller.pause().stop();
        Activity level = next(menu, com.gardetec.solidsoft.arithmetic.minus.level_1.class);
        // Minus level 1 gives 1 point for each right answer. Two right answers reach 2, and the
        // wrong one drops the score to 1, but the best score stays 2.
        answer(level, true);
        answer(level, true);
        answer(level, false);
        // imageButton5 is the level's exit button, which must start the menu.
        level.findViewById(R.id.imageButton5).performClick();
        assertReturnsToMenu(level);

        controller.restart().resume();
        assertEquals("คะแนนสูงสุด 2", text(menu, R.id.bestMinus));
        // The best plus score stays 0, so a best score is kept apart for each operation.
        assertEquals("คะแนนสูงสุด 0", text(menu, R.id.bestPlus));
    }
}
